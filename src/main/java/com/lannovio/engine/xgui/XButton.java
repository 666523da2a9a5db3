/*
 * Touchable GUI element that draws a texture, a nine-patch and text inside bounds, using its
 * owning XGui's camera and batch. The owner calls click, update, press and up in that order each
 * frame, as XGui.update does. click fires when a touch starts inside bounds: it swaps in the
 * second texture and text, or steps through strings, before calling onClick. press reports each
 * held pointer 0 or 1 inside bounds, and up calls onUp in the frame after a touch began. xgui,
 * clickListener and, for text, font must be set before the first update or redraw.
 */
package com.lannovio.engine.xgui;

import com.lannovio.engine.tools.OverlapTester;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class XButton implements XGuiElement {

    public Rectangle bounds; // bounds (x,y, WIDTH, HEIGHT)

    public String text; // default text
    public String text2; // second text for the button ( swapped in on click )

    public ArrayList<String> strings = new ArrayList<String>(); // strings cycled on click

    public TextureRegion graphics; // default texture region
    public TextureRegion graphics2; // second texture region for the button ( swapped in on click )

    public boolean active = true; // active
    public boolean visible = true; // visible

    public static final int CENTERED = 0;
    public static final int LEFT = 1;
    public static final int MULTILINE = 2;
    public static final int BREAKSPACES = 3;
    public int alignment = CENTERED; // alignment of text

    public BitmapFont font; // text font
    public NinePatch ninepatch; // ninepatch graphics

    public XClickListener clickListener; // click listener
    public int id; // id
    public XGui xgui; // owning gui

    public boolean pressed = false; // true on press or continued press

    /**
     * Scale and color are applied to font only in CENTERED mode. The other modes draw with
     * whatever scale and color the font already has.
     */
    public float fontSize = 1.0f;
    public Color col;

    public Vector2 delta = new Vector2(0, 0);
    public Vector2 previous = new Vector2(0, 0);

    /**
     * Index of the current entry in strings. click advances it and wraps to 0 after the last
     * entry.
     */
    public int iStr = 0;

    /**
     * A regular expression, not a literal: BREAKSPACES replaces each match with a newline.
     */
    public String breakSequence = "_";

    /**
     * y is measured down from the top of XPrefs.height and is flipped to the bottom edge that
     * bounds uses. Example: XPrefs.height 800, y 100 and height 50 give bounds.y 650.
     */
    public XButton(final float x, final float y, final float width, final float height) {
        bounds = new Rectangle(x, XPrefs.height - height - y, width, height);
    }

    /**
     * y is stored as given, not flipped as in the size-only constructor. The labels are copied
     * into strings.
     */
    public XButton(final float x, final float y, final float width, final float height, final String[] labels, final int index) {
        this.bounds = new Rectangle(x, y, width, height);
        for (String label : labels) strings.add(label);
        // index must lie inside labels; cycling goes on from it.
        iStr = index;
        text = strings.get(index);
    }

    /**
     * The size comes from the region, and y is flipped against XPrefs.height as in the size-only
     * constructor.
     */
    public XButton(final float x, final float y, final TextureRegion tr) {
        graphics = tr;
        bounds = new Rectangle(x, XPrefs.height - tr.getRegionHeight() - y, tr.getRegionWidth(),
                tr.getRegionHeight());
    }

    /**
     * Same as the labelled size constructor, but the size comes from tr; y is not flipped.
     */
    public XButton(final float x, final float y, final TextureRegion tr, final String[] labels, final int index) {
        this.graphics = tr;
        this.bounds = new Rectangle(x, y, tr.getRegionWidth(), tr.getRegionHeight());
        for (String label : labels) strings.add(label);
        iStr = index;
        text = strings.get(index);
    }

    public void centerX() {
        // Centres on XPrefs.width, not on the owning gui's view width.
        bounds.x = (XPrefs.width / 2.0f) - (bounds.width / 2);
    }

    public void hide() {
        this.active = false;
        this.visible = false;
    }

    public void show() {
        this.active = true;
        this.visible = true;
    }

    @Override
    public void redraw() {

        if (visible) {

            // The texture, then the nine-patch, then the text are drawn in that order, so the text
            // lies on top.
            if (graphics != null) xgui.batcher.draw(graphics, bounds.x, bounds.y, bounds.width, bounds.height);
            if (ninepatch != null) ninepatch.draw(xgui.batcher, bounds.x, bounds.y, bounds.width, bounds.height);

            switch (alignment) {
                case CENTERED:
                    if (text != null) {

                        font.setScale(fontSize);
                        TextBounds txbounds = font.getBounds(text);

                        if (col != null) {
                            font.setColor(col);
                        }

                        // BitmapFont.draw takes y as the top of the text, so bounds.height is
                        // added. Example: bounds.y 0, height 60 and a text height of 20 give y 40,
                        // leaving 20 above and 20 below.
                        font.draw(xgui.batcher, text, bounds.x + ((bounds.width / 2) - (txbounds.width / 2)),
                                bounds.y + bounds.height - ((bounds.height / 2) - (txbounds.height / 2)));

                    }
                    break;
                case LEFT:
                    if (text != null) {
                        TextBounds txbounds = font.getBounds(text);
                        font.draw(xgui.batcher, text, bounds.x,
                                bounds.y + bounds.height - ((bounds.height / 2) - (txbounds.height / 2)));
                    }
                    break;
                case MULTILINE:
                    if (text != null) {
                        // Draws from the top-left corner of bounds without centring.
                        font.drawMultiLine(xgui.batcher, text, bounds.x, bounds.y + bounds.height);
                    }
                    break;
                case BREAKSPACES:
                    if (text != null) {
                        Pattern p = Pattern.compile(breakSequence);
                        // The text field itself is rewritten, so it keeps the newlines after the
                        // first draw.
                        text = p.matcher(text).replaceAll("\n");
                        TextBounds txbounds = font.getBounds(text);
                        float spc = 0;
                        // When the text has more than one line, spc lifts the start by the block
                        // height less 10; a single line gets no lift.
                        if (text.contains("\n")) spc = txbounds.height - 10;
                        font.drawMultiLine(xgui.batcher, text, bounds.x, bounds.y + bounds.height + spc -
                                ((bounds.height / 2) - (txbounds.height / 2)), bounds.width, HAlignment.CENTER);
                    }
                    break;
            }

        }

    }

    /**
     * Gdx.input.justTouched for this frame and for the last, recorded by update and read by up.
     */
    private boolean thisTouch = false;
    private boolean prevTouch = false;

    @Override
    public void update() {

        prevTouch = thisTouch;
        thisTouch = Gdx.input.justTouched();

    }

    @Override
    public void click() {

        // justTouched is true only in the frame a touch begins, so one tap gives one click. The
        // position tested is the primary pointer's.
        if (Gdx.input.justTouched() && active) {

            // The screen point is unprojected through the gui camera into the space of bounds.
            // touchPoint0 is shared by every element of the gui and is overwritten here.
            xgui.guiCam.unproject(xgui.touchPoint0.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            if (OverlapTester.pointInRectangle(bounds, xgui.touchPoint0.x, xgui.touchPoint0.y)) {

                if (graphics2 != null) {
                    TextureRegion t = graphics;
                    graphics = graphics2;
                    graphics2 = t;
                }

                // Swapping with text2 is skipped when strings has entries, because the label list
                // sets the text instead.
                if (text2 != null && strings.size() == 0) {
                    String t = text;
                    text = text2;
                    text2 = t;
                }

                if (strings.size() > 0) {

                    // Example: with three strings, iStr 2 wraps to 0.
                    if (iStr < strings.size() - 1) iStr++;
                    else iStr = 0;

                    text = strings.get(iStr);

                }

                // An active, visible-to-touch button therefore needs a non-null clickListener.
                clickListener.onClick();

            }

        }

    }

    @Override
    public void press() {

        // Cleared each frame, so pressed is true only while a pointer is held inside bounds in
        // this frame.
        this.pressed = false;

        if (Gdx.input.isTouched(0) && active) {

            xgui.guiCam.unproject(xgui.touchPoint0.set(Gdx.input.getX(0), Gdx.input.getY(0), 0));

            if (OverlapTester.pointInRectangle(bounds, xgui.touchPoint0.x, xgui.touchPoint0.y)) {

                clickListener.onPress();
                clickListener.onPress(0);
                clickListener.onPress(xgui.touchPoint0.x, xgui.touchPoint0.y);
                this.pressed = true;

            }

        }

        // Pointer 1 is checked separately, so two fingers on the button fire the press callbacks
        // twice in one frame.
        if (Gdx.input.isTouched(1) && active) {

            xgui.guiCam.unproject(xgui.touchPoint1.set(Gdx.input.getX(1), Gdx.input.getY(1), 0));

            if (OverlapTester.pointInRectangle(bounds, xgui.touchPoint1.x, xgui.touchPoint1.y)) {

                clickListener.onPress();
                clickListener.onPress(1);
                clickListener.onPress(xgui.touchPoint1.x, xgui.touchPoint1.y);
                this.pressed = true;

            }

        }

    }

    @Override
    public void up() {

        // True in the frame after one where justTouched was true. The position checked is the
        // primary pointer's current one.
        if (!thisTouch && prevTouch && active) {

            xgui.guiCam.unproject(xgui.touchPoint0.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            if (OverlapTester.pointInRectangle(bounds, xgui.touchPoint0.x, xgui.touchPoint0.y)) {

                clickListener.onUp();

            }

        }

    }

}
