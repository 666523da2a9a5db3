package com.lannovio.engine.xgui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * Display-only picture whose input hooks do nothing. xy is its top-left corner with y measured
 * from the top, as in XButton and XLabel; xgui must be set before redraw.
 */
public class XPicture implements XGuiElement {

    public XGui xgui; // owning gui

    public TextureRegion tr; // drawn region

    public Vector2 xy = new Vector2(0, 0);

    public boolean visible = true; // visible

    public boolean rotation = false; // turn by angle
    public float angle = 0; // degrees, about the centre

    public XPicture(final TextureRegion tr) {
        this.tr = tr;
    }

    public XPicture(final TextureRegion tr, final float x, final float y) {
        this.tr = tr;
        xy.set(x, y);
    }

    @Override
    public void redraw() {

        if (visible) {
            final float w = tr.getRegionWidth();
            final float h = tr.getRegionHeight();
            final float y = XPrefs.height - h - xy.y;
            if (rotation) xgui.batcher.draw(tr, xy.x, y, w / 2, h / 2, w, h, 1, 1, angle);
            else xgui.batcher.draw(tr, xy.x, y, w, h);
        }

    }

    @Override
    public void update() {


    }

    @Override
    public void click() {


    }

    @Override
    public void press() {


    }

    @Override
    public void up() {


    }

}
