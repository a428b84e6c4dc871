package aqua.dragon.zipper.lock.screen.myads;

import android.widget.AbsListView;

/**
 * A screen built around one list or grid of images.
 */
public abstract class AbsListViewBaseActivity extends BaseActivity {
    /**
     * Subclasses assign this in onCreate, as SelectHdBackgroundActivity does with its grid.
     */
    protected AbsListView listView;
}
