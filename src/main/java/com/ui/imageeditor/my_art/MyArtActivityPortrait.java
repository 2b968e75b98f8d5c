package com.ui.imageeditor.my_art;

import androidx.fragment.app.Fragment;

import unnamed.MyArtFragment;
import unnamed.PickerHostActivity;

/** The design editor's My Art screen (portrait): saved art images (MyArtFragment); returns the chosen one as "img_path". */
public class MyArtActivityPortrait extends PickerHostActivity {
    @Override
    protected Fragment createFragment() {
        return new MyArtFragment();
    }
}
