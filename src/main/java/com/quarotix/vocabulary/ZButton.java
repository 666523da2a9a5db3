/*
 * Level-select button: update pulls the star count, best time and lock state for index id from
 * Prefs, and redraw paints the base button with those stars and the time text on top.
 */
package com.quarotix.vocabulary;

import com.lannovio.engine.tools.HelperTools;
import com.lannovio.engine.xgui.XButton;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ZButton extends XButton{
    public int stars = 0;
    String time = "--:--:--";

    public ZButton(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    public ZButton(float x, float y, TextureRegion graphics) {
        super(x, y, graphics);
    }

    @Override
    public void redraw(){
        float stW = Assets.getTextureRegion("star").getRegionWidth();
        // The offset centres a row of three stars: with bounds width 100 and star width 20, stX is
        // 50 - 30 = 20.
        float stX = bounds.width/2-stW*3/2;
        super.redraw();
        for (int i =0; i<stars; i++) {
            xgui.batcher.draw(Assets.getTextureRegion("star"), bounds.x+stX+i*stW, bounds.y);
        }
        Assets.assetManager.get(Assets.fontPaths[2], BitmapFont.class).drawMultiLine(xgui.batcher, time,bounds.x, bounds.y);
    }

    @Override
    public void update(){
        super.update();
        stars = Integer.parseInt(Prefs.scores[id]);
        // A level is unlocked when its id is at most Prefs.levelsEnabled; a locked button gets the
        // other texture and is set inactive.
        if (Prefs.levelsEnabled>=id) {
            graphics = Assets.getTextureRegion("levelBt1");
            active = true;
        }
        else {
            graphics = Assets.getTextureRegion("levelBt2");
            active = false;
        }
        Float t = Float.parseFloat(Prefs.times[id]);

        // A stored time of zero reaches the formatter as null rather than as a time.
        if (t == 0) t = null;
        time = HelperTools.timeString2( t);
    }
}
