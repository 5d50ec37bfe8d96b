/*
 * Makes one HTTP GET on a worker thread and then, back on the UI thread, starts a Loader request
 * keyed by the player's encoded mail address. Failures in the send are caught and only logged, so
 * the follow-up request always runs, even when the score did not reach the server.
 */
package hu.torritec.arnoldquizpro.bl;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Sends the score request given in params[0] in the background, then runs Loader for the player's
 * list, so that ConstVariables.currentRank is the rank after this score.
 */
public class SendData extends AsyncTask<String, Void, Void> {

	@Override
	protected Void doInBackground(String... params) {

		// Both limits are in milliseconds: 5 s to open the connection and 5 s of socket silence
		// before a read gives up.
		int timeoutConnection = 5000;
		int timeoutSocket = 5000;

		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

		HttpClient client = new DefaultHttpClient(httpParameters);

		try {
			// params[0] must be a full URL; the response body is never read, only the status code
			// is logged.
			HttpResponse response = client.execute(new HttpGet(params[0]));
			Log.d("MyApp", "Send status: " + response.getStatusLine().getStatusCode());
		} catch (Exception e) {
			Log.w("MyApp", "Send Exception : " + e.toString());
		}
		// Runs after both success and the caught failure, releasing the client's connections
		// either way.
		client.getConnectionManager().shutdown();

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		new Loader().execute("http://quizhost.example/aget.php?email="
				+ Uri.encode(ConstVariables.uMail));
	}
}
