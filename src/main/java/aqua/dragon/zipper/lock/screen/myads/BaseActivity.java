package aqua.dragon.zipper.lock.screen.myads;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.a.a.b.g_2;

public abstract class BaseActivity extends AppCompatActivity
{
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        // Returning false lets normal menu processing continue for every item.
        return false;
    }

    public g_2 imageLoader= g_2.a();
}
