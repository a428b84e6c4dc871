package com.rey.material.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for rey5137 material's Switch; the framework's switch does the work. */
public class Switch extends android.widget.Switch {

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(Switch view, boolean checked);
    }

    /** The listener hears every change of state, by touch or by setChecked. */
    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener((button, checked) -> listener.onCheckedChanged(this, checked));
    }
}
