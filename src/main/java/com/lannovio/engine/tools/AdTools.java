/*
 * Static ad state that forwards requests to the Game only when the app runs on Android. prepare
 * must run before prepareInterstitial or interstitial, because prepare creates timeInter. update
 * counts adTimer down each frame. loadAd fires only once adTimer is exactly 0, then reloads it
 * from time, which setTime sets. adVisible and adInvisible forward only when the adVisible flag
 * changes, so repeated calls send a single showAds.
 */
package com.lannovio.engine.tools;

import com.lannovio.engine.core.Game;
import com.lannovio.engine.core.ZTimer;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;

public class AdTools {

    public static boolean adVisible = false; // true if ad banner is displaying, default false

    public static Game game; // receives the ad calls, only used on Android
    static float adTimer = 0; // timer to block ad loading

    public static float time = 0;
    public static boolean interOn = false;

    public static ZTimer timeInter;

    public static void prepare() {
        adTimer = 0;
        adVisible = false;
        timeInter = new ZTimer(1.0f, ZTimer.NONREPEATING);
    }

    public static void prepareInterstitial() {
        // Restarts the one-second wait and rearms the one-shot interstitial load.
        timeInter.reset();
        interOn = false;
    }

    public static void interstitial() {
        if (Gdx.app.getType() == ApplicationType.Android) {
            timeInter.update(Gdx.graphics.getDeltaTime());
            // interOn makes this send loadInterstitial at most once, until prepareInterstitial
            // clears it.
            if (timeInter.finished && !interOn) {
                game.loadInterstitial();
                interOn = true;
            }
        }
    }

    public static void update(float deltaTime) {
        // The count can dip below 0 for one frame, and the next call snaps it to 0, which loadAd
        // tests for exactly. Example: 0.01 minus a delta of 0.016 gives -0.006, then 0 on the
        // following update.
        if (adTimer > 0) adTimer -= deltaTime;
        else adTimer = 0;
    }

    public static void adVisible() {
        if (!adVisible) {
            adVisible = true;
            // The platform is checked on each call, so on other platforms the flag still changes
            // while nothing is forwarded.
            if (Gdx.app.getType() == ApplicationType.Android) game.showAds(true);
        }
    }

    public static void adInvisible() {
        if (adVisible) {
            adVisible = false;
            if (Gdx.app.getType() == ApplicationType.Android) game.showAds(false);
        }
    }

    public static void adsTop() {
        if (Gdx.app.getType() == ApplicationType.Android) game.adsBottom(false);
    }

    public static void adBottom() {
        if (Gdx.app.getType() == ApplicationType.Android)
            game.adsBottom(true);
    }

    public static void loadAd() {
        if (adTimer == 0) {
            if (Gdx.app.getType() == ApplicationType.Android)
                game.loadAd();
            // adTimer is reloaded on every platform, so the wait also applies off Android. With
            // time 0 the next call can load again at once.
            adTimer = time;
        }
    }

    public static void setTime(float ad) {
        time = ad;
    }


}
