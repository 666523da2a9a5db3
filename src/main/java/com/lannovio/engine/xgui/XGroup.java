/*
 * Holds elements that share one owning XGui and forwards each XGuiElement call to them in
 * insertion order. visible gates drawing, and active gates update, click, press and up. Both start
 * false, so setActiveVisible must be called before the group shows or responds. XGui.addXGroup
 * does not set the group's xgui, so the group must be built with the same gui it joins. Each call
 * goes to every element before the next call starts.
 */
package com.lannovio.engine.xgui;

import java.util.ArrayList;

public class XGroup implements XGuiElement {

    private ArrayList<XGuiElement> elements = new ArrayList<XGuiElement>();
    public boolean active, visible;

    public XGui xgui;

    public XGroup(XGui g) {
        xgui = g;
    }

    public void addXButton(XButton b) {
        // Each add copies the group's xgui into the element, so the group must be built with a
        // non-null gui before its elements draw or update.
        b.xgui = xgui;
        elements.add(b);
    }

    public void addXPicture(XPicture b) {
        b.xgui = xgui;
        elements.add(b);
    }

    public void addXLabel(XLabel b) {
        b.xgui = xgui;
        elements.add(b);
    }

    public void setActiveVisible(boolean a, boolean v) {
        active = a;
        visible = v;
    }

    @Override
    public void redraw() {

        if (visible) {
            for (int i = 0; i < elements.size(); i++) {
                XGuiElement element = elements.get(i);
                element.redraw();
            }
        }

    }

    @Override
    public void update() {

        if (active) {
            for (int i = 0; i < elements.size(); i++) {
                XGuiElement element = elements.get(i);
                element.update();
            }
        }

    }

    @Override
    public void click() {

        if (active) {
            for (int i = 0; i < elements.size(); i++) {
                XGuiElement element = elements.get(i);
                element.click();
            }
        }

    }

    @Override
    public void press() {

        if (active) {
            for (int i = 0; i < elements.size(); i++) {
                XGuiElement element = elements.get(i);
                element.press();
            }
        }

    }

    @Override
    public void up() {

        if (active) {
            for (int i = 0; i < elements.size(); i++) {
                XGuiElement element = elements.get(i);
                element.up();
            }
        }

    }

}
