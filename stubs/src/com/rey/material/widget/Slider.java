/*
 * Imitates the library's slider with a SeekBar fixed at 0 to 25, where value and position are one
 * integer; setValue rounds and ignores its animation flag.
 */
package com.rey.material.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** Stand-in for rey5137 material's Slider: a SeekBar over the whole blur radii 0 to 25, value equal to position. */
public class Slider extends SeekBar {
    private static final int MAX_POSITION = 25;

    private int position;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(MAX_POSITION);
    }

    public void setValue(float value, boolean animation) {
        setProgress(Math.round(value));
    }

    public interface OnPositionChangeListener {
        void onPositionChanged(Slider view, boolean fromUser, float oldValue, float newValue, int oldPos, int newPos);
    }

    public void setOnPositionChangeListener(final OnPositionChangeListener listener) {
        position = getProgress();
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int oldPos = position;
                position = progress;
                listener.onPositionChanged(Slider.this, fromUser, oldPos, progress, oldPos, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
