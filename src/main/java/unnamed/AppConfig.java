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
    /** Name shown for the font picker's built-in font entries called "Text" (helper-15: MultiListAdapter font mode). */
    public String defaultFontName = "Default";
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
