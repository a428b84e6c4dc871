/*
 * Builds a plain framework AlertDialog around a grid of fixed hue, grey and lightness cells,
 * whereas the QuadFlask library shows a colour wheel. Taps therefore pick different colours than
 * in the real picker, although the builder calls and the OK callback have the same shape.
 */
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Stand-in for the QuadFlask colour picker's ColorPickerDialogBuilder. Every wheel type
 * shows the same grid: one column per hue and a grey column, one row per lightness, `density` of
 * each; the bar below it shows the picked colour, which starts as the initial one.
 */
public class ColorPickerDialogBuilder {
    private final AlertDialog.Builder builder;
    private final Grid grid;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        grid = new Grid(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        grid.picked = color;
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    /** Steps of hue and of lightness. */
    public ColorPickerDialogBuilder density(int density) {
        grid.density = Math.max(2, density);
        return this;
    }

    /** Hears each tapped colour. */
    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        grid.listener = listener;
        return this;
    }

    /** OK button; it gets the picked colour. */
    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, final ColorPickerClickListener listener) {
        builder.setPositiveButton(text, (dialog, which) ->
                listener.onClick(dialog, grid.picked, new Integer[]{grid.picked}));
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog build() {
        return builder.setView(grid).create();
    }

    private static final class Grid extends View {
        final Paint paint = new Paint();
        int density = 8;
        int picked;
        OnColorSelectedListener listener;

        Grid(Context context) {
            super(context);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
        }

        /** The colour of a cell: hues in the first columns, greys in the last; light at the top. */
        int colorAt(int column, int row) {
            if (column == density - 1) {
                return Color.HSVToColor(new float[]{0f, 0f, 1f - (float) row / (density - 1)});
            }
            float light = 1f - (row + 1f) / (density + 1);
            float hue = 360f * column / (density - 1);
            return light > 0.5f
                    ? Color.HSVToColor(new float[]{hue, 2f * (1f - light), 1f})
                    : Color.HSVToColor(new float[]{hue, 1f, 2f * light});
        }

        float cell() {
            return (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / density;
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            int width = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED
                    ? density * (int) (32 * getResources().getDisplayMetrics().density)
                    : MeasureSpec.getSize(widthSpec);
            int inner = width - getPaddingLeft() - getPaddingRight();
            setMeasuredDimension(width, inner * (density + 1) / density + getPaddingTop() + getPaddingBottom());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float size = cell();
            float left = getPaddingLeft();
            float top = getPaddingTop();
            for (int column = 0; column < density; column++) {
                for (int row = 0; row < density; row++) {
                    paint.setColor(colorAt(column, row));
                    canvas.drawRect(left + column * size, top + row * size,
                            left + (column + 1) * size, top + (row + 1) * size, paint);
                }
            }
            // The picked colour, outlined so that white and transparent still show.
            float barTop = top + density * size + size / 4;
            float right = left + density * size;
            float bottom = top + (density + 1) * size;
            paint.setColor(picked);
            canvas.drawRect(left, barTop, right, bottom, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawRect(left, barTop, right, bottom, paint);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float size = cell();
            float column = (event.getX() - getPaddingLeft()) / size;
            float row = (event.getY() - getPaddingTop()) / size;
            if (column >= 0 && column < density && row >= 0 && row < density) {
                picked = colorAt((int) column, (int) row);
                invalidate();
                if (listener != null) {
                    listener.onColorSelected(picked);
                }
            }
            return true;
        }
    }
}
