/*
 * Once GameTest's startup loop ends, the title screen is current and the asset manager reports the
 * atlas, the first font and the four sounds as loaded.
 */
package com.quarotix.vocabulary;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends GameTest {

    @Test
    public void preloaderLoadsEveryAssetThenShowsTheTitle() {
        assertTrue(screen() instanceof VTitleScreen);
        for (String path : new String[] { Assets.atlasPath, Assets.fontPaths[0], Assets.clickPath,
                Assets.goodPath, Assets.badPath, Assets.applausePath }) {
            assertTrue(path, Assets.assetManager.isLoaded(path));
        }
    }
}
