package aqua.dragon.zipper.lock.screen.activity;

/**
 * Live color changes are ignored; only the final pick is saved.
 */
class ColorChangeListener2 implements com.flask.colorpicker.h {
    final DateSetActivity activity;
    ColorChangeListener2(DateSetActivity activity) {
        this.activity= activity;
    }
    @Override
    public void a(int selectedColor) { }
}
