package com.talrono.audiopicker.ui.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The audio-picker library's pager (the catalog tabs of MusicOptionsFragment): a plain ViewPager
 * usable from layouts. The library itself is not served; callers only use ViewPager's own members.
 */
public class ObAudioViewPager extends ViewPager {
    public ObAudioViewPager(Context context) {
        super(context);
    }

    public ObAudioViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
