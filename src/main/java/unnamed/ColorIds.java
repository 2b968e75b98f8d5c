/*
 * Gathers colour resource ids under one class: each constant copies the R.color entry of the same
 * name, so code can refer to ColorIds instead of R.
 */
package unnamed;

import com.digitalmarketing.slideshowmaker.R;

/** R8-merged resource-id holder: each member is the R.color.<name> it names (every member a tree file reads). */
public final class ColorIds {
    /**
     * Private, so the class is never instantiated; only its static fields are used.
     */
    private ColorIds() {
    }

    public static final int abc_tint_btn_checkable = R.color.abc_tint_btn_checkable;
    public static final int abc_tint_default = R.color.abc_tint_default;
    public static final int abc_tint_edittext = R.color.abc_tint_edittext;
    public static final int abc_tint_seek_thumb = R.color.abc_tint_seek_thumb;
    public static final int abc_tint_spinner = R.color.abc_tint_spinner;
    public static final int abc_tint_switch_track = R.color.abc_tint_switch_track;
    public static final int obaudiopicker_category_bg_color = R.color.obaudiopicker_category_bg_color;
    public static final int obaudiopicker_color_tts_counter = R.color.obaudiopicker_color_tts_counter;
}
