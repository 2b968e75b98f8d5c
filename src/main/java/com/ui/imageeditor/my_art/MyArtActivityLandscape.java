package com.ui.imageeditor.my_art;

import androidx.fragment.app.Fragment;

import unnamed.MyArtFragment;
import unnamed.PickerHostActivity;

/** The design editor's My Art screen (landscape): saved art images (MyArtFragment); returns the chosen one as "img_path". */
public class MyArtActivityLandscape extends PickerHostActivity {
    @Override
    protected Fragment createFragment() {
        return new MyArtFragment();
    }
}
