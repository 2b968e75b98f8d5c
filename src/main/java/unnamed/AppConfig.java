package unnamed;

import com.google.gson.Gson;

/**
 * Settings of the bundled shape-crop library (ObCShape*): its folder, server URLs, session token,
 * which crop kinds are on (shape, pattern, colour), its sub-categories, and whether the user has
 * purchased. MarketingVideoMakerApplication fills it. Screens append the members they use.
 */
public final class AppConfig {
    public static AppConfig instance;
    public static String baseFolder = "";

    public FileUtils2 fileUtils;
    public String tokenUrl = "";
    public String catalogUrl = "";
    public String contentUrl = "";
    public String sessionToken = "";
    public boolean shapeEnabled;
    public boolean patternEnabled;
    public boolean colorEnabled;
    public int shapeSubCatId;
    public int patternCatId;
    public boolean isPurchased;
    /** The font picker locks its Pro parts (custom fonts) for a user who has not purchased. */
    public boolean proEnabled = true;
    /** Opens the Pro sheet for the font picker's locked parts (come_from "font", as the text panel's fonts). */
    public PremiumHandler premiumHandler = activity -> {
        if (activity instanceof androidx.fragment.app.FragmentActivity && ActivityUtils.isActivityValid(activity)) {
            Navigator.getInstance().showBottomExportSheet((androidx.fragment.app.FragmentActivity) activity,
                    StringUtils.newBundleWith("come_from", "font"), new PurchaseCallback(24));
        }
    };
    /** Name shown for the font picker's built-in font entries called "Text" (MultiListAdapter font mode). */
    public String defaultFontName = "Default";
    /**
     * Merge screen's current background (VideoMergeActivity and its panels): solid colour
     * (-2 = none, black by default), gradient (null = none), pattern/image texture name and type (3 = none),
     * and whether a pattern is picked (the ratio tab's choice is PermissionHelper.selectedRatioNo).
     */
    public static int backgroundColor = -16777216;
    public static GradientInfo gradientConfig;
    public static String textureName = "";
    public static int textureType = 3;
    public static boolean patternSelected;
    /**
     * Font download state of the font picker (TaskHolder's font-file download listener):
     * the folder the font files are kept in, the font items listed, the accumulated server-error
     * text, and whether a download step is running.
     */
    public static String BASE_DIR;
    public java.util.ArrayList fontItems = new java.util.ArrayList();
    public String errorText = "";
    public boolean busy;

    public void setBusy(boolean busy) {
        this.busy = busy;
    }
    private Gson gson;

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
}
