/*
 * Reads the selected sticker from the fragment arguments when created, then fills the inherited
 * panel with four actions and a colour page. Each action lambda reads editor only when tapped, so
 * a tap with no editor set does nothing. The colour page instead takes the editor held at the
 * moment buildPanel runs.
 */
package unnamed;

import android.os.Bundle;

import com.digitalmarketing.slideshowmaker.R;

/**
 * The design editor's graphic-sticker panel (tool 6): flip and layer-order actions and the
 * sticker colour page (BackgroundColorFragment), all reporting to the editor.
 */
public class LogoEditFragment extends DesignPanelFragment {
    /** The selected sticker's values ("logo_sticker" argument). */
    public StickerJson logoSticker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments may be null here; updateFromBundle then leaves logoSticker unset.
        updateFromBundle(getArguments());
    }

    @Override
    protected void buildPanel() {
        addAction(R.string.design_panel_flip_h, view -> {
            if (editor != null) {
                editor.onFlipHorizontal();
            }
        });
        addAction(R.string.design_panel_flip_v, view -> {
            if (editor != null) {
                editor.onFlipVertical();
            }
        });
        addAction(R.string.design_panel_layer_up, view -> {
            if (editor != null) {
                editor.onLayerUp();
            }
        });
        addAction(R.string.design_panel_layer_down, view -> {
            if (editor != null) {
                editor.onLayerDown();
            }
        });
        BackgroundColorFragment colors = new BackgroundColorFragment();
        colors.colorSelectListener = editor;
        pagerAdapter.addFragment(colors, getString(R.string.design_panel_color));
    }

    @Override
    public void updateFromBundle(Bundle bundle) {
        // logoSticker keeps its previous value when the bundle is null or the key holds no
        // StickerJson.
        if (bundle != null && bundle.getSerializable("logo_sticker") instanceof StickerJson) {
            logoSticker = (StickerJson) bundle.getSerializable("logo_sticker");
        }
    }
}
