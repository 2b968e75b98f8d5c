package unnamed;

public final class BytePair extends IndexedEntry {
    public byte first;
    public byte second;

    @Override // unnamed.IndexedEntry
    public final int getFirst() {
        // Bytes are signed, so a stored 0xFF reads back as -1.
        return this.first;
    }

    @Override // unnamed.IndexedEntry
    public final long getSecond() {
        return this.second;
    }
}
