package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

/**
 * Settings of the bundled font picker library (ObFontMainActivity and its fragments): where
 * downloaded fonts go, the font server URLs and sub-category, the toolbar look, the bundled font
 * list (ob_font_json.json, kept in FontPrefs) and fonts to hide, and whether the user has
 * purchased (locked fonts open). MarketingVideoMakerApplication fills it.
 */
public final class ResourceManager {
    public static ResourceManager instance;
    public static String fontFolder = "";
    public static String cacheFileName = "";

    public Context context;
    public FileUtils2 fileUtils;
    public AssetManager assets;
    public String hideJson = "";
    public String tokenUrl = "";
    public String catalogUrl = "";
    public String categoryUrl = "";
    public String contentUrl = "";
    public String searchUrl = "";
    public String searchTagUrl = "";
    public String sessionToken = "";
    public int subCategoryId;
    public Boolean isBasePath = Boolean.FALSE;
    public Boolean isMultiPath = Boolean.FALSE;
    public Boolean isEditable = Boolean.FALSE;
    public boolean isSubFolder;
    public int titleColor;
    public int backResId;
    public int titleResId;
    public boolean isPurchased;
    public boolean initialized;

    public static ResourceManager getInstance() {
        if (instance == null) {
            instance = new ResourceManager();
        }
        return instance;
    }

    /** First step of the set-up: the library's shared context. */
    public void initialize() {
        if (context != null) {
            BaseUtils.setup(context);
        }
    }

    /** Last step: creates the font folder; the library is usable afterwards. */
    public void setup() {
        if (fontFolder != null && !fontFolder.isEmpty()) {
            new java.io.File(fontFolder).mkdirs();
        }
        initialized = true;
    }
}
