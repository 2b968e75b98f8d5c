package unnamed;

/**
 * The design editor's arrange controls (flip, layer order, nudge, lock) and the text dialog's
 * result, as the panels and the text dialog call them on the editor (EditorFragment2).
 */
public interface EditorActionListener {
    void flipSticker(boolean horizontal);

    void flipStickerVertical();

    void moveStickerUp();

    void onFlipHorizontal();

    void onFlipVertical();

    void onLayerUp();

    void onLayerDown();

    void onControlTop();

    void onPositionLockClicked();

    void onPositionSliderChanged(float progress);

    void onStickerAction();

    void onActionCancelled();

    void onActionCompleted();

    void onOptionSelected(int option);

    void openToolPanel();

    /** The text dialog's result: new text, or (update) the new text of the selected text sticker. */
    void onTextEntered(String text, boolean update);
}
