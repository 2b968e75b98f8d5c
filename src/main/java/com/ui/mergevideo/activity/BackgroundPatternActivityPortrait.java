package com.ui.mergevideo.activity;

import androidx.fragment.app.Fragment;

import unnamed.BackgroundListFragment;
import unnamed.PickerHostActivity;

/** Pattern background screen (portrait): the pattern list (BackgroundListFragment); returns the chosen pattern. */
public class BackgroundPatternActivityPortrait extends PickerHostActivity {
    @Override
    protected Fragment createFragment() {
        return new BackgroundListFragment();
    }
}
