package com.quarotix.vocabulary;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.lannovio.engine.GdxTest;
import com.lannovio.engine.core.Screen;
import com.lannovio.engine.tools.URLfetch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;

/**
 * Starts TheGame as the desktop does, with a mocked URLfetch, and runs frames until the preloader
 * has handed over to the title screen.
 */
public abstract class GameTest extends GdxTest {
    protected TheGame game;
    protected URLfetch urlfetch;

    @Before
    public void startGame() {
        Prefs.soundEnabled = true;
        Prefs.levelsEnabled = 1;
        Prefs.level = 0;
        Prefs.gametype = 1;
        Prefs.good = Prefs.bad = Prefs.stars = 0;
        Prefs.wasInGame = false;
        Arrays.fill(Prefs.scores, "0");
        Arrays.fill(Prefs.times, "0");
        urlfetch = mock(URLfetch.class);
        game = new TheGame(urlfetch);
        game.create();
        for (int i = 0; i < 1000 && !(screen() instanceof VTitleScreen); i++) game.render();
    }

    @After
    public void stopGame() {
        if (game != null) game.dispose();
    }

    protected Object screen() {
        return game.getCurrentScreen();
    }

    /** Sets the screen as a button would: it is drawn once before its first update. */
    protected void show(Screen screen) {
        game.setScreen(screen);
        game.render();
    }

    protected void frames(int n) {
        for (int i = 0; i < n; i++) game.render();
    }

    /** A touch at x, y for one frame, then the release frame. */
    protected void tap(int x, int y) {
        touch(x, y);
        game.render();
        release();
        game.render();
    }

    /** Taps the choice button of a game type: two columns of six, rows 125 apart. */
    protected void choose(int type) {
        tap(type <= 6 ? 129 : 354, 85 + 125 * ((type - 1) % 6));
    }

    /** From the title, opens the level screen of a game type. */
    protected void openLevels(int type) {
        tap(256, 578);
        choose(type);
    }

    protected void back() {
        when(input.isKeyPressed(Keys.BACK)).thenReturn(true);
        game.render();
        when(input.isKeyPressed(Keys.BACK)).thenReturn(false);
        game.render();
    }

    protected static Sound sound(String path) {
        return Assets.assetManager.get(path, Sound.class);
    }
}
