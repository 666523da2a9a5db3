/*
 * Plays quizzes from the title through the choice and level screens, using helpers that pick an
 * answer button from the quiz's correct index, tap it and wait out the result overlay. The tests
 * check that each of 20 sentences appears once with its picture, and that the answers offered are
 * distinct and include the right one. They also cover good and bad counters with their sounds, the
 * overlay's timing, the sound and back buttons, interstitial calls on the mocked URLfetch, and a
 * full score reaching the end screen with every star shown. Private fields are read through get.
 */
package com.quarotix.vocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.lannovio.engine.xgui.XButton;
import com.lannovio.engine.xgui.XGroup;
import com.lannovio.engine.xgui.XLabel;
import com.lannovio.engine.xgui.XPicture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/** The quiz, played through the title, choice and level screens. */
public class QuizTest extends GameTest {

    /**
     * These are the y positions of the three answer buttons, indexed like quiz.correct, all tapped
     * at x 335.
     */
    private static final int[] ANSWER_Y = { 276, 394, 518 };

    /**
     * Opens the level screen for a game type and taps the first level button (y 208) for level 0
     * or the second (y 341) otherwise. It then casts whatever screen is current, so the cast fails
     * if the tap did not start a quiz.
     */
    private VGameScreen play(int type, int level) {
        openLevels(type);
        tap(326, level == 0 ? 208 : 341);
        return (VGameScreen) screen();
    }

    /** Taps the right answer, or the next button when right is false, then waits out the overlay. */
    private void answer(VGameScreen quiz, boolean right) {
        // A wrong answer takes the button after the correct one, wrapping over the Prefs.level + 2
        // buttons in use. At level 0 with correct 1, (1 + 1) % 2 = 0, so the idle third button is
        // never chosen. The 14 frames match the overlay test, where the overlay is still up 9
        // frames after the tap and gone after 5 more.
        int button = right ? quiz.correct : (quiz.correct + 1) % (Prefs.level + 2);
        tap(335, ANSWER_Y[button]);
        frames(14);
    }

    private List<String> offered(VGameScreen quiz) {
        List<String> texts = new ArrayList<String>();
        // Collects the texts of buttons s1 to s3 in order, so list index matches quiz.correct.
        for (String name : new String[] { "s1", "s2", "s3" }) texts.add(((XButton) get(quiz, name)).text);
        return texts;
    }

    @Test
    public void eachSentenceShowsOnceWithItsPictureAndTheTotalsGoToTheEnd() {
        VGameScreen quiz = play(2, 0);
        XLabel exercise = get(quiz, "exercise");
        XGroup groupMain = get(quiz, "groupMain");
        assertTrue(((List<?>) get(groupMain, "elements")).contains(exercise));
        Set<String> seen = new HashSet<String>();
        int rights = 0;
        // Loops until the quiz hands over to another screen. Each sentence key must be new, its NN
        // markers must appear as line breaks in the exercise label, and its picture must be the
        // region named by the key.
        while (screen() == quiz) {
            String[] sentence = get(quiz, "currentSentence");
            assertTrue(sentence[0], seen.add(sentence[0]));
            assertEquals(sentence[0].replace("NN", "\n"), exercise.text);
            assertSame(Assets.getTextureRegion(sentence[0]), quiz.picture.tr);
            assertTrue(groupMain.visible);
            // Every third answer is wrong: with seen.size() at 1, 2, 3 the answers are right,
            // right, wrong. rights follows the same pattern, so the totals can be compared with
            // Prefs.
            answer(quiz, seen.size() % 3 != 0);
            if (seen.size() % 3 != 0) rights++;
        }
        // One run holds 20 distinct sentences. good and stars both equal rights, and bad takes the
        // remaining 20 - rights.
        assertEquals(20, seen.size());
        assertEquals(rights, Prefs.good);
        assertEquals(rights, Prefs.stars);
        assertEquals(20 - rights, Prefs.bad);
        assertTrue(screen() instanceof VEndScreen);
    }

    @Test
    public void answersAreOneRightAndTheOthersDifferentFromTheSameSet() {
        // Level 0 is played with type 7 and level 1 with type 8. Level 0 shows two answers with an
        // empty third label, and level 1 shows three; in both, all shown answers are distinct and
        // drawn from quiz.answers.
        for (int level = 0; level <= 1; level++) {
            VGameScreen quiz = play(level + 7, level);
            for (int i = 0; i < 20; i++) {
                String right = ((String[]) get(quiz, "currentSentence"))[1];
                List<String> texts = offered(quiz);
                assertEquals(right, texts.get(quiz.correct));
                if (level == 0) assertEquals("", texts.get(2));
                List<String> shown = texts.subList(0, level + 2);
                assertEquals(level + 2, new HashSet<String>(shown).size());
                assertTrue(quiz.answers.containsAll(shown));
                answer(quiz, i % 2 == 0);
            }
            assertTrue(screen() instanceof VEndScreen);
            // Shows a new title screen so the next pass can navigate again through openLevels.
            show(new VTitleScreen(game));
        }
    }

    @Test
    public void rightAndWrongAnswersCountWithTheirSoundsAndTheThirdButtonIsIdleOnLevelZero() {
        VGameScreen quiz = play(1, 0);
        // On level 0 a tap on the third button counts nothing. One right and two wrong answers
        // then give good 1 and bad 2, with one good sound and two bad sounds.
        tap(335, ANSWER_Y[2]);
        assertEquals(0, quiz.good + quiz.bad);
        answer(quiz, true);
        answer(quiz, false);
        answer(quiz, false);
        assertEquals(1, quiz.good);
        assertEquals(2, quiz.bad);
        verify(sound(Assets.goodPath)).play();
        verify(sound(Assets.badPath), times(2)).play();
    }

    @Test
    public void resultOverlayShowsTheAnsweredSentenceForOnePointTwoSeconds() {
        VGameScreen quiz = play(3, 1);
        XGroup groupResult = get(quiz, "groupResult");
        XGroup groupMain = get(quiz, "groupMain");
        XButton rightAnswer = get(quiz, "rightAnswerButton");
        XPicture result = get(quiz, "resultPicture");
        String answered = ((String[]) get(quiz, "currentSentence"))[1];
        // Right after the tap the result group is visible and active, the main group is inactive,
        // and a right answer shows a region whose name starts with good. Nine frames later the
        // overlay still shows the answered text; five frames after that it hides, and the button
        // holds the next sentence's answer.
        tap(335, ANSWER_Y[quiz.correct]);
        assertTrue(groupResult.visible && groupResult.active);
        assertFalse(groupMain.active);
        assertTrue(((AtlasRegion) result.tr).name.startsWith("good"));
        frames(9);
        assertTrue(groupResult.visible);
        assertEquals(answered, rightAnswer.text);
        frames(5);
        assertFalse(groupResult.visible);
        assertTrue(groupMain.active);
        assertEquals(((String[]) get(quiz, "currentSentence"))[1], rightAnswer.text);
        // Level 1 has three buttons, so (correct + 1) % 3 is always a wrong one and the picture
        // turns to a bad region.
        tap(335, ANSWER_Y[(quiz.correct + 1) % 3]);
        assertTrue(((AtlasRegion) result.tr).name.startsWith("bad"));
    }

    @Test
    public void quizSoundAndBackButtonsAndTheBackKey() {
        VGameScreen quiz = play(4, 0);
        // The tap at 396, 690 turns sound off, so the right answer plays no good sound. The tap at
        // 307, 690 leaves for the choice screen, and the back key does the same from a fresh quiz.
        tap(396, 690);
        assertFalse(Prefs.soundEnabled);
        answer(quiz, true);
        verify(sound(Assets.goodPath), never()).play();
        tap(307, 690);
        assertTrue(screen() instanceof VChoiceScreen);
        choose(1);
        tap(326, 208);
        back();
        assertTrue(screen() instanceof VChoiceScreen);
    }

    @Test
    public void everyAnswerShowsAndLoadsAnInterstitial() {
        VGameScreen quiz = play(6, 0);
        answer(quiz, true);
        answer(quiz, false);
        // Two answers are expected to produce three show calls and three load calls on the mocked
        // URLfetch.
        verify(urlfetch, times(3)).interstitialShow();
        verify(urlfetch, times(3)).interstitialLoad();
    }

    @Test
    public void aFullScoreReachesTheEndWithAllTwentyStars() {
        VGameScreen quiz = play(12, 1);
        while (screen() == quiz) answer(quiz, true);
        assertEquals(20, Prefs.good);
        List<XPicture> stars = get(screen(), "starList");
        for (XPicture star : stars) assertTrue(star.visible);
    }
}
