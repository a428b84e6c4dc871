/*
 * Handles confirmation of the color picker dialog by saving the chosen color as the background in
 * preferences and telling the user it is done.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import aqua.dragon.zipper.lock.screen.R;
import aqua.dragon.zipper.lock.screen.utils.PrefUtils;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class ColorPickerDialogListener implements ColorPickerClickListener {
    final SelectBackgroundOptionActivity activity;
    ColorPickerDialogListener(SelectBackgroundOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // Sets the flag that marks a color background, then stores the picked packed color int;
        // allColors is not used.
        PrefUtils.putBoolean(
                activity.getApplicationContext(),
                "is_color_background", true);
        PrefUtils.putInt(
                activity.getApplicationContext(),
                "color_background", selectedColor);

        Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.background_done_msg),
                Toast.LENGTH_SHORT).show();
    }
}
