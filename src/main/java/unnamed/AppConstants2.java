package unnamed;

/**
 * Settings handed to the bundled libraries in MarketingVideoMakerApplication.onCreate (font picker,
 * shape crop, audio picker), read there right after ServerConfig is filled. The URLs are the
 * ApiUrls endpoints.
 */
public class AppConstants2 {
    public static String baseUrl = ServerConfig.baseUrl;

    public static String tokenUrl = ApiUrls.GUEST_LOGIN;

    public static String fontCatalogUrl = ApiUrls.CATALOGS;
    public static String fontCategoryUrl = ApiUrls.CATALOGS;
    public static String fontContentUrl = ApiUrls.FONTS;
    public static String fontSearchUrl = ApiUrls.FONT_SEARCH;
    public static String fontSearchTagUrl = ApiUrls.TAGS;

    public static String shapeCatalogUrl = ApiUrls.CATALOGS;
    public static String shapeContentUrl = ApiUrls.CATALOG_ITEMS;

    public static String audioCatalogUrl = ApiUrls.CATALOGS;
    public static String audioByCatalogUrl = ApiUrls.MUSIC;

    public static String imageBucketUrl = ServerConfig.imageBucketName;

    /** Page shown by the tutorial screen's WebView. */
    public static String imageBase = ServerConfig.tutorialVideoUrl;

    /** Marker between a copied image's name and its index; see ApiUrls.IMAGE_NAME_TAG. */
    public static String NAME_SUFFIX = ApiUrls.IMAGE_NAME_TAG;

    /** Images a slideshow needs at least. */
    public static int MIN_IMAGE_COUNT = ApiUrls.minImageCount;
    public static int maxRetryCount = ApiUrls.minImageCount;

    /** Orientation handed to the category image lists (1 is portrait). */
    public static int minLogLevel = ApiUrls.ORIENTATION_PORTRAIT;

    public static boolean isRatingDisabled = false;
}
