package unnamed;

import java.util.List;

/**
 * Answer of the image picker (ImagePickerHandler): the picked files, or an error message.
 * Written from its implementers (MultiTypeHandler kind 2 for FeedbackFragment, VideoMergeCallbacks).
 */
public interface ImagePickerCallback {
    /** The picked files (PickResult items); empty when nothing usable was picked. */
    void onImagesPicked(List list);

    void onError(String message);
}
