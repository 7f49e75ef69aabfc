/*
 * Fetches a list of games from a web endpoint in the background and shows them in a list view.
 * onCreate sets up the screen and starts a GameLoader task. Its background step posts an empty
 * form and parses the JSON array reply into two parallel arrays on the activity: display titles
 * and package names. Its UI-thread step then binds the titles to the list and attaches the
 * activity's MarketItemListener. Both arrays come from the same reply, so list position i matches
 * packageNames[i].
 */
package com.zalriTo;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.game.MarketItemListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameIndex extends Activity {
	
	public String[] gameTitles;
	public String[] packageNames;
	public ListView listView;
	public String jsonResponse;
	public AdapterView.OnItemClickListener itemClickListener = new MarketItemListener(this);
	

	@Override
    public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, otherwise Android throws, so
		// this call comes ahead of the layout.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_index);
        
        this.listView = ((ListView) findViewById(R.id.listview));
        
        // The request runs off the main thread. The list stays empty until onPostExecute sets its
        // adapter.
        new GameLoader().execute(new String[0]);

    }
	
	public class GameLoader extends AsyncTask {
		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public Object doInBackground(Object[] params) {

			// The list stays empty, so the form is posted with no fields.
			ArrayList<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();

			jsonResponse = postForm("http://www.games.example/app.php", pairs);

			try {
				// A failed request (null) lists no games.
				JSONArray jsonArray = new JSONArray(jsonResponse == null ? "[]" : jsonResponse);
				
				// Both arrays take their size from the same reply so their indices line up. For
				// example, a reply of two objects gives two titles and two package names. If the
				// reply is not a JSON array, the constructor throws before this point, and both
				// arrays keep their earlier value, which is null on first load.
				gameTitles = new String[jsonArray.length()];
				packageNames = new String[jsonArray.length()];
				
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);

					// A missing "name" or "package" key makes get throw JSONException. That ends
					// the loop and leaves the later slots null.
					gameTitles[i] = ((String) jsonObject.get("name"))
							+ " 點擊下載";
					packageNames[i] = (String) jsonObject.get("package");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			postForm("http://www.games.example/app.php", pairs);
			
			return null;
		}

		@Override
		public void onProgressUpdate(Object[] values) {
			
			super.onProgressUpdate(values);
		}

		@Override
		public void onPostExecute(Object result) {
			super.onPostExecute(result);
			
			// This runs on the UI thread, so it may touch the list view. It reads the gameTitles
			// array written by doInBackground.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(GameIndex.this,
	                android.R.layout.simple_list_item_1, gameTitles);
	        listView.setAdapter(adapter);
	        listView.setOnItemClickListener(GameIndex.getItemClickListener(GameIndex.this));
			
		}
		
		/**
		 * Posts the pairs as a UTF-8 form body and returns the response text only for status 200.
		 * Any other status, or an IOException, gives null. A new client is made on each call, and
		 * the finally block shuts its connection manager down on every path.
		 */
		public static String postForm(String url, List<BasicNameValuePair> pairs) {

			HttpPost httpPost = new HttpPost(url);
			HttpClient httpClient = new DefaultHttpClient();

			try {
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(pairs, HTTP.UTF_8);
				
				httpPost.setEntity(entity);

				HttpResponse response = httpClient.execute(httpPost);

				if (response.getStatusLine().getStatusCode() == 200) {
					return EntityUtils.toString(response.getEntity());
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
			return null;
		}
	}

	/**
	 * Returns the listener that the activity built when it was constructed.
	 */
	public static AdapterView.OnItemClickListener getItemClickListener(GameIndex gameIndex) {
		
		return gameIndex.itemClickListener;
	}
}
