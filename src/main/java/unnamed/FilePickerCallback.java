package unnamed;

import java.util.List;

/**
 * Answer of a document pick (FilePickerRequest.launch → MediaProcessorThread): the picked files,
 * copied into the app (originalPath) with their display names (thumbnailPath), or a message.
 */
public interface FilePickerCallback {
    void onFilesChosen(List<MediaFileInfo> files);

    void onError(String message);
}
