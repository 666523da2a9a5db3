/*
 * Exercises HelperTools' frame-by-frame input tracking and its text helpers, then Average.
 * HelperTools keeps its input state in static fields, so each test first calls prepareKey or
 * prepareTouch. It then alternates stubbing the mocked input with updateKey, updateTouch or
 * updateDeltas, one call for each frame it models.
 */
package com.lannovio.engine.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.when;

import com.lannovio.engine.GdxTest;
import com.badlogic.gdx.Input.Keys;

import org.junit.Test;

public class HelperToolsTest extends GdxTest {

    @Test
    public void keyEndsOnlyOnTheFrameItIsReleased() {
        HelperTools.prepareKey();
        when(input.isKeyPressed(Keys.BACK)).thenReturn(true);
        HelperTools.updateKey(Keys.BACK);
        assertFalse(HelperTools.keyEnd());
        when(input.isKeyPressed(Keys.BACK)).thenReturn(false);
        HelperTools.updateKey(Keys.BACK);
        // keyEnd is true only on the update where the key goes from down to up, and false again
        // one update later.
        assertTrue(HelperTools.keyEnd());
        HelperTools.updateKey(Keys.BACK);
        assertFalse(HelperTools.keyEnd());
    }

    @Test
    public void touchBeginsContinuesAndEndsForEachPointer() {
        HelperTools.prepareTouch();
        touch(10, 20);
        HelperTools.updateTouch();
        assertTrue(HelperTools.touchBegin() && HelperTools.touchBegin(0));
        assertFalse(HelperTools.touchBegin(1) || HelperTools.touchContinue());
        assertTrue(HelperTools.touchBegin(2));
        hold();
        // hold() keeps the pointer down but clears justTouched, which reads as a continuing touch,
        // not a new one.
        HelperTools.updateTouch();
        assertTrue(HelperTools.touchContinue() && HelperTools.touchContinue(0));
        assertFalse(HelperTools.touchBegin() || HelperTools.touchEnd(0));
        release();
        HelperTools.updateTouch();
        assertTrue(HelperTools.touchEnd() && HelperTools.touchEnd(0));
        // Pointer 1 never began a touch, so it never ends one either.
        assertFalse(HelperTools.touchContinue(0) || HelperTools.touchEnd(1));
    }

    @Test
    public void deltasStartAtZeroThenFollowEachPointer() {
        HelperTools.prepareTouch();
        touch(10, 20);
        when(input.isTouched(1)).thenReturn(true);
        when(input.getX(1)).thenReturn(100);
        when(input.getY(1)).thenReturn(200);
        HelperTools.updateTouch();
        // On the first frame every delta is zero because there is no earlier position to compare
        // with.
        HelperTools.updateDeltas();
        assertEquals(0, HelperTools.getDeltaX(0));
        assertEquals(0, HelperTools.getDeltaY(1));
        touch(15, 12);
        when(input.getX(1)).thenReturn(90);
        when(input.getY(1)).thenReturn(203);
        HelperTools.updateTouch();
        HelperTools.updateDeltas();
        // Deltas are this frame minus the last: 15 - 10 = 5, 12 - 20 = -8, 90 - 100 = -10 and 203
        // - 200 = 3. Pointer 2 was never touched and stays 0.
        assertEquals(5, HelperTools.getDeltaX(0));
        assertEquals(-8, HelperTools.getDeltaY(0));
        assertEquals(-10, HelperTools.getDeltaX(1));
        assertEquals(3, HelperTools.getDeltaY(1));
        assertEquals(0, HelperTools.getDeltaX(2));
    }

    @Test
    public void timesFormatInThreeWays() {
        // 125.7 seconds shows whole seconds as 2 minutes 5; minutes are not capped, so 6000
        // seconds shows 100:00.
        assertEquals("02:05", HelperTools.timeString(125.7f));
        assertEquals("100:00", HelperTools.timeString(6000));
        assertEquals("--:--:--", HelperTools.timeString2(null));
        // The last pair is hundredths, so 65.5 seconds reads 01:05:50, and a null time shows
        // dashes.
        assertEquals("01:05:50", HelperTools.timeString2(65.5f));
        assertEquals("1", HelperTools.timeString3(61));
        assertEquals("go", HelperTools.timeString3(0));
    }

    @Test
    public void lineTerminatorRemovalDropsOnlyNewlines() {
        // Only \n is removed; the \r from a \r\n pair stays.
        assertEquals("ab\rc", HelperTools.RemoveLineTerminationCharacters("a\nb\r\nc"));
    }

    @Test
    public void averageIsTheMeanOfEachBlockOfAHundred() {
        Average average = new Average();
        for (int i = 0; i < 99; i++) average.calculateAverage(i);
        // The average keeps its old value, 0, until the hundredth sample. Samples 0 to 99 sum to
        // 4950, and 4950 / 100 gives 49 by integer division.
        assertEquals(0, average.average);
        average.calculateAverage(99);
        assertEquals(49, average.average);
        for (int i = 0; i < 100; i++) average.calculateAverage(7);
        assertEquals(7, average.average);
        // A hundred samples of 25,000,000 add up to 2.5e9, beyond the int range, so this checks
        // that the total doesn't overflow.
        for (int i = 0; i < 100; i++) average.calculateAverage(25000000);
        assertEquals(25000000, average.average);
    }

    @Test
    public void averageTimeOfAHundredFramesOfTwentyFiveMillisecondsStaysPositive() throws InterruptedException {
        Average average = new Average();
        average.startMeasure();
        Thread.sleep(25);
        average.stopMeasure();
        for (int i = 0; i < 100; i++) average.calculateAverageTime();
        // 25,000,000 is 25 ms in nanoseconds; a measured interval of at least the sleep, taken a
        // hundred times, must average at least that.
        assertTrue(average.average >= 25000000);
    }
}
