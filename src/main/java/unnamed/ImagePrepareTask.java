package unnamed;

import com.ui.obgallarylib.activity.PhotoPickerActivity;

import java.util.ArrayList;

/**
 * Background step of the create-your-own pick (ExecutorTask): each chosen photo becomes a slide
 * (a design with the photo as its image, on the ratio the user chose) in slides; the list then
 * becomes the picker's image sequence for ImagePrepareCallback.
 */
public final class ImagePrepareTask implements ExportRunnable {
    public final PhotoPickerActivity activity;
    public final ArrayList<String> paths;
    public final ArrayList<DesignJson> slides;

    public ImagePrepareTask(PhotoPickerActivity activity, ArrayList<String> paths, ArrayList<DesignJson> slides) {
        this.activity = activity;
        this.paths = paths;
        this.slides = slides;
    }

    @Override
    public void exportToMediaStore() {
        float width = this.activity.imageRatioWidth > 0 ? this.activity.imageRatioWidth : 9f;
        float height = this.activity.imageRatioHeight > 0 ? this.activity.imageRatioHeight : 16f;
        for (String path : this.paths) {
            this.slides.add(DesignJson.createJsonFromBgImage(FileUtils2.normalizePath(path), width, height));
        }
        this.activity.imageSequence = this.slides;
    }
}
