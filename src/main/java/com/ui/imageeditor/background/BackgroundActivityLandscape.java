package com.ui.imageeditor.background;

import androidx.fragment.app.Fragment;

import unnamed.BackgroundCategoryFragment;
import unnamed.PickerHostActivity;

/** The design editor's background screen (landscape): background catalogs (BackgroundCategoryFragment); returns "img_path" or "bg_color". */
public class BackgroundActivityLandscape extends PickerHostActivity {
    @Override
    protected Fragment createFragment() {
        return new BackgroundCategoryFragment();
    }
}
