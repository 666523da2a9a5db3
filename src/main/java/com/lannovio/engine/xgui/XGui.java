/*
 * Root of the GUI: it drives its elements each frame and holds the shared touch vectors they
 * unproject into. update runs click, update, press and up on one element before moving to the
 * next. redraw draws every element inside one batch begin and end, under guiCam's projection.
 * guiCam and batcher are public and not created here, so they must be assigned before update or
 * redraw.
 */
package com.lannovio.engine.xgui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;
import java.util.List;

public class XGui {

    public float viewWidth = 0, viewHeight = 0;
    public List<XGuiElement> elements = new ArrayList<XGuiElement>();
    public Vector3 touchPoint0 = new Vector3(0, 0, 0);
    public Vector3 touchPoint1 = new Vector3(0, 0, 0);

    public OrthographicCamera guiCam;
    public SpriteBatch batcher;

    public XGui() {
        viewWidth = Gdx.graphics.getWidth();
        viewHeight = Gdx.graphics.getHeight();
    }

    public void setSize(float w, float h) {
        viewWidth = w;
        viewHeight = h;
    }

    public void addXButton(XButton b) {
        b.xgui = this;
        elements.add(b);
    }

    public void addXPicture(XPicture b) {
        b.xgui = this;
        elements.add(b);
    }

    public void addXLabel(XLabel b) {
        b.xgui = this;
        elements.add(b);
    }

    /**
     * Unlike the other add methods, this does not set the group's xgui.
     */
    public void addXGroup(XGroup b) {
        elements.add(b);
    }

    public void clear(float r, float g, float b) {
        final GLCommon gl = Gdx.gl;
        gl.glClearColor(r, g, b, 1);
        // Each clear resets the viewport to the full backbuffer, and alpha is fixed at 1.
        Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
    }

    public void update() {

        for (int i = 0; i < elements.size(); i++) {
            final XGuiElement e = elements.get(i);
            // The four steps run in this fixed order for each element.
            e.click();
            e.update();
            e.press();
            e.up();
        }

    }

    public void redraw() {

        // The camera matrix is refreshed before each draw, so camera changes take effect in the
        // same frame.
        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);
        batcher.begin();

        for (int i = 0; i < elements.size(); i++) {
            final XGuiElement e = elements.get(i);
            e.redraw();
        }

        batcher.end();

    }

}
