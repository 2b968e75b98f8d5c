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
    // The font picker screen's other settings (ObFontMainActivity): its tutorial link,
    // banner and interstitial switches (ads only for a user who has not purchased), the page to
    // open first, font names to show and a loading flag (kept by the screen).
    public String tutorialUrl = "";
    public boolean showBanner = true;
    public boolean adsEnabled = true;
    public int selectedIndex = 0;
    public java.util.ArrayList<String> fontNames = new java.util.ArrayList<>();
    public boolean loading = false;

    /** The picker's tutorial button: the tutorial link when one is set, else the how-to screen. */
    public void openTutorial(android.app.Activity activity) {
        try {
            if (tutorialUrl != null && !tutorialUrl.isEmpty()) {
                activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(tutorialUrl)));
            } else {
                activity.startActivity(new android.content.Intent(activity, com.talrono.obfontpicker.ui.activity.ObFontBaseFragmentActivity.class));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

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

    /** Catalog id of the fonts downloaded for templates in the stored font list. */
    public static final int DOWNLOADED_FONTS_CATALOG_ID = 17122018;

    /**
     * The stored font list (FontPrefs, seeded from ob_font_json.json) as an answer object; null
     * when nothing readable is stored (for EditActivity).
     */
    public FontListResponse2 getFontResponse() {
        String json = FontPrefs.getInstance().getFontListJson();
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new com.google.gson.Gson().fromJson(json, FontListResponse2.class);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Downloads the fonts a template needs (font_url of each) into the font folder on a worker
     * thread, then adds them to the stored font list under the downloaded-fonts catalog (font_url
     * = the local file) and asks the listener to match the project's fonts again. A font that
     * cannot be downloaded stops the download and is reported by its URL.
     */
    public void downloadFonts(final java.util.ArrayList<FontInfo2> fonts, final TooltipListener listener) {
        final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        listener.showLoadingDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                java.io.File folder = new java.io.File(fontFolder != null && !fontFolder.isEmpty() ? fontFolder
                        : new java.io.File(context.getFilesDir(), "fonts").getAbsolutePath());
                folder.mkdirs();
                java.util.ArrayList<FontInfo2> downloaded = new java.util.ArrayList<>();
                for (int i = 0; i < fonts.size(); i++) {
                    final FontInfo2 font = fonts.get(i);
                    java.io.File file = new java.io.File(folder, font.getFontFile());
                    if (!file.exists() && !download(font.getFontUrl(), file)) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.dismissDialogs();
                                listener.onFontNotFound(font.getFontUrl());
                            }
                        });
                        return;
                    }
                    FontInfo2 local = new FontInfo2();
                    local.setCatalogId(DOWNLOADED_FONTS_CATALOG_ID);
                    local.setFontName(font.getFontName());
                    local.setFontFile(font.getFontFile());
                    local.setFontUrl(file.getAbsolutePath());
                    downloaded.add(local);
                    final int progress = (i + 1) * 100 / fonts.size();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.updateDownloadProgress(progress);
                        }
                    });
                }
                addDownloadedFonts(downloaded);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.prepareFontsAndOpen();
                    }
                });
            }
        }, "font-download").start();
    }

    private static boolean download(String url, java.io.File file) {
        java.io.File part = new java.io.File(file.getPath() + ".part");
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != java.net.HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                return false;
            }
            try (java.io.InputStream in = connection.getInputStream(); java.io.OutputStream out = new java.io.FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            connection.disconnect();
            return part.renameTo(file);
        } catch (Throwable e) {
            e.printStackTrace();
            part.delete();
            return false;
        }
    }

    private synchronized void addDownloadedFonts(java.util.ArrayList<FontInfo2> fonts) {
        FontListResponse2 response = getFontResponse();
        if (response == null) {
            response = new FontListResponse2();
        }
        if (response.getData() == null) {
            response.setData(new FontListResponse2.Data());
        }
        FontFamily2 family = null;
        for (FontFamily2 candidate : response.getData().getFontFamily()) {
            if (candidate.getCatalogId() != null && candidate.getCatalogId() == DOWNLOADED_FONTS_CATALOG_ID) {
                family = candidate;
                break;
            }
        }
        if (family == null) {
            family = new FontFamily2(DOWNLOADED_FONTS_CATALOG_ID);
            family.setName("Downloaded");
            family.setFontList(new java.util.ArrayList<FontInfo2>());
            response.getData().getFontFamily().add(family);
        }
        for (FontInfo2 font : fonts) {
            family.getFontList().add(font);
        }
        FontPrefs.getInstance().saveFontListJson(new com.google.gson.Gson().toJson(response, FontListResponse2.class));
    }

    /** Last step: creates the font folder; the library is usable afterwards. */
    public void setup() {
        if (fontFolder != null && !fontFolder.isEmpty()) {
            new java.io.File(fontFolder).mkdirs();
        }
        initialized = true;
    }
}
