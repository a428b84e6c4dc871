package com.flask.colorpicker;

/** Stand-in for the QuadFlask colour picker's colour-changed listener (ProGuard name h). */
public interface h {
    void a(int color);
}
