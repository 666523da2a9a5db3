/*
 * Lets the player pick one of two levels before a round. Each level button stores 0 or 1 in
 * Prefs.level and only then builds VGameScreen, whose constructor reads that value for its
 * background, its button count and its answer draws. The on-screen back button opens
 * VChoiceScreen, while the device back key returns to VTitleScreen. On every frame, present()
 * calls the ad helpers and switches groupMain on before drawing.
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

public class VLevelScreen extends Screen {

    float bX = 0.5F;
    float bY = 0.5F;
    float adjustY = 40;
    
    int bAlign = 0;
    
    public OrthographicCamera guiCam = new OrthographicCamera(Prefs.width, Prefs.height);
    private SpriteBatch batcher;
    private final XGui gui;
    private XGroup groupMain;
    private XButton snd;
    private XButton back;

    public VLevelScreen(Game game) {
        super(game);

        // Centring on half the size maps world coordinates from (0,0) to Prefs.width,
        // Prefs.height.
        guiCam.position.set(Prefs.width / 2, Prefs.height / 2, 0); 

        batcher = new SpriteBatch();

        gui = new XGui();
        gui.batcher = batcher;
        gui.guiCam = guiCam;

        groupMain = new XGroup(gui);
        
        XPicture pic = new XPicture(Assets.getTextureRegion("choice2")); 
        pic.xy.set(0, 0); 
        groupMain.addXPicture(pic); 
        
        XButton choicelevel_0 = new XButton(230, 161, 192, 94);  
        // Prefs.level must be set before new VGameScreen runs, since that constructor reads it.
        choicelevel_0.clickListener = new XClickListener() {
            @Override
            public void onClick() {
                Prefs.level = 0;
                game.setScreen(new VGameScreen(game));
                Assets.playClick();
            }
        };
        groupMain.addXButton(choicelevel_0);
        
        XButton choicelevel_1 = new XButton(230, 294, 192, 94);  
        choicelevel_1.clickListener = new XClickListener() {
            @Override
            public void onClick() {
                Prefs.level = 1;
                game.setScreen(new VGameScreen(game));
                Assets.playClick();
            }
        };
        groupMain.addXButton(choicelevel_1);    
      
        groupMain.addXButton(choicelevel_1);         
        
        // The graphics follow the current sound setting; the click only flips Prefs.soundEnabled.
        snd = new XButton (356, 650, Assets.getTextureRegion("soundoff"));

        if (Prefs.soundEnabled) {
            snd.graphics2 = Assets.getTextureRegion("soundoff");
            snd.graphics = Assets.getTextureRegion("soundon");
        }
        else {
            snd.graphics = Assets.getTextureRegion("soundoff");
            snd.graphics2 = Assets.getTextureRegion("soundon");
        }
        snd.clickListener = new XClickListener() {
            @Override
            public void onClick() {
                Prefs.soundEnabled = !Prefs.soundEnabled;
            }
        };
        groupMain.addXButton(snd);
        
        back = new XButton (267, 650, Assets.getTextureRegion("backtomenu"));
        back.clickListener = new XClickListener() {
            @Override
            public void onClick() {
                game.setScreen(new VChoiceScreen(game));
            }
        };
        
        groupMain.addXButton(back);
                
        gui.addXGroup(groupMain);    

        HelperTools.prepareKey();
    }

    public void update(float deltaTime) {
        HelperTools.updateKey(Input.Keys.BACK);
        // The device back key goes to the title screen, unlike the back button, which opens
        // VChoiceScreen.
        if(HelperTools.keyEnd()) {
        	game.setScreen(new VTitleScreen(game));
        }

        gui.update();
    }

    public void present(float deltaTime) {
        // These ad calls and the group switch repeat on every frame, not once.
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
