package unnamed;

import com.digitalmarketing.slideshowmaker.R;

/**
 * Array resources of the AdMob set-up. Each field is the R id of the same name.
 */
public final class AdArrayIds {
    public static final int obadmob_test_device_ids_array = R.array.obadmob_test_device_ids_array;

    private AdArrayIds() {
    }
}
