package com.flask.colorpicker;

/** Stand-in for the QuadFlask colour picker's wheel type (ProGuard name g). */
public enum g {
    FLOWER
}
