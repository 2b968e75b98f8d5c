package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences of the font picker library (file named by the ob_font_content_provider string):
 * the font list JSON (seeded from the bundled ob_font_json.json on the first start).
 */
public final class FontPrefs {
    public static FontPrefs instance;
    public Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public static FontPrefs getInstance() {
        if (instance == null) {
            instance = new FontPrefs();
        }
        return instance;
    }

    public String getFontListJson() {
        return preferences == null ? "" : preferences.getString("font_list_json", "");
    }

    public void saveFontListJson(String json) {
        editor.putString("font_list_json", json == null ? "" : json);
        editor.commit();
    }

    /** A custom font file was added by the user (font picker's custom font page). */
    public void setFontAdded(boolean added) {
        editor.putBoolean("is_font_added", added);
        editor.commit();
    }
}
