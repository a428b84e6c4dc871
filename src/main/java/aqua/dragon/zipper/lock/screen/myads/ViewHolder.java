/*
 * Caches a row's views and its adapter; it is stored as the row's tag so recycled rows skip
 * repeated view lookups.
 */
package aqua.dragon.zipper.lock.screen.myads;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
        final AdAppListAdapter adapter;
        ImageView logoView;
        TextView titleView;
        TextView packageView;
        ImageView installButton;

    ViewHolder(AdAppListAdapter adAppListAdapter) {
        adapter = adAppListAdapter;
    }
}
