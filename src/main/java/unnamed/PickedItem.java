package unnamed;

/**
 * One song chosen in the device's file chooser (FilePickerRequest): display title, duration in
 * milliseconds, the local copy's path, the chosen content URI and the file extension.
 */
public final class PickedItem {
    public String title;
    public long duration;
    public String path;
    public String uriString;
    public String extension;
}
