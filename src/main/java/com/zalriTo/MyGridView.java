/*
 * A GridView whose adapter serves prebuilt buttons. setItems inflates one button per
 * ItemViewHolder, labels it, records its position and binds a GridItemClickListener to the adapter
 * and holder, then hands the list to the adapter and refreshes the grid. getView returns each
 * holder's own button and ignores convertView, so rows are never recycled. The listener set
 * through setListener and the view's context are read back through the static listenerOf and
 * contextOf.
 */
package com.zalriTo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;

import app.game.AppHelper;
import app.game.GridItemClickListener;
import app.game.ItemViewHolder;
import app.game.ResultCallback;

import java.util.ArrayList;

/**
 * The grid of letter tiles; a tapped tile goes to the listener.
 */
public class MyGridView extends GridView {

	public ResultCallback listener;
	public GridAdapter adapter = new GridAdapter(this);

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAdapter(adapter);
	}

	public void setListener(ResultCallback listener) {
		this.listener = listener;
	}

	// each tile gets its button, showing its label, and its index
	public void setItems(ArrayList<ItemViewHolder> items) {
		for (int i = 0; i < items.size(); i++) {
			ItemViewHolder holder = items.get(i);
			// A fresh button is inflated on every call, so calling setItems again replaces every
			// holder's button.
			holder.button = (Button) AppHelper.inflate(getContext(), R.layout.self_ui_gridview_item);
			holder.button.setText(holder.label);
			holder.index = i;
			holder.button.setOnClickListener(new GridItemClickListener(adapter, holder));
		}
		// The adapter keeps the caller's list itself rather than a copy, so later changes to that
		// list show after the next notifyDataSetChanged.
		adapter.items = items;
		adapter.notifyDataSetChanged();
	}

	public static Context contextOf(MyGridView gridView) {
		return gridView.getContext();
	}

	public static ResultCallback listenerOf(MyGridView gridView) {
		return gridView.listener;
	}

	public static class GridAdapter extends BaseAdapter {

		public final MyGridView gridView;
		public ArrayList<ItemViewHolder> items = new ArrayList<ItemViewHolder>();

		public GridAdapter(MyGridView gridView) {
			this.gridView = gridView;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return items.get(position).button;
		}
	}
}
