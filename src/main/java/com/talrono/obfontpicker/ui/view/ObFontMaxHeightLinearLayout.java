package com.talrono.obfontpicker.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ui.view.MaxHeightLinearLayout;

/** The font picker's height-capped row container (font rows' click area): the app's MaxHeightLinearLayout. */
public class ObFontMaxHeightLinearLayout extends MaxHeightLinearLayout {
    public ObFontMaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
