/*
 * Stores two integer scores, the current one and the best one, in a private shared-preferences
 * file. Each setter writes through the single editor made in the constructor and commits at once.
 * Getters return 0 for a key that was never written.
 */
package nc.gaming.animals;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
	   
    private static final String APP_SHARED_PREFS = "com.sampledev.pwsanimals_preferences";
    
    private SharedPreferences appSharedPrefs;
    private SharedPreferences.Editor prefsEditor;
     
    public AppPreferences(Context context)
    {
    	this.appSharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE);
        this.prefsEditor = appSharedPrefs.edit();
    }
    
    public void setHighScore(int max)
    {
    	prefsEditor.putInt("max", max);
    	prefsEditor.commit();
    }
    
    public int getHighScore()
    {
        return appSharedPrefs.getInt("max",0);
    }
    
    
    public void setActualScore(int score)
    {
    	prefsEditor.putInt("actual", score);
    	prefsEditor.commit();
    }
     
    public int getActualScore()
    {
        return appSharedPrefs.getInt("actual",0);
    }
    
}
