package unnamed;

/**
 * Progress callbacks of the new editor's timeline player (ProgressUpdater implements them):
 * updateProgressUi stops the player and seeks to the seek bar's ratio, refreshProgressUi only
 * seeks; both refresh the time texts and the thumbnail strip.
 */
public interface ExportCallbacks {
    void updateProgressUi();

    void refreshProgressUi();
}
