package app.game;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class ProgressStore extends Activity {
    // level and coins as loaded from preferences
    public static int[] progress = new int[2];

    // save game information
    public static void saveProgress(Context context, int level, int coins) {
        // write progress to shared preferences (private mode)
        String FileName = "DATA_FILE_NAME";
        // MODE_PRIVATE keeps the file private to this app. Save and load must use the same file name and
        // keys, or load falls back to the defaults.
        SharedPreferences sharedP = context.getSharedPreferences(FileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedP.edit();


        editor.putInt("GameLevel", level);
        editor.putInt("GameCoins", coins);
        // commit writes synchronously. Its boolean result is ignored here.
        editor.commit();
    }

    // load game progress
    public static int[] loadProgress(Context context) {
        // read progress from shared preferences
        String FileName = "DATA_FILE_NAME";
        SharedPreferences sharedP = context.getSharedPreferences(FileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedP.edit();

        // game resume data
        progress[0] = sharedP.getInt("GameLevel", SongCatalog.startLevelIndex);
        progress[1] = sharedP.getInt("GameCoins", SongCatalog.startCoins);

        editor.commit();
        // This is the shared static array, so a later load overwrites what earlier callers hold.
        return progress;
    }
}
