/*
 * Shows a choice menu of twelve tap areas over a background picture, in two columns of six. Each
 * tap stores its number (1 to 12) in Prefs.gametype, switches to a new VLevelScreen and plays a
 * click. The screen and the XGui share one camera and one SpriteBatch. update checks the back key,
 * which returns to VTitleScreen, and then lets the gui process input. present hides the ad, clears
 * the screen to the Prefs colour and redraws the group every frame.
 */
package com.quarotix.vocabulary;

import com.lannovio.engine.core.Game;
import com.lannovio.engine.core.Screen;
import com.lannovio.engine.tools.AdTools;
import com.lannovio.engine.tools.HelperTools;
import com.lannovio.engine.xgui.XButton;
import com.lannovio.engine.xgui.XClickListener;
import com.lannovio.engine.xgui.XGroup;
import com.lannovio.engine.xgui.XGui;
import com.lannovio.engine.xgui.XPicture;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class VChoiceScreen extends Screen {

	float bX = 0.5f;
	float bY = 0.5f;
	float adjustY = 40f;
	int bAlign = 0;

	public OrthographicCamera guiCam;
	private SpriteBatch batcher;

	private final XGui gui;
	private XGroup groupMain;

	public VChoiceScreen(Game game) {
		super(game);

		// The camera covers Prefs.width by Prefs.height and is centred on half those values, so
		// world (0,0) is a screen corner and the button rectangles below can use plain pixel
		// positions.
		guiCam = new OrthographicCamera(Prefs.width, Prefs.height);
		guiCam.position.set(Prefs.width / 2, Prefs.height / 2, 0);

		batcher = new SpriteBatch();

		// xgui
		gui = new XGui();
		// The gui draws with this screen's batcher and camera rather than its own, which is why
		// dispose releases only the batcher.
		gui.batcher = batcher;
		gui.guiCam = guiCam;
		groupMain = new XGroup(gui);

		// Background Picture
		XPicture pic = new XPicture(Assets.getTextureRegion("choice1"));
		pic.xy.set(0, 0);
		groupMain.addXPicture(pic);

		// Grid Buttons

		// COLUMN 1

		XButton b1 = new XButton(33, 38, 192, 94);
		b1.clickListener = new XClickListener() {
			public void onClick() {
				// Prefs.gametype is written before VLevelScreen is constructed, so the new screen
				// already sees the chosen value when it is built.
				Prefs.gametype = 1;
				game.setScreen(new VLevelScreen(game));
				Assets.playClick();
			}
		};
		groupMain.addXButton(b1);

		XButton b2 = new XButton(33, 38 + 125, 192, 94);
		b2.clickListener = new XClickListener() {
			public void onClick() {
				Prefs.gametype = 2;
				game.setScreen(new VLevelScreen(game));
				Assets.playClick();
			}
		};
		groupMain.addXButton(b2);

		XButton b3 = new XButton(33, 38 + 125 + 125, 192, 94);
		b3.clickListener = new XClickListener() {
			public void onClick() {
				Prefs.gametype = 3;
				game.setScreen(new VLevelScreen(game));
				Assets.playClick();
			}
		};
		groupMain.addXButton(b3);

		XButton b4 = new XButton(33, 38 + 125 + 125 + 125, 192, 94);
		b4.clickListener = new XClickListener() {
			public void onClick() {
				Prefs.gametype = 4;
				game.setScreen(new VLevelScreen(game));
				Assets.playClick();
			}
		};
		groupMain.addXButton(b4);

		XButton b5 = new XButton(33, 38 + 125 + 125 + 125 + 125, 192, 94);
		b5.clickListener = new XClickListener() {
			public void onClick() {
				Prefs.gametype = 5;
				game.setScreen(new VLevelScreen(game));
				Assets.playClick();
			}
		};
		groupMain.addXButton(b5);

		XButton b6 = new XButton(33, 38 + 125 + 125 + 125 + 125 + 125, 192, 94);
		b6.clickListener = new XClickListener() {
			public void onClick() {
				Prefs.gametype = 6;
				game.setScreen(new VLevelScreen(game));
				Assets.playClick();
			}
		};
		groupMain.addXButton(b6);

		// COLUMN 2

		XButton b7 = new XButton(258, 38, 192, 94);
		b7.clickListener = new XClickListener() {
			public void onClick() {
				Prefs.gametype = 7;
				game.setScreen(new VLevelScreen(game));
				Assets.playClick();
			}
		};
		groupMain.addXButton(b7);

		XButton b8 = new XButton(258, 38 + 125, 192, 94);
		b8.clickListener = new XClickListener() {
			public void onClick() {
				Prefs.gametype = 8;
				game.setScreen(new VLevelScreen(game));
				Assets.playClick();
			}
		};
		groupMain.addXButton(b8);

		XButton b9 = new XButton(258, 38 + 125 + 125, 192, 94);
		b9.clickListener = new XClickListener() {
			public void onClick() {
				Prefs.gametype = 9;
				game.setScreen(new VLevelScreen(game));
				Assets.playClick();
			}
		};
		groupMain.addXButton(b9);

		XButton b10 = new XButton(258, 38 + 125 + 125 + 125, 192, 94);
		b10.clickListener = new XClickListener() {
			public void onClick() {
				Prefs.gametype = 10;
				game.setScreen(new VLevelScreen(game));
				Assets.playClick();
			}
		};
		groupMain.addXButton(b10);

		XButton b11 = new XButton(258, 38 + 125 + 125 + 125 + 125, 192, 94);
		b11.clickListener = new XClickListener() {
			public void onClick() {
				Prefs.gametype = 11;
				game.setScreen(new VLevelScreen(game));
				Assets.playClick();
			}
		};
		groupMain.addXButton(b11);

		XButton b12 = new XButton(258, 38 + 125 + 125 + 125 + 125 + 125, 192, 94);
		b12.clickListener = new XClickListener() {
			public void onClick() {
				Prefs.gametype = 12;
				game.setScreen(new VLevelScreen(game));
				Assets.playClick();
			}
		};
		groupMain.addXButton(b12);

		groupMain.addXButton(b12);

		gui.addXGroup(groupMain);

		// Prepares the key state that update polls through updateKey and keyEnd; it runs once
		// here, before any frame.
		HelperTools.prepareKey();

	}

	@Override
	public void update(float deltaTime) {

		// When keyEnd reports the back key, the screen is replaced, but gui.update still runs for
		// the rest of this call.
		HelperTools.updateKey(Input.Keys.BACK);

		if (HelperTools.keyEnd()) {
			game.setScreen(new VTitleScreen(game));
		}

		gui.update();

	}

	@Override
	public void present(float deltaTime) {
		// Called on every frame: the ad is hidden here, whereas VEndScreen makes it visible.
		AdTools.adInvisible();
		AdTools.adBottom();

		groupMain.setActiveVisible(true, true);

		gui.clear(Prefs.r, Prefs.g, Prefs.b);
		gui.redraw();

	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		batcher.dispose();
	}
}
