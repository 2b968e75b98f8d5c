package unnamed;

import android.app.Activity;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Optional hook a caller of the gallery picker can pass (extra PARAM_FILE_CHOOSE_INTERCEPTOR):
 * it sees the chosen paths first and answers whether the picker should finish with them.
 */
public interface FileChooseInterceptor extends Parcelable {
    boolean onFilesChosen(Activity activity, ArrayList<String> paths, boolean original, int requestCode, PickerListener listener);
}
