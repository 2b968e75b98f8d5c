/*
 * Picker handler built with a fixed request code whose fetchStringOrNull turns a PickerException
 * into a null result plus an error callback.
 */
package unnamed;

import android.app.Activity;

public final class TextRequestTask extends ImagePickerHandler {
    public TextRequestTask(Activity activity) {
        super(activity, 4222);
    }

    public final String fetchStringOrNull() {
        try {
            return fetch();
        } catch (PickerException e) {
            e.printStackTrace();
            if (imagePickerCallback != null) {
                imagePickerCallback.onError(e.getMessage());
            }
            return null;
        }
    }
}
