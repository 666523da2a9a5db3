/*
 * Checks that GameDataParser.readData splits a file into its levels array on '#'.
 */
package com.lannovio.engine.gamedata;

import static org.junit.Assert.assertArrayEquals;

import com.lannovio.engine.GdxTest;
import com.badlogic.gdx.Gdx;

import java.io.File;
import java.io.IOException;

import org.junit.Test;

public class GameDataParserTest extends GdxTest {

    @Test
    public void dataIsSplitIntoEntriesOnHash() throws IOException {
        File file = File.createTempFile("levels", ".txt");
        file.deleteOnExit();
        // The newline is dropped rather than kept, which joins "two" and "parts"; the empty pieces
        // from "##" and the trailing '#' are left out.
        Gdx.files.absolute(file.getPath()).writeString("one#two\nparts#three##", false);
        GameDataParser.readData(file.getPath());
        assertArrayEquals(new String[] { "one", "twoparts", "three" }, GameDataParser.levels);
    }
}
