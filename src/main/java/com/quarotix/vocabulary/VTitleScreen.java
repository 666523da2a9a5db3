/*
 * Shows the start picture with one start button that plays a click and opens VChoiceScreen, while
 * the device back key quits the app. Once a round has been played, update() also calls for an
 * interstitial on each frame.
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
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class VTitleScreen extends Screen {

    float bX = 0.5F;
    float bY = 0.5F;
    float adjustY = 40;
    
    int bAlign = 0;
    
    public OrthographicCamera guiCam = new OrthographicCamera(Prefs.width, Prefs.height);
    private SpriteBatch batcher;
    private final XGui gui;
    private XGroup groupMain;

    public VTitleScreen (Game game) {
        super(game);

        guiCam.position.set(Prefs.width / 2, Prefs.height / 2, 0); 

        batcher = new SpriteBatch();

        gui = new XGui();
        gui.batcher = batcher;
        gui.guiCam = guiCam;

        groupMain = new XGroup(gui);
        
        XPicture pic = new XPicture(Assets.getTextureRegion("start")); 
        pic.xy.set(0, 0); 
        groupMain.addXPicture(pic); 
        
        XButton startButton = new XButton(159, 531, 195, 94);  
        startButton.clickListener = new XClickListener() {
            @Override
            public void onClick() {
                Assets.playClick();
                game.setScreen(new VChoiceScreen(game));
            }
        };
        groupMain.addXButton(startButton);   
        groupMain.addXButton(startButton);   
       
        gui.addXGroup(groupMain);    
        
        HelperTools.prepareKey();
    }

    public void update(float deltaTime) {
        HelperTools.updateKey(Input.Keys.BACK);
        if(HelperTools.keyEnd()) {
            // Back on the title screen ends the app instead of moving to another screen.
            Gdx.app.exit();
        }
        
        // VGameScreen.next() sets Prefs.wasInGame, so after any round this calls
        // AdTools.interstitial() on every update.
        if (Prefs.wasInGame)
        {
        	AdTools.interstitial();
        }

        gui.update();
    }

    public void present(float deltaTime) {
        // The ad calls and the group switch run on every frame before drawing.
        AdTools.adInvisible();
        AdTools.adBottom();
        groupMain.setActiveVisible(true, true);
        gui.clear(Prefs.r, Prefs.g, Prefs.b);
        gui.redraw();
    }

    public void pause() {

    }

    public void resume() {

    }

    public void dispose() {
        batcher.dispose();
    }
}
