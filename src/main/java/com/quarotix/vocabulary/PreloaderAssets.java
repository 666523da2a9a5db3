package com.quarotix.vocabulary;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

/**
 * What the preloader draws while Assets loads, itself loaded at once.
 */
public class PreloaderAssets {

    public static Texture bar;

    public static void load() {
        bar = new Texture(Gdx.files.internal("data/preloader.png"));
    }
}
