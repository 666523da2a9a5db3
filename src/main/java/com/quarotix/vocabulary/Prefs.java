package com.quarotix.vocabulary;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Shared game state. The screens read and write these fields directly; load() fills the stored
 * settings from the game's Preferences and keeps the defaults below where nothing is stored.
 */
public class Prefs {

    public static int width = 480;
    public static int height = 800;

    // clear colour behind every screen
    public static float r = 0.1f;
    public static float g = 0.15f;
    public static float b = 0.3f;

    public static int level = 0;
    public static int gametype = 1;
    public static int good = 0;
    public static int bad = 0;
    public static int stars = 0;

    public static boolean wasInGame = false;
    public static boolean soundEnabled = true;

    // highest level id that ZButton shows as active
    public static int levelsEnabled = 1;
    // indexed by level id, one entry for each game type 1 to 12
    public static String[] scores = { "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0" };
    public static String[] times = { "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0" };

    public static void load() {
        Preferences prefs = Gdx.app.getPreferences("com.quarotix.vocabulary");
        soundEnabled = prefs.getBoolean("soundEnabled", soundEnabled);
        levelsEnabled = prefs.getInteger("levelsEnabled", levelsEnabled);
        for (int i = 0; i < scores.length; i++) {
            scores[i] = prefs.getString("score" + i, scores[i]);
            times[i] = prefs.getString("time" + i, times[i]);
        }
    }
}
