/*
 * The five calls every GUI element answers: drawing, a per-frame state update, and click, press
 * and release handling.
 */
package com.lannovio.engine.xgui;

public interface XGuiElement {

    abstract void redraw();

    abstract void update();

    abstract void click();

    abstract void press();

    abstract void up();

}
