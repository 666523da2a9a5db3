/*
 * Runs one round of a fill-in-the-gap quiz. load() reads the chosen game type's entries from
 * data/exercises.txt, and next() draws them at random without replacement. Each time, next() puts
 * the right answer on a random button and fills the other buttons with distractors from the pool
 * of all answers. A click scores the pick through good() or bad(), then next() draws the following
 * entry and switches to groupResult, which shows a good or bad picture, the answer just asked and
 * the star trail. update() runs the 1.2 second timer only while groupResult is visible, then swaps
 * back to groupMain; when no entries remain, the totals go to Prefs and VEndScreen opens.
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
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VGameScreen extends Screen {
    
    /**
     * Count right and wrong picks over the whole set; next() copies them to Prefs.good and
     * Prefs.bad when the set is used up.
     */
    int good = 0;
    int bad = 0;
    int goodStep = 0;
    /**
     * Stars earned so far; updateStars shows the first stars entries of starList, so a value of 3
     * shows st1 to st3.
     */
    int stars = 0;
    /**
     * Index of the button holding the right answer for the current entry: 0 for s1, 1 for s2, 2
     * for s3, the last only at level 1.
     */
    int correct = 0;
    /**
     * Outcome of the latest click, read by next() to choose the good or bad picture, to add a star
     * and to count the last answer's star at the end.
     */
    boolean correctResult = false;
    /**
     * Right answer of every entry in load order, used whole as the distractor pool; an answer
     * shared by several entries appears that many times.
     */
    ArrayList<String> answers;
    /**
     * Advanced only while groupResult is visible; once its 1.2 seconds are up, update() leaves the
     * result view and resets it.
     */
    private ZTimer timer = new ZTimer(1.2F, ZTimer.NONREPEATING);
    
    /**
     * True only for the constructor's call to next(), so that first draw fills the buttons without
     * showing a result.
     */
    private boolean start = true;
    
    /**
     * Current sentence; it is also the texture region name for picture, and it may hold & for the
     * gap and NN for line breaks. The constructor's call to next() replaces this starting value.
     */
    String exerciseStr = "i    a good student";
    /**
     * Sentence with the gap filled, built by getCorrect() for the entry just answered.
     */
    String correctStr = "";
    String ex1 = "am";
    String ex2 = "is";
    String ex3 = "are";

    int sentences = 0;
    
    /**
     * Current entry split on #: index 0 is the sentence, index 1 the right answer.
     */
    private String [] currentSentence;
    private String [] data;
    private String [] exData;
    /**
     * Blocks of the chosen game type split on LLL; only the first block is read, into exData.
     */
    private String [] exDataAllLevels;
    
    /**
     * Entries not yet asked; next() removes each one as it is drawn, so no entry repeats within a
     * round.
     */
    ArrayList<String> exerciseStrings;
    
    private OrthographicCamera guiCam = new OrthographicCamera(Prefs.width, Prefs.height);
    private SpriteBatch batcher;
    private final XGui gui;
    private XGroup groupMain;
    private XGroup groupResult;
    XPicture pic;
    private XPicture st1, st2, st3, st4, st5, st6, st7, st8, st9, st10, st11, st12, st13, st14, st15, st16, st17, st18, st19, st20;
    
    /**
     * Stars in path order, so updateStars can show a leading run of them.
     */
    ArrayList<XPicture> starList;
    private XLabel exercise;
    XPicture picture;
    private XButton s1, s2, s3, snd, back, rightAnswerButton;
    private XPicture resultPicture;
    
    public VGameScreen(Game game) {
        super(game);

        // Centring the camera on half the size makes world coordinates run from (0,0) at the lower
        // left to Prefs.width, Prefs.height.
        guiCam.position.set(Prefs.width / 2, Prefs.height / 2, 0.0F); 
        batcher = new SpriteBatch();
        
        // load() must run before next(), which draws from exerciseStrings and answers.
        load();
        
        gui = new XGui();
        gui.batcher = batcher;
        gui.guiCam = guiCam;

        groupMain = new XGroup(gui);
        groupResult = new XGroup(gui);
        
        // The background depends on the level, so Prefs.level has to be set before this screen is
        // built.
        if (Prefs.level == 0) {
            pic = new XPicture(Assets.getTextureRegion("game"));
        }
        if (Prefs.level == 1) {
            pic = new XPicture(Assets.getTextureRegion("game1"));
        }
        pic.xy.set(0, 0);
        groupMain.addXPicture(pic);
        
        // Twenty stars along a path on the background; they are also added to groupResult below,
        // so the trail shows in both views.
        st1 = new XPicture(Assets.getTextureRegion("star")); 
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
        
        starList = new ArrayList<XPicture>();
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
        
        // The text is rebuilt every frame in update() from exerciseStr.
        exercise = new XLabel("", Assets.assetManager.get(Assets.fontPaths[0], BitmapFont.class), 
                new Rectangle(23, 172, 442, 102), XLabel.MULTILINE);
        groupMain.addXLabel(exercise);
        
        // Sentence picture shared by both groups; its texture is set after the first next() and
        // again each time the result timer ends.
        picture = new XPicture(Assets.getTextureRegion("COLOUR1"), 0, 0);
        groupMain.addXPicture(picture);
        
        s1 = new XButton(215, 228, 241, 96);
        s1.text = "";
        s1.alignment = XButton.BREAKSPACES;
        s1.font = Assets.assetManager.get(Assets.fontPaths[1], BitmapFont.class);
        // Scores the pick against correct and fills correctStr from the entry just answered;
        // getCorrect has to run before next(), which replaces exerciseStr and currentSentence.
        s1.clickListener = new XClickListener() {
            @Override
            public void onClick() {
                if(VGameScreen.this.correct == 0) {
                    good();
                }
                else {
                    bad();
                }
                getCorrect(currentSentence[1]);
                next();
            }
        };        
        groupMain.addXButton(s1);
        
        s2 = new XButton(215, 346, 241, 96);
        s2.text = "";
        s2.alignment = XButton.BREAKSPACES;
        s2.font = Assets.assetManager.get(Assets.fontPaths[1], BitmapFont.class);
        s2.clickListener = new XClickListener() {
            @Override
            public void onClick() {
                if(VGameScreen.this.correct == 1) {
                    good();
                }
                else {
                    bad();
                }
                getCorrect(currentSentence[1]);
                next();
            }
        };        
       groupMain.addXButton(s2);   
        
       s3 = new XButton(215, 470, 241, 96);
       s3.text = "";
       s3.alignment = XButton.BREAKSPACES;
       s3.font = Assets.assetManager.get(Assets.fontPaths[1], BitmapFont.class);
       // s3 reacts only at level 1; at level 0 its text stays empty and a click does nothing.
       s3.clickListener = new XClickListener() {
           @Override
           public void onClick() {
               if(Prefs.level == 1) {
                   if(VGameScreen.this.correct == 2) {
                       good();
                   }
                   else {
                       bad();
                   }
                   getCorrect(currentSentence[1]);
                   next();
               }
           }
       };        
      groupMain.addXButton(s3);     
      
      // The two graphics are swapped according to the current sound setting; the click only flips
      // Prefs.soundEnabled.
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

      XPicture picAnswer = new XPicture(Assets.getTextureRegion("answers"));
      picAnswer.xy.set(0, 0);
      groupResult.addXPicture(picAnswer);
      
      // Shows the right answer in the result view; the empty listener makes it display-only. Its
      // text is updated only when the timer ends, so during a result it still holds the answer of
      // the entry just asked.
      rightAnswerButton = new XButton(194, 201, 254, 76);
      rightAnswerButton.text = "";
      rightAnswerButton.alignment = XButton.BREAKSPACES;
      rightAnswerButton.font = Assets.assetManager.get(Assets.fontPaths[1], BitmapFont.class);
      rightAnswerButton.clickListener = new XClickListener() {
          @Override
          public void onClick() {
          }
      };
      groupResult.addXButton(rightAnswerButton);
      
      resultPicture = new XPicture(Assets.getTextureRegion("good1"));
      resultPicture.xy.set(30, 490);
      groupResult.addXPicture(resultPicture);
      
      groupResult.addXPicture(st1);
      groupResult.addXPicture(st2);
      groupResult.addXPicture(st3);
      groupResult.addXPicture(st4);
      groupResult.addXPicture(st5);
      groupResult.addXPicture(st6);
      groupResult.addXPicture(st7);
      groupResult.addXPicture(st8);
      groupResult.addXPicture(st9);
      groupResult.addXPicture(st10);
      groupResult.addXPicture(st11);
      groupResult.addXPicture(st12);
      groupResult.addXPicture(st13);
      groupResult.addXPicture(st14);
      groupResult.addXPicture(st15);
      groupResult.addXPicture(st16);
      groupResult.addXPicture(st17);
      groupResult.addXPicture(st18);
      groupResult.addXPicture(st19);
      groupResult.addXPicture(st20);
      
      // snd, back and picture are shared with groupMain so they stay on screen in both views.
      groupResult.addXButton(snd);

      groupResult.addXButton(back);  
      groupResult.addXPicture(picture);

      gui.addXGroup(groupResult);    
     
      // The result view starts switched off; next() turns it on only after a real answer.
      groupResult.setActiveVisible(false, false);
      
      HelperTools.prepareKey();
      AdTools.prepareInterstitial();
      
      // With start set, this first next() only draws the opening entry and fills the buttons.
      start = true;
      next();
      
      // Centres the picture on (324, 106): a 200 by 100 region lands at (224, 56).
      picture.tr = Assets.getTextureRegion(exerciseStr);
      picture.xy = new Vector2(324 - picture.tr.getRegionWidth()/2, 106 - picture.tr.getRegionHeight()/2);
      rightAnswerButton.text = currentSentence[1];
    }
    
    /**
     * Records a right pick and plays the sound; the star itself is added later, in next().
     */
    private void good() {
        good++;
        correctResult = true;
        Assets.playGood();
        goodStep++;
    }

    private void bad() {
        bad++;
        correctResult = false;
        Assets.playBad();
    }
    
    /**
     * Puts answer into every & of the current sentence and turns each NN into a line break; "he &
     * tiredNNnow" with "is" gives "he is tired", then "now" on a new line.
     */
    private void getCorrect(String answer) {
        
        Pattern pattern = Pattern.compile("&");
        Matcher matcher = pattern.matcher(exerciseStr);
        correctStr = matcher.replaceAll(answer);
        
        pattern = Pattern.compile("NN");
        matcher = pattern.matcher(correctStr);
        correctStr = matcher.replaceAll("\n");
    }

    /**
     * Asks game to show and then load an interstitial on every call, including the first call from
     * the constructor.
     */
    private void next() {
        
        game.showInterstitial();
        game.loadInterstitial();
        
        groupMain.setActiveVisible(true, true);
        // This shows the stars counted before the current answer; they are refreshed again below
        // once a right answer adds one.
        updateStars();
            
        Random rnd = new Random();
            
        // A random index draws the entry, and removing it keeps later draws from repeating it.
        if(exerciseStrings.size() > 0)
        {
            int index = rnd.nextInt(exerciseStrings.size());
            currentSentence = exerciseStrings.get(index).split("#");
            exerciseStrings.remove(index);           
        }
        else
        {
            // The set is used up, so the totals go to VEndScreen through Prefs. stars grows for
            // this answer only further down, so a right last answer adds its star here.
            Prefs.good = good;
            Prefs.bad = bad;
            Prefs.stars = correctResult ? stars + 1 : stars;
            game.setScreen(new VEndScreen(game));
        }
        
        System.out.println(exerciseStrings.size());

        // Level 0 yields 0 or 1, for two buttons; level 1 yields 0, 1 or 2.
        correct = rnd.nextInt(Prefs.level + 2);

        exerciseStr = currentSentence[0];
            
        // The right answer goes on button correct, and each other button gets a distractor that
        // differs from the texts already placed.
        if(correct == 0) {
            s1.text = currentSentence[1];
            s2.text = getRandomNoRepeat(s1.text, "");
            if(Prefs.level == 1) {
                s3.text = getRandomNoRepeat(s1.text, s2.text);
            }
        }
        if(correct == 1) {
            s2.text = currentSentence[1];    
            s1.text = getRandomNoRepeat(s2.text, ""); 
            if(Prefs.level == 1) {
                s3.text = getRandomNoRepeat(s1.text, s2.text);
            }
        }  
        if(Prefs.level == 1 && correct == 2) {
            s3.text = currentSentence[1];
            s1.text = getRandomNoRepeat(s3.text, "");
            s2.text = getRandomNoRepeat(s1.text, s3.text);
        }
   
        System.out.print(start);
        // After the first draw, the view switches to the result: good picture 1 to 4 or bad
        // picture 1 to 2 at random, centred on (312, 570), with groupMain passed (false, true).
        if(!start) {
            if(correctResult) {
                resultPicture.tr = Assets.getTextureRegion("good" + Integer.toString(rnd.nextInt(4) + 1));
                stars++;
                updateStars();
            }
            else {
                resultPicture.tr = Assets.getTextureRegion("bad" + Integer.toString(rnd.nextInt(2) + 1));
            }

            resultPicture.xy.set(312 - resultPicture.tr.getRegionWidth()/2, 570 - resultPicture.tr.getRegionHeight()/2);
        
            groupResult.setActiveVisible(true, true);
            groupMain.setActiveVisible(false, true);
        }  
        
        start = false;
        // VTitleScreen reads this flag to show an interstitial.
        Prefs.wasInGame = true;
    }
    
    /**
     * Draws from answers until a text differs by content from avoid and, unless avoidOther is the
     * literal "", from avoidOther too; answers that repeat in the pool come up more often.
     */
    private String getRandomNoRepeat(String avoid, String avoidOther) {
        Random rnd = new Random();
        String answer;
        // Callers pass the literal "" for the one-avoid case, and equal string literals are one
        // interned object, so == matches it.
        if(avoidOther == "") {
        do { 
            answer = answers.get(rnd.nextInt(answers.size()));
        } while(answer.contentEquals(avoid));
        }
        else {
            do { 
                answer = answers.get(rnd.nextInt(answers.size()));
            } while(answer.contentEquals(avoid) || answer.contentEquals(avoidOther));
        }
        return answer;
    }
    
    public void update(float deltaTime) {
        HelperTools.updateKey(Input.Keys.BACK);
        if(HelperTools.keyEnd()) {
        	game.setScreen(new VChoiceScreen(game));
        }
        
        // Rebuilds the label each frame from exerciseStr, with NN as line breaks; during a result
        // it already holds the newly drawn sentence.
        Pattern pattern = Pattern.compile("NN");
        Matcher matcher = pattern.matcher(exerciseStr);
        exercise.text = matcher.replaceAll("\n");
        
        // The timer runs only while the result view is visible.
        if (groupResult.visible) {
            timer.update(deltaTime);
        }
        
        // When the result time ends, picture and rightAnswerButton catch up to the entry drawn by
        // next(), the views swap back, and the reset lets the next result start from zero.
        if (timer.finished) {
            picture.tr = Assets.getTextureRegion(exerciseStr);
            picture.xy = new Vector2(324 - picture.tr.getRegionWidth()/2, 106 - picture.tr.getRegionHeight()/2);
            
            rightAnswerButton.text = currentSentence[1];
            
            groupResult.setActiveVisible(false, false);
            groupMain.setActiveVisible(true, true);
            timer.reset();
        }

        gui.update();
    }

    public void present(float deltaTime) {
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
    
    /**
     * Shows stars at indices below stars and hides the rest; with stars at 0 all twenty are
     * hidden.
     */
    private void updateStars()
    {
        int index = 0;
        for (XPicture star : starList)
        {
            if(index >= stars)
            {
                star.visible = false;
            }
            else
            {
                star.visible = true;
            }
            index++;
        }
    }
    
    /**
     * Splits the file into game-type blocks on QQQ and picks block Prefs.gametype - 1, so gametype
     * counts from 1. It then takes the block's first LLL part and splits it on @ into entries of
     * the form sentence#answer.
     */
    private void load() {
        String fileContent = Gdx.files.internal("data/exercises.txt").readString("UTF8");
        data = HelperTools.RemoveLineTerminationCharacters(fileContent).split("QQQ");
        
        System.out.println(data.length);
        
        exDataAllLevels = data[Prefs.gametype - 1].split("LLL");
        exData = exDataAllLevels[0].split("@");
        
        sentences = exData.length;
        System.out.println(sentences);
        
        answers = new ArrayList<String>();
        exerciseStrings = new ArrayList<String>();
        
        // Each entry is queued for asking and its answer goes to the distractor pool; an entry
        // without # throws here on parts[1].
        for (String line : exData)
        {
            exerciseStrings.add(line);
            String[] parts = line.split("#");
            answers.add(parts[1]);
        }
    }
}
