// Stand-in for Jay-Goo RangeSeekBar (not served): a plain View holding the left and right thumb
// states (range 0..100 as the library's default) that the app reads through getRangeSeekBarState().
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RangeSeekBar extends View {
    private final SeekBarState[] states = {new SeekBarState(), new SeekBarState()};

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        states[0].b = 0f;
        states[1].b = 100f;
    }

    public SeekBarState[] getRangeSeekBarState() {
        return states;
    }
}
