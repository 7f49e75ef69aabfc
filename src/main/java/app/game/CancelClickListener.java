package app.game;

import android.content.DialogInterface;

import com.zalriTo.MainActivity;

public class CancelClickListener implements android.content.DialogInterface.OnClickListener {

    public final MainActivity activity;

    public CancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 不要 closes the exit dialog and the game goes on.
        dialog.dismiss();
    }
}
