/*
 * Moves the world camera of a new WorldRenderer2D, renders once, and expects the batch's
 * projection to equal the camera's combined matrix after update. It also expects the batch to have
 * stopped drawing, so render applies the moved camera and leaves the batch ended.
 */
package com.quarotix.vocabulary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import com.lannovio.engine.GdxTest;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import org.junit.Test;

public class WorldRenderer2DTest extends GdxTest {

    @Test
    public void renderDrawsTheBatchThroughTheWorldCamera() {
        WorldRenderer2D renderer = new WorldRenderer2D();
        OrthographicCamera worldCam = get(renderer, "worldCam");
        worldCam.position.set(3, 4, 0);
        renderer.render();
        worldCam.update();
        SpriteBatch batcher = get(renderer, "batcher");
        assertArrayEquals(worldCam.combined.val, batcher.getProjectionMatrix().val, 0);
        assertFalse((Boolean) get(batcher, "drawing"));
    }
}
