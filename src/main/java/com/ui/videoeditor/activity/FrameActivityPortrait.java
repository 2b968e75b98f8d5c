package com.ui.videoeditor.activity;

import androidx.fragment.app.Fragment;

import unnamed.FrameListFragment;
import unnamed.PickerHostActivity;

/** Frame screen: frame catalogs (FrameListFragment, pages FrameListFragment3); returns the chosen frame as "img_path". */
public class FrameActivityPortrait extends PickerHostActivity {
    @Override
    protected Fragment createFragment() {
        return new FrameListFragment();
    }
}
