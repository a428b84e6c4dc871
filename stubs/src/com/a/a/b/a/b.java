package com.a.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

/** Stand-in for universal-image-loader's FailReason under its ProGuard name; wraps the real reason. */
public class b {
    public final FailReason reason;

    public b(FailReason reason) {
        this.reason = reason;
    }
}
