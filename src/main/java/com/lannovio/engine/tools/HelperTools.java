/*
 * Static edge detection for touches and one key, plus time formatting. updateTouch and updateKey
 * must run once per frame: each copies the current state into its was flag before polling, so
 * touchBegin, touchContinue, touchEnd and keyEnd compare this frame with the last. updateDeltas
 * reads those flags for pointers 0 and 1, so it must run after updateTouch in the same frame.
 * prepareTouch and prepareKey clear the flags, so the first update after them can report a begin
 * but not an end.
 */
package com.lannovio.engine.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.regex.Pattern;

public class HelperTools {

    // TOUCH

    public static boolean wasTouched = false;
    public static boolean isTouched = false;
    public static boolean wasTouched0 = false;
    public static boolean isTouched0 = false;
    public static boolean wasTouched1 = false;
    public static boolean isTouched1 = false;

    /**
     * Per-frame movement of pointers 0 and 1 in screen pixels, set by updateDeltas and read
     * through getDeltaX and getDeltaY.
     */
    public static int dx0 = 0;
    public static int dy0 = 0;
    public static int dx1 = 0;
    public static int dy1 = 0;

    /**
     * Latest sampled positions (x0, y0, x1, y1) and the ones before them (px, py), in Gdx.input
     * screen coordinates where y grows downward.
     */
    public static int x0 = 0;
    public static int px0 = 0;
    public static int x1 = 0;
    public static int px1 = 0;
    public static int y0 = 0;
    public static int py0 = 0;
    public static int y1 = 0;
    public static int py1 = 0;

    // KEY

    public static boolean wasKey = false;
    public static boolean isKey = false;

    public static void prepareKey() {

        wasKey = false;
        isKey = false;

    }

    /**
     * Only the given key code is polled, so calling this with different keys in one frame makes
     * was and is compare different keys.
     */
    public static void updateKey(int key) {

        wasKey = isKey;
        isKey = Gdx.input.isKeyPressed(key);

    }

    public static void prepareTouch() {

        wasTouched = false;
        isTouched = false;
        wasTouched0 = false;
        isTouched0 = false;
        wasTouched1 = false;
        isTouched1 = false;

    }

    public static void updateTouch() {

        wasTouched = isTouched;
        isTouched = Gdx.input.isTouched();
        wasTouched0 = isTouched0;
        isTouched0 = Gdx.input.isTouched(0);
        wasTouched1 = isTouched1;
        isTouched1 = Gdx.input.isTouched(1);

    }

    /**
     * True only in the first frame of a touch by any pointer.
     */
    public static boolean touchBegin() {

        boolean b = false;
        if (!wasTouched && isTouched) b = true;
        return b;

    }

    public static boolean touchContinue() {

        boolean b = false;
        if (wasTouched && isTouched) b = true;
        return b;

    }

    public static boolean touchEnd() {

        boolean b = false;
        if (wasTouched && !isTouched) b = true;
        return b;

    }

    // pointers other than 0 and 1 always report true

    public static boolean touchBegin(int i) {

        boolean b = true;
        if (i == 0) {
            if (wasTouched0 || !isTouched0) b = false;
        } else if (i == 1) {
            if (wasTouched1 || !isTouched1) b = false;
        }
        return b;

    }

    public static boolean touchContinue(int i) {

        boolean b = true;
        if (i == 0) {
            if (!wasTouched0 || !isTouched0) b = false;
        } else if (i == 1) {
            if (!wasTouched1 || !isTouched1) b = false;
        }
        return b;

    }

    public static boolean touchEnd(int i) {

        boolean b = true;
        if (i == 0) {
            if (!wasTouched0 || isTouched0) b = false;
        } else if (i == 1) {
            if (!wasTouched1 || isTouched1) b = false;
        }
        return b;

    }

    public static boolean keyEnd() {

        boolean b = false;
        if (wasKey && !isKey) b = true;
        return b;

    }

    public static void printXY(String msg, SpriteBatch batcher, BitmapFont bf, float x, float y) {

        bf.draw(batcher, msg, x, y);

    }

    public static String RemoveLineTerminationCharacters(String inputText) {

        // Removes only newline characters; carriage returns stay.
        Pattern p = Pattern.compile("\n");
        return p.matcher(inputText).replaceAll("");

    }

    /**
     * Formats seconds as mm:ss with the fraction truncated. Example: 125.7 gives minutes 2 and
     * secs 5, so "02:05". Minutes are not capped, so 6000 gives "100:00".
     */
    public static String timeString(float timer) {

        int minutes = (int) Math.floor(timer / 60);
        int secs = (int) (timer - (minutes * 60));

        String mi = Integer.toString(minutes);
        String se = Integer.toString(secs);

        if (minutes < 10) mi = "0" + mi;
        if (secs < 10) se = "0" + se;

        return mi + ":" + se;

    }

    public static String timeString2(Float timer) {

        String s;
        // A null timer yields the placeholder instead of digits.
        if (timer == null) s = "--:--:--";
        else {

            int minutes = (int) Math.floor(timer / 60);
            int secs = (int) (timer - (minutes * 60));

            // Hundredths come from what is left after the whole seconds. Example: 65.25 gives
            // minutes 1, secs 5 and hu 25, so "01:05:25".
            int hu = (int) ((timer - ((minutes * 60) + secs)) * 100);

            String mi = Integer.toString(minutes);
            String se = Integer.toString(secs);
            String hun = Integer.toString(hu);

            if (minutes < 10) mi = "0" + mi;
            if (secs < 10) se = "0" + se;
            if (hu < 10) hun = "0" + hu;

            s = mi + ":" + se + ":" + hun;
        }
        return s;

    }

    /**
     * Returns only the unpadded whole seconds within the current minute, or "go" when that is 0.
     * Example: 61.5 gives "1", and 120 gives "go".
     */
    public static String timeString3(float timer) {

        int minutes = (int) Math.floor(timer / 60);
        int secs = (int) (timer - (minutes * 60));

        String mi = Integer.toString(minutes);
        String se = Integer.toString(secs);

        if (minutes < 10) mi = "0" + mi;
        if (secs == 0) se = "go";

        return se;

    }

    public static void updateDeltas() {

        // On the first frame of a touch the stored position is from an earlier touch, so the delta
        // is zeroed instead of jumping from there.
        if (touchBegin(0)) {
            px0 = x0;
            x0 = Gdx.input.getX(0);
            dx0 = 0;
            py0 = y0;
            y0 = Gdx.input.getY(0);
            dy0 = 0;
        } else if (touchContinue(0)) {
            px0 = x0;
            x0 = Gdx.input.getX(0);
            dx0 = x0 - px0;
            py0 = y0;
            y0 = Gdx.input.getY(0);
            dy0 = y0 - py0;
        }

        if (touchBegin(1)) {
            px1 = x1;
            x1 = Gdx.input.getX(1);
            dx1 = 0;
            py1 = y1;
            y1 = Gdx.input.getY(1);
            dy1 = 0;
        } else if (touchContinue(1)) {
            px1 = x1;
            x1 = Gdx.input.getX(1);
            dx1 = x1 - px1;
            py1 = y1;
            y1 = Gdx.input.getY(1);
            dy1 = y1 - py1;
        }

    }

    /**
     * Pointers other than 0 and 1 report 0.
     */
    public static int getDeltaX(int pointer) {

        int dx = 0;
        if (pointer == 0) dx = dx0;
        else if (pointer == 1) dx = dx1;
        return dx;

    }

    public static int getDeltaY(int pointer) {

        int dy = 0;
        if (pointer == 0) dy = dy0;
        else if (pointer == 1) dy = dy1;
        return dy;

    }

}
