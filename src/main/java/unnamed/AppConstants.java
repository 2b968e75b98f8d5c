package unnamed;

/**
 * Constants of the template search screen and the video tools. The URLs are the ApiUrls
 * endpoints.
 */
public class AppConstants {
    public static final String TAG = "AppConstants";

    public static String GUEST_LOGIN_URL = ApiUrls.GUEST_LOGIN;

    public static String SEARCH_TEMPLATE_URL = ApiUrls.TEMPLATE_SEARCH;

    /** Initial request timeout in milliseconds. */
    public static Integer TIMEOUT = ApiUrls.TIMEOUT;

    /** Orientation 1 is portrait (vertical), 0 landscape. */
    public static final int ORIENTATION_PORTRAIT = 1;
    public static final int ORIENTATION_VERTICAL = ORIENTATION_PORTRAIT;
    public static final int DEFAULT_ORIENTATION = ORIENTATION_PORTRAIT;
    public static int orientation = ORIENTATION_PORTRAIT;

    /** Merges whose inputs total less than this many MiB skip the free-space check. */
    public static final float STORAGE_CHECK_THRESHOLD_MB = 100.0f;
}
