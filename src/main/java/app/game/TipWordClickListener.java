/*
 * On every click, opens MainActivity's cost dialog with the value 2 for the activity this listener
 * was built with.
 */
package app.game;

import android.view.View;

import com.zalriTo.MainActivity;

public class TipWordClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public TipWordClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.showCostDialog(activity, 2);
    }
}
