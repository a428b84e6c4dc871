package aqua.dragon.zipper.lock.screen.activity;

/**
 * Live colour changes are ignored; only the confirmed pick is stored.
 */
class ColorChangeListener implements com.flask.colorpicker.h {
    final SelectBackgroundOptionActivity activity;
    ColorChangeListener(SelectBackgroundOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int selectedColor) {
        // do nothing
    }
}
