/*
 * Holds an Android LocaleList and takes equality, hash code and text entirely from it. equals
 * casts its argument, so comparing with any other type throws ClassCastException.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListWrapper {
    public final LocaleList localeList;

    public LocaleListWrapper(Object obj) {
        this.localeList = (LocaleList) obj;
    }

    public final boolean equals(Object obj) {
        return this.localeList.equals(((LocaleListWrapper) obj).localeList);
    }

    public final int hashCode() {
        return this.localeList.hashCode();
    }

    public final String toString() {
        return this.localeList.toString();
    }
}
