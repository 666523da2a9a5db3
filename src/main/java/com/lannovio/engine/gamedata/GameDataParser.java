package com.lannovio.engine.gamedata;

import com.lannovio.engine.tools.HelperTools;
import com.badlogic.gdx.Gdx;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Loads level data from a text file whose entries are separated by '#'
 *
 */
public class GameDataParser {
	
	public static String[] levels;
	
	public static void readData(String filename) {
		
		DocumentBuilderFactory.newInstance(); 
	    
		String fileContent = Gdx.files.internal(filename).readString("UTF8");
		
		// Line breaks are removed first so the entries split on '#' contain none.
		fileContent = HelperTools.RemoveLineTerminationCharacters(fileContent);
		
		// Each call replaces levels, and split drops trailing empty entries.
		levels = fileContent.split("#");
		
	}

}
