/*
 * Button handler for the about dialog: any press dismisses the dialog and changes nothing else in
 * the menu or the game.
 */
package app.game;

import android.content.DialogInterface;

import com.zalriTo.Index;

public class AboutDialogClickListener implements android.content.DialogInterface.OnClickListener {

    public final Index index;

    public AboutDialogClickListener(Index index) {
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 關閉 closes the about dialog.
        dialog.dismiss();
    }
}
