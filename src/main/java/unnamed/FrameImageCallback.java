/*
 * Result callback for an image load in EditorFragment2. When the result arrives and the editor's
 * stickerChanged flag is set, it stores the loaded path as either the frame image or the
 * background image, sets the matching colour to an empty string and records a history entry. The
 * ImageView id picks the target: the frame view updates frameSettings with history code 15, and
 * any other view updates backgroundSettings with code 12. All three modes run the same logic and
 * differ only in branch order; onComplete and the private hooks take no action.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.digitalmarketing.slideshowmaker.R;

public final class FrameImageCallback implements ResultCallback3 {
    /**
     * Only selects a switch branch in onResult; each value leads to the same settings updates.
     */
    public final int mode;
    public final EditorFragment2 target;
    public final ImageView imageView;
    /**
     * Image path that is written into the settings; the loaded Drawable itself is never stored.
     */
    public final String path;

    public FrameImageCallback(EditorFragment2 editorFragment2, ImageView imageView, String str, int i) {
        this.mode = i;
        this.target = editorFragment2;
        this.imageView = imageView;
        this.path = str;
    }

    private void onReset() {
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.mode) {
            case 0:
                // The Drawable is cast but not used; only the path reaches the editor state.
                Drawable drawable = (Drawable) obj;
                EditorFragment2 editorFragment2 = this.target;
                // With stickerChanged false the result is dropped: no settings change and no
                // history entry.
                if (editorFragment2.stickerChanged) {
                    if (this.imageView.getId() == R.id.frameImageView) {
                        FrameJson frameSettings = editorFragment2.frameSettings;
                        frameSettings.setFrameImage(this.path);
                        // An image choice always sets the frame colour to an empty string, so a
                        // frame image and a frame colour are not both kept.
                        frameSettings.setFrameColor("");
                        // Every branch records frame updates with history code 15 and background
                        // updates with code 12, passing null as the second argument.
                        editorFragment2.saveHistoryState(15, null);
                        this.path.contains("U_Crop_Image_");
                        return;
                    }
                    editorFragment2.backgroundSettings.setBackgroundImage(this.path);
                    editorFragment2.backgroundSettings.setBackgroundColor("");
                    editorFragment2.saveHistoryState(12, null);
                    this.path.contains("U_Crop_Image_");
                    return;
                }
                return;
            case 1:
                Drawable drawable2 = (Drawable) obj;
                EditorFragment2 editorFragment22 = this.target;
                if (editorFragment22.stickerChanged) {
                    // Same outcome as mode 0 with the test inverted: non-frame views are handled
                    // first and go to the background settings.
                    if (this.imageView.getId() != R.id.frameImageView) {
                        editorFragment22.backgroundSettings.setBackgroundImage(this.path);
                        editorFragment22.backgroundSettings.setBackgroundColor("");
                        editorFragment22.saveHistoryState(12, null);
                        this.path.contains("U_Crop_Image_");
                        return;
                    }
                    FrameJson frameSettings2 = editorFragment22.frameSettings;
                    frameSettings2.setFrameImage(this.path);
                    frameSettings2.setFrameColor("");
                    editorFragment22.saveHistoryState(15, null);
                    this.path.contains("U_Crop_Image_");
                    return;
                }
                return;
            default:
                Drawable drawable3 = (Drawable) obj;
                EditorFragment2 editorFragment23 = this.target;
                if (editorFragment23.stickerChanged) {
                    if (this.imageView.getId() == R.id.frameImageView) {
                        FrameJson frameSettings3 = editorFragment23.frameSettings;
                        frameSettings3.setFrameImage(this.path);
                        frameSettings3.setFrameColor("");
                        editorFragment23.saveHistoryState(15, null);
                        this.path.contains("U_Crop_Image_");
                        return;
                    }
                    editorFragment23.backgroundSettings.setBackgroundImage(this.path);
                    editorFragment23.backgroundSettings.setBackgroundColor("");
                    editorFragment23.saveHistoryState(12, null);
                    this.path.contains("U_Crop_Image_");
                    return;
                }
                return;
        }
    }

    private void onCancel() {
    }

    @Override
    public final void onComplete() {
        int i = this.mode;
    }

    private void onFinish() {
    }
}
