package unnamed;

import android.graphics.Typeface;

/**
 * These callbacks run from the editor controls to their host. Each method reports one user action
 * or one changed value. All are no-ops by default: the design editor (EditorFragment2, the only
 * host in the tree) overrides those its panels call.
 */
public interface PlayerControls {

    default void onCloseRequested() {
    }

    /**
     * The int is passed through unchanged together with the new text.
     */
    default void onTextChanged(int i, String text) {
    }

    default void onTextSizeChanged(float f) {
    }

    default void onDoneRequested() {
    }

    default void onLetterSpacingChanged(float f) {
    }

    default void onResetRequested() {
    }

    default void onUndoRequested() {
    }

    default void onBoldToggled(boolean enabled) {
    }

    default void onLyricsTypeSelected(String lyricsType) {
    }

    default void onGradientSelected(GradientInfo cachedWave) {
    }

    default void onRedoRequested() {
    }

    default void onPlayRequested() {
    }

    default void onPauseRequested() {
    }

    default void onLineSpacingChanged(float f) {
    }

    default void onPreviewRequested() {
    }

    default void onSaveRequested() {
    }

    default void onItalicToggled(boolean enabled) {
    }

    default void onProgressChanged(float progress) {
    }

    default void onShareRequested() {
    }

    default void onDeleteRequested() {
    }

    default void onDuplicateRequested() {
    }

    default void onWaveProgressChanged(float progress) {
    }

    default void onOpacityChanged(float f) {
    }

    default void onAddTextRequested() {
    }

    default void onFontPickerRequested() {
    }

    default void onShadowToggled(boolean enabled) {
    }

    default void onColorPickerRequested() {
    }

    default void onMusicPickerRequested() {
    }

    default void onImagePickerRequested() {
    }

    default void onCropRequested() {
    }

    default void onBarColorChanged(int barColor) {
    }

    default void onRotateRequested() {
    }

    default void onLyricsThemeSelected(int lyricsThemeIndex) {
    }

    default void onFlipRequested() {
    }

    /**
     * The host receives both the name and the loaded Typeface, so it can store the name and apply
     * the face.
     */
    default void onTypefaceSelected(String typefaceName, Typeface typeface) {
    }

    default void onWaveStyleSelected(int waveStyleIndex) {
    }

    default void onAlignRequested() {
    }

    default void onBackgroundRequested() {
    }

    default void onWaveSettingsRequested() {
    }

    default void onDotSettingsRequested() {
    }

    default void onBarSettingsRequested() {
    }

    default void onLyricsSettingsRequested() {
    }

    default void onDotOuterColorChanged(int dotOuterColor) {
    }

    default void onDotInnerColorChanged(int dotInnerColor) {
    }

    /** The colour-picker button of a colour panel (background or text colours). */
    default void onColorPickerClick() {
    }

    /** The sticker colour panel's colour-picker button. */
    default void onTextMenuRequested() {
    }

    /** The background colour panel was closed. */
    default void onColorPanelClosed() {
    }

    default void onBackgroundColorChanged(int color) {
    }

    default void onTextColorChanged(int color) {
    }

    /** A colour was chosen for the selected graphic sticker. */
    default void onStickerOpacityChanged(int color) {
    }

    /** Text alignment: 1 left, 2 centre, 3 right. */
    default void setAlignment(int alignment) {
    }

    default void setUnderline(boolean underline) {
    }

    default void toUpperCase() {
    }

    default void toLowerCase() {
    }

    default void toTitleCase() {
    }

    /** The shadow slider was released. */
    default void onStopTracking() {
    }

    /** A 5-step level bar moved (TaggedHolder's PlaybackSpeedPanel role): level 1..5 for that media. */
    default void applyLevel(int level, Object source) {
    }

    /** The crop panel's "aspect crop": crop the selected picture again with a free ratio. */
    default void openAspectCrop() {
    }

    /** The crop panel's shape-crop answer: the cut picture's path. */
    default void onShapeCropped(String path) {
    }

    /** Gradient list (MultiTypeHandler kind 9): a gradient picked. */
    default void setGradient(GradientInfo gradient) {
        onGradientSelected(gradient);
    }

    /** Gradient list (MultiTypeHandler kind 9): the plain-colour cell picked. */
    default void setSolidColor(int color) {
        onBackgroundColorChanged(color);
    }

    /** Gradient list (MultiTypeHandler kind 9): the list's check state changed. */
    default void refreshGradient() {
    }
}
