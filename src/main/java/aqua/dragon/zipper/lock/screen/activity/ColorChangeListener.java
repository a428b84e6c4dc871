/*
 * Color picker listener that ignores each change of selection; saving a color is done by
 * ColorPickerDialogListener instead.
 */
package aqua.dragon.zipper.lock.screen.activity;

import com.flask.colorpicker.OnColorSelectedListener;

class ColorChangeListener implements OnColorSelectedListener {
    final SelectBackgroundOptionActivity activity;
    ColorChangeListener(SelectBackgroundOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int selectedColor) {
        // do nothing
    }
}
