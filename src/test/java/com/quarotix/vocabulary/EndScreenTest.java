/*
 * Tests the end screen by writing the good, bad and stars counters into Prefs, building a fresh
 * VEndScreen and showing it, then stepping frames to watch the result label, star pictures, ending
 * picture, rocket counter and applause. Private fields are read through get, and the stars are
 * counted from the screen's own starList. Navigation checks use the mocked back key and taps at
 * fixed points, reading Prefs afterwards to see whether the counters survived. The store link test
 * stubs the mocked Gdx.app type as Android between two identical taps.
 */
package com.quarotix.vocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.lannovio.engine.xgui.XLabel;
import com.lannovio.engine.xgui.XPicture;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;

import java.util.List;

import org.junit.Test;

public class EndScreenTest extends GameTest {

    /**
     * Sets the three counters before the screen is constructed, then shows it once, so its first
     * frame is drawn before any assertion runs.
     */
    private VEndScreen end(int good, int bad, int stars) {
        Prefs.good = good;
        Prefs.bad = bad;
        Prefs.stars = stars;
        VEndScreen end = new VEndScreen(game);
        show(end);
        return end;
    }

    private int visibleStars(VEndScreen end) {
        int n = 0;
        // Reads the private starList by reflection and counts the pictures whose visible flag is
        // set.
        for (XPicture star : (List<XPicture>) get(end, "starList")) if (star.visible) n++;
        return n;
    }

    @Test
    public void showsTheScoreAndTheStarsAndTheRocketClimbsToTheScoreAndBack() {
        VEndScreen end = end(7, 13, 7);
        assertEquals("7 / 20", ((XLabel) get(end, "bResult")).text);
        // For stars 7 the test expects 8 visible pictures, while for stars 20 it expects 20, as
        // the assertions state.
        assertEquals(8, visibleStars(end));
        assertSame(Assets.getTextureRegion("end1-19"), end.pic.tr);
        int highest = 0;
        // Samples rocketStar every three frames over 120 frames in all. The highest sample must
        // equal the score 7, and the final value must be back at 0.
        for (int i = 0; i < 40; i++) {
            frames(3);
            highest = Math.max(highest, end.rocketStar);
        }
        assertEquals(7, highest);
        assertEquals(0, end.rocketStar);
    }

    @Test
    public void onlyTwentyGetsTheFullEndingWithOneApplause() {
        // A score of 19 keeps the end1-19 picture, returns rocketStar to 0 within 200 frames and
        // plays no applause. Only 20 switches to end20, leaves rocketStar at 19 and plays applause
        // once.
        VEndScreen end = end(19, 1, 19);
        frames(200);
        assertSame(Assets.getTextureRegion("end1-19"), end.pic.tr);
        assertEquals(0, end.rocketStar);
        verify(sound(Assets.applausePath), never()).play();

        end = end(20, 0, 20);
        assertEquals(20, visibleStars(end));
        assertSame(Assets.getTextureRegion("end20"), end.pic.tr);
        frames(200);
        assertEquals(19, end.rocketStar);
        verify(sound(Assets.applausePath)).play();
    }

    @Test
    public void playAgainZeroesTheCountersAndBackKeepsThem() {
        // The back key returns to the choice screen with good still 5. The tap at 331, 467 also
        // returns there, but with all three counters zeroed.
        end(5, 15, 5);
        back();
        assertTrue(screen() instanceof VChoiceScreen);
        assertEquals(5, Prefs.good);
        end(5, 15, 5);
        tap(331, 467);
        assertTrue(screen() instanceof VChoiceScreen);
        assertEquals(0, Prefs.good + Prefs.bad + Prefs.stars);
    }

    @Test
    public void rateOpensTheStorePageOnAndroidOnly() {
        end(3, 17, 3);
        tap(331, 584);
        verify(urlfetch, never()).openURL(org.mockito.ArgumentMatchers.anyString());
        // The first tap at 331, 584 opens nothing while the app type is the mock's default. After
        // stubbing Android, the same tap opens the store URI.
        when(Gdx.app.getType()).thenReturn(ApplicationType.Android);
        tap(331, 584);
        verify(urlfetch).openURL("market://details?id=com.quarotix.vocabulary");
    }
}
