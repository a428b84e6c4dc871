package com.flask.colorpicker;

/** Stand-in for the QuadFlask colour picker's OnColorSelectedListener. */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
