package unnamed;

public final class StringValue implements NamedSource {
    public String value;

    /**
     * Leaves value null until it is assigned.
     */
    public StringValue() {}

    public StringValue(String value) {
        this.value = value;
    }

    /**
     * Visiting does nothing. Only getValue exposes the string.
     */
    @Override
    public void accept(ConfigVisitor configVisitor) {}

    @Override
    public String getValue() {
        return this.value;
    }
}
