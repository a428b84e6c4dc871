/*
 * Handles live colour selections from the colour picker on the date settings screen; the method
 * body is empty, so selecting a colour runs no code here.
 */
package aqua.dragon.zipper.lock.screen.activity;

import com.flask.colorpicker.OnColorSelectedListener;

class ColorChangeListener2 implements OnColorSelectedListener {
    final DateSetActivity activity;
    ColorChangeListener2(DateSetActivity activity) {
        this.activity= activity;
    }
    @Override
    public void onColorSelected(int selectedColor) { }
}
