/*
 * Exposes a fixed set of string resource ids as static int constants, so callers can read them
 * from one class. Nothing here computes or changes a value.
 */
package unnamed;

import com.digitalmarketing.slideshowmaker.R;

/** R8-merged resource-id holder: each member is the R.string.<name> it names (every member a tree file reads). */
public final class StringIds {
    /**
     * The private constructor keeps the class a pure holder of constants that is never
     * instantiated.
     */
    private StringIds() {
    }

    public static final int err_no_app_found = R.string.err_no_app_found;
    public static final int obaudiopicker_dialog_msg = R.string.obaudiopicker_dialog_msg;
    public static final int obaudiopicker_dialog_no = R.string.obaudiopicker_dialog_no;
    public static final int obaudiopicker_dialog_yes = R.string.obaudiopicker_dialog_yes;
    public static final int obaudiopicker_err_fail_to_save = R.string.obaudiopicker_err_fail_to_save;
    /**
     * Each constant refers to its R.string field directly, so renaming or removing a string
     * resource breaks compilation here until the matching constant is changed.
     */
    public static final int obaudiopicker_err_time_end_song_duration = R.string.obaudiopicker_err_time_end_song_duration;
    public static final int obaudiopicker_err_time_enter = R.string.obaudiopicker_err_time_enter;
    public static final int obaudiopicker_format_time = R.string.obaudiopicker_format_time;
    public static final int obaudiopicker_please_try_again = R.string.obaudiopicker_please_try_again;
    public static final int obaudiopicker_title_delete_recording = R.string.obaudiopicker_title_delete_recording;
    public static final int obaudiopicker_title_delete_song = R.string.obaudiopicker_title_delete_song;
    public static final int obaudiopicker_title_delete_speech = R.string.obaudiopicker_title_delete_speech;
}
