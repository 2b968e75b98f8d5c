package unnamed;

import com.ui.obgallarylib.activity.PhotoPickerActivity;

/**
 * After ImagePrepareTask (main thread): the project gets the chosen ratio when the caller sent
 * none, then the picker checks the slides and opens the editor.
 */
public final class ImagePrepareCallback implements ResultCallback7 {
    public final PhotoPickerActivity activity;

    public ImagePrepareCallback(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        if (!ActivityUtils.isContextAlive(this.activity)) {
            return;
        }
        if (this.activity.videoJson == null) {
            this.activity.videoJson = this.activity.imageRatioWidth > 0 && this.activity.imageRatioHeight > 0
                    ? SlideShowJson.createVideoJsonFromImages(this.activity.imageRatioWidth, this.activity.imageRatioHeight)
                    : SlideShowJson.createVideoJsonFromImages();
        }
        this.activity.prepareImageSequence();
    }
}
