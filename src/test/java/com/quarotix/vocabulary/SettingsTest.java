/*
 * Checks that Prefs.load reads values written into the test preferences, and that the four sounds
 * play only while sound is enabled. It also checks that ad calls reach the mocked URLfetch only
 * when the app type is Android, that desktop links open through Gdx.net, and how ZButton shows a
 * level's score, time and state. The ad test stops and restarts the game after stubbing the app
 * type, so the startup calls are made again under Android.
 */
package com.quarotix.vocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.lannovio.engine.xgui.XGui;
import com.quarotix.vocabulary.desktop.DesktopLauncher;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import org.junit.Test;

/** Stored settings, sounds, ads and links, and the level button. */
public class SettingsTest extends GameTest {

    @Test
    public void loadReadsTheStoredSettingsAndKeepsTheDefaults() {
        // Only slot 3 of the scores and times is stored, so other slots keep the "0" that GameTest
        // fills in before each test.
        preferences.putBoolean("soundEnabled", false);
        preferences.putInteger("levelsEnabled", 4);
        preferences.putString("score3", "2");
        preferences.putString("time3", "65.5");
        Prefs.load();
        assertFalse(Prefs.soundEnabled);
        assertEquals(4, Prefs.levelsEnabled);
        assertEquals("2", Prefs.scores[3]);
        assertEquals("65.5", Prefs.times[3]);
        assertEquals("0", Prefs.scores[4]);
        assertEquals("0", Prefs.times[12]);
    }

    @Test
    public void soundsPlayOnlyWhileSoundIsEnabled() {
        // The four plays while sound is disabled make no calls. Applause played after re-enabling
        // sound makes one.
        Prefs.soundEnabled = false;
        Assets.playClick();
        Assets.playGood();
        Assets.playBad();
        Assets.playApplause();
        Prefs.soundEnabled = true;
        Assets.playApplause();
        verify(sound(Assets.clickPath), never()).play();
        verify(sound(Assets.goodPath), never()).play();
        verify(sound(Assets.badPath), never()).play();
        verify(sound(Assets.applausePath)).play();
    }

    @Test
    public void adsReachTheURLfetchOnAndroidOnly() {
        frames(10);
        verify(urlfetch, never()).loadAd();
        verify(urlfetch, never()).showAds(anyBoolean());
        verify(urlfetch, never()).adsBottom(anyBoolean());

        // Under Android, startup shows the banner and loads one ad. Opening the choice screen
        // hides the banner and places it at the bottom.
        stopGame();
        when(Gdx.app.getType()).thenReturn(ApplicationType.Android);
        startGame();
        verify(urlfetch).showAds(true);
        verify(urlfetch).loadAd();
        tap(256, 578);
        verify(urlfetch).showAds(false);
        verify(urlfetch, atLeastOnce()).adsBottom(true);
        // With delta raised to 30, three frames lead to a second loadAd. Setting Prefs.wasInGame
        // makes a shown title screen load an interstitial.
        delta = 30;
        frames(3);
        verify(urlfetch, times(2)).loadAd();

        Prefs.wasInGame = true;
        show(new VTitleScreen(game));
        frames(3);
        verify(urlfetch).interstitialLoad();
    }

    @Test
    public void desktopOpensLinksThroughGdxNet() {
        // A DesktopLauncher used as the URLfetch passes fetchURL's string unchanged to
        // Gdx.net.openURI.
        new TheGame(new DesktopLauncher()).fetchURL("https://example.org/");
        verify(Gdx.net).openURI("https://example.org/");
    }

    @Test
    public void levelButtonShowsItsScoreAndTimeAndIsActiveUpToLevelsEnabled() {
        // Button id 3 reads Prefs.scores[3] and Prefs.times[3]. The mocked batcher lets redraw's
        // star draws be counted.
        ZButton button = new ZButton(10, 10, Assets.getTextureRegion("levelBt1"));
        button.id = 3;
        button.xgui = new XGui();
        button.xgui.batcher = mock(SpriteBatch.class);
        Prefs.scores[3] = "2";
        Prefs.times[3] = "65.5";
        Prefs.levelsEnabled = 3;
        button.update();
        assertTrue(button.active);
        assertSame(Assets.getTextureRegion("levelBt1"), button.graphics);
        // Time 65.5 shows as 01:05:50: 65 splits into one 60 and 5 left over, and .5 becomes 50.
        // Score 2 draws the star region twice.
        assertEquals("01:05:50", button.time);
        button.redraw();
        verify(button.xgui.batcher, times(2)).draw(eq(Assets.getTextureRegion("star")), anyFloat(), anyFloat());

        // With levelsEnabled 2 the id 3 button is inactive and takes the levelBt2 region, and a
        // time of "0" shows as dashes.
        Prefs.levelsEnabled = 2;
        Prefs.times[3] = "0";
        button.update();
        assertFalse(button.active);
        assertSame(Assets.getTextureRegion("levelBt2"), button.graphics);
        assertEquals("--:--:--", button.time);
    }
}
