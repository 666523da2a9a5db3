package com.lannovio.engine.core;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

/**
 * Runs one Screen at a time. Each frame the current screen gets update() and then present(); a
 * screen set during update() is first drawn in that frame and updated from the next one, so a
 * click never falls through onto the new screen.
 */
public abstract class Game implements ApplicationListener {
    private Screen screen;

    public abstract Screen getStartScreen();

    public abstract void fetchURL(String url);

    public abstract void showAds(boolean visible);

    public abstract void adsBottom(boolean adsBottom);

    public abstract void loadAd();

    public abstract void loadInterstitial();

    public abstract void showInterstitial();

    public void create() {
        screen = getStartScreen();
    }

    public void render() {
        float deltaTime = Gdx.graphics.getDeltaTime();
        screen.update(deltaTime);
        screen.present(deltaTime);
    }

    public void resize(int width, int height) {
    }

    public void pause() {
        screen.pause();
    }

    public void resume() {
        screen.resume();
    }

    public void dispose() {
        screen.dispose();
    }

    /**
     * The old screen is paused and disposed before the new one is resumed.
     */
    public void setScreen(Screen screen) {
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        this.screen = screen;
    }

    public Screen getCurrentScreen() {
        return screen;
    }
}
