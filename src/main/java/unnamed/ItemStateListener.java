package unnamed;

/**
 * Music-list row events: the state of one row changed, or a session event about a row (with the
 * credit note of its song). Written from its implementer MultiTypeHandler.
 */
public interface ItemStateListener {
    void onStateChanged(int position, MusicList item);

    void onSessionEvent(String title, String message, boolean success, String path, CreditNote creditNote, MusicList item);
}
