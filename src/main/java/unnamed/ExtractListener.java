package unnamed;

/**
 * Told by ZipExtractor when an archive has been extracted: path is the folder it went to.
 */
public interface ExtractListener {
    void onExtracted(String path);
}
