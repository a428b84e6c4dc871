package com.a.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/** Stand-in for universal-image-loader's DisplayImageOptions under its ProGuard name; holds the real options. */
public final class d_2 {
    final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }
}
