package unnamed;

public final class ShortLongHolder extends IndexedEntry {
    public short shortValue;
    public long longValue;

    @Override
    public final int getIntValue() {
        // The short widens to int with its sign kept, so -1 stays -1.
        return this.shortValue;
    }

    @Override
    public final long getLongValue() {
        return this.longValue;
    }
}
