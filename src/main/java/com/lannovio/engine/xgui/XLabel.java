/*
 * Element that draws an optional texture and text inside bounds with its owning XGui's batch. Its
 * update, click, press and up do nothing. Unlike in XButton, bounds.y holds the top edge, which is
 * where BitmapFont starts drawing text, so the text hangs downward from it while the texture
 * extends upward from it.
 */
package com.lannovio.engine.xgui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class XLabel implements XGuiElement {

    public XGui xgui; // owning gui

    public BitmapFont font; // text font

    public Rectangle bounds = new Rectangle();

    public TextureRegion graphics; // default texture region

    public String text; // default text

    public static final int CENTERED = 0;
    public static final int LEFT = 1;
    public static final int MULTILINE = 2;
    public static final int MULTILINE_LEFT = 3;
    public int alignment = CENTERED; // alignment of text

    public float fontSize = 1.0f;
    public Color col;

    /**
     * Leaves bounds empty and font null, so font and bounds must be set before text is drawn.
     */
    public XLabel() {


    }

    public XLabel(final String text, final BitmapFont font, final Rectangle r, final int align) {

        this.text = text;
        this.font = font;

        alignment = align;

        // Only y is flipped: r.y, counted down from the top of XPrefs.height, becomes the top
        // edge. Example: XPrefs.height 800 and r.y 100 give bounds.y 700. Unlike in XButton, the
        // height is not subtracted.
        this.bounds.y = XPrefs.height - r.y;
        this.bounds.x = r.x;
        this.bounds.width = r.width;
        this.bounds.height = r.height;

    }

    @Override
    public void redraw() {

        // The texture is drawn upward from bounds.y while the text hangs downward from the same
        // line, so the two cover different areas.
        if (graphics != null) xgui.batcher.draw(graphics, bounds.x, bounds.y, bounds.width, bounds.height);

        switch (alignment) {
            case CENTERED:
                if (text != null) {
                    // CENTERED and MULTILINE draw identically: each line is centred within
                    // bounds.width.
                    font.drawMultiLine(xgui.batcher, text, bounds.x, bounds.y, bounds.width, HAlignment.CENTER);
                }
                break;
            case LEFT:
                if (text != null) {
                    final TextBounds txbounds = font.getBounds(text);
                    // Centres a single line vertically in bounds. bounds.y is the top edge here,
                    // where XButton's is the bottom, so the height is not added.
                    font.draw(xgui.batcher, text, bounds.x, bounds.y - ((bounds.height / 2) - (txbounds.height / 2)));
                }
                break;
            case MULTILINE: // centered
                if (text != null) font.drawMultiLine(xgui.batcher, text, bounds.x, bounds.y, bounds.width,
                        HAlignment.CENTER);
                break;
            case MULTILINE_LEFT:
                // Lines are aligned to the left edge, bounds.x.
                if (text != null) font.drawMultiLine(xgui.batcher, text, bounds.x, bounds.y, bounds.width, HAlignment.LEFT);
                break;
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
