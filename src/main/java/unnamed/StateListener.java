package unnamed;

/**
 * What a StickerView reports about its stickers (the editor's listener of each sticker layer). The
 * method names are those the editor's handlers use; each callback is for one sticker event.
 */
public interface StateListener {
    /** The sticker was tapped (selected). */
    void onCreated(Sticker sticker);

    /** A drag of the sticker ended. */
    void onStarted(Sticker sticker);

    /** A zoom or rotation of the sticker (two fingers or the scale/rotate icon) ended. */
    void onPaused(Sticker sticker);

    /** The sticker was added to the view. */
    void onResumed(Sticker sticker);

    /** The sticker was flipped. */
    void onStopped(Sticker sticker);

    /** The sticker was double-tapped. */
    void onDestroyed(Sticker sticker);

    /** The sticker was deleted from the view (its delete icon). */
    void onError(Sticker sticker);

    /** The sticker was moved by the position controls (nudge, layer order, reset). */
    void onCancelled(Sticker sticker);
}
