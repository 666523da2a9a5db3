/*
 * Single-method contract for code that draws the world.
 */
package com.lannovio.engine.core;

public interface WorldRenderer {
    public void render();
}
