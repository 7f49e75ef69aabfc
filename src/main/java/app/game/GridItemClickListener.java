package app.game;

import android.view.View;

import com.zalriTo.MyGridView;

public class GridItemClickListener implements android.view.View.OnClickListener {
	
    public final MyGridView.GridAdapter gridAdapter;
    public final ItemViewHolder item;

    public GridItemClickListener(MyGridView.GridAdapter gridAdapter,ItemViewHolder item) {
        this.gridAdapter = gridAdapter;
    	this.item = item;
    }

    @Override
    public void onClick(View itemView) {
		// The tile tone (0) plays before the grid's result listener receives the clicked item's
		// holder.
		SoundHelper.playTone(MyGridView.contextOf(gridAdapter.gridView), 0);
    	MyGridView.listenerOf(this.gridAdapter.gridView).onResult(item);
    }
	
}
