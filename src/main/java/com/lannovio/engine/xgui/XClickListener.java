/*
 * Listener with empty callbacks: subclasses override only the events they need, and XButton calls
 * all three press overloads for each press.
 */
package com.lannovio.engine.xgui;

public class XClickListener {

    public XClickListener() {}

    public void onClick() {}
    public void onPress() {}
    public void onPress(float x, float y) {}
    public void onPress(int i) {}
    public void onUp() {}

}
