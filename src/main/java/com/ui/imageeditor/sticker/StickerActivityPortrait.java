package com.ui.imageeditor.sticker;

import androidx.fragment.app.Fragment;

import unnamed.CatalogFragment2;
import unnamed.PickerHostActivity;

/** The design editor's sticker screen (portrait): sticker catalogs (CatalogFragment2); returns the chosen image as "img_path". */
public class StickerActivityPortrait extends PickerHostActivity {
    @Override
    protected Fragment createFragment() {
        return new CatalogFragment2();
    }
}
