// Stand-in for Jay-Goo RangeSeekBar's SeekBarState (not served). b is the thumb's value (the R8
// name the app reads).
package com.jaygoo.widget;

public class SeekBarState {
    public float b;
}
