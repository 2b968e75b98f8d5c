package unnamed;

import android.os.Bundle;

import com.digitalmarketing.slideshowmaker.R;

/**
 * The design editor's image-sticker panel (tool 2): replace the picture, crop it (to a ratio or a
 * shape), erase parts of it, flip it.
 */
public class FilterFragment extends DesignPanelFragment {
    @Override
    protected void buildPanel() {
        addAction(R.string.design_panel_replace, view -> {
            if (editor != null) {
                editor.onReplaceImageRequested();
            }
        });
        addAction(R.string.design_panel_crop, view -> {
            if (editor != null) {
                editor.showCropOptions();
            }
        });
        addAction(R.string.design_panel_erase, view -> {
            if (editor != null) {
                editor.eraseStickerImage();
            }
        });
        addAction(R.string.design_panel_flip_h, view -> {
            if (editor != null) {
                editor.flipSticker(true);
            }
        });
    }

    @Override
    public void updateFromBundle(Bundle bundle) {
    }
}
