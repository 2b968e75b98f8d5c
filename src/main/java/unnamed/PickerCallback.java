package unnamed;

/**
 * Host of the audio picker's song lists: told about each song the user picks (path, title and
 * duration text), e.g. to fill the two slots of the mix panel.
 */
public interface PickerCallback {
    void onSongPicked(String songPath, String selectedFileName, String duration);
}
