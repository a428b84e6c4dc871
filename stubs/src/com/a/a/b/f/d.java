package com.a.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Stand-in for universal-image-loader's SimpleImageLoadingListener under its ProGuard name: the
 * loader's callbacks reach the a(...) methods, which do nothing until overridden.
 */
public class d extends SimpleImageLoadingListener {

    /** Loading started. */
    public void a(String imageUri, View view) {
    }

    /** Loading failed. */
    public void a(String imageUri, View view, com.a.a.b.a.b failReason) {
    }

    /** Loading complete. */
    public void a(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        a(imageUri, view);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        a(imageUri, view, new com.a.a.b.a.b(failReason));
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        a(imageUri, view, loadedImage);
    }
}
