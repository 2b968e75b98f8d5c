/*
 * Launches the image picker under request code 3111, turning a start failure into a printed trace
 * and a callback error instead of a thrown exception.
 */
package unnamed;

import android.app.Activity;

public final class ActivityRequestHandler extends ImagePickerHandler {
    public ActivityRequestHandler(Activity activity) {
        super(activity, 3111);
    }

    public final void runSafely() {
        try {
            startPicker();
        } catch (PickerException e) {
            e.printStackTrace();
            if (this.imagePickerCallback != null) {
                this.imagePickerCallback.onError(e.getMessage());
            }
        }
    }
}
