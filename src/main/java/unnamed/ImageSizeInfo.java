package unnamed;

/** The picture the shape-crop screen opens and its pixel size (-1 = not read yet). */
public final class ImageSizeInfo {
    public String path;
    public int width = -1;
    public int height = -1;
}
