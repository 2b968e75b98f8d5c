package unnamed;

import android.os.Bundle;

import com.digitalmarketing.slideshowmaker.R;

/**
 * The design editor's text panel (tool 3): edit the words, and pages for the font (PremiumFlow), the text colour
 * (BackgroundColorFragment2), shadow (TextControlFragment) and alignment/case/underline
 * (TextAlignmentFragment), all reporting to the editor.
 */
public class AccessibilityFragment extends DesignPanelFragment {
    /** Whether the text may be edited (false once the editor disabled sticker editing). */
    public boolean isEditable = true;
    /** The selected text's values ("text_sticker" argument). */
    public TextData textSticker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateFromBundle(getArguments());
    }

    @Override
    protected void buildPanel() {
        if (isEditable) {
            addAction(R.string.design_panel_edit_text, view -> {
                if (editor != null) {
                    editor.onEditTextRequested();
                }
            });
        }
        // The font page (first commit: the panel's font tab with its tooltip, CallbackRunnable kind 9; PremiumFlow).
        PremiumFlow fonts = new PremiumFlow();
        fonts.fontListener = editor;
        pagerAdapter.addFragment(fonts, getString(R.string.design_panel_font));
        BackgroundColorFragment2 colors = new BackgroundColorFragment2();
        colors.colorListener = editor;
        pagerAdapter.addFragment(colors, getString(R.string.design_panel_color));
        TextControlFragment shadow = new TextControlFragment();
        Bundle shadowArguments = new Bundle();
        shadowArguments.putFloat("shadow", textSticker != null && textSticker.getShadowDistance() != null ? textSticker.getShadowDistance() : 0.0F);
        shadow.setArguments(shadowArguments);
        shadow.listener = editor;
        pagerAdapter.addFragment(shadow, getString(R.string.design_panel_shadow));
        TextAlignmentFragment alignment = new TextAlignmentFragment();
        Bundle alignmentArguments = new Bundle();
        alignmentArguments.putBoolean("underline", textSticker != null && Boolean.TRUE.equals(textSticker.getUnderline()));
        alignment.setArguments(alignmentArguments);
        alignment.listener = editor;
        pagerAdapter.addFragment(alignment, getString(R.string.design_panel_align));
    }

    @Override
    public void updateFromBundle(Bundle bundle) {
        if (bundle != null && bundle.getSerializable("text_sticker") instanceof TextData) {
            textSticker = (TextData) bundle.getSerializable("text_sticker");
        }
    }
}
