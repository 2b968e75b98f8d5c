/*
 * Immutable record pairing a base type, an implementation type and a Glide ResourceDecoder, which
 * MixedHandler.findSubtypes matches against requested classes.
 */
package unnamed;

import com.bumptech.glide.load.ResourceDecoder;

public final class TypeFilterEntry {
    public final Class baseType;
    public final ResourceDecoder filter;
    public final Class implType;

    public TypeFilterEntry(Class baseType, Class implType, ResourceDecoder filter) {
        this.baseType = baseType;
        this.implType = implType;
        this.filter = filter;
    }
}
