/*
 * Pins down ZTimer's timing with one-second timers fed 0.4 seconds per update. A non-repeating
 * timer stays finished until reset, while a repeating one flags each round once.
 */
package com.lannovio.engine.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ZTimerTest {

    private static void run(ZTimer timer, int updates) {
        for (int i = 0; i < updates; i++) timer.update(0.4f);
    }

    @Test
    public void nonRepeatingFinishesOnTheUpdateAfterTheTimeRunsOutAndStaysFinishedUntilReset() {
        ZTimer timer = new ZTimer(1, ZTimer.NONREPEATING);
        // After three updates 1.2 seconds have passed, yet finished is still false; the fourth
        // update raises it, so finishing lags one update behind the time running out.
        run(timer, 3);
        assertFalse(timer.finished);
        run(timer, 1);
        assertTrue(timer.finished);
        run(timer, 2);
        assertTrue(timer.finished);
        timer.reset();
        assertFalse(timer.finished);
        assertEquals(1, timer.count, 0);
    }

    @Test
    public void repeatingFinishesOnceEachRound() {
        ZTimer timer = new ZTimer(1, ZTimer.REPEATING);
        run(timer, 4);
        assertTrue(timer.finished);
        // Once a round finishes, count is back at the full second for the next round.
        assertEquals(1, timer.count, 0);
        run(timer, 1);
        // In repeating mode finished stays true for only one update.
        assertFalse(timer.finished);
        run(timer, 3);
        assertTrue(timer.finished);
    }
}
