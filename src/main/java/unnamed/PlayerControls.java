package unnamed;

import android.graphics.Typeface;

/**
 * These callbacks run from the editor controls to their host. Each method reports one user action
 * or one changed value, and every implementer must supply all of them.
 */
public interface PlayerControls {

    void onCloseRequested();

    /**
     * The int is passed through unchanged together with the new text.
     */
    void onTextChanged(int i, String text);

    void onTextSizeChanged(float f);

    void onDoneRequested();

    void onLetterSpacingChanged(float f);

    void onResetRequested();

    void onUndoRequested();

    void onBoldToggled(boolean enabled);

    void onLyricsTypeSelected(String lyricsType);

    void onGradientSelected(GradientInfo cachedWave);

    void onRedoRequested();

    void onPlayRequested();

    void onPauseRequested();

    void onLineSpacingChanged(float f);

    void onPreviewRequested();

    void onSaveRequested();

    void onItalicToggled(boolean enabled);

    void onProgressChanged(float progress);

    void onShareRequested();

    void onDeleteRequested();

    void onDuplicateRequested();

    void onWaveProgressChanged(float progress);

    void onOpacityChanged(float f);

    void onAddTextRequested();

    void onFontPickerRequested();

    void onShadowToggled(boolean enabled);

    void onColorPickerRequested();

    void onMusicPickerRequested();

    void onImagePickerRequested();

    void onCropRequested();

    void onBarColorChanged(int barColor);

    void onRotateRequested();

    void onLyricsThemeSelected(int lyricsThemeIndex);

    void onFlipRequested();

    /**
     * The host receives both the name and the loaded Typeface, so it can store the name and apply
     * the face.
     */
    void onTypefaceSelected(String typefaceName, Typeface typeface);

    void onWaveStyleSelected(int waveStyleIndex);

    void onAlignRequested();

    void onBackgroundRequested();

    void onWaveSettingsRequested();

    void onDotSettingsRequested();

    void onBarSettingsRequested();

    void onLyricsSettingsRequested();

    void onDotOuterColorChanged(int dotOuterColor);

    void onDotInnerColorChanged(int dotInnerColor);
}
