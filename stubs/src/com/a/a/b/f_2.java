package com.a.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/** Stand-in for universal-image-loader's DisplayImageOptions.Builder under its ProGuard name; hands on to it. */
public class f_2 {
    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    /** Image shown while loading. */
    public f_2 b(int imageRes) {
        builder.showImageOnLoading(imageRes);
        return this;
    }

    /** Image shown for an empty uri. */
    public f_2 c(int imageRes) {
        builder.showImageForEmptyUri(imageRes);
        return this;
    }

    /** Image shown when loading fails. */
    public f_2 d(int imageRes) {
        builder.showImageOnFail(imageRes);
        return this;
    }

    public f_2 b(boolean cacheInMemory) {
        builder.cacheInMemory(cacheInMemory);
        return this;
    }

    public f_2 c(boolean cacheOnDisk) {
        builder.cacheOnDisk(cacheOnDisk);
        return this;
    }

    /** Whether EXIF orientation is applied. */
    public f_2 e(boolean considerExif) {
        builder.considerExifParams(considerExif);
        return this;
    }

    public f_2 a(Bitmap.Config config) {
        builder.bitmapConfig(config);
        return this;
    }

    public d_2 d() {
        return new d_2(builder.build());
    }
}
