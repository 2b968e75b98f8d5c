package unnamed;

import com.digitalmarketing.slideshowmaker.R;

/**
 * The "no theme" entry (ThemeType type 2): slides cut from one to the next. Saved projects store
 * its name "NONE" as the effect name.
 */
public enum StickerTheme {
    NONE(R.drawable.ic_video_none);

    private final int themeDrawable;

    StickerTheme(int themeDrawable) {
        this.themeDrawable = themeDrawable;
    }

    public int getThemeDrawable() {
        return themeDrawable;
    }

    public boolean isPro() {
        return false;
    }

    /** The transitions the classic editor's renderer (ActivityUtils3.saveEditedImages) cycles through for this theme. */
    public java.util.ArrayList getTheme() {
        java.util.ArrayList list = new java.util.ArrayList();
        list.add(new MaskTransition(new ThemeType(this)));
        return list;
    }
}
