/*
 * Binds high-score entries to list rows, one row per item of the static Loader.mHistory list. Both
 * the list and the context come from static fields, so Loader.mHistory and
 * HighScoresActivity.mCont must be set before the adapter is constructed. getView reuses recycled
 * rows. Each time, it restyles all four text views in white and then colors rows whose valid flag
 * is 1 yellow.
 */
package hu.torritec.arnoldquizpro.as;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import hu.torritec.arnoldquizpro.R;
import hu.torritec.arnoldquizpro.bl.Loader;
import hu.torritec.arnoldquizpro.bo.HistoryData;
import hu.torritec.arnoldquizpro.ui.HighScoresActivity;

import java.util.List;

public class HistoryAdapter extends ArrayAdapter<HistoryData>{

    /**
     * These fields hold the views of whichever row was bound last. initListElements overwrites
     * them on every getView call.
     */
    TextView mName, mPoint, mRank, mCountry;
    LayoutInflater mInflate;
    Context context;
    List<HistoryData> selectedFromHist;


    public HistoryAdapter() {
        super(HighScoresActivity.mCont, R.layout.list_item, Loader.mHistory);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View itemview = convertView;

        // Reads from Loader.mHistory directly, the same list handed to the superclass, so position
        // matches the adapter's items.
        HistoryData currentData = Loader.mHistory.get(position);

        // A row is inflated only when ListView has no recycled view to offer. attachToRoot is
        // false because the list attaches the row itself.
        if (itemview == null) {

            mInflate = LayoutInflater.from(HighScoresActivity.mCont);

            itemview = mInflate.inflate(R.layout.list_item, parent, false);

        }
        // Styling is reapplied on every bind, which resets a recycled row that was highlighted
        // yellow back to white before the check below.
        initListElements(itemview);
        // The rank is the list position plus one, so the first entry shows "1".
        mRank.setText(Integer.toString(position + 1));
        mName.setText(currentData.getName() );
        mPoint.setText(Integer.toString(currentData.getScore()));
        mCountry.setText(currentData.getCountry());

        // Only entries whose getValid() returns exactly 1 get the yellow highlight.
        if(currentData.getValid() == 1 ){
            mRank.setTextColor(Color.rgb(245, 230, 40));
            mName.setTextColor(Color.rgb(245, 230, 40));
            mPoint.setTextColor(Color.rgb(245, 230, 40));
            mCountry.setTextColor(Color.rgb(245, 230, 40));
        }

        return itemview;

    }



    private void initListElements(View v) {

        mRank = (TextView) v.findViewById(R.id.rankLv);
        mRank.setTypeface(Typeface.createFromAsset(HighScoresActivity.mCont.getAssets(), "fonts/terminator.ttf"));
        mRank.setTextSize(11);
        mRank.setTextColor(Color.WHITE);

        mName = (TextView) v.findViewById(R.id.nameLv);
        mName.setTypeface(Typeface.createFromAsset(HighScoresActivity.mCont.getAssets(), "fonts/terminator.ttf"));
        mName.setTextSize(11);
        mName.setTextColor(Color.WHITE);

        mPoint = (TextView) v.findViewById(R.id.scoreLv);
        mPoint.setTypeface(Typeface.createFromAsset(HighScoresActivity.mCont.getAssets(), "fonts/terminator.ttf"));
        mPoint.setTextSize(11);
        mPoint.setTextColor(Color.WHITE);

        mCountry = (TextView) v.findViewById(R.id.countryLv);
        mCountry.setTypeface(Typeface.createFromAsset(HighScoresActivity.mCont.getAssets(), "fonts/terminator.ttf"));
        mCountry.setTextSize(11);
        mCountry.setTextColor(Color.WHITE);


        // Stores the adapter's context, which is the HighScoresActivity.mCont passed to the
        // constructor.
        context = getContext();
    }
}
