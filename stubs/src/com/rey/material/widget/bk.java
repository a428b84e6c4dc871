package com.rey.material.widget;

/** Stand-in for rey5137 material's Switch.OnCheckedChangeListener (ProGuard name bk). */
public interface bk {
    void a(Switch view, boolean checked);
}
