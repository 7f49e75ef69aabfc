package app.game;

import android.view.View;

import com.zalriTo.MainActivity;

public class AnswerSlotClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final ItemViewHolder slot;

    public AnswerSlotClickListener(MainActivity activity, ItemViewHolder slot) {
        this.activity = activity;
        this.slot = slot;
    }

    @Override
    public void onClick(View view) {
        // A filled answer slot gives its character back to its tile; an empty one does nothing.
        if (slot.label.length() > 0) {
            MainActivity.returnTile(activity, slot);
        }
    }
}
