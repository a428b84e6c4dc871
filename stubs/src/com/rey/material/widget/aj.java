package com.rey.material.widget;

/** Stand-in for rey5137 material's Slider.OnPositionChangeListener (ProGuard name aj). */
public interface aj {
    void a(Slider view, boolean fromUser, float oldValue, float newValue, int oldPos, int newPos);
}
