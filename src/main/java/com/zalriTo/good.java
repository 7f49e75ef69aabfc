/*
 * Shows the leaderboard. onCreate starts a RankingLoader, which posts an empty form to the ranking
 * address on a background thread through GameIndex.GameLoader.postForm. It turns each JSON record
 * into a row of the form name, two spaces, 過, the level, 關. Back on the UI thread it sets the rows
 * on the list view.
 */
package com.zalriTo;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The leaderboard: each nickname with its level, best first, as the scores server ranks them.
 */
public class good extends Activity {

	public ListView listView;
	public ArrayList<String> rows = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_good);
		listView = (ListView) findViewById(R.id.listview);
		new RankingLoader().execute(new String[0]);
	}

	public class RankingLoader extends AsyncTask<String, Void, Void> {
		@Override
		public Void doInBackground(String... params) {
			String json = GameIndex.GameLoader.postForm("http://www.scores.example/MusicM4/ranking_Music4.php",
					new ArrayList<BasicNameValuePair>());
			try {
				// A null reply is read as an empty array, giving an empty list; a parse failure,
				// or a record without name or level, ends the loop and keeps the rows already
				// added.
				JSONArray ranking = new JSONArray(json == null ? "[]" : json);
				for (int i = 0; i < ranking.length(); i++) {
					JSONObject record = ranking.getJSONObject(i);
					rows.add(record.getString("name") + "  過" + record.getInt("level") + "關");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			listView.setAdapter(new ArrayAdapter<String>(good.this, android.R.layout.simple_list_item_1, rows));
		}
	}
}
