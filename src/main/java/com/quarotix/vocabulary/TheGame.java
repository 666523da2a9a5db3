/*
 * Connects the engine's Game to a platform object passed in at construction, forwarding every ad
 * and URL request to it. On create it loads preferences and preloader assets, sets up AdTools with
 * this game and enables back-key capture before the engine's own setup. Each frame advances the ad
 * timer before rendering, and play starts on a PreloaderScreen.
 */
package com.quarotix.vocabulary;

import com.lannovio.engine.core.Game;
import com.lannovio.engine.core.Screen;
import com.lannovio.engine.tools.AdTools;
import com.lannovio.engine.tools.URLfetch;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

public class TheGame extends Game implements ApplicationListener {
    URLfetch urlfetch;

    public TheGame(Object urlfetch) {
        // The constructor takes Object, so any argument that is not a URLfetch fails here with a
        // ClassCastException.
        this.urlfetch = (URLfetch) urlfetch;
    }

    @Override
    public Screen getStartScreen() {
        return new PreloaderScreen(this);
    }

    @Override
    public void fetchURL(String url) {
        this.urlfetch.openURL(url);
    }

    @Override
    public void create() {
        Prefs.load();
        PreloaderAssets.load();
        AdTools.game = this;
        AdTools.setTime(60.0f);
        AdTools.prepare();
        AdTools.adVisible();
        AdTools.adBottom();
        // In libGDX this keeps the back key from reaching the system, so screens must handle it
        // themselves.
        Gdx.input.setCatchBackKey(true);
        super.create();
    }

    @Override
    public void render() {
        // Advances the ad timer by this frame's elapsed seconds before asking AdTools to load an
        // ad.
        AdTools.update(Gdx.graphics.getDeltaTime());
        AdTools.loadAd();
        super.render();
    }

    @Override
    public void showAds(boolean visible) {
        this.urlfetch.showAds(visible);
    }

    @Override
    public void adsBottom(boolean adsBottom) {
        this.urlfetch.adsBottom(adsBottom);
    }

    @Override
    public void loadAd() {
        this.urlfetch.loadAd();
    }

    @Override
    public void resize(int width, int height) {
        // The reported width and height are ignored, so Prefs always holds a fixed 480 by 800
        // size.
        Prefs.width = 480;
        Prefs.height = 800;
    }

    @Override
    public void dispose() {
        super.dispose();
        Assets.dispose();
    }

    @Override
    public void loadInterstitial() {
        this.urlfetch.interstitialLoad();
    }

    @Override
    public void showInterstitial() {
        this.urlfetch.interstitialShow();
    }
}
