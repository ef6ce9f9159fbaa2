package nc.gaming.animals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameSetActivityTest {

    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void knowTheSounds() {
        // The host plays no media: this does the device's part for every sound the game opens.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** Starts the launcher, presses Play and opens the game screen from the intent that Play started. */
    private ActivityController<gameSetActivity> playFromHome() {
        PlayWithAnimalsActivity home = Robolectric.buildActivity(PlayWithAnimalsActivity.class).setup().get();
        home.findViewById(R.id.butPlay).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(gameSetActivity.class, intent).setup();
    }

    private static int resource(Class<?> type, String animal) throws Exception {
        return type.getField(animal.toLowerCase()).getInt(null);
    }

    @Test
    public void playStartsARoundWithThreeAnimalsAndTheRightSound() throws Exception {
        gameSetActivity game = playFromHome().get();
        String[] animals = game.getResources().getStringArray(R.array.animals);
        int[] shown = game.optionalAnimal;

        assertNotEquals(shown[0], shown[1]);
        assertNotEquals(shown[0], shown[2]);
        assertNotEquals(shown[1], shown[2]);
        assertTrue(shown[0] == game.animalIdCorrect || shown[1] == game.animalIdCorrect
                || shown[2] == game.animalIdCorrect);
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3};
        for (int i = 0; i < 3; i++) {
            Button button = game.findViewById(buttons[i]);
            assertEquals(resource(R.drawable.class, animals[shown[i]]),
                    shadowOf(button.getBackground()).getCreatedFromResId());
        }
        assertEquals(resource(R.raw.class, animals[game.animalIdCorrect]),
                shadowOf(game.mysound).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(game.mysound).getState());
    }
}
