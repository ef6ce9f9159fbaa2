/*
 * Runs a guess-the-animal round: a random animal's sound plays, and three picture buttons show
 * that animal and two other distinct animals in shuffled order. Animals are indices into the
 * animals string array, and each lower-cased entry also names a drawable and a raw sound. A
 * correct pick plays a chime, raises the current score and possibly the high score, then starts a
 * fresh round. A wrong pick zeroes the score and re-enables the pressed button. The round's four
 * indices are kept across configuration changes through the retained instance.
 */
package nc.gaming.animals;

import android.app.Activity;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Random;

public class gameSetActivity extends Activity {
	
	protected AppPreferences appPrefs;
	Activity mainThis;

	/**
	 * Guard against taking more than one answer at a time; checkChoose clears it, and it is set
	 * again when a new round starts or after a wrong pick.
	 */
	static boolean canPlay = true;
	int animalIdCorrect;
	/**
	 * Indices into the animals array shown on buttons 1 to 3; one of them equals animalIdCorrect.
	 */
	int optionalAnimal[] = new int[3];
	String animalDescCorrect;
	MediaPlayer mysound;
	Button butAnimal1,butAnimal2,butAnimal3;
	ImageButton butSound;
	int soundId, pic1, pic2, pic3;
	Resources res;
	TextView caixa;
	
	@Override
	public void onCreate (Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
        setContentView(R.layout.gameset);
        
        appPrefs = new AppPreferences(getApplicationContext());
        
    	butAnimal1 = (Button) findViewById(R.id.button1);
		butAnimal2 = (Button) findViewById(R.id.button2);
		butAnimal3 = (Button) findViewById(R.id.button3);
		butSound = (ImageButton) findViewById(R.id.imageButton1);
		
		mainThis = this;
    	
    	setNewGame();
	}
	
	
public void setNewGame(){
	    
        res = getResources();
        
        String[] animalList = res.getStringArray(R.array.animals);
        final int[] animalsShow;
         
        // Non-null only when a configuration change handed back the array from
        // onRetainNonConfigurationInstance, so the same round is redrawn instead of a new one
        // being drawn.
        animalsShow = (int[]) getLastNonConfigurationInstance();
        if (animalsShow != null) { 
        	for (int i=0; i<3; i++){
        		optionalAnimal[i] = animalsShow[i];
        	}
        	animalIdCorrect = animalsShow[3];
        }
        else{
        	animalIdCorrect = getAnimal();
        	optionalAnimal[0] = animalIdCorrect;
        	optionalAnimal[1] = getdifferentAnimal(optionalAnimal[0]);
        	// Slot 0 holds the answer until the in-place shuffle, so the answer can land on any
        	// button.
        	optionalAnimal[2] = getdifferentAnimal(optionalAnimal[0],optionalAnimal[1]);
        	optionalAnimal = RandomizeArray(optionalAnimal);
        }
        animalDescCorrect = animalList[animalIdCorrect];

		// Resolves a drawable by the lower-cased entry, e.g. an entry "Cow" would give
		// R.drawable.cow; getIdentifier returns 0 when no resource has that name.
		pic1 = res.getIdentifier(animalList[optionalAnimal[0]].toLowerCase(), "drawable", getPackageName());
        butAnimal1.setBackgroundResource(pic1);
        
		pic2 = res.getIdentifier(animalList[optionalAnimal[1]].toLowerCase(), "drawable", getPackageName());
        butAnimal2.setBackgroundResource(pic2);

		pic3 = res.getIdentifier(animalList[optionalAnimal[2]].toLowerCase(), "drawable", getPackageName());
        butAnimal3.setBackgroundResource(pic3);
        
		// The same name lookup in the raw folder picks the answer's sound.
		soundId = res.getIdentifier(animalDescCorrect.toLowerCase(), "raw", getPackageName());
		
		
		// The previous round's player (the correct sound) plays on and is released once it ends.
		if (mysound != null)
			mysound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
		mysound = MediaPlayer.create(mainThis, soundId);
		 mysound.start();
		
		
		// Replay releases the player and builds a new one, because a stopped MediaPlayer must be
		// prepared again before it can restart.
		butSound.setOnClickListener(new View.OnClickListener() {

			public void onClick(final View v) {
				
				mysound.stop();
				mysound.release();
				mysound = MediaPlayer.create(mainThis, soundId);
				mysound.start();

			}
        });
		
		
		// Listeners are set again each round and read optionalAnimal when clicked, so they always
		// refer to the current round's buttons.
		butAnimal1.setOnClickListener(new View.OnClickListener() {

			public void onClick(final View v) {
				if (canPlay)
					checkChoose((Button)v, optionalAnimal[0], animalIdCorrect);
			}
        });
		
		butAnimal2.setOnClickListener(new View.OnClickListener() {

			public void onClick(final View v) {
				if (canPlay)
					checkChoose((Button)v, optionalAnimal[1], animalIdCorrect);
			}
        });
		
		butAnimal3.setOnClickListener(new View.OnClickListener() {

			public void onClick(final View v) {
				if (canPlay)
					checkChoose((Button)v, optionalAnimal[2], animalIdCorrect);
			}
        });

		// Re-enables all buttons, including the one disabled by the correct pick that ended the
		// previous round.
		canPlay = true;
		butAnimal1.setEnabled(true);
		butAnimal1.setClickable(true);
		butAnimal2.setEnabled(true);
		butAnimal2.setClickable(true);
		butAnimal3.setEnabled(true);
		butAnimal3.setClickable(true);
		
	}


@Override
public void onBackPressed() {
   
	mysound.stop();
	mysound.release();
    super.onBackPressed();
    finish();
}  

@Override
protected void onDestroy() {
	mysound.release();
	super.onDestroy();
}

@Override
public Object onRetainNonConfigurationInstance() {
    
     // The layout matches what setNewGame reads back: slots 0 to 2 are the button animals and slot
     // 3 is the answer.
     final int[] animalsShow = new int[4];
     
     for (int i=0; i<3; i++){
     	animalsShow[i] = optionalAnimal[i];
     }
     
     animalsShow[3] = animalIdCorrect;
     return animalsShow;
}

	public boolean checkChoose(Button butSelect, int option, int correct){
		
		if (canPlay) // in order to avoid multiple clicks
		{
			// Only the pressed button is disabled; the other two stay enabled, but the cleared
			// flag makes their clicks do nothing.
			canPlay = false;
			butSelect.setEnabled(false);
			butSelect.setClickable(false);
			
			
			 // The round's player is released before mysound is pointed at a feedback player.
			 mysound.stop();
			 mysound.release();
		     
			if (option == correct){
				
				   
				   mysound = MediaPlayer.create(mainThis, R.raw.correct);
				   
				   // Example: a stored current score of 4 and a high score of 4 give actual 5;
				   // since 5 > 4, both are saved as 5.
				   int actual = appPrefs.getActualScore()+ 1;
				   int max = appPrefs.getHighScore();
				   
				   appPrefs.setActualScore(actual);

				   if (actual > max)
					   appPrefs.setHighScore(actual);
				   
			}
			else {
				   mysound = MediaPlayer.create(mainThis, R.raw.wrong);
				   
				   // A wrong answer zeroes the current score, while the high score keeps its
				   // value.
				   appPrefs.setActualScore(0);

			}
			mysound.start();
			
			try { 
				// Waits 1000 ms on the calling thread before the next step runs.
				Thread.sleep(1000);
				} catch (InterruptedException ie) {}
			      
			// A correct pick goes straight to a new round; a wrong one unlocks the pressed button
			// so the player can try again in the same round.
			if (option == correct) {
				setNewGame();
			} else {
				canPlay = true;
				butSelect.setEnabled(true);
				butSelect.setClickable(true);
			}

		 }
		 
		// Returns true whether or not the click was accepted.
		return true;
	}
	
	public int getAnimal(){
		String[] animals = getResources().getStringArray(R.array.animals);
		Random r = new Random();
		int nrAnimals = animals.length;
		// Gives a uniform index from 0 to length-1.
		int randomAnimal = r.nextInt(nrAnimals);

		return randomAnimal;
	}
	
	public int getdifferentAnimal(int animal)
	{
		String[] animals = getResources().getStringArray(R.array.animals);
		int randomAnimal;
		// Draws again until the index differs from animal, so the array needs at least two entries
		// or the loop never ends.
		do {
		Random r = new Random();
		int nrAnimals = animals.length;
		randomAnimal = r.nextInt(nrAnimals);
		}
		while (randomAnimal==animal);

		return randomAnimal;
	}
	
	public int getdifferentAnimal(int animal1, int animal2)
	{
		String[] animals = getResources().getStringArray(R.array.animals);
		int randomAnimal;
		// The same rejection loop excluding two indices; it needs at least three entries to
		// finish.
		do {
		Random r = new Random();
		int nrAnimals = animals.length;
		randomAnimal = r.nextInt(nrAnimals);
		}
		while  ((randomAnimal==animal1) || (randomAnimal==animal2));

		return randomAnimal;
	}
	
	public static int[] RandomizeArray(int[] array){
	    Random rgen = new Random();  // Random number generator			
	 
	    // Swaps each slot with a random position, which may be itself, and returns the same array;
	    // e.g. {5,2,9} with i=0 and position 2 becomes {9,2,5}.
	    for (int i=0; i<array.length; i++) {
	        int randomPosition = rgen.nextInt(array.length);
	        int temp = array[i];
	        array[i] = array[randomPosition];
	        array[randomPosition] = temp;
	    }
	 
	    return array;
	}
	
	
}
