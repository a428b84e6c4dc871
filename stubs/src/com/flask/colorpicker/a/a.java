package com.flask.colorpicker.a;

import android.content.DialogInterface;

/** Stand-in for the QuadFlask colour picker's OK-button listener (ProGuard name a.a). */
public interface a {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
