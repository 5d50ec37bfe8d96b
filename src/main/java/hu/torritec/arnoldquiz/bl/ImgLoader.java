package hu.torritec.arnoldquiz.bl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a picture on the calling thread (the callers permit network access there with
 * StrictMode) and sets it as the background of a layout.
 */
public class ImgLoader {

	// Shows the no-image text when the picture can't be loaded
	public void imgdownload(String url, RelativeLayout layout, TextView noImageText) {
		if (!setBackground(url, layout)) {
			noImageText.setVisibility(View.VISIBLE);
		}
	}

	public void imgdownloadFinal(String url, RelativeLayout layout) {
		setBackground(url, layout);
	}

	@SuppressWarnings("deprecation")
	private boolean setBackground(String url, RelativeLayout layout) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			InputStream input = connection.getInputStream();
			Bitmap picture = BitmapFactory.decodeStream(input);
			input.close();
			if (picture == null) {
				return false;
			}
			layout.setBackgroundDrawable(new BitmapDrawable(layout.getResources(), picture));
			return true;
		} catch (Exception e) {
			Log.w("MyApp", "Image download exception : " + e.toString());
			return false;
		}
	}
}
