package com.ui.imageeditor.sticker;

import androidx.fragment.app.Fragment;

import unnamed.CatalogFragment2;
import unnamed.PickerHostActivity;

/** The design editor's sticker screen (landscape): sticker catalogs (CatalogFragment2); returns the chosen image as "img_path". */
public class StickerActivityLandscape extends PickerHostActivity {
    @Override
    protected Fragment createFragment() {
        return new CatalogFragment2();
    }
}
