package com.lannovio.engine.xgui;

/**
 * Design size of the gui; XButton, XLabel and XPicture measure y from its top.
 */
public class XPrefs {
    public static float width = 480;
    public static float height = 800;
}
