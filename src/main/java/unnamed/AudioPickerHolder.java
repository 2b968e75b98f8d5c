package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences of the audio picker library ("<package>.obaudiopicker" file), one shared instance.
 */
public final class AudioPickerHolder {
    public static AudioPickerHolder instance;
    public Context context;
    public SharedPreferences preferences;
}
