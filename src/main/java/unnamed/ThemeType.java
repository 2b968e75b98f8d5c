/*
 * Wraps one theme of four kinds chosen by type: 0 text, 1 filter, 2 sticker and 3 transition, each
 * kind in its own field, plus a selected flag. Each single-theme constructor sets the matching
 * type, while the (int, boolean) constructor sets only the type and flag and leaves every theme
 * field null. findThemeNameFromType reads the field that matches type, and equals compares type,
 * flag and each theme by reference.
 */
package unnamed;

import java.io.Serializable;

public final class ThemeType implements Serializable {
    public static final int CONST_TYPE_2D = 0;
    public static final int CONST_TYPE_3D = 1;
    public static final int CONST_TYPE_NEW = 3;
    public static final int CONST_TYPE_NONE = 2;
    TextTheme themes;
    FilterTheme themes3D;
    StickerTheme themenone;
    TransitionTheme themesnew;
    int type;
    boolean isSelected = false;

    public ThemeType(TextTheme textTheme) {
        this.themes = textTheme;
        this.type = 0;
    }

    public ThemeType(FilterTheme filterTheme) {
        this.themes3D = filterTheme;
        this.type = 1;
    }

    public ThemeType(StickerTheme stickerTheme) {
        this.themenone = stickerTheme;
        this.type = 2;
    }

    /**
     * Only type and flag are set; the theme for types 0 to 3 must be supplied through a setter
     * before findThemeNameFromType reads it.
     */
    public ThemeType(int i, boolean z) {
        this.themes = null;
        this.type = i;
        this.isSelected = z;
    }

    public ThemeType(TransitionTheme themesnew, boolean z) {
        this.themesnew = themesnew;
        this.type = 3;
        this.isSelected = z;
    }

    /**
     * Reads the field matching type, so type and theme fields must be kept in step by callers of
     * setType and the setters; a type outside 0 to 3 gives an empty string.
     */
    public String findThemeNameFromType() {
        int i = this.type;
        if (i == 0) {
            return getThemes().name();
        }
        if (i == 1) {
            return getThemes3D().name();
        }
        if (i == 2) {
            return getThemenone().name();
        }
        if (i != 3) {
            return "";
        }
        return getThemesnew().getTransitionName();
    }

    public StickerTheme getThemenone() {
        return this.themenone;
    }

    public TextTheme getThemes() {
        return this.themes;
    }

    public FilterTheme getThemes3D() {
        return this.themes3D;
    }

    public TransitionTheme getThemesnew() {
        return this.themesnew;
    }

    public int getType() {
        return this.type;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setSelected(boolean z) {
        this.isSelected = z;
    }

    public void setThemenone(StickerTheme stickerTheme) {
        this.themenone = stickerTheme;
    }

    public void setThemes(TextTheme textTheme) {
        this.themes = textTheme;
    }

    public void setThemes3D(FilterTheme filterTheme) {
        this.themes3D = filterTheme;
    }

    public void setThemesnew(TransitionTheme themesnew) {
        this.themesnew = themesnew;
    }

    /**
     * Changes which field findThemeNameFromType reads; the theme fields are not touched.
     */
    public void setType(int i) {
        this.type = i;
    }

    @Override
    public String toString() {
        return "ThemeType{themes=" + this.themes + ", themes3D=" + this.themes3D + ", themenone=" + this.themenone + ", themesnew=" + this.themesnew + ", type=" + this.type + ", isSelected=" + this.isSelected + '}';
    }

    @Override
    public int hashCode() {
        // Hashes fields that equals also compares, so equal objects hash alike. The sticker
        // and transition themes take part only in equals.
        TextTheme textTheme = this.themes;
        // Example: null text and filter themes, type 2, selected: ((0 + 0) * 31 + 2) * 31 + 1 =
        // 63.
        int hashCode = (textTheme != null ? textTheme.hashCode() : 0) * 31;
        FilterTheme filterTheme = this.themes3D;
        return ((((hashCode + (filterTheme != null ? filterTheme.hashCode() : 0)) * 31) + this.type) * 31) + (this.isSelected ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeType)) {
            return false;
        }
        ThemeType themeType = (ThemeType) obj;
        // Themes are compared with != so two wrappers are equal only when they hold the same theme
        // instances, not merely equal ones.
        if (this.type != themeType.type || this.isSelected != themeType.isSelected || this.themes != themeType.themes || this.themes3D != themeType.themes3D || this.themenone != themeType.themenone || this.themesnew != themeType.themesnew) {
            return false;
        }
        return true;
    }
}
