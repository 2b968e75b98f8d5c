package unnamed;

/** Re-selects the current font in the font lists after they change (TaggedHolder.syncFontSelection). */
public interface FontSyncListener {
    void syncFontSelection();
}
