/*
 * Shows a loading bar while Assets load, one step per frame. The constructor starts Assets.load(),
 * and each update() lets the manager load a little more. When the manager reports everything done,
 * the title screen replaces this one, and Game disposes this screen together with the bar texture.
 * PreloaderAssets.load() must have run before the first present().
 */
package com.quarotix.vocabulary;

import com.lannovio.engine.core.Game;
import com.lannovio.engine.core.Screen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Loads Assets frame by frame, draws the progress as a growing bar and then opens the title
 * screen.
 */
public class PreloaderScreen extends Screen {

    public OrthographicCamera guiCam = new OrthographicCamera(Prefs.width, Prefs.height);
    private SpriteBatch batcher;

    public PreloaderScreen(Game game) {
        super(game);

        guiCam.position.set(Prefs.width / 2, Prefs.height / 2, 0);

        batcher = new SpriteBatch();

        Assets.load();
    }

    public void update(float deltaTime) {
        if (Assets.assetManager.update()) {
            // Game.setScreen pauses and disposes this screen before the title screen takes over.
            game.setScreen(new VTitleScreen(game));
        }
    }

    public void present(float deltaTime) {
        Gdx.gl.glClearColor(Prefs.r, Prefs.g, Prefs.b, 1);
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);
        batcher.begin();
        // The bar starts 40 from the left and grows to 400 wide as progress goes from 0 to 1, so
        // at 0.5 it is 200 wide.
        batcher.draw(PreloaderAssets.bar, 40, 390, 400 * Assets.assetManager.getProgress(), 20);
        batcher.end();
    }

    public void pause() {

    }

    public void resume() {

    }

    public void dispose() {
        batcher.dispose();
        PreloaderAssets.bar.dispose();
    }
}
