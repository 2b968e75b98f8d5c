package unnamed;

public final class ShortPairEntry extends IndexedEntry {
    public short start;
    public short end;

    /**
     * Fields are signed shorts, so a value cast in from above 32767 reads back negative.
     */
    @Override
    public final int getStart() {
        return start;
    }

    @Override
    public final long getEnd() {
        return end;
    }
}
