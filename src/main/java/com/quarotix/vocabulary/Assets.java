/*
 * Queues the game's atlas, three fonts and four sounds on one AssetManager and hands them out once
 * loading is done. load() must run first, because it creates the manager that every other method
 * reads. PreloaderScreen calls it, then pumps assetManager.update() each frame until all assets
 * are in. getTextureRegion and play go through get(), which needs the asset to have finished
 * loading.
 */
package com.quarotix.vocabulary;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The game's pictures, fonts and sounds, queued by load() and read once assetManager has
 * finished.
 */
public class Assets {

    /**
     * Null until load() runs, so any getter called earlier throws a NullPointerException.
     */
    public static AssetManager assetManager;

    static final String atlasPath = "data/vocabulary.atlas";

    // [0] sentence and score labels, [1] answer buttons, [2] ZButton's time
    public static String[] fontPaths = { "com/badlogic/gdx/utils/arial-15.fnt",
            "com/badlogic/gdx/utils/arial-15.fnt", "com/badlogic/gdx/utils/arial-15.fnt" };

    static final String clickPath = "data/click.wav";
    static final String goodPath = "data/good.wav";
    static final String badPath = "data/bad.wav";
    static final String applausePath = "data/applause.wav";

    public static void load() {
        assetManager = new AssetManager();
        assetManager.load(atlasPath, TextureAtlas.class);
        for (String path : fontPaths) assetManager.load(path, BitmapFont.class);
        assetManager.load(clickPath, Sound.class);
        assetManager.load(goodPath, Sound.class);
        assetManager.load(badPath, Sound.class);
        assetManager.load(applausePath, Sound.class);
    }

    public static TextureRegion getTextureRegion(String name) {
        // findRegion returns null for a name the atlas doesn't hold, and callers get that null
        // back.
        return assetManager.get(atlasPath, TextureAtlas.class).findRegion(name);
    }

    public static void playClick() {
        play(clickPath);
    }

    public static void playGood() {
        play(goodPath);
    }

    public static void playBad() {
        play(badPath);
    }

    public static void playApplause() {
        play(applausePath);
    }

    private static void play(String path) {
        // The flag is read at each play, so switching sound off takes effect at once without
        // reloading anything.
        if (Prefs.soundEnabled) assetManager.get(path, Sound.class).play();
    }

    public static void dispose() {
        // Frees every asset the manager loaded; no getter may be called after this.
        assetManager.dispose();
    }
}
