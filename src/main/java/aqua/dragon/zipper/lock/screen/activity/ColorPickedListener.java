/*
 * Handles the colour picker's confirm button on the date settings screen: the chosen colour is
 * saved under "set_color", and then the activity applies the saved colour.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.content.DialogInterface;

import aqua.dragon.zipper.lock.screen.utils.PrefUtils;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class ColorPickedListener implements ColorPickerClickListener {
    final DateSetActivity activity;
    ColorPickedListener(DateSetActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // applySavedColor takes no argument, so this preference write is how the new colour
        // reaches it and must come first.
        PrefUtils.putInt(activity.getApplicationContext(), "set_color",selectedColor);
        activity.applySavedColor();
    }
}
