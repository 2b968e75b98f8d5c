package unnamed;

/**
 * What the design editor's text and sticker panels (AccessibilityFragment, LogoEditFragment,
 * FilterFragment) and its pickers ask of the editor (EditorFragment2).
 */
public interface EditorPanelListener {
    void onFontDownloaded(int position, String fontPath);

    void onItalicChanged(boolean italic);

    /** Edit the selected text (or add new text when none is selected). */
    void onEditTextRequested();

    /** Replace the image of the selected image sticker from the gallery or camera. */
    void onReplaceImageRequested();

    /** An image was picked for the current tool. */
    void onImageSelected(String imagePath);

    void onStickerTouched(GradientInfo gradientInfo);

    /** The selected image sticker changed (record it for undo). */
    void onImageStickerChanged();

    void setStickerOpacity(float opacity);

    void setTextOpacity(int opacity);

    /** Crop the selected image sticker again. */
    void reeditImageSticker();

    /** Open the eraser on the selected image sticker. */
    void eraseStickerImage();

    /** Open the text colour picker. */
    void requestDefaultPicker();

    /** Open the background colour picker. */
    void onRemoveSelection();

    void disableStickerEditing();

    void showErrorDialog();
}
