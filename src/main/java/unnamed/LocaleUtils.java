/*
 * Returns the language tag of the first locale in the adjusted default LocaleList, or null when
 * that list is empty.
 */
package unnamed;

import android.os.LocaleList;

public abstract class LocaleUtils {
    public static String getDefaultLanguageTag() {
        LocaleList adjustedDefault = LocaleList.getAdjustedDefault();
        if (adjustedDefault.size() > 0) {
            return adjustedDefault.get(0).toLanguageTag();
        }
        return null;
    }
}
