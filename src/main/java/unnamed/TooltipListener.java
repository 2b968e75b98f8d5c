package unnamed;

/**
 * Callback of the font download (ResourceManager.downloadFonts) to the template preview
 * (EditActivity): the download starts with a loading dialog, reports its progress in percent,
 * then either matches the project's fonts again (now found among the downloaded ones) and goes on
 * to the editor, or reports the font that could not be had.
 */
public interface TooltipListener {
    void showLoadingDialog();

    void updateDownloadProgress(int progress);

    void dismissDialogs();

    void prepareFontsAndOpen();

    void onFontNotFound(String fontName);
}
