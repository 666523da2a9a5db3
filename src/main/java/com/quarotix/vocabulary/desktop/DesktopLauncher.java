package com.quarotix.vocabulary.desktop;

import com.lannovio.engine.tools.URLfetch;
import com.quarotix.vocabulary.TheGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * Desktop start: a 480x800 window running the game. It is also the game's URLfetch; links open
 * through Gdx.net, while the ad calls are a stand-in that only logs, since the desktop has no ad
 * network.
 */
public class DesktopLauncher implements URLfetch {

    public static void main(String[] args) {
        LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
        cfg.title = "Vocabulary";
        cfg.width = 480;
        cfg.height = 800;
        new LwjglApplication(new TheGame(new DesktopLauncher()), cfg);
    }

    public void openURL(String url) {
        Gdx.net.openURI(url);
    }

    public void loadAd() {
        Gdx.app.log("URLfetch", "loadAd");
    }

    public void showAds(boolean show) {
        Gdx.app.log("URLfetch", "showAds " + show);
    }

    public void adsBottom(boolean bottom) {
        Gdx.app.log("URLfetch", "adsBottom " + bottom);
    }

    public void showAppnext() {
        Gdx.app.log("URLfetch", "showAppnext");
    }

    public void interstitialLoad() {
        Gdx.app.log("URLfetch", "interstitialLoad");
    }

    public void interstitialShow() {
        Gdx.app.log("URLfetch", "interstitialShow");
    }
}
