/*
 * Drives the game screen through Robolectric, always entering it as a player does: the launcher is
 * set up, Play is clicked and the intent Play started opens the game. Every media player the game
 * creates is recorded in players by the create listener set before each test, so sounds() can read
 * back which raw resources were opened and in what order. Tests read the round straight from the
 * activity's optionalAnimal, animalIdCorrect and mysound fields, set scores through
 * AppPreferences, and check buttons, player states, stored scores and the launcher's Scores
 * dialog.
 */
package nc.gaming.animals;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameSetActivityTest {

    /**
     * Button ids in the same order as optionalAnimal, so index i of that array is the animal drawn
     * on BUTTONS[i].
     */
    private static final int[] BUTTONS = {R.id.button1, R.id.button2, R.id.button3};

    /**
     * Filled by the create listener with each MediaPlayer as it is created; tests clear it right
     * before the action they check, so only the sounds that action opened remain.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    /**
     * Kept so the last test can click Scores on the launcher after the game has finished.
     */
    private PlayWithAnimalsActivity home;

    @Before
    public void knowTheSounds() {
        // The host plays no media: this does the device's part for every sound the game opens.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Registered before any activity is built, so the sound started while the game screen is
        // set up is recorded too.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** Starts the launcher, presses Play and opens the game screen from the intent that Play started. */
    private ActivityController<gameSetActivity> playFromHome() {
        home = Robolectric.buildActivity(PlayWithAnimalsActivity.class).setup().get();
        home.findViewById(R.id.butPlay).performClick();
        // The started intent is only recorded, not run, so it is taken back and used to build the
        // game activity with whatever Play put on it.
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(gameSetActivity.class, intent).setup();
    }

    /** The button that shows the right animal, or else one that shows a wrong one. */
    private static Button answer(gameSetActivity game, boolean right) {
        // No upper bound on i: with the three distinct animals shown, exactly one index matches
        // animalIdCorrect and two don't, so a match turns up within three steps.
        for (int i = 0; ; i++) {
            // Comparing the match against right picks a matching button when right is true and a
            // non-matching one when false; e.g. optionalAnimal {4, 7, 2} with animalIdCorrect 7
            // gives button2 for true and button1 for false.
            if ((game.optionalAnimal[i] == game.animalIdCorrect) == right) {
                return game.findViewById(BUTTONS[i]);
            }
        }
    }

    /** The sounds that the game opened since the list was last cleared, in order. */
    private List<Integer> sounds() {
        List<Integer> ids = new ArrayList<>();
        for (MediaPlayer player : players) {
            // Stores the raw resource each player was created from, so the list can be compared
            // with ids such as R.raw.correct.
            ids.add(shadowOf(player).getSourceResId());
        }
        return ids;
    }

    /**
     * Looks up a generated R field by the lowercased animal name, e.g. an entry such as "Cat" maps
     * to R.drawable.cat or R.raw.cat; a missing field throws and fails the test.
     */
    private static int resource(Class<?> type, String animal) throws Exception {
        return type.getField(animal.toLowerCase()).getInt(null);
    }

    @Test
    public void playStartsARoundWithThreeAnimalsAndTheRightSound() throws Exception {
        gameSetActivity game = playFromHome().get();
        String[] animals = game.getResources().getStringArray(R.array.animals);
        int[] shown = game.optionalAnimal;

        // The three animals shown differ pairwise, and one of them is the right answer.
        assertNotEquals(shown[0], shown[1]);
        assertNotEquals(shown[0], shown[2]);
        assertNotEquals(shown[1], shown[2]);
        assertTrue(shown[0] == game.animalIdCorrect || shown[1] == game.animalIdCorrect
                || shown[2] == game.animalIdCorrect);
        // Each button's background must be the drawable named after the animal at the same index.
        for (int i = 0; i < 3; i++) {
            Button button = game.findViewById(BUTTONS[i]);
            assertEquals(resource(R.drawable.class, animals[shown[i]]),
                    shadowOf(button.getBackground()).getCreatedFromResId());
        }
        // The playing sound is the raw resource named after the right animal, already started by
        // setup.
        assertEquals(resource(R.raw.class, animals[game.animalIdCorrect]),
                shadowOf(game.mysound).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(game.mysound).getState());
    }

    @Test
    public void theSoundButtonPlaysTheSoundAgain() {
        gameSetActivity game = playFromHome().get();
        MediaPlayer first = game.mysound;

        game.findViewById(R.id.imageButton1).performClick();

        // Replaying releases the old player and starts a fresh one on the same source instead of
        // restarting it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertNotSame(first, game.mysound);
        assertEquals(shadowOf(first).getSourceResId(), shadowOf(game.mysound).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(game.mysound).getState());
    }

    @Test
    public void aRightAnswerScoresRaisesThePassedBestAndStartsANewRound() throws Exception {
        gameSetActivity game = playFromHome().get();
        AppPreferences prefs = new AppPreferences(game);
        // Set after setup, so the click's score updates start from 2 and 5.
        prefs.setActualScore(2);
        prefs.setHighScore(5);
        MediaPlayer animal = game.mysound;
        players.clear();

        answer(game, true).performClick();

        String[] animals = game.getResources().getStringArray(R.array.animals);
        // The correct chime comes first, then the next round's animal sound; animalIdCorrect is
        // read after the click, so it already names the new round.
        assertEquals(Arrays.asList(R.raw.correct, resource(R.raw.class, animals[game.animalIdCorrect])), sounds());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(animal).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        // One second of main-looper time lets the 1000 ms chime play out, after which it is
        // expected to be released.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        // 2 + 1 = 3 stays below the best of 5, so the best is unchanged.
        assertEquals(3, prefs.getActualScore());
        assertEquals(5, prefs.getHighScore());
        // canPlay is static and true again once the answer is handled, so the next click is
        // accepted.
        assertTrue(gameSetActivity.canPlay);

        // Raising the running score to 5, equal to the best, makes the next right answer 6 and
        // lifts the best to 6.
        prefs.setActualScore(5);
        answer(game, true).performClick();

        assertEquals(6, prefs.getActualScore());
        assertEquals(6, prefs.getHighScore());
    }

    @Test
    public void aWrongAnswerResetsTheRunningScoreAndKeepsTheRound() {
        gameSetActivity game = playFromHome().get();
        AppPreferences prefs = new AppPreferences(game);
        prefs.setActualScore(4);
        prefs.setHighScore(6);
        // Cloned so the check below compares against the values from before the click.
        int[] shown = game.optionalAnimal.clone();
        int right = game.animalIdCorrect;
        Button wrong = answer(game, false);
        players.clear();

        wrong.performClick();

        // Only the wrong sound opens: no animal sound replays and no new round is drawn.
        assertEquals(Arrays.asList(R.raw.wrong), sounds());
        // Running score drops from 4 to 0 while the best of 6 stays.
        assertEquals(0, prefs.getActualScore());
        assertEquals(6, prefs.getHighScore());
        assertTrue(wrong.isEnabled());
        assertArrayEquals(shown, game.optionalAnimal);
        assertEquals(right, game.animalIdCorrect);
    }

    @Test
    public void aClickWhileAChoiceIsHandledIsIgnored() {
        gameSetActivity game = playFromHome().get();
        int[] shown = game.optionalAnimal.clone();
        int right = game.animalIdCorrect;
        players.clear();
        // canPlay is a static flag shared by every gameSetActivity; false means a choice is still
        // being handled.
        gameSetActivity.canPlay = false;

        answer(game, true).performClick();

        // No sound, no score change and the same round show that the click was dropped.
        assertTrue(players.isEmpty());
        assertEquals(0, new AppPreferences(game).getActualScore());
        assertArrayEquals(shown, game.optionalAnimal);
        assertEquals(right, game.animalIdCorrect);
    }

    @Test
    public void rotationBringsBackTheSameRound() {
        ActivityController<gameSetActivity> controller = playFromHome();
        gameSetActivity game = controller.get();
        int[] shown = game.optionalAnimal.clone();
        int right = game.animalIdCorrect;
        // A copy of the current configuration with only the orientation changed, so
        // configurationChange recreates the activity.
        Configuration turned = new Configuration(game.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;

        gameSetActivity turnedGame = controller.configurationChange(turned).get();

        // A new instance must carry the same animals and right answer, so the round is carried
        // over instead of drawn again.
        assertNotSame(game, turnedGame);
        assertArrayEquals(shown, turnedGame.optionalAnimal);
        assertEquals(right, turnedGame.animalIdCorrect);
    }

    @Test
    public void backReleasesTheSoundClosesTheGameAndScoresShowTheNewValues() {
        gameSetActivity game = playFromHome().get();
        // One right answer after Play reset the running score leaves both running and best score
        // at 1, as the Scores message checks.
        answer(game, true).performClick();
        MediaPlayer sound = game.mysound;

        // Down then up form a full back press as the device would send it.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
        assertTrue(game.isFinishing());
        // The launcher is still alive, so its Scores dialog shows the values the game stored.
        home.findViewById(R.id.butScores).performClick();
        assertEquals(home.getString(R.string.actualscore) + "1\n" + home.getString(R.string.maxscore) + "1",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
