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
		// Status is reset to 0 before the grid's result listener receives the clicked item's
		// holder.
		ShopHelper.setStatus(MyGridView.contextOf(gridAdapter.gridView), 0);
    	MyGridView.listenerOf(this.gridAdapter.gridView).onResult(item);
    }
	
}
