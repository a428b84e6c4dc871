/*
 * Abstract activity base that exposes the ImageLoader singleton to subclasses and reports every
 * options menu item as unhandled by returning false.
 */
package aqua.dragon.zipper.lock.screen.myads;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class BaseActivity extends AppCompatActivity
{
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return false;
    }

    public ImageLoader imageLoader = ImageLoader.getInstance();
}
