package com.a.a.b.f;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/** Stand-in for universal-image-loader's ImageLoadingProgressListener under its ProGuard name. */
public interface b extends ImageLoadingProgressListener {
    void a(String imageUri, View view, int current, int total);

    @Override
    default void onProgressUpdate(String imageUri, View view, int current, int total) {
        a(imageUri, view, current, total);
    }
}
