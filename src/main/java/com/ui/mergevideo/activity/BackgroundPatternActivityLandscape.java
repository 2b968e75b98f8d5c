package com.ui.mergevideo.activity;

import androidx.fragment.app.Fragment;

import unnamed.BackgroundListFragment;
import unnamed.PickerHostActivity;

/** Pattern background screen (landscape): the pattern list (BackgroundListFragment); returns the chosen pattern. */
public class BackgroundPatternActivityLandscape extends PickerHostActivity {
    @Override
    protected Fragment createFragment() {
        return new BackgroundListFragment();
    }
}
