package com.talrono.obfontpicker.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ui.view.MyCardView;

/** The font picker's aspect-ratio card (front of a font row): the app's MyCardView. */
public class ObFontMyCardView extends MyCardView {
    public ObFontMyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
