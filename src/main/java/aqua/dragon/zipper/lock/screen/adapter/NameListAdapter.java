/*
 * Lists font asset paths as rows that each preview the current time and date in that font.
 * ArrayAdapter supplies the count and items from the same array, and getView builds each row's
 * text and typeface.
 */
package aqua.dragon.zipper.lock.screen.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import aqua.dragon.zipper.lock.screen.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class NameListAdapter extends ArrayAdapter<String> {

    private final Activity activity;
    private final String[] names;
    private static final String TAG = "NameListAdapter_";

    public NameListAdapter(Activity activity, String[] names) {
        super(activity, R.layout.dlg_sel_font_row, names);
        this.activity = activity;
        this.names = names;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row rather than reusing convertView.
        View v = activity.getLayoutInflater().inflate(R.layout.dlg_sel_font_row, null, true);
        try {
            TextView txt_name = (TextView) v.findViewById(R.id.txtNameRow);
            // names[position] is an asset path. A missing or unreadable font throws before
            // setText, so that row keeps the layout's default text.
            Typeface font = Typeface.createFromAsset(getContext().getAssets(), names[position]);

            Calendar c = Calendar.getInstance();
            // "hh" is the 12-hour clock, so a quarter to four in the afternoon prints as "03:45".
            // The time is taken when the row is built and is not refreshed while the list stays
            // open.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm");
            String time = simpleDateFormat.format(c.getTime());

            SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMMM d");
            String date = sdf.format(c.getTime());
            // Every row shows the same two-line text; only the typeface differs.
            String timeDate = time + "\n" + date;

            txt_name.setText(timeDate);
            txt_name.setTypeface(font);
        } catch (Exception e) {
            Log.e(TAG, "  " + e.toString());
        }
        return v;
    }
}
