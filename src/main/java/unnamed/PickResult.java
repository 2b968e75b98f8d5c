package unnamed;

/**
 * One file returned by the image picker (ImagePickerHandler → ImagePickerCallback.onImagesPicked).
 */
public class PickResult {
    /** Path of the picked file as the picker copied it to the app's folder. */
    public String originalPath;
    /** Path of a smaller copy (thumbnail), when the picker made one. */
    public String thumbnailPath;
    /** Display name of the picked file. */
    public String fileName;

    public PickResult() {
    }

    public PickResult(String originalPath, String fileName) {
        this.originalPath = originalPath;
        this.fileName = fileName;
    }
}
