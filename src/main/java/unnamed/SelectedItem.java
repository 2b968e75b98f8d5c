package unnamed;

/**
 * One chosen photo of the gallery picker and how many times it was chosen (a photo may be used
 * for several slides).
 */
public final class SelectedItem {
    public final String path;
    public int count;

    public SelectedItem(String path, int count) {
        this.path = path;
        this.count = count;
    }

    @Override
    public String toString() {
        return path + " x" + count;
    }
}
