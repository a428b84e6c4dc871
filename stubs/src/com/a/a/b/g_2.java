package com.a.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/** Stand-in for universal-image-loader's ImageLoader under its ProGuard name; hands every call to the real one. */
public class g_2 {
    private static final g_2 INSTANCE = new g_2();

    public static g_2 a() {
        return INSTANCE;
    }

    public void a(String uri, ImageView view) {
        ImageLoader.getInstance().displayImage(uri, view);
    }

    public void a(String uri, ImageView view, d_2 options, com.a.a.b.f.d listener,
                  com.a.a.b.f.b progressListener) {
        ImageLoader.getInstance().displayImage(uri, view, options.options, listener, progressListener);
    }

    /** Loads the image with no view; the listener gets the bitmap. */
    public void a(String uri, com.a.a.b.f.d listener) {
        ImageLoader.getInstance().loadImage(uri, listener);
    }
}
