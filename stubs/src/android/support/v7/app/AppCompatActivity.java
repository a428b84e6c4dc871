package android.support.v7.app;

import android.app.Activity;

/** Stand-in for the support library's AppCompatActivity; the screens use only what Activity offers. */
public class AppCompatActivity extends Activity {
}
