package com.talrono.obfontpicker.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The font picker's page strip (free, premium, custom fonts). */
public class ObFontMyViewPager extends ViewPager {
    public ObFontMyViewPager(Context context) {
        super(context);
    }

    public ObFontMyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
