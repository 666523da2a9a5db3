/*
 * Sets up an orthographic camera, a sprite batch and a Box2D debug renderer in the constructor.
 * Each render call records the frame time, refreshes the camera, and opens and closes a batch with
 * the camera's projection.
 */
package com.quarotix.vocabulary;

import com.lannovio.engine.core.WorldRenderer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;

public class WorldRenderer2D implements WorldRenderer{

    float delta =0;
    private OrthographicCamera worldCam;    // Камера соответствующая карте
    private SpriteBatch batcher;            // Рисователь спрайтов
    protected Box2DDebugRenderer renderer;  // Векторный рендер


    public WorldRenderer2D() {
        // Создаем камеру с размерами соответсвующими миру в метрах.
        worldCam = new OrthographicCamera(Prefs.width/40, Prefs.height/40);
        worldCam.position.set(0, 0, 0);
        // и рисователь все это отобразить
        batcher = new SpriteBatch();
        renderer = new Box2DDebugRenderer();
    }

    @Override
    public void render() {
        delta = Gdx.graphics.getDeltaTime();
        worldCam.update();
        batcher.setProjectionMatrix(worldCam.combined);
        batcher.begin();
        batcher.end();
    }

}
