package unnamed;

/**
 * Pairs a base type with an implementation type. findSubtypes matches on both types and does not
 * read the filter.
 */
public final class TypeFilterEntry {
    public final Class baseType;
    public final TypeFilter filter;
    public final Class implType;

    public TypeFilterEntry(Class baseType, Class implType, TypeFilter filter) {
        this.baseType = baseType;
        this.implType = implType;
        this.filter = filter;
    }
}
