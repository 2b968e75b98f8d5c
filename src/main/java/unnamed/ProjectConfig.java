/*
 * Holds the editor's shared project settings: a singleton with per-project fields, plus static
 * canvas, background and counter values read across screens. init must run before getInstance
 * returns anything but null, and reset clears the lists and restores canvas and ratio defaults on
 * that instance. The static helpers build file paths under the app's external files directory,
 * creating folders when they are missing, and supply the fixed industry category list.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.MarketingVideoMakerApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class ProjectConfig {
    /**
     * Set once by init; getInstance returns it as is.
     */
    public static ProjectConfig instance = null;
    /** The frame chosen on FrameListFragment2 (file URI). */
    public String selectedFramePath = "";
    public static int selectedIndex = -1;
    public static int selectedSubIndex = -1;
    /**
     * Output canvas size in pixels, 720x1280 by default; fitCanvasToAspect and reset change it.
     */
    public static int canvasWidth = 720;
    public static int canvasHeight = 1280;
    public static int scaleFactor = 1;
    public static int maxTextLayers = 15;
    public static String tempFolderPath = null;
    public static int pendingSaveCount = 0;
    public static int currentPosition = 0;
    /**
     * Set to 21 by the static block.
     */
    public static final int maxCount;
    /**
     * Slideshow editors. Frames are written as JPEG on black while this is 1; a background other
     * than black sets 0 (PNG frames over a background image). backgroundType 2 colour, 3 gradient.
     */
    public static int compressedToJpg = 1;
    public static int backgroundType = 0;
    public static int backgroundColor = -16777216;
    public static int gradientIndex = -1;
    public static int patternIndex = -1;
    public static int backgroundIndex = -1;
    /** Path of the last exported slideshow video (stored in the project as its sample video). */
    public static String sampleVideoPath = "";
    /** Seconds each slide is shown, and seconds of each transition between two slides. */
    public float delayTime = 2.0f;
    public float transitionTime = 1.0f;
    /** Effect ids (catalog transitions) the classic editor can draw as themes. */
    public ArrayList<Integer> transitionIds = new ArrayList<>();
    /**
     * init sets the aspect to 2 by 2 and the ratio to 16 by 9; getAspectRatio and getRatio return
     * them as points.
     */
    public float aspectWidth;
    public float aspectHeight;
    public float ratioWidth;
    public float ratioHeight;
    public ArrayList layers;
    public ArrayList frames;
    public ThemeType selectedLayer;
    /**
     * init starts this at 0, reset at -1.
     */
    public int selectedTrackIndex;
    public int inPoint;
    public String name;
    public float volume;
    /** Audio effect of the project (TaggedHolder2's effect list): pitch asked, effect on, pitch applied. */
    public float pitch = 1.0f;
    public boolean effectEnabled;
    public float appliedPitch = 1.0f;
    public float speed;
    public boolean isLocked;
    public int positionX;
    public int positionY;
    public int rotation;
    public String label;
    public String tag;
    public Integer duration;

    public ArrayList effects;
    public ArrayList transitions;
    public ArrayList keyframes;

    static {
        // 22 - 1 computed as floats and cast to int gives 21.
        maxCount = (int) (22.0f - 1.0f);
    }

    /**
     * Returns null until init has run; then only a stack trace is printed and nothing is thrown to
     * the caller.
     */
    public static ProjectConfig getInstance() {
        try {
            if (instance == null) {
                throw new NullPointerException();
            }
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }
        return instance;
    }

    /**
     * Builds a new list on each call of 11 IndustryPreference entries, each with a list of
     * category ids, a display name, a flag starting false and an icon drawable; the last entry,
     * using ApiUrls.suggestIndustryId, is the suggest-an-industry option.
     */
    public static ArrayList getIndustryCategories() {
        ArrayList list = new ArrayList<>();
        list.add(new IndustryPreference(
                new ArrayList(Arrays.asList(1243, 310)),
                "Beauty Care", false, Integer.valueOf(R.drawable.ic_ipm_beauty)));
        list.add(new IndustryPreference(
                new ArrayList(Arrays.asList(1202, 177)),
                "Business & Finance", false, Integer.valueOf(R.drawable.ic_ipm_business_and_finance)));
        list.add(new IndustryPreference(
                new ArrayList(Arrays.asList(179)),
                "Education", false, Integer.valueOf(R.drawable.ic_ipm_education)));
        list.add(new IndustryPreference(
                new ArrayList(Arrays.asList(497)),
                "Entertainment", false, Integer.valueOf(R.drawable.ic_ipm_entertainment)));
        list.add(new IndustryPreference(
                new ArrayList(Arrays.asList(493)),
                "Festivals & Branding", false, Integer.valueOf(R.drawable.ic_ipm_festivals_branding)));
        list.add(new IndustryPreference(
                new ArrayList(Arrays.asList(282)),
                "Fashion", false, Integer.valueOf(R.drawable.ic_ipm_fashion)));
        list.add(new IndustryPreference(
                new ArrayList(Arrays.asList(316, 1521)),
                "Food & Drink", false, Integer.valueOf(R.drawable.ic_ipm_food_drink)));
        list.add(new IndustryPreference(
                new ArrayList(Arrays.asList(326)),
                "Real Estate", false, Integer.valueOf(R.drawable.ic_ipm_real_estate)));
        list.add(new IndustryPreference(
                new ArrayList(Arrays.asList(173, 328)),
                "Sports & Fitness", false, Integer.valueOf(R.drawable.ic_ipm_sports_fitness)));
        list.add(new IndustryPreference(
                new ArrayList(Arrays.asList(330)),
                "Travel", false, Integer.valueOf(R.drawable.ic_ipm_travel)));
        list.add(new IndustryPreference(
                new ArrayList(Arrays.asList(ApiUrls.suggestIndustryId)),
                "Suggest an industry", false, Integer.valueOf(R.drawable.ic_btn_plus_black)));
        return list;
    }

    /**
     * The three temp files share the hiddenTempFolder returned by FileUtils2.getFolder; only their
     * file names differ.
     */
    public static File getTempBackgroundFile(Context context) {
        return new File(FileUtils2.getFolder(context, MarketingVideoMakerApplication.hiddenTempFolder), "temp_bg.jpg");
    }

    public static File getTempImageFile(Context context) {
        return new File(FileUtils2.getFolder(context, MarketingVideoMakerApplication.hiddenTempFolder), "temp.png");
    }

    public static File getAudioFile(Context context) {
        return new File(FileUtils2.getFolder(context, MarketingVideoMakerApplication.hiddenTempFolder), "audio.txt");
    }

    /**
     * Folder of the downloaded template sample videos (the preview_video folder under the app's
     * external files directory), created when missing (for EditActivity).
     */
    public static String getBackupDir(Context context) {
        // Same folder as getVideoDirectory; the path is returned whether or not mkdirs succeeds.
        File file = new File(context.getExternalFilesDir(""), MarketingVideoMakerApplication.previewVideoFolder);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static String getVideoDirectory(Context context) {
        // Built by string concatenation, it names the same preview video folder as getBackupDir.
        String videoDirectory = context.getExternalFilesDir("") + File.separator
                + MarketingVideoMakerApplication.previewVideoFolder;
        File file = new File(videoDirectory);
        if (!file.exists()) {
            file.getName();
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static String getGifVideoPath(Context context) {
        // File name from FileUtils2.buildFileName with the prefix temp_gif_video, placed in the
        // video directory with an .mp4 extension.
        String temp_gif_video = FileUtils2.buildFileName("temp_gif_video");
        return getVideoDirectory(context) + File.separator + temp_gif_video + ".mp4";
    }

    public static String getOutputDirectory(Context context) {
        // Exported videos go to exportedFileFolder under the external files directory, created if
        // absent.
        File file = new File(context.getExternalFilesDir("") + File.separator + MarketingVideoMakerApplication.exportedFileFolder);
        if (!file.exists()) {
            file.getName();
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /** Folder of the classic editor's generated slideshow frames (created when missing). */
    public static String getImagesFolderPath(Context context) {
        // slide_frames is nested inside tempFolder; mkdirs creates both levels when needed.
        File file = new File(context.getExternalFilesDir(""), MarketingVideoMakerApplication.tempFolder
                + File.separator + "slide_frames");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /** Folder the editors copy the bundled frame overlays (assets/frame) into. */
    public static String getFramesFolderPath(Context context) {
        // Created on first use so copied frame files always have a target folder to land in.
        File file = new File(context.getExternalFilesDir(""), MarketingVideoMakerApplication.framesFolder);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /** Output of a trim done before another tool (GIF, filter, reverse): a new temp_video file. */
    public static String getTempVideoPath(Context context) {
        // Same folder and .mp4 extension as the trim paths, but with the prefix temp_video.
        String str = FileUtils2.buildFileName("temp_video");
        return getVideoDirectory(context) + File.separator + str + ".mp4";
    }

    public static String getTrimmedVideoPath(Context context) {
        // Alias of getTrimVideoPath; both give a trim_video .mp4 path in the video directory.
        return getTrimVideoPath(context);
    }

    public static String getTrimVideoPath(Context context) {
        String str = FileUtils2.buildFileName("trim_video");
        return getVideoDirectory(context) + File.separator + str + ".mp4";
    }

    public static void init() {
        // Only the first call builds the instance; later calls keep the existing one with all its
        // edits.
        if (instance == null) {
            // Fields not assigned below keep their declared defaults, such as delayTime 2 s,
            // transitionTime 1 s and pitch 1.
            ProjectConfig projectConfig = new ProjectConfig();
            projectConfig.aspectWidth = 2.0f;
            projectConfig.aspectHeight = 2.0f;
            projectConfig.ratioWidth = 16.0f;
            projectConfig.ratioHeight = 9.0f;
            projectConfig.layers = new ArrayList<>();
            projectConfig.frames = new ArrayList<>();
            projectConfig.selectedTrackIndex = 0;
            projectConfig.inPoint = 0;
            projectConfig.name = "";
            projectConfig.volume = 1.0f;
            projectConfig.speed = 1.0f;
            projectConfig.isLocked = false;
            projectConfig.positionX = 0;
            projectConfig.positionY = 0;
            // Rotation starts at -1 here, unlike the position fields, which start at 0.
            projectConfig.rotation = -1;
            projectConfig.label = "";
            projectConfig.tag = "";
            projectConfig.duration = 0;
            projectConfig.effects = new ArrayList<>();
            projectConfig.transitions = new ArrayList<>();
            projectConfig.keyframes = new ArrayList<>();
            instance = projectConfig;
        }
    }

    public static void fitCanvasToAspect(float f, float f2) {
        // Equal sides give a 720x720 square whatever their size.
        if (f == f2) {
            canvasWidth = 720;
            canvasHeight = 720;
            return;
        }
        // d is width over height. If a 1280 tall canvas would be under 720 wide, height stays
        // 1280: 1:2 gives d 0.5 and 640x1280. Otherwise width stays 720: 16:9 gives 720 / 1.778,
        // so 720x405, and 9:16 gives exactly 720x1280.
        double d = f / f2;
        double d2 = 720;
        if (d2 > 1280 * d) {
            // Adding 0.5 before the int cast rounds to the nearest pixel.
            canvasWidth = (int) ((1280 * d) + 0.5d);
            canvasHeight = 1280;
            return;
        }
        double d3 = d2 / d;
        canvasHeight = (int) (d3 + 0.5d);
        canvasWidth = 720;
    }

    /**
     * The ratio, 16 by 9 after init or reset, as a point.
     */
    public final PointF getRatio() {
        return new PointF(this.ratioWidth, this.ratioHeight);
    }

    /** The aspect set by the result screens (aspectWidth, aspectHeight) as a point. */
    public final PointF getAspectRatio() {
        return new PointF(this.aspectWidth, this.aspectHeight);
    }

    /**
     * Returns the live list, so changes made by callers affect the project.
     */
    public final ArrayList getFrames() {
        this.frames.size();
        return this.frames;
    }

    /**
     * Only the lists, selection, aspect width, ratio and the static canvas size and scale factor
     * are reset; aspectHeight, name, volume, effects and the other fields keep their values.
     */
    public final void reset() {
        this.layers.clear();
        this.frames.clear();
        this.selectedTrackIndex = -1;
        this.selectedLayer = null;
        this.aspectWidth = 2.0f;
        this.ratioWidth = 16.0f;
        this.ratioHeight = 9.0f;
        canvasWidth = 720;
        canvasHeight = 1280;
        scaleFactor = 1;
    }
}
