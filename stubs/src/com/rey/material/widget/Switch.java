package com.rey.material.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for rey5137 material's Switch; the framework's switch does the work. */
public class Switch extends android.widget.Switch {

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The listener hears every change of state, by touch or by setChecked. */
    public void setOnCheckedChangeListener(final bk listener) {
        super.setOnCheckedChangeListener((button, checked) -> listener.a(this, checked));
    }
}
