/*
 * Shows the round result: a "correct / total" label, a row of star markers set by Prefs.stars, and
 * a rocket that hops along those stars. The constructor copies Prefs.good, bad and stars, then
 * picks the background and rocketSteps from good. It builds twenty star pictures in path order,
 * hides the ones beyond stars, and adds the buttons and the label. On each update the rocket is
 * centred on starList[rocketStar] and turned to starAngles[rocketStar], and rocketStar moves on
 * every 0.3 s. Play again clears the Prefs counters and opens VChoiceScreen; the back key also
 * opens VChoiceScreen.
 */
package com.quarotix.vocabulary;

import com.lannovio.engine.core.Game;
import com.lannovio.engine.core.Screen;
import com.lannovio.engine.core.ZTimer;
import com.lannovio.engine.tools.AdTools;
import com.lannovio.engine.tools.HelperTools;
import com.lannovio.engine.xgui.XButton;
import com.lannovio.engine.xgui.XClickListener;
import com.lannovio.engine.xgui.XGroup;
import com.lannovio.engine.xgui.XGui;
import com.lannovio.engine.xgui.XLabel;
import com.lannovio.engine.xgui.XPicture;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class VEndScreen extends Screen {

	/**
	 * good sets both the rocket distance and the label, bad only adds to the label total, and
	 * stars decides how many markers updateStars shows.
	 */
	int good = 0;
	int bad = 0;
	int stars = 0;
	/**
	 * The last star index the rocket climbs to; it is at most 19 when good is below 20, and
	 * exactly 20 otherwise.
	 */
	int rocketSteps = 0;
	/**
	 * Index into both starList and starAngles; under both branches of update it stays between 0
	 * and 19.
	 */
	int rocketStar = 0;
	private ZTimer timer;

	/**
	 * Holds one rotation angle per star, 20 entries, in the same order as starList, so each
	 * rocketStar value picks the angle for its star.
	 */
	private float starAngles[] = { 0, 0, 0, 0, 0, 0, 45, 45, 80, 80, 80, 80,
			80, 80, 80, 80, 80, 10, 10, 0 };

	boolean applausePlayed = false;
	/**
	 * Once set, the under-20 branch stops climbing and resets rocketStar to 0 on every tick, so
	 * the rocket stays on the first star.
	 */
	boolean rocketDown = false;

	private OrthographicCamera guiCam;
	private SpriteBatch batcher;

	private final XGui gui;
	private XGroup groupMain;

	XPicture pic;
	private XPicture st1;
	private XPicture st2;
	private XPicture st3;
	private XPicture st4;
	private XPicture st5;
	private XPicture st6;
	private XPicture st7;
	private XPicture st8;
	private XPicture st9;
	private XPicture st10;
	private XPicture st11;
	private XPicture st12;
	private XPicture st13;
	private XPicture st14;
	private XPicture st15;
	private XPicture st16;
	private XPicture st17;
	private XPicture st18;
	private XPicture st19;
	private XPicture st20;
	private XPicture rocket;
	ArrayList<XPicture> starList;
	/**
	 * Collects frame time until it reaches 0.3 s; it is then reset, so the rocket moves at most
	 * one star per 0.3 s.
	 */
	private float starTime;

	private XButton playAgain;
	private XButton rate;

	private XLabel bResult;

	public VEndScreen(Game game) {
		super(game);

		timer = new ZTimer(1.2f, ZTimer.NONREPEATING);

		guiCam = new OrthographicCamera(Prefs.width, Prefs.height);
		guiCam.position.set(Prefs.width / 2, Prefs.height / 2, 0);

		batcher = new SpriteBatch();

		// xgui
		gui = new XGui();
		gui.batcher = batcher;
		gui.guiCam = guiCam;
		groupMain = new XGroup(gui);

		good = Prefs.good;
		bad = Prefs.bad;
		stars = Prefs.stars;

		// Scores below 20 use rocketSteps = good, e.g. good 7 gives 7. A score of 20 uses the end20
		// background and a fixed 20 steps.
		if (good < 20) {
			// Background Pic
			pic = new XPicture(Assets.getTextureRegion("end1-19"));
			rocketSteps = good;
		} else {
			// 20 steps
			pic = new XPicture(Assets.getTextureRegion("end20"));
			rocketSteps = 20;
		}
		pic.xy.set(0, 0);
		groupMain.addXPicture(pic);

		// STARS

		st1 = new XPicture(Assets.getTextureRegion("star"));
		// Stars st1 to st20 run from (114,565) to (90,162) with y going down at each step; the
		// rocket visits them in this order.
		st1.xy.set(114, 565);
		groupMain.addXPicture(st1);

		st2 = new XPicture(Assets.getTextureRegion("star"));
		st2.xy.set(129, 546);
		groupMain.addXPicture(st2);

		st3 = new XPicture(Assets.getTextureRegion("star"));
		st3.xy.set(145, 527);
		groupMain.addXPicture(st3);

		st4 = new XPicture(Assets.getTextureRegion("star"));
		st4.xy.set(158, 508);
		groupMain.addXPicture(st4);

		st5 = new XPicture(Assets.getTextureRegion("star"));
		st5.xy.set(171, 489);
		groupMain.addXPicture(st5);

		st6 = new XPicture(Assets.getTextureRegion("star"));
		st6.xy.set(185, 468);
		groupMain.addXPicture(st6);

		st7 = new XPicture(Assets.getTextureRegion("star"));
		st7.xy.set(186, 443);
		groupMain.addXPicture(st7);

		st8 = new XPicture(Assets.getTextureRegion("star"));
		st8.xy.set(185, 420);
		groupMain.addXPicture(st8);

		st9 = new XPicture(Assets.getTextureRegion("star"));
		st9.xy.set(172, 398);
		groupMain.addXPicture(st9);

		st10 = new XPicture(Assets.getTextureRegion("star"));
		st10.xy.set(155, 376);
		groupMain.addXPicture(st10);

		st11 = new XPicture(Assets.getTextureRegion("star"));
		st11.xy.set(141, 356);
		groupMain.addXPicture(st11);

		st12 = new XPicture(Assets.getTextureRegion("star"));
		st12.xy.set(126, 337);
		groupMain.addXPicture(st12);

		st13 = new XPicture(Assets.getTextureRegion("star"));
		st13.xy.set(111, 318);
		groupMain.addXPicture(st13);

		st14 = new XPicture(Assets.getTextureRegion("star"));
		st14.xy.set(98, 298);
		groupMain.addXPicture(st14);

		st15 = new XPicture(Assets.getTextureRegion("star"));
		st15.xy.set(83, 279);
		groupMain.addXPicture(st15);

		st16 = new XPicture(Assets.getTextureRegion("star"));
		st16.xy.set(68, 257);
		groupMain.addXPicture(st16);

		st17 = new XPicture(Assets.getTextureRegion("star"));
		st17.xy.set(68, 231);
		groupMain.addXPicture(st17);

		st18 = new XPicture(Assets.getTextureRegion("star"));
		st18.xy.set(69, 206);
		groupMain.addXPicture(st18);

		st19 = new XPicture(Assets.getTextureRegion("star"));
		st19.xy.set(79, 183);
		groupMain.addXPicture(st19);

		st20 = new XPicture(Assets.getTextureRegion("star"));
		st20.xy.set(90, 162);
		groupMain.addXPicture(st20);

		// Its position is overwritten on every update, so the (0,0) set here is never seen after
		// the first frame.
		rocket = new XPicture(Assets.getTextureRegion("rocket"));
		rocket.xy.set(0, 0);
		groupMain.addXPicture(rocket);

		starList = new ArrayList<XPicture>();

		// SEE/SET HOW MANY STARS
		starList.add(st1);
		starList.add(st2);
		starList.add(st3);
		starList.add(st4);
		starList.add(st5);
		starList.add(st6);
		starList.add(st7);
		starList.add(st8);
		starList.add(st9);
		starList.add(st10);
		starList.add(st11);
		starList.add(st12);
		starList.add(st13);
		starList.add(st14);
		starList.add(st15);
		starList.add(st16);
		starList.add(st17);
		starList.add(st18);
		starList.add(st19);
		starList.add(st20);

		// This has to run after starList is filled; on an empty list the loop would hide nothing.
		updateStars();
		starTime = 0;

		// PLAY AGAIN
		playAgain = new XButton(233, 420, 196, 95);
		playAgain.text = "";
		playAgain.font = Assets.assetManager.get(Assets.fontPaths[1],
				BitmapFont.class);
		playAgain.clickListener = new XClickListener() {
			public void onClick() {

				// The counters are cleared before the next screen is created, so the next round
				// starts from zero.
				Prefs.bad = 0;
				Prefs.good = 0;
				Prefs.stars = 0;

				game.setScreen(new VChoiceScreen(game));

			}
		};
		groupMain.addXButton(playAgain);

		// RATE
		rate = new XButton(233, 537, 196, 95);
		rate.text = "";
		rate.font = Assets.assetManager.get(Assets.fontPaths[1],
				BitmapFont.class);
		rate.clickListener = new XClickListener() {
			public void onClick() {

				// The store page opens only on Android; on any other platform the click does
				// nothing.
				if (Gdx.app.getType() == Application.ApplicationType.Android) {
					game.fetchURL("market://details?id=com.quarotix.vocabulary");
				}

			}
		};
		groupMain.addXButton(rate);

		// RESULT LABEL
		bResult = new XLabel(Integer.toString(good),
				Assets.assetManager.get(Assets.fontPaths[0], BitmapFont.class),
				new Rectangle(213, 220, 210, 76), XLabel.CENTERED);
		groupMain.addXLabel(bResult);

		gui.addXGroup(groupMain);

		HelperTools.prepareKey();

		// Prepares an interstitial ad; present then shows the banner ad on every frame.
		AdTools.prepareInterstitial();

	}

	@Override
	public void update(float deltaTime) {

		HelperTools.updateKey(Input.Keys.BACK);

		if (HelperTools.keyEnd()) {
			game.setScreen(new VChoiceScreen(game));
		}

		bResult.text = Integer.toString(good) + " / "
				+ Integer.toString(good + bad);

		// centre the rocket on the current star
		Vector2 xy = rocket.xy;
		// Centres the rocket on the star: star x plus half the star width minus half the rocket
		// width. For example, a star at 114 that is 30 wide and a rocket 60 wide give 114 + 15 -
		// 30 = 99. The integer halves round odd widths down.
		xy.x = starList.get(rocketStar).xy.x
				+ starList.get(rocketStar).tr.getRegionWidth() / 2
				- rocket.tr.getRegionWidth() / 2;
		xy.y = starList.get(rocketStar).xy.y
				+ starList.get(rocketStar).tr.getRegionHeight() / 2
				- rocket.tr.getRegionHeight() / 2;

		rocket.rotation = true;
		rocket.angle = starAngles[rocketStar];

		// good 3 traced: ticks at 0.3, 0.6 and 0.9 s move rocketStar to 1, 2 and 3. At 1.2 s the
		// check fails, so it drops to 0 and rocketDown is set, and from then on it stays at 0.
		if (rocketSteps < 20) {
			starTime = starTime + deltaTime;
			if (starTime >= 0.3f) {
				starTime = 0;
				if ((rocketStar < rocketSteps) && (!rocketDown)) {
					rocketStar++;
				} else {
					rocketStar = 0;
					rocketDown = true;
				}
			}
		} else {

			// 20 Steps Animation
			starTime = starTime + deltaTime;
			if (starTime >= 0.3f) {
				starTime = 0;

				// In the 20-step case the rocket climbs to index 19 and stays there. applausePlayed
				// limits the applause to one play.
				if (rocketStar < rocketSteps - 1) {
					rocketStar++;
				} else {
					rocketStar = 19;

					if (!applausePlayed) {
						Assets.playApplause();
					}

					applausePlayed = true;

				}

			}
		}

		gui.update();

	}

	@Override
	public void present(float deltaTime) {
		AdTools.adVisible();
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

	/**
	 * Shows the first stars + 1 markers and hides the rest. For example, stars 4 shows indices 0
	 * to 4 (five stars); stars 19 or more shows all twenty; a negative value hides all of them.
	 */
	private void updateStars() {
		int i = 0;
		for (XPicture p : starList) {
			if (i >= stars + 1) {
				p.visible = false;
			} else {
				p.visible = true;
			}

			i++;
		}
	}

}
