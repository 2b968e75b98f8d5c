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
}
