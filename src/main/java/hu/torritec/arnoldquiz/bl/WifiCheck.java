/*
 * Asks for the active network of any type, not only Wi-Fi; no active network, or one not
 * connected, gives false.
 */
package hu.torritec.arnoldquiz.bl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class WifiCheck {

	// True when a network connection is up
	public boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnected();
	}
}
