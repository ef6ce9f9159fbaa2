/*
 * Main menu screen: it opens the shared score storage, wires three buttons and loads a banner ad.
 * Play resets the current score before launching the game screen. Scores shows both stored scores
 * in a dialog. More apps opens a store search through an app chooser.
 */
package nc.gaming.animals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class PlayWithAnimalsActivity extends Activity {
	
	protected AppPreferences appPrefs;
	Activity mainThis;
	AdView adView;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        appPrefs = new AppPreferences(getApplicationContext());
        
        mainThis = this;
      
        final Button butPlay = (Button) findViewById(R.id.butPlay);
        butPlay.setOnClickListener(new View.OnClickListener() {

			public void onClick(final View v) {
				
				// Zeroing here means each game started from the menu counts correct answers from
				// nothing, while the high score is left as it was.
				appPrefs.setActualScore(0);
				Intent myIntent = new Intent(v.getContext(), gameSetActivity.class);
	    		startActivityForResult(myIntent, 0);
				
			}
        });
        
        final Button butScores = (Button) findViewById(R.id.butScores);
        butScores.setOnClickListener(new View.OnClickListener() {

			public void onClick(final View v) {

				int actual = appPrefs.getActualScore();
				int max = appPrefs.getHighScore();
				// The message has two lines: the current-score label followed by its number, then
				// the max-score label followed by its number, e.g. 3 on the first line and 7 on
				// the second.
				String message = mainThis.getString(R.string.actualscore) + Integer.toString(actual)
						+ "\n"  + mainThis.getString(R.string.maxscore) + Integer.toString(max);
				AlertDialog ad = new AlertDialog.Builder( mainThis ).create();  
		        ad.setCancelable(false); // This blocks the 'BACK' button  
		        ad.setMessage(message);  
		        // With cancelling disabled, this button is the only way to close the dialog.
		        ad.setButton("OK", new DialogInterface.OnClickListener() {  
		            @Override  
		            public void onClick(DialogInterface dialog, int which) {  
		                dialog.dismiss();                      
		            }  
		        });  
		        ad.show();
			}
        });
        
        final Button butMoreApps = (Button) findViewById(R.id.butMoreApps);
        butMoreApps.setOnClickListener(new View.OnClickListener() {

			public void onClick(final View v) {
				
	        	Intent intent = new Intent(Intent.ACTION_VIEW);
	        	intent.setData(Uri.parse("market://search?q=Sample+Developer&c=apps"));
	        	// The chooser titled Market lets the user pick which installed app handles the
	        	// market: URI.
	        	startActivity(Intent.createChooser(intent,"Market"));
				
			}
        });
        
        // lookup the adView and load a request
        adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest());
        
    }
}
