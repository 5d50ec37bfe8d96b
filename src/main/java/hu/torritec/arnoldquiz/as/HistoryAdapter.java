/*
 * Renders each row of the high-score list from the shared Loader.mHistory list, which Loader fills
 * and sorts before it builds this adapter. getView reuses or inflates a list_item row, then calls
 * initListElements to bind its four text views into the adapter's fields and reset their font,
 * size and colour. It then fills in rank, name, score and country, and turns the row yellow when
 * the entry's valid flag is 1. The view fields only ever hold the row being drawn and are
 * overwritten on each call.
 */
package hu.torritec.arnoldquiz.as;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import hu.torritec.arnoldquiz.R;
import hu.torritec.arnoldquiz.bl.Loader;
import hu.torritec.arnoldquiz.bo.HistoryData;
import hu.torritec.arnoldquiz.ui.HighScoresActivity;

import java.util.List;

public class HistoryAdapter extends ArrayAdapter<HistoryData> {

	Context context;
	LayoutInflater mInflate;
	TextView mCountry;
	TextView mName;
	TextView mPoint;
	TextView mRank;
	TextView mDate;
	List<HistoryData> selectedFromHist;

	/**
	 * The adapter is backed by the same Loader.mHistory list that getView reads, so adapter
	 * positions and list indexes line up.
	 */
	public HistoryAdapter() {
		super(HighScoresActivity.mCont, R.layout.list_item, Loader.mHistory);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemview = convertView;

		final HistoryData currentData = Loader.mHistory.get(position);

		if (itemview == null) {
			mInflate = LayoutInflater.from(HighScoresActivity.mCont);
			itemview = mInflate.inflate(R.layout.list_item, parent, false);
		}

		initListElements(itemview);

		// The rank is the 1-based list position, so position 0 shows "1". This matches the
		// player's rank only because Loader sorts the list first.
		mRank.setText(Integer.toString(position + 1));
		mName.setText(currentData.getName());
		mPoint.setText(Integer.toString(currentData.getScore()));
		mCountry.setText(currentData.getCountry());

		// Highlight the current player's own entry
		if (currentData.getValid() == 1) {
			mRank.setTextColor(Color.rgb(245, 230, 40));
			mName.setTextColor(Color.rgb(245, 230, 40));
			mPoint.setTextColor(Color.rgb(245, 230, 40));
			mCountry.setTextColor(Color.rgb(245, 230, 40));

		}

		return itemview;
	}

	/**
	 * Each view is set back to white so that a recycled row that was highlighted yellow for
	 * another entry doesn't keep that colour.
	 */
	private void initListElements(View v) {

		mRank = (TextView) v.findViewById(R.id.rankLv);
		mRank.setTypeface(Typeface.createFromAsset(HighScoresActivity.mCont.getAssets(),
				"fonts/terminator.ttf"));
		mRank.setTextSize(11f);
		mRank.setTextColor(Color.WHITE);

		mName = (TextView) v.findViewById(R.id.nameLv);
		mName.setTypeface(Typeface.createFromAsset(HighScoresActivity.mCont.getAssets(),
				"fonts/terminator.ttf"));
		mName.setTextSize(11f);
		mName.setTextColor(Color.WHITE);

		mPoint = (TextView) v.findViewById(R.id.scoreLv);
		mPoint.setTypeface(Typeface.createFromAsset(HighScoresActivity.mCont.getAssets(),
				"fonts/terminator.ttf"));
		mPoint.setTextSize(11f);
		mPoint.setTextColor(Color.WHITE);

		mCountry = (TextView) v.findViewById(R.id.countryLv);
		mCountry.setTypeface(Typeface.createFromAsset(HighScoresActivity.mCont.getAssets(),
				"fonts/terminator.ttf"));
		mCountry.setTextSize(11f);
		mCountry.setTextColor(Color.WHITE);

		context = getContext();

	}

}
