/*
 * Drives the title, choice and level screens by tapping fixed points through the GameTest helpers
 * and by pressing the mocked back key. The tests check that start opens the choice screen with the
 * click sound and that back on the title exits the app. They also check that each of the 12
 * choices sets Prefs.gametype, that the level buttons set Prefs.level and start the quiz, and that
 * the sound button toggles its setting and icon.
 */
package com.quarotix.vocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.lannovio.engine.xgui.XButton;
import com.badlogic.gdx.Gdx;

import org.junit.Test;

/** The title, choice and level screens, driven by taps at their buttons. */
public class ScreensTest extends GameTest {

    @Test
    public void titleStartOpensTheChoiceWithTheClickAndBackEndsTheApp() {
        tap(256, 578);
        assertTrue(screen() instanceof VChoiceScreen);
        verify(sound(Assets.clickPath), atLeastOnce()).play();

        // A new title screen is shown first, because the start tap left the choice screen current.
        // exit must not be called until back is pressed.
        show(new VTitleScreen(game));
        verify(Gdx.app, never()).exit();
        back();
        verify(Gdx.app).exit();
    }

    @Test
    public void eachChoiceSetsItsGameTypeAndBackReturnsToTheTitle() {
        tap(256, 578);
        // Types 1 to 12 cover both columns of six in choose. The tap at 307, 690 returns from each
        // level screen to the choice screen.
        for (int type = 1; type <= 12; type++) {
            choose(type);
            assertEquals(type, Prefs.gametype);
            assertTrue(screen() instanceof VLevelScreen);
            tap(307, 690);
            assertTrue(screen() instanceof VChoiceScreen);
        }
        back();
        assertTrue(screen() instanceof VTitleScreen);
    }

    @Test
    public void levelButtonsStartTheQuizAtTheirLevel() {
        openLevels(5);
        tap(326, 341);
        assertEquals(1, Prefs.level);
        assertTrue(screen() instanceof VGameScreen);
        // Back from the quiz lands on the choice screen, so choose(1) works without going through
        // the title.
        back();
        choose(1);
        tap(326, 208);
        assertEquals(0, Prefs.level);
        assertTrue(screen() instanceof VGameScreen);
    }

    @Test
    public void levelSoundButtonSwitchesOnceAndSwapsItsIcon() {
        openLevels(1);
        XButton snd = get(screen(), "snd");
        assertSame(Assets.getTextureRegion("soundon"), snd.graphics);
        // Each tap flips soundEnabled once and swaps the icon region between soundoff and soundon.
        tap(396, 690);
        assertFalse(Prefs.soundEnabled);
        assertSame(Assets.getTextureRegion("soundoff"), snd.graphics);
        tap(396, 690);
        assertTrue(Prefs.soundEnabled);
        assertSame(Assets.getTextureRegion("soundon"), snd.graphics);
    }

    @Test
    public void levelBackKeyOpensTheTitle() {
        openLevels(1);
        back();
        assertTrue(screen() instanceof VTitleScreen);
    }
}
