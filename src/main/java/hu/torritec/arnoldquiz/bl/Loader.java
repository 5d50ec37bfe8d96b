/*
 * Downloads the high-score list over HTTP and parses it into the shared static mHistory list.
 * onPreExecute shows a blocking progress dialog only when ConstVariables.isHighScore is set.
 * doInBackground fetches the URL in params[0] and leaves the body in the line field.
 * onPostExecute, on the main thread, rebuilds mHistory from that field, sorts it, records the
 * player's rank and, when isHighScore is set, attaches a new HistoryAdapter.
 */
package hu.torritec.arnoldquiz.bl;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Adapter;
import android.widget.ListAdapter;

import hu.torritec.arnoldquiz.as.HistoryAdapter;
import hu.torritec.arnoldquiz.bo.HistoryData;
import hu.torritec.arnoldquiz.ui.HighScoresActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class Loader extends AsyncTask<String, Void, Void> {

	String[] data;
	Adapter mAdapter;
	public static List<HistoryData> mHistory = new ArrayList<>();

	ProgressDialog dialog;
	String line;
	String[] uData;

	@Override
	protected void onPreExecute() {

		if (ConstVariables.isHighScore) {
			dialog = new ProgressDialog(HighScoresActivity.mCont);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.setMessage("Loading...");
			dialog.show();
		}
	}

	@Override
	protected Void doInBackground(String... params) {

		// Both the connect and the read time out after 5000 ms, so an unreachable server makes
		// execute throw, and line ends up null.
		int timeoutConnection = 5000;
		int timeoutSocket = 5000;

		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

		HttpClient client = new DefaultHttpClient(httpParameters);
		HttpGet httpget = new HttpGet(params[0]);

		try {
			HttpResponse getResponse = client.execute(httpget);

			final int statusCode = getResponse.getStatusLine().getStatusCode();

			// On a non-200 status, line is never assigned and stays null, so onPostExecute leaves
			// mHistory empty.
			if (statusCode != HttpStatus.SC_OK) {
				Log.w("MyApp", "Download Error: " + statusCode + "| for URL: "
						+ params);
			} else {
				line = "";
				StringBuilder total = new StringBuilder();
				HttpEntity getResponseEntity = getResponse.getEntity();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(getResponseEntity.getContent()));
				// readLine strips line breaks, so the lines are joined with nothing between them.
				// That is why records must be split on "<br>" rather than on newlines.
				while ((line = reader.readLine()) != null) {
					total.append(line);
				}
				reader.close();
				line = total.toString();
			}

		} catch (Exception e) {
			Log.w("MyApp", "Download Exception : " + e.toString());
			line = null;
		}
		client.getConnectionManager().shutdown();

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {

		if (dialog != null) {
			dialog.cancel();
		}

		// The list is cleared even when the download failed, so a failed load shows an empty list
		// instead of stale entries.
		mHistory.clear();

		// Records are separated by "<br>", fields within a record by ","
		if (line != null) {
			data = line.split("<br>");

			for (int i = 0; i < data.length; i++) {
				uData = data[i].split(",");
				// Each record needs at least five fields, with integers at indexes 1 and 4, and
				// fields 2 and 3 are ignored. For example, "a,120,x,y,1" gives name a, score 120
				// and valid 1. A record that doesn't (an empty body, a comma in a name) is skipped.
				try {
					mHistory.add(new HistoryData(uData[0], Integer.parseInt(uData[1]),
							"Hun", "date", Integer.parseInt(uData[4])));
				} catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
					Log.w("MyApp", "Skipped record : " + data[i]);
				}
			}
		}

		Collections.sort(mHistory, HistoryData.scoreOrder);

		// The rank is the 1-based index of the first entry whose valid flag is 1. If no entry has
		// it, currentRank keeps its previous value.
		for (int j = 0; j < mHistory.size(); j++) {
			if (mHistory.get(j).getValid() == 1) {
				ConstVariables.currentRank = j + 1;
				break;
			}
		}

		if (ConstVariables.isHighScore) {
			mAdapter = new HistoryAdapter();
			HighScoresActivity.historyLv.setAdapter((ListAdapter) mAdapter);
		}
	}
}
