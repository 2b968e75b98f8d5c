package unnamed;

import com.digitalmarketing.slideshowmaker.R;

/**
 * String resources of the audio-picker/tools set-up. Each field is the R id of the same name.
 */
public final class ToolsResIds {
    public static final int app_name = R.string.app_name;

    private ToolsResIds() {
    }
}
