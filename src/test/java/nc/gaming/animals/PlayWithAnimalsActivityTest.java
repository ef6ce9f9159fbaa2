/*
 * Checks the launcher set up through Robolectric: its button labels and banner, the request handed
 * to the banner on each creation, and what each of its three buttons does. Play is checked through
 * the stored scores and the intent it records, Scores through the dialog it shows, and More apps
 * through the chooser intent it records.
 */
package nc.gaming.animals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;

import com.google.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlayWithAnimalsActivityTest {

    /**
     * Built in a field initializer, so each test gets a fresh launcher already through create,
     * start and resume.
     */
    private final ActivityController<PlayWithAnimalsActivity> controller =
            Robolectric.buildActivity(PlayWithAnimalsActivity.class).setup();
    private final PlayWithAnimalsActivity home = controller.get();

    private void click(int id) {
        home.findViewById(id).performClick();
    }

    @Test
    public void startShowsTheHomeScreenWithItsButtons() {
        assertEquals(home.getString(R.string.play), ((Button) home.findViewById(R.id.butPlay)).getText());
        assertEquals(home.getString(R.string.scores), ((Button) home.findViewById(R.id.butScores)).getText());
        assertEquals(home.getString(R.string.moreapps),
                ((Button) home.findViewById(R.id.butMoreApps)).getText());
        // isShown also needs every parent visible, so the banner must be on screen, not merely in
        // the layout.
        assertTrue(home.findViewById(R.id.adView).isShown());
    }

    @Test
    public void eachCreationHandsTheBannerANewRequest() {
        Object first = home.findViewById(R.id.adView).getTag();
        // recreate builds a new activity; the banner's tag holds the last request passed to
        // loadAd, so two different objects show that each creation makes its own request.
        Object second = controller.recreate().get().findViewById(R.id.adView).getTag();

        assertTrue(first instanceof AdRequest);
        assertTrue(second instanceof AdRequest);
        assertNotSame(first, second);
    }

    @Test
    public void playResetsTheRunningScoreKeepsTheBestAndOpensTheGame() {
        AppPreferences prefs = new AppPreferences(home);
        // Play must zero the running score but keep the best; 5 and 7 make both outcomes visible.
        prefs.setActualScore(5);
        prefs.setHighScore(7);

        click(R.id.butPlay);

        assertEquals(0, prefs.getActualScore());
        assertEquals(7, prefs.getHighScore());
        // Only the recorded intent's target is checked; the game screen is not run here.
        assertEquals(gameSetActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scoresShowsTheStoredScoresInADialogThatOnlyOkCloses() {
        AppPreferences prefs = new AppPreferences(home);
        prefs.setActualScore(3);
        prefs.setHighScore(9);

        click(R.id.butScores);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

        // The message is the running-score label and value, a newline, then the best-score label
        // and value.
        assertEquals(home.getString(R.string.actualscore) + "3\n" + home.getString(R.string.maxscore) + "9",
                shadowOf(dialog).getMessage().toString());
        // Not cancelable, so back or a tap outside leaves it open and only the positive button
        // dismisses it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dismissal after the click runs through the main looper, so it is idled before
        // checking isShowing.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void moreAppsOffersTheMarketSearch() {
        click(R.id.butMoreApps);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // The chooser carries the view intent it offers under EXTRA_INTENT.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Market", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://search?q=Sample+Developer&c=apps", view.getDataString());
    }
}
