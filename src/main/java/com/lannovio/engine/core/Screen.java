/*
 * Base for one game screen holding its Game; subclasses supply per-frame update, present and
 * lifecycle hooks.
 */
package com.lannovio.engine.core;

public abstract class Screen {
    public Game game;

    public Screen(Game game) {
        this.game = game;
    }

    public abstract void update(float deltaTime);

    public abstract void present(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();
}
