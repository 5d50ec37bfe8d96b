package hu.torritec.arnoldquizpro.bl;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Adapter;
import android.widget.ListAdapter;

import hu.torritec.arnoldquizpro.as.HistoryAdapter;
import hu.torritec.arnoldquizpro.bo.HistoryData;
import hu.torritec.arnoldquizpro.ui.HighScoresActivity;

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

/*
 * Downloading high score list from server
 */

public class Loader extends AsyncTask<String, Void, Void>{

	/**
	 * Stays null on a new task unless a 200 response is read. onPostExecute uses this to tell that
	 * nothing arrived.
	 */
	String line;
	String[] data;
	String[] uData;
	
	ProgressDialog dialog;
	
	public static List<HistoryData> mHistory = new ArrayList<HistoryData>();
	Adapter mAdapter;

	@Override
	protected void onPreExecute() {
		
		// The dialog exists only on the high score screen, so onPostExecute cancels it only when
		// it was made here.
		if (ConstVariables.isHighScore==true){
		dialog  = new ProgressDialog(HighScoresActivity.mCont);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setMessage("Loading...");
		dialog.show();
		}
		
	}
  
    @Override
    protected Void doInBackground(String... params) {
    	//Time out variables
		int timeoutConnection = 5000;
		int timeoutSocket = 5000;
		
    	// Both the connect and the read timeouts are 5000 ms, so a stalled server fails within
    	// seconds and lands in the catch below.
    	HttpParams httpParameters = new BasicHttpParams();
    	HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
    	
        HttpClient client = new DefaultHttpClient(httpParameters);
        HttpGet httpget = new HttpGet(params[0]);
         
        try {
            HttpResponse getResponse = client.execute(httpget);
            final int statusCode = getResponse.getStatusLine().getStatusCode();
             
            if (statusCode != HttpStatus.SC_OK) { 
                Log.w("MyApp", "Download Error: " + statusCode + "| for URL: " + params[0]);
            } 
            else {
            line="";
            StringBuilder total= new StringBuilder();
//player records are separated by <br>, their fields by commas
            HttpEntity getResponseEntity = getResponse.getEntity(); 
            BufferedReader reader = new BufferedReader(new InputStreamReader(getResponseEntity.getContent())); 
            // readLine drops line breaks, so the joined text keeps only the <br> separators to
            // split records on.
            while((line=reader.readLine())!=null) {
                total.append(line);    
            } 
            reader.close();
            line = total.toString();
            }
        } 

        catch (Exception e) { 
            Log.w("MyApp", "Download Exception : "  + e.toString());
            line = null;
        } 
        client.getConnectionManager().shutdown();
         
        return null;
    }
     
    @Override 
    protected void onPostExecute(Void result) {
    if (dialog != null){
    dialog.cancel();
    }

    //nothing was downloaded
    if (line==null){
    return;
    }

    // Rebuilds the shared list from scratch each run, so records from earlier downloads do not
    // pile up.
    mHistory.clear();
        	data = line.split("<br>");
        	for (int i=0; i<data.length; i++) {
        		 uData = data[i].split(",");
        		
         		// Record layout: field 0 is text, fields 1 and 4 are parsed as ints, field 2 is
         		// text. Field 3 is not read and the constant "date" is passed in its place. A record
         		// that doesn't fit (an empty body, a comma in a name) is skipped.
         		try {
         		mHistory.add(new HistoryData(uData[0],Integer.parseInt(uData[1]), uData[2],"date", Integer.parseInt(uData[4])));
         		} catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
         		Log.w("MyApp", "Skipped record : " + data[i]);
         		}
        	}
        	
        	// Ranking depends on this sort, since the rank below is a position in the sorted list.
        	Collections.sort(mHistory, HistoryData.scoreOrder);
        	
        	// Rank is the 1-based position of the first record whose valid flag is 1. For example,
        	// index 2 gives rank 3. If no record matches, currentRank keeps its previous value.
        	for (int j=0; j<mHistory.size(); j++) {
        		if (mHistory.get(j).getValid() == 1) {
        			ConstVariables.currentRank = j+1;
        			break;
        		}
        	}
        	
        	// The adapter is attached only while the high score screen is active, because
        	// historyLv belongs to that activity.
        	if (ConstVariables.isHighScore==true){
         mAdapter = new HistoryAdapter();
         HighScoresActivity.historyLv.setAdapter((ListAdapter) mAdapter);
         }

    	
    } 
}
