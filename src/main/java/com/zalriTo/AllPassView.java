/*
 * Shows the pass screen. It loads the layout, hides the coin area in the top bar, and sends clicks
 * on both the back and confirm buttons to one shared AllPassClickListener built with this
 * activity.
 */
package com.zalriTo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import app.game.AllPassClickListener;

public class AllPassView extends Activity {
	public ImageButton backButton;
	public Button confirmButton;

	public View.OnClickListener clickListener = new AllPassClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_pass_view);

		((FrameLayout) this.findViewById(R.id.layout_bar_coin))
				.setVisibility(View.INVISIBLE);

		// These lookups only find the views after setContentView has run, so they must stay below
		// it.
		this.backButton = (ImageButton) this.findViewById(R.id.btn_bar_back);
		this.confirmButton = (Button) this.findViewById(R.id.button1);

		this.backButton.setOnClickListener(this.clickListener);
		this.confirmButton.setOnClickListener(this.clickListener);
	}
}
