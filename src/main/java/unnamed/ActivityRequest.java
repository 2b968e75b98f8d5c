package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ui.obgallarylib.activity.PhotoPickerActivity;

import java.util.ArrayList;

/**
 * Request to the gallery picker (PhotoPickerActivity). The caller fills the fields and calls
 * start/launch with a request code; the picker's result comes back to the fragment's
 * onActivityResult. The PARAM_* extras are the ones the picker reads; extras are passed both
 * as-is and as the "bundle" extra.
 */
public final class ActivityRequest {
    /**
     * Image loader registered by the caller for the picker's thumbnails.
     */
    public static Object loaderFactory;

    public final Fragment fragment;
    public int mode = 1;
    public int selectionMode = 1;
    /**
     * Default bounds of a pick: the app's slideshow limits (HomeCreateFragment's create-your-own
     * pick sets none and needs at least AppConstants2.MIN_IMAGE_COUNT photos).
     */
    public int minCount = ApiUrls.minImageCount;
    public int maxCount = ApiUrls.maxImageCount;
    public int rowCount = 4;
    public int themeId = 0;
    /**
     * Set by the create-your-own pick (HomeCreateFragment); no picker extra reads it.
     */
    public boolean enabled = false;
    /**
     * Whether the picker offers the camera (PARAM_SHOW_CAMERA); the picker then shows no photo grid.
     */
    public boolean showCamera = false;
    public boolean customRatio = false;
    public String title = "";
    public String subtitle = "";
    public String message = "";
    public String primaryUrl = "";
    public String secondaryUrl = "";
    public String tertiaryUrl = "";
    public ArrayList selectedItems;
    public ArrayList selectedPaths;
    public Bundle extras;

    public ActivityRequest(Fragment fragment) {
        this.fragment = fragment;
    }

    public static ActivityRequest from(Fragment fragment) {
        return new ActivityRequest(fragment);
    }

    public static ActivityRequest with(Fragment fragment) {
        return new ActivityRequest(fragment);
    }

    public static void configure(Object factory) {
        loaderFactory = factory;
    }

    public static void registerLoader(Object factory) {
        loaderFactory = factory;
    }

    public static void setLoaderFactory(Object factory) {
        loaderFactory = factory;
    }

    public final Intent buildIntent(Activity activity) {
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        if (this.extras != null) {
            intent.putExtras(this.extras);
            intent.putExtra("bundle", this.extras);
        }
        intent.putExtra("PARAM_MODE", this.mode != 1 ? this.mode : this.selectionMode);
        intent.putExtra("PARAM_MIN_COUNT", this.minCount);
        intent.putExtra("PARAM_MAX_COUNT", this.maxCount);
        intent.putExtra("PARAM_ROW_COUNT", this.rowCount);
        intent.putExtra("PARAM_SHOW_CAMERA", this.showCamera);
        ArrayList<String> selected = new ArrayList<>();
        ArrayList source = this.selectedPaths != null ? this.selectedPaths : this.selectedItems;
        if (source != null) {
            for (Object item : source) {
                if (item != null) {
                    selected.add(item.toString());
                }
            }
        }
        intent.putStringArrayListExtra("PARAM_SELECTED", selected);
        return intent;
    }

    /**
     * Opens the picker for a result. Nothing happens while the fragment is not attached.
     */
    public final void start(int requestCode) {
        if (this.fragment == null || !this.fragment.isAdded() || this.fragment.getActivity() == null) {
            return;
        }
        this.fragment.startActivityForResult(buildIntent(this.fragment.getActivity()), requestCode);
    }

    public final void launch(int requestCode) {
        start(requestCode);
    }
}
