package unnamed;

import com.digitalmarketing.slideshowmaker.R;

/** R8-merged resource-id holder: each member is the R.layout.<name> it names (every member a tree file reads). */
public final class LayoutIds3 {
    private LayoutIds3() {
    }

    public static final int obaudiopicker_layout_adjustment_time = R.layout.obaudiopicker_layout_adjustment_time;
    public static final int obaudiopicker_music_category_adapter = R.layout.obaudiopicker_music_category_adapter;
}
