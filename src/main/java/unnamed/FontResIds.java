package unnamed;

import com.digitalmarketing.slideshowmaker.R;

/**
 * String resources of the font library set-up (its preferences file name). Each field is the R id of the same name.
 */
public final class FontResIds {
    public static final int ob_font_content_provider = R.string.ob_font_content_provider;

    private FontResIds() {
    }
}
