/*
 * Drives XGui with a real 480 by 800 camera, a mocked SpriteBatch and a mocked click listener,
 * feeding touches through GdxTest's input helpers. Touches arrive measured from the top left,
 * while the gui stores bounds measured from the bottom, so many expected numbers are 800 minus a y
 * measured from the top. tap models one touched frame followed by one released frame, the sequence
 * after which the tests expect onClick.
 */
package com.lannovio.engine.xgui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.reset;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.lannovio.engine.GdxTest;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import org.junit.Before;
import org.junit.Test;
import org.mockito.InOrder;

public class XGuiTest extends GdxTest {
    private XGui gui;
    private XClickListener listener;

    @Before
    public void makeGui() {
        gui = new XGui();
        gui.guiCam = new OrthographicCamera(480, 800);
        // Centred at 240, 400, the camera maps screen pixels one to one onto gui units, matching
        // the 480 by 800 the mocked graphics report.
        gui.guiCam.position.set(240, 400, 0);
        gui.guiCam.update();
        // A mock batcher lets the tests verify the exact arguments of each draw call.
        gui.batcher = mock(SpriteBatch.class);
        listener = mock(XClickListener.class);
    }

    private XButton button(XButton b) {
        b.clickListener = listener;
        gui.addXButton(b);
        return b;
    }

    /** A touch at x, y from the top for one frame, then a frame without it. */
    private void tap(int x, int y) {
        touch(x, y);
        gui.update();
        release();
        gui.update();
    }

    private static TextureRegion region(int w, int h) {
        // TextureRegion's constructor reads the texture size to compute its UVs, so width and
        // height must be stubbed; 64 is larger than every region used here.
        Texture texture = mock(Texture.class);
        when(texture.getWidth()).thenReturn(64);
        when(texture.getHeight()).thenReturn(64);
        return new TextureRegion(texture, 0, 0, w, h);
    }

    @Test
    public void eachFrameRunsClickUpdatePressUpThenRedrawsInOneBatch() {
        XGuiElement first = mock(XGuiElement.class);
        XGuiElement second = mock(XGuiElement.class);
        gui.elements.add(first);
        gui.elements.add(second);
        gui.update();
        gui.redraw();
        // One InOrder spans both elements and the batcher, so a redraw outside begin and end, or
        // the steps in another order, fails the test.
        InOrder order = inOrder(first, second, gui.batcher);
        order.verify(first).click();
        order.verify(first).update();
        order.verify(first).press();
        order.verify(first).up();
        order.verify(second).click();
        order.verify(second).up();
        order.verify(gui.batcher).begin();
        order.verify(first).redraw();
        order.verify(second).redraw();
        order.verify(gui.batcher).end();
    }

    @Test
    public void groupDrawsOnlyWhileVisibleAndTakesInputOnlyWhileActive() {
        XGroup group = new XGroup(gui);
        XButton child = mock(XButton.class);
        group.addXButton(child);
        gui.addXGroup(group);
        // A new group starts inactive and hidden: neither input nor drawing reaches its child.
        gui.update();
        gui.redraw();
        verify(child, never()).click();
        verify(child, never()).redraw();

        // Judging by the asserts, the arguments are active then visible: visible alone draws the
        // child without updating it, and active alone updates it without drawing it.
        group.setActiveVisible(false, true);
        gui.update();
        gui.redraw();
        verify(child, never()).update();
        verify(child).redraw();

        // reset clears the earlier redraw, so the never() below counts only this frame.
        reset(child);
        group.setActiveVisible(true, false);
        gui.update();
        gui.redraw();
        verify(child).click();
        verify(child).update();
        verify(child).press();
        verify(child).up();
        verify(child, never()).redraw();
    }

    @Test
    public void buttonIsHitInsideItsBoundsMeasuredFromTheTop() {
        XButton b = button(new XButton(100, 200, 80, 40));
        // Measured from the top, y 200 with height 40 gives 800 - 200 - 40 = 560 from the bottom.
        assertEquals(560, b.bounds.y, 0);
        tap(140, 180);
        // Screen y 180 is above the button, and 580 is where it would be if y weren't flipped;
        // neither tap clicks, while 220 falls between 200 and 240.
        tap(140, 580);
        verify(listener, never()).onClick();
        tap(140, 220);
        verify(listener).onClick();
        // An inactive button ignores the tap, so onClick still counts only once.
        b.active = false;
        tap(140, 220);
        verify(listener).onClick();
    }

    @Test
    public void clickSwapsGraphicsAndTextUntilTheNextClick() {
        // 80 by 40 regions with the button at 100, 200 put the tap at 140, 220 inside it, as in
        // the bounds test.
        TextureRegion one = region(80, 40);
        TextureRegion two = region(80, 40);
        XButton b = button(new XButton(100, 200, one));
        b.graphics2 = two;
        b.text = "on";
        b.text2 = "off";
        tap(140, 220);
        // Each click swaps graphics with graphics2 and text with text2, so a second click restores
        // both.
        assertSame(two, b.graphics);
        assertEquals("off", b.text);
        tap(140, 220);
        assertSame(one, b.graphics);
        assertEquals("on", b.text);
    }

    @Test
    public void labelsCycleOneStepEachClickFromTheGivenIndex() {
        // The label starts at index 1, "b"; each click moves one step on, wrapping from "c" back
        // to "a".
        XButton b = button(new XButton(0, 0, 100, 50, new String[] { "a", "b", "c" }, 1));
        assertEquals("b", b.text);
        tap(50, 780);
        assertEquals("c", b.text);
        tap(50, 780);
        assertEquals("a", b.text);
    }

    @Test
    public void pressesAreReportedForPointersZeroAndOne() {
        XButton b = button(new XButton(100, 200, 80, 40));
        touch(140, 220);
        // hold() clears justTouched, so the button sees presses but no new click; pointer 1 is
        // stubbed by hand at 150, 230, also inside the button.
        hold();
        when(input.isTouched(1)).thenReturn(true);
        when(input.getX(1)).thenReturn(150);
        when(input.getY(1)).thenReturn(230);
        gui.update();
        assertTrue(b.pressed);
        verify(listener).onPress(0);
        verify(listener).onPress(1);
        release();
        // release() clears pointer 0 only, so pointer 1 is cleared here.
        when(input.isTouched(1)).thenReturn(false);
        gui.update();
        assertFalse(b.pressed);
    }

    @Test
    public void upIsReportedOnTheFrameAfterTheTouch() {
        button(new XButton(100, 200, 80, 40));
        touch(140, 220);
        gui.update();
        // onUp waits for the first frame without the touch.
        verify(listener, never()).onUp();
        release();
        gui.update();
        verify(listener).onUp();
    }

    @Test
    public void leftAlignedLabelCentresItsLineInsideItsAreaMeasuredFromTheTop() {
        BitmapFont font = mock(BitmapFont.class);
        TextBounds line = new TextBounds();
        line.height = 20;
        when(font.getBounds("hi")).thenReturn(line);
        gui.addXLabel(new XLabel("hi", font, new Rectangle(10, 100, 200, 60), XLabel.LEFT));
        gui.redraw();
        // The area's top sits at 800 - 100 = 700, and the 20-high line is centred in the 60-high
        // area, so it is drawn at 700 - (60 - 20) / 2 = 680.
        verify(font).draw(gui.batcher, "hi", 10, 680);
    }

    @Test
    public void pictureDrawsItsRegionAtXyFromTheTopTurnedWhenRotationIsSet() {
        TextureRegion tr = region(20, 10);
        XPicture picture = new XPicture(tr, 30, 40);
        gui.addXPicture(picture);
        gui.redraw();
        // y 750 is 800 - 40 - 10: the top-measured 40 is flipped and then lowered by the region's
        // height of 10.
        verify(gui.batcher).draw(tr, 30, 750, 20, 10);
        picture.rotation = true;
        picture.angle = 45;
        gui.redraw();
        // The turned draw uses half the region, 10 by 5, as its origin and a scale of 1.
        verify(gui.batcher).draw(tr, 30, 750, 10, 5, 20, 10, 1, 1, 45);
        reset(gui.batcher);
        picture.visible = false;
        gui.redraw();
        // A hidden picture issues no draw call at all.
        verify(gui.batcher, never()).draw(tr, 30, 750, 10, 5, 20, 10, 1, 1, 45);
    }
}
