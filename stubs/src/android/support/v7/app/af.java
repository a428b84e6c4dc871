package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the support library's alert-dialog builder (ProGuard name af); hands on to AlertDialog.Builder. */
public class af {
    private final AlertDialog.Builder builder;

    public af(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /** Title. */
    public af a(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    /** Message. */
    public af b(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    /** Positive button. */
    public af a(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /** Negative button. */
    public af b(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /** Builds and shows the dialog. */
    public AlertDialog c() {
        return builder.show();
    }
}
