/*
 * Value key that pairs a Resources with a possibly null Theme for hash-based lookups; both equals
 * and hashCode use both parts.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

/**
 * A key combining {@link Resources} with an optional {@link Resources.Theme}.
 */
public final class ResourcesThemeKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourcesThemeKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Comparing exact classes rather than using instanceof keeps equals symmetric.
        if (obj == null || ResourcesThemeKey.class != obj.getClass()) return false;
        ResourcesThemeKey type = (ResourcesThemeKey) obj;
        // resources must be non-null, while theme may be null on either side.
        return resources.equals(type.resources) && Objects.equals(theme, type.theme);
    }

    @Override
    public int hashCode() {
        return Objects.hash(resources, theme);
    }
}
