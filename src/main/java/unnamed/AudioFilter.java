package unnamed;

/**
 * The host app's side of the audio picker (AudioPickerConfig.audioFilter): the picker asks it to
 * open the in-house ads library screen.
 */
public interface AudioFilter {
    void openInHouseAdsLibraryCallback();
}
