package unnamed;

/**
 * Backend endpoints and shared constants. The decompiled callers use many names for the same
 * endpoint; each name below is an alias of one of the endpoint fields at the top, all derived
 * from ServerConfig when this class is first used (after MarketingVideoMakerApplication.onCreate
 * has filled ServerConfig). Every call is a POST with a JSON body; all but the guest login carry
 * "Authorization: Bearer <session token>".
 */
public class ApiUrls {

    // ---- Endpoints ----

    /** Guest login: body "{}", answers data.session_token. */
    public static String GUEST_LOGIN = ServerConfig.api("guest-login");

    /** Catalogs of a sub_category_id: data.category_list, last_sync_time, total_record. */
    public static String CATALOGS = ServerConfig.api("catalogs");

    /** Images (backgrounds, stickers, frames) of a catalog_id: data.image_list, paged. */
    public static String CATALOG_ITEMS = ServerConfig.api("catalog-items");

    /**
     * Templates of a catalog_id or sub_category_id, optionally narrowed by search_category (comma
     * separated words): data.sample_cards, is_next_page, prefix_url, paged.
     */
    public static String TEMPLATES = ServerConfig.api("templates");

    /** Template search by search_category words: data.result, is_next_page; code 427 = no exact match. */
    public static String TEMPLATE_SEARCH = ServerConfig.api("templates/search");

    /** Catalogs together with their templates (start-up sync): data.category_list, sample_cards. */
    public static String CATALOGS_WITH_TEMPLATES = ServerConfig.api("catalogs-with-templates");

    /** Tracks of a catalog_id: data.result, is_next_page, paged. */
    public static String MUSIC = ServerConfig.api("music");

    /** Tags of a sub_category_id: data.tag_list, is_next_page, paged. */
    public static String TAGS = ServerConfig.api("tags");

    /** Help-center learn entries of a blog_type_id (1 tools, 2 design): data.blog_list, is_next_page, paged. */
    public static String BLOG_LIST = ServerConfig.api("blogs");

    /** Fonts of a catalog_id: data.font_list, is_next_page, paged. */
    public static String FONTS = ServerConfig.api("fonts");

    /** Font search by search_category words: data.font_list, is_next_page. */
    public static String FONT_SEARCH = ServerConfig.api("fonts/search");

    // ---- Aliases used by the callers ----

    public static String SESSION_TOKEN_URL = GUEST_LOGIN;
    public static String sessionTokenUrl = GUEST_LOGIN;
    public static String DEFAULT_TEMPLATES_URL = GUEST_LOGIN;
    public static String TEMPLATE_DATA_URL = GUEST_LOGIN;
    public static String CATALOG_URL = GUEST_LOGIN;
    public static String AUDIO_LIST_URL = GUEST_LOGIN;
    public static String baseUrl = GUEST_LOGIN;
    public static String staticListUrl = GUEST_LOGIN;
    public static String defaultListUrl = GUEST_LOGIN;
    public static String categoriesUrl = GUEST_LOGIN;
    public static String configUrl = GUEST_LOGIN;
    public static String musicLibraryUrl = GUEST_LOGIN;
    public static String fallbackTagsUrl = GUEST_LOGIN;

    public static String CATALOG_LIST_URL = CATALOGS;
    public static String catalogsBySubCategoryUrl = CATALOGS;
    public static String catalogUrl = CATALOGS;
    public static String CATALOG_API = CATALOGS;

    public static String backgroundListUrl = CATALOG_ITEMS;
    public static String CATALOG_CONTENT_URL = CATALOG_ITEMS;
    public static String FRAME_LIST_URL = CATALOG_ITEMS;
    public static String remoteListUrl = CATALOG_ITEMS;

    public static String CATALOG_TEMPLATES_URL = TEMPLATES;
    public static String FEATURED_DATA_URL = TEMPLATES;
    public static String INDUSTRY_TEMPLATES_URL = TEMPLATES;

    public static String searchUrl = TEMPLATE_SEARCH;
    public static String syncEndpoint = CATALOGS_WITH_TEMPLATES;

    public static String musicListUrl = MUSIC;
    public static String categoryMusicListUrl = MUSIC;

    public static String tagsUrl = TAGS;

    // ---- Static files ----

    /** Template resources (relative frame, background and sticker paths); replaced from prefix_url. */
    public static String resourceUrl = ServerConfig.bucketName + "resource/";
    public static String resourceBaseUrl = resourceUrl;
    public static String BASE_URL = resourceUrl;

    /** Font files; replaced from prefix_url. */
    public static String fontsUrl = ServerConfig.bucketName + "fonts/";
    public static String fontBaseUrl = fontsUrl;

    /** Extra image hosts handed to the gallery picker. */
    public static String PRIMARY_URL = ServerConfig.imageBucketName;
    public static String SECONDARY_URL = ServerConfig.bucketName;
    public static String TERTIARY_URL = ServerConfig.videoBucketName;

    public static String TUTORIAL_VIDEO_URL = ServerConfig.tutorialVideoUrl;
    public static String videoTutorialUrl = ServerConfig.tutorialVideoUrl;

    // ---- Request settings ----

    /** Initial socket timeout of a request in milliseconds (DefaultRetryPolicy's first argument). */
    public static Integer TIMEOUT = 60000;
    public static Integer TIMEOUT_MS = TIMEOUT;
    public static Integer REQUEST_TIMEOUT = TIMEOUT;
    public static Integer requestTimeout = TIMEOUT;
    public static Integer requestTimeOutMillis = TIMEOUT;
    public static Integer retryCount = TIMEOUT;
    public static int RETRY_COUNT = TIMEOUT;

    /** Sent as "platform" in request bodies; 1 is Android. */
    public static Integer platform = 1;

    /** Log prefix of a template response that lacks prefix_url. */
    public static String crashPrefix = "Template response without prefix_url: ";

    // ---- App constants ----

    /** Catalog id of the local "For You" tab; no server catalog uses -2 (0 is the "Featured" tab). */
    public static int FOR_YOU_CATALOG_ID = -2;
    /** Industry id of the "Suggest an industry" entry; no server id uses -1. */
    public static int suggestIndustryId = -1;
    /** Industry-preference row that can't be toggled (the suggest entry). */
    public static int defaultCatalogId = suggestIndustryId;

    public static int selectedCategoryPosition = 0;
    /** Set when a draft row is written (BusinessCardDao), so My Videos reloads its list on resume. */
    public static boolean draftsChanged = false;
    public static boolean shouldRefresh = false;
    public static boolean IS_OFFLINE = false;

    /** Orientation 1 is portrait, 0 landscape. */
    public static int ORIENTATION_PORTRAIT = 1;
    public static int ORIENTATION = ORIENTATION_PORTRAIT;
    public static int orientation = ORIENTATION_PORTRAIT;

    /** JPEG/PNG quality passed to Bitmap.compress. */
    public static int IMAGE_QUALITY = 100;

    public static int DEFAULT_FONT_MODE = 1;
    public static int defaultFontMode = DEFAULT_FONT_MODE;

    /** Slides a slideshow needs at least, and may have at most. */
    public static int minImageCount = 2;
    public static int maxImageCount = 30;
    public static int galleryThemeId = 0;

    /**
     * Marker put between a copied image's name and its index ("a_copy_2.jpg"); readers cut at
     * its last occurrence to get the original name back.
     */
    public static String IMAGE_NAME_TAG = "_copy_";
    public static String PATH_MARKER = IMAGE_NAME_TAG;
    public static String fileNameSeparator = IMAGE_NAME_TAG;
    public static String FILE_NAME_SEPARATOR = IMAGE_NAME_TAG;

    /** Cache sub-folder for the trimmer's frame thumbnails. */
    public static String THUMBNAIL_FOLDER = "trim_thumbnails";

    public static String GALLERY_TITLE = "Gallery";
    public static String GALLERY_SUBTITLE = "Select images";
    public static String GALLERY_MESSAGE = "Select at least 2 images";
}
