package com.flask.colorpicker;

/** Stand-in for the QuadFlask colour picker's ColorPickerView: only its wheel type. */
public class ColorPickerView {
    /**
     * Only FLOWER here; the library also has CIRCLE.
     */
    public enum WHEEL_TYPE {
        FLOWER
    }
}
