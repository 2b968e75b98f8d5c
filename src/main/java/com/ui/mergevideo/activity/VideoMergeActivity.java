/*
 * Joins two or more video clips into one MP4 with mobile-ffmpeg, behind an ExoPlayer preview, a
 * reorderable thumbnail strip and bottom panels for the output ratio and the background (plain
 * color, gradient, tiled pattern or a cropped photo). Clips come from the launching intent or from
 * VideoChooser through onItemsLoaded into selectedVideos, a list the thumbnail adapter shares, and
 * onRatioChanged shapes the preview card and loads the selected clip. Save checks the clip count
 * and permissions, openPendingAction offers a quality list, and prepareExport turns the quality
 * into an output size; gradient and pattern backgrounds are first drawn to a JPEG by
 * SaveBackgroundTask. mergeSelectedVideos then builds the filter graph and runFfmpegCommand runs
 * it, turning ffmpeg log lines into a percentage. Background choices are mirrored in static
 * AppConfig fields that the panels read, which is why onDestroy resets them.
 */
package com.ui.mergevideo.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ui.MarketingVideoMakerApplication;
import com.ui.view.MyCardViewNew;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.regex.Pattern;

import unnamed.AlertDialogFragment;
import unnamed.AppConfig;
import unnamed.AppConstants;
import unnamed.AppPreferences;
import unnamed.ActivityUtils;
import unnamed.ActivityPermissionErrorListener;
import unnamed.ExecutorTask;
import unnamed.ProjectConfig;
import unnamed.BackgroundChangeListener;
import unnamed.BaseActivity;
import unnamed.BaseUtils;
import unnamed.BitmapUtils;
import unnamed.ColorFragment;
import unnamed.ColorPickListener;
import unnamed.ColorPickerFragment;
import unnamed.DialogClickListener7;
import unnamed.FileUtils2;
import unnamed.GlideImageLoader;
import unnamed.GradientInfo;
import unnamed.GradientDrawableBuilder;
import unnamed.GradientEditorDialog;
import unnamed.GradientFragment;
import unnamed.ImageFragment;
import unnamed.ErrorCallbackFactory;
import unnamed.ImageLoader;
import unnamed.ImagePickerCallback;
import unnamed.ImagePickerHandler;
import unnamed.RequestPriority;
import unnamed.StorageHelper;
import unnamed.OpenSettingsListener;
import unnamed.OptionsDialogFragment;
import unnamed.PatternChangeListener;
import unnamed.PatternFragment;
import unnamed.PermissionHelper;
import unnamed.PickResult;
import unnamed.PremiumHelper;
import unnamed.ObjectHolder;
import unnamed.CustomRatioConfig;
import unnamed.RatioFragment;
import unnamed.RatioListener;
import unnamed.RatioOption;
import unnamed.TextureLoadListener;
import unnamed.ListResultCallback;
import unnamed.ItemClickListener4;
import unnamed.MultiListAdapter;
import unnamed.FrameSize;
import unnamed.MediaFileReader;
import unnamed.MediaObjectFactory;
import unnamed.MediaUri;
import unnamed.VideoTrackFormat;
import unnamed.PickedVideo;
import unnamed.VideoChooser;
import unnamed.VideoItem;
import unnamed.VideoMergeCallbacks;
import unnamed.VideoMergeExporter;

/**
 * The activity implements the picker, player, card, ratio, background and pattern callbacks
 * itself, so the panels, pickers and player it creates call straight back into the methods below;
 * the empty bodies leave those callbacks without effect on this screen.
 */
public class VideoMergeActivity extends BaseActivity implements View.OnClickListener, ListResultCallback<PickedVideo>,
        Player.Listener, MyCardViewNew.CardListener, RatioListener, BackgroundChangeListener, PatternChangeListener {
    /**
     * Static, so one value is shared by every instance; 111 makes openPendingAction open the
     * gallery picker and 222 the camera picker, and onImagePickRequest sets it before asking for
     * permissions.
     */
    public static int pendingPermissionRequest = 111;
    public ImageView addButton;
    public TextView colorLabel;
    /**
     * VideoChooser for picking clips; created by the add button and recreated in onActivityResult
     * when a video pick returns and it is null.
     */
    public VideoChooser mediaPicker;
    public TextView gradientLabel;
    /**
     * Created lazily by getTempFileManager; used to test whether the temp folder exists.
     */
    public FileUtils2 tempFileManager;
    public TextView patternLabel;
    public ImageView playPauseButton;
    public TextView imageLabel;
    /**
     * Sum of clip durations in milliseconds: seeded from the intent's "time" extra, grown for each
     * picked clip in onItemsLoaded and summed again from the list in prepareExport.
     */
    public long totalDurationMs;
    public RelativeLayout containerLayout;
    /**
     * progressDialog is the shared "please wait" spinner; importProgressDialog is a second spinner
     * shown only while a video pick is processed, closed by hideProgressDialog.
     */
    public ProgressDialog progressDialog;
    public ProgressDialog importProgressDialog;
    public LinearLayout emptyView;
    public MyCardViewNew previewCard;
    /**
     * Gallery and camera ImagePickerHandler instances, kept so onActivityResult can pass the
     * result to the picker that started it.
     */
    public ImagePickerHandler galleryPicker;
    public FrameLayout fragmentHost;
    public ImagePickerHandler cameraPicker;
    public TextView videoSizeText;
    public TextView videoDimensionText;
    public TextView videoTimeText;
    public LinearLayout videoInfoLayout;
    public Gson gson;
    public PremiumHelper premiumHelper;
    public int videoOption;
    public ImageView backgroundImage;
    /**
     * Created lazily by getMainHandler; the zero-delay posts through it queue work behind messages
     * already waiting, such as the post that shows the import dialog.
     */
    public Handler mainHandler;
    /**
     * Values read back in onRestoreInstanceState and replayed through onRatioChanged,
     * onBackgroundColorChange, onGradientChanged and onImageChanged.
     */
    public int savedRatioValue;
    public int savedBgColor;
    public int savedTextureType;
    public GradientInfo savedGradient;
    public SimpleExoPlayer player;
    public PlayerView playerView;
    public AlertDialog exportDialog;
    public ProgressBar exportProgressBar;
    public TextView exportProgressText;
    public TextView saveButton;
    public ImageView backButton;
    public MultiListAdapter thumbnailAdapter;
    public ItemClickListener4 thumbnailClickListener;
    public RelativeLayout mainLayout;
    public RecyclerView recyclerView;
    public LinearLayout closeContainer;
    /**
     * Shared loop cursor: mergeSelectedVideos and hasEnoughStorage both reset it to 0 and step it,
     * so neither can rely on its value after the other has run.
     */
    public int currentIndex;
    public LinearLayout dividerView;
    public String mergedVideoPath;
    public LinearLayoutCompat ratioButton;
    public LinearLayoutCompat colorButton;
    public LinearLayoutCompat gradientButton;
    public LinearLayoutCompat patternButton;
    public LinearLayoutCompat imageButton;
    /**
     * Single-string form of the merge command; rebuilt for each clip and tested for being
     * non-empty before a run.
     */
    public String ffmpegCommand;
    public ImageView ratioIcon;
    public Long lastDuration;
    public ImageView colorIcon;
    public ImageView gradientIcon;
    public ImageView patternIcon;
    public ProgressBar loadingProgress;
    public ImageView imageIcon;
    /**
     * A GlideImageLoader created in onCreate, used to fetch textures given as file or web URIs.
     */
    public ImageLoader imageLoader;
    public TextView ratioLabel;
    /**
     * Highest percentage shown during the current export; the log callback drops lower readings so
     * the bar never moves back, and every end of a run sets it to 0.
     */
    public int lastProgress = 0;
    /**
     * True from the start of an ffmpeg run until it succeeds, fails or is cancelled, or the
     * background render fails; the Save handler does nothing while it is set.
     */
    public boolean isExporting = false;
    /**
     * Denominator of the progress percentage in milliseconds; prepareExport sets it to the summed
     * clip durations.
     */
    public long exportDurationMs = 0L;
    /**
     * Clips in merge order. The thumbnail adapter is handed this same list object in onCreate, so
     * edits must change the list in place and then notify the adapter; onRestoreInstanceState
     * clears and refills it for that reason.
     */
    public ArrayList<VideoItem> selectedVideos = new ArrayList<>();
    /**
     * Strings that mergeSelectedVideos appends to clip by clip; prepareExport and
     * SaveBackgroundTask clear the inputs, video filters and audio filters before each merge so
     * one export does not carry the last one's inputs.
     */
    public String ffmpegInputs = "";
    public String videoFilters = "";
    /**
     * Scale step for the background input, which sits at input index list.size() after the clips;
     * only the gradient and texture branches of mergeSelectedVideos use it.
     */
    public String overlayFilter = "";
    public String audioFilters = "";
    /**
     * Path of the clip last handled by onItemsLoaded; the first picked clip's path when that
     * method ends.
     */
    public String currentVideoPath = "";
    public String imagePath = null;
    public String extraArgs = "";
    /**
     * Position of the clip shown in the preview; kept equal to the adapter's static
     * selectedPosition after moves and removals.
     */
    public int selectedIndex = 0;
    /**
     * Index into customRatios: 0 lets the preview and texture canvas follow the first clip's own
     * size, other values take that preset's width and height.
     */
    public int selectedRatioIndex = 0;
    /**
     * Chosen ratio parts, with 0 in either meaning no fixed ratio; the last-applied pair starts at
     * -1 so the first onRatioChanged call never matches it and always lays out the card.
     */
    public float aspectRatioX = 0.0F;
    public float aspectRatioY = 0.0F;
    public float lastAspectRatioX = -1.0F;
    public float lastAspectRatioY = -1.0F;
    // 0 = 1080p, 1 = 720p, 2 = 640p, 3 = 480p
    public int qualityIndex = 3;
    /**
     * First clip's pixel size as read in onRatioChanged; sizes the output and the texture canvas
     * when no ratio is fixed.
     */
    public float sourceWidth = 0.0F;
    public float sourceHeight = 0.0F;
    /**
     * ARGB color used to pad each clip in color mode; -16777216 is opaque black, 0xFF000000.
     */
    public int backgroundColor = -16777216;
    /**
     * Which export path mergeSelectedVideos takes, compared with the three mode values below.
     * Tiled patterns also select gradientMode, because both are drawn into backgroundImage and
     * captured as a bitmap, while a cropped photo selects textureMode and is read from
     * bgImagePath.
     */
    public int backgroundMode = 1;
    public int colorMode = 1;
    public int gradientMode = 2;
    public int textureMode = 3;
    /**
     * Which drawn background onRatioChanged redraws after the shape changes: 0 the gradient in
     * AppConfig.gradientConfig, 1 the texture in AppConfig.textureName, -1 nothing, used for plain
     * colors and cropped photos.
     */
    public int pendingAction = -1;
    /**
     * Set when a non-zero ratio is applied; while it is set, removing, selecting or reordering
     * clips keeps the ratio instead of falling back to the first clip's size.
     */
    public boolean ratioFixed = false;
    /**
     * Path of the silent audio asset copied in onCreate; mapped into clips that have no audio so
     * every concat input offers an audio stream.
     */
    public String audioPath = "";
    /**
     * Clip currently loaded in the player; compared case-insensitively with the selected clip to
     * decide whether a reload, and with it the loading dialog, is needed.
     */
    public String previewPath = "";
    /**
     * Folder for remuxed clips; onCreate deletes it and mergeSelectedVideos creates it again when
     * needed.
     */
    public String tempDir = "";
    /**
     * Output size computed by prepareExport and kept for SaveBackgroundTask, which starts the
     * merge after the background bitmap is saved.
     */
    public int outputWidth = 0;
    public int outputHeight = 0;
    /**
     * Set when a picked clip is dropped for its duration, so onVideosProcessed can warn about it;
     * cleared at the start of each pick.
     */
    public boolean hasInvalidDuration = false;
    /**
     * What openPendingAction does once permissions allow: 1 shows the export quality list, 4 opens
     * an image picker.
     */
    public int requestAction = 1;
    /**
     * Last panel opened by selectEditTab, 1 to 5, so tapping the open tab again does not rebuild
     * it; -1 before any panel.
     */
    public int selectedTab = -1;
    /**
     * Texture drawing state: sourceBitmap is the decoded texture, bitmapShader repeats a scaled
     * tile of it, and canvasBitmap is the filled canvas shown in backgroundImage.
     */
    public Shader bitmapShader = null;
    public Bitmap canvasBitmap = null;
    public Bitmap sourceBitmap = null;
    /**
     * Photo background: holds the camera output path, then the picked file path, then the UCrop
     * result URI string, and is the overlay input in textureMode.
     */
    public String bgImagePath = "";
    /**
     * Output file of the latest merge; the Cancel button of the export dialog deletes it.
     */
    public String lastExportPath = "";
    /**
     * Ratio presets read from custom_ratio_video_merge.json in onCreate; index 0 acts as the
     * follow-the-clip option.
     */
    public ArrayList<RatioOption> customRatios = new ArrayList<>();
    public String savedTexture = "";
    /**
     * Set to the output path when ffmpeg returns 0, just before the follow-up export task starts.
     */
    public String exportedVideoPath = "";
    /** The merged video's public copy (VideoMergeExporter), shown by ShareImgActivity. */
    public String savedFilePath = "";
    /**
     * Output path of the run that runFfmpegCommand last started.
     */
    public String currentOutputPath = "";
    /**
     * Track format from MediaFileReader, filled only when MediaMetadataRetriever yields no frame
     * size.
     */
    public VideoTrackFormat mediaInfo = null;
    /**
     * Receives gallery and camera results from ImagePickerHandler and hands the first image to
     * cropImage on the UI thread; errors through onError are ignored.
     */
    public ImagePickerCallback imagePickCallback = new ImagePickerCallback() {
        @Override
        public void onError(String message) {}

        @Override
        public void onImagesPicked(List list) {
            try {
                list.size();
                // An empty result counts as a failed pick.
                if (list.size() == 0) {
                    if (ActivityUtils.isContextAlive(VideoMergeActivity.this)) {
                        VideoMergeActivity activity = VideoMergeActivity.this;
                        activity.showAlert(activity.getString(R.string.err_failed_to_pick_img),
                                activity.getString(R.string.alert));
                    }
                    return;
                }
                // Only the first image of the result is used.
                PickResult pickedImage = (PickResult) list.get(0);
                if (ActivityUtils.isContextAlive(VideoMergeActivity.this)) {
                    VideoMergeActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            VideoMergeActivity activity = VideoMergeActivity.this;
                            if (pickedImage != null) {
                                // The original path is preferred and the thumbnail path is the
                                // fallback; with neither, the loading dialog closes and an
                                // invalid-file alert appears.
                                String path = pickedImage.originalPath;
                                if (path != null && !path.isEmpty()) {
                                    activity.cropImage(pickedImage.originalPath);
                                } else {
                                    String secondaryPath = pickedImage.thumbnailPath;
                                    if (secondaryPath != null && !secondaryPath.isEmpty()) {
                                        activity.cropImage(pickedImage.thumbnailPath);
                                    } else {
                                        activity.dismissLoadingDialog();
                                        if (ActivityUtils.isContextAlive(activity)) {
                                            activity.showAlert(activity.getString(R.string.plz_select_valid_file),
                                                    activity.getString(R.string.alert));
                                        }
                                    }
                                }
                            } else if (ActivityUtils.isContextAlive(activity)) {
                                activity.showAlert(activity.getString(R.string.fail_to_choose_image),
                                        activity.getString(R.string.alert));
                            }
                        }
                    });
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Returns the screen to its empty state once no clip is left: shows the placeholder, hides and
     * stops the player, clears the info texts and closes the loading dialog. A ratio that was not
     * fixed goes back to 0:0 so the next clip sets the shape again.
     */
    public static void resetVideoPreview(VideoMergeActivity activity) {
        if (activity.recyclerView != null && activity.thumbnailAdapter != null && activity.playerView != null) {
            LinearLayout layout = activity.emptyView;
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
                activity.playerView.setVisibility(View.GONE);
                if (activity.player.isPlaying()) {
                    activity.player.stop();
                }
                activity.thumbnailAdapter.notifyDataSetChanged();
                if (!activity.ratioFixed) {
                    activity.aspectRatioX = 0.0F;
                    activity.aspectRatioY = 0.0F;
                    activity.lastAspectRatioX = -1.0F;
                    activity.lastAspectRatioY = -1.0F;
                    activity.selectedRatioIndex = 0;
                }
            }
        }
        activity.videoInfoLayout.setVisibility(View.GONE);
        activity.videoSizeText.setText("");
        activity.videoDimensionText.setText("");
        activity.videoTimeText.setText("");
        ProgressDialog dialog = activity.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            activity.dismissLoadingDialog();
        }
    }

    /**
     * Static so the ffmpeg callbacks can call it with the activity. The first call takes the bar
     * out of the indeterminate state it starts in; running values are capped at 99 by the caller
     * and only the success path passes 100.
     */
    public static void updateExportProgress(VideoMergeActivity activity, int progress) {
        ProgressBar progressBar = activity.exportProgressBar;
        if (progressBar != null && activity.exportProgressText != null) {
            progressBar.setIndeterminate(false);
            activity.exportProgressBar.setProgress(progress);
            activity.exportProgressText.setText(progress + "%");
        }
    }

    /**
     * Shown when a permission is permanently denied; OpenSettingsListener handles the button
     * presses.
     */
    public static void showSettingsDialog(VideoMergeActivity activity) {
        if (ActivityUtils.isContextAlive(activity)) {
            AlertDialogFragment dialogFragment = AlertDialogFragment.withTwoButtons(
                    activity.getString(R.string.need_permission_title),
                    activity.getString(R.string.need_permission_message),
                    activity.getString(R.string.goto_settings),
                    activity.getString(R.string.label_cancel));
            dialogFragment.listener = new OpenSettingsListener(activity);
            Dialog dialog = dialogFragment.createDialog(activity);
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * Applies a plain color: clears the gradient and texture in AppConfig, shows the color behind
     * backgroundImage and selects colorMode, which mergeSelectedVideos turns into the pad color.
     * With no clips it only alerts. Either way the open panel is refreshed afterwards, the color
     * panel if present, otherwise the gradient and pattern panels, so their selection marks follow
     * AppConfig.
     */
    @Override
    public void onBackgroundColorChange(int color) {
        ArrayList<VideoItem> videos = selectedVideos;
        if (videos != null && videos.size() > 0) {
            AppConfig.backgroundColor = color;
            AppConfig.gradientConfig = null;
            AppConfig.textureName = "";
            AppConfig.textureType = 3;
            AppConfig.textureName = "";
            // The image layer is cleared so an earlier texture bitmap does not hide the new color.
            backgroundImage.setImageBitmap(null);
            backgroundImage.setVisibility(View.VISIBLE);
            backgroundImage.setBackgroundColor(color);
            backgroundColor = color;
            backgroundMode = colorMode;
            // pendingAction -1 stops onRatioChanged from redrawing an earlier gradient or texture
            // over the color.
            pendingAction = -1;
        } else if (ActivityUtils.isContextAlive(this)) {
            showAlert(getString(R.string.select_video_file), getString(R.string.error));
        }
        if (ActivityUtils.isContextAlive(this)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null) {
                ColorFragment colorFragment = (ColorFragment) fragmentManager.findFragmentByTag(ColorFragment.class.getName());
                if (colorFragment != null) {
                    colorFragment.refresh();
                } else {
                    if (ActivityUtils.isContextAlive(this)) {
                        GradientFragment gradientFragment =
                                (GradientFragment) fragmentManager.findFragmentByTag(GradientFragment.class.getName());
                        if (gradientFragment != null) {
                            new StringBuilder("OnBackgroundColorChange:list ").append(AppConfig.gradientConfig).toString();
                            gradientFragment.refresh();
                        }
                    }
                    if (ActivityUtils.isContextAlive(this)) {
                        PatternFragment patternFragment =
                                (PatternFragment) fragmentManager.findFragmentByTag(PatternFragment.class.getName());
                        if (patternFragment != null) {
                            patternFragment.refresh();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void restartEditor() {
        // MyCardViewNew's restart callback; this screen keeps its state (no body in this version).
    }

    public void onEditorAttached() {}

    public void onShadowChanged(float value, int color) {}

    public void onEditorClosed() {}

    public void onOpacityChanged(float value) {}

    public void onEditorCommit() {}

    /**
     * Shows one bottom panel at a time: the current back-stack entry is popped, then the new
     * fragment replaces the host's content tagged with its class name, the tag other methods pass
     * to findFragmentByTag. A hidden container slides up and is made visible as the animation
     * starts.
     */
    public final void openFragment(Fragment fragment) {
        try {
            if (ActivityUtils.isContextAlive(this)) {
                try {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    // Popping before adding keeps the panel entries from piling up as tabs are
                    // switched.
                    if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                    } else {
                        fragmentManager.getBackStackEntryCount();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.bottom_to_top_enter_anim, R.anim.bottom_to_top_exit_anim);
                    // The class name serves as both the back-stack name and the fragment tag.
                    transaction.addToBackStack(fragment.getClass().getName());
                    transaction.replace(R.id.layoutFHostFragment, fragment, fragment.getClass().getName());
                    transaction.commit();
                    try {
                        RelativeLayout layout = containerLayout;
                        if ((layout == null || layout.getVisibility() != View.VISIBLE) && ActivityUtils.isContextAlive(this)) {
                            Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_to_top_enter_anim);
                            animation.setAnimationListener(new Animation.AnimationListener() {
                                // The panel container is shown as it slides in (it starts hidden).
                                @Override
                                public void onAnimationStart(Animation anim) {
                                    if (containerLayout != null) {
                                        containerLayout.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onAnimationEnd(Animation anim) {}

                                @Override
                                public void onAnimationRepeat(Animation anim) {}
                            });
                            RelativeLayout container = containerLayout;
                            if (container != null) {
                                container.startAnimation(animation);
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void onEditorDetached() {}

    /**
     * Shows or hides the close button and divider above the panels; hiding also clears
     * AppConfig.patternSelected, which the pattern tab and the close button check.
     */
    @Override
    public void setControlsVisible(boolean visible) {
        if (visible) {
            LinearLayout closeContainer = this.closeContainer;
            if (closeContainer != null) {
                closeContainer.setVisibility(View.VISIBLE);
            }
            LinearLayout dividerView = this.dividerView;
            if (dividerView != null) {
                dividerView.setVisibility(View.VISIBLE);
            }
        } else {
            AppConfig.patternSelected = false;
            LinearLayout closeContainer = this.closeContainer;
            if (closeContainer != null) {
                closeContainer.setVisibility(View.INVISIBLE);
            }
            LinearLayout dividerView = this.dividerView;
            if (dividerView != null) {
                dividerView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void onTextChanged(String text) {}

    /**
     * Builds and starts the merge of the clips in list order. Width and height are first made
     * even. If a clip lacks audio, it is remuxed with the silent track and the method calls itself
     * with the new path; otherwise each clip is scaled to fit the output, padded to it and given
     * square pixels, and all video and audio pairs are joined by concat. Color mode pads with the
     * chosen color; gradient and texture modes pad with zero alpha and lay the joined video over
     * the background input.
     */
    public final void mergeSelectedVideos(ArrayList<VideoItem> list, int width, int height, String outputPath) {
        currentIndex = 0;
        int silentCount = 0;
        // First pass only inspects the clips: a missing file raises the removal dialog and a clip
        // without audio is counted.
        while (currentIndex < list.size()) {
            if (FileUtils2.isFileExists(list.get(currentIndex).getPath())) {
                if (!hasAudioTrack(list.get(currentIndex).getPath())) {
                    silentCount++;
                }
            } else if (ActivityUtils.isContextAlive(this)) {
                showVideoErrorDialog(getString(R.string.error_video_file_not_found), currentIndex);
            }
            currentIndex++;
        }
        // Odd sizes are rounded down to even, in line with the trunc(x/2)*2 rounding inside the
        // filters; for example 720×405 becomes 720×404.
        if (width % 2 != 0) {
            width--;
        }
        if (height % 2 != 0) {
            height--;
        }
        if (silentCount > 0) {
            // Clips without an audio track get the mute audio mapped in, then the merge is retried
            for (int i = 0; i < list.size(); i++) {
                if (FileUtils2.isFileExists(list.get(i).getPath())) {
                    if (!hasAudioTrack(list.get(i).getPath())) {
                        // The temp folder is created on demand because onCreate deletes it.
                        if (!getTempFileManager().fileExists(tempDir)) {
                            StorageHelper.createDirectory(tempDir);
                        }
                        String tempOutput = tempDir + File.separator + FileUtils2.generateFileName("merge_video") + ".mp4";
                        String audioPath = this.audioPath;
                        if (audioPath != null && !audioPath.isEmpty() && FileUtils2.isFileExists(this.audioPath)) {
                            // -map 0 keeps every stream of the clip, -map 1:a adds the silent
                            // audio and -c:v copy keeps the video as is, so only the container is
                            // rewritten.
                            String[] command = {"-y", "-i", list.get(i).getPath(), "-i", this.audioPath, "-map", "0",
                                    "-map", "1:a", "-c:v", "copy", "-preset", "ultrafast", tempOutput};
                            Arrays.toString(command);
                            // A return value of 0 is taken as success: the list entry now points
                            // at the remuxed file and the merge starts again, this time counting
                            // that clip as having audio.
                            if (Config.a(0L, command) == 0) {
                                list.get(i).path = tempOutput;
                                mergeSelectedVideos(list, width, height, outputPath);
                            } else {
                                // On failure the loading dialog closes and a processing error is
                                // shown.
                                dismissLoadingDialog();
                                Config.c(4);
                                if (ActivityUtils.isContextAlive(this)) {
                                    showAlert(getString(R.string.err_process_video), getString(R.string.error));
                                }
                            }
                        }
                    }
                } else if (ActivityUtils.isContextAlive(this)) {
                    showVideoErrorDialog(getString(R.string.error_video_file_not_found), i);
                }
            }
        } else {
            int mode = backgroundMode;
            if (mode == colorMode) {
                // The ARGB int is masked to its RGB part and written in ffmpeg's 0xRRGGBB form:
                // -65536, opaque red, gives "#ff0000" and then "0xff0000"; opaque black gives
                // "0x000000".
                String padColor = String.format("#%06x", Integer.valueOf(0xffffff & backgroundColor));
                if (padColor.startsWith("#")) {
                    padColor = new StringBuilder("0x").append(padColor.substring(1)).toString();
                }
                ArrayList<String> inputArgs = new ArrayList<>();
                String[] commandArgs = null;
                currentIndex = 0;
                while (currentIndex < list.size()) {
                    if (FileUtils2.isFileExists(list.get(currentIndex).getPath())) {
                        // Each existing clip adds an -i pair, a scale and pad chain labelled [vN]
                        // and a [vN][N:a:0] pair for concat; for clip 0 at 720×404 in black the
                        // chain is
                        // [0:v]scale=trunc(720/2)*2:trunc(404/2)*2:force_original_aspect_ratio=decrease,pad=trunc(720/2)*2:trunc(404/2)*2:(ow-iw)/2:(oh-ih)/2:0x000000,setsar=1[v0];
                        String input = new StringBuilder(" -i ").append(list.get(currentIndex).getPath()).toString();
                        ffmpegInputs = ffmpegInputs + input;
                        inputArgs.add("-i");
                        inputArgs.add(list.get(currentIndex).getPath());
                        StringBuilder builder = new StringBuilder("[");
                        builder.append(currentIndex).append(":v]scale=trunc(").append(width).append("/2)*2:trunc(");
                        builder.append(height).append("/2)*2:force_original_aspect_ratio=decrease,pad=trunc(")
                                .append(width).append("/2)*2:trunc(");
                        String videoFilter = builder.append(height).append("/2)*2:(ow-iw)/2:(oh-ih)/2:").append(padColor)
                                .append(",setsar=1[v").append(currentIndex).append("];").toString();
                        videoFilters = videoFilters + videoFilter;
                        String audioFilter = new StringBuilder("[v").append(currentIndex).append("][")
                                .append(currentIndex).append(":a:0]").toString();
                        audioFilters = audioFilters + audioFilter;
                        int size = list.size();
                        // The string command and the argument array are rebuilt after each clip,
                        // so after the loop both cover every clip; the array is what
                        // runFfmpegCommand receives.
                        StringBuilder commandBuilder = new StringBuilder("-y");
                        commandBuilder.append(ffmpegInputs);
                        commandBuilder.append(" -filter_complex ");
                        commandBuilder.append(videoFilters);
                        commandBuilder.append(audioFilters);
                        commandBuilder.append("concat=n=");
                        commandBuilder.append(size);
                        commandBuilder.append(":v=1:a=1[outv][outa] -map [outv] -map [outa] -vsync 2 -s ");
                        commandBuilder.append(width).append("x").append(height).append(" -crf 25 -preset ultrafast ");
                        this.ffmpegCommand = commandBuilder.append(outputPath).toString();
                        commandArgs = buildMergeArgs(inputArgs, null,
                                videoFilters + audioFilters + "concat=n=" + size + ":v=1:a=1[outv][outa]",
                                "[outv]", width, height, outputPath);
                        String inputs = ffmpegInputs;
                        inputs.replace(inputs, "");
                    } else if (ActivityUtils.isContextAlive(this)) {
                        showVideoErrorDialog(getString(R.string.error_video_file_not_found), currentIndex);
                    }
                    currentIndex++;
                }
                list.size();
                String command = this.ffmpegCommand;
                if (command != null && !command.isEmpty() && this.ffmpegCommand.length() > 0 && commandArgs != null) {
                    // A run needs at least two clips; with fewer only the minimum-selection alert
                    // appears.
                    if (list.size() >= 2) {
                        String[] args = commandArgs;
                        lastExportPath = outputPath;
                        runFfmpegCommand(args, outputPath);
                    } else if (ActivityUtils.isContextAlive(this)) {
                        showAlert(getString(R.string.err_video_min_selection), getString(R.string.alert));
                    }
                }
            } else if (mode == gradientMode) {
                // The background bitmap saved by SaveBackgroundTask is the extra input; when that
                // file is absent no extra -i is added.
                String backgroundPath = FileUtils2.toFileUri(ProjectConfig.getTempBackgroundFile(this).getAbsolutePath());
                String backgroundInput = backgroundPath != null && backgroundPath.length() > 0
                        && FileUtils2.getFile(backgroundPath).exists() ? " -i " + backgroundPath + "" : "";
                String backgroundArg = backgroundInput.isEmpty() ? null : backgroundPath;
                ArrayList<String> inputArgs = new ArrayList<>();
                String[] commandArgs = null;
                currentIndex = 0;
                while (currentIndex < list.size()) {
                    String input = new StringBuilder(" -i ").append(list.get(currentIndex).getPath()).toString();
                    ffmpegInputs = ffmpegInputs + input;
                    inputArgs.add("-i");
                    inputArgs.add(list.get(currentIndex).getPath());
                    StringBuilder builder = new StringBuilder("[");
                    builder.append(currentIndex).append(":v]scale=trunc(").append(width).append("/2)*2:trunc(");
                    // Clips here are padded with #00000000, a color with zero alpha, rather than a
                    // solid color.
                    builder.append(height).append("/2)*2:force_original_aspect_ratio=decrease,pad=").append(width).append(":");
                    String videoFilter = builder.append(height).append(":(ow-iw)/2:(oh-ih)/2:").append("#00000000")
                            .append(",setsar=1[v").append(currentIndex).append("];").toString();
                    videoFilters = videoFilters + videoFilter;
                    String audioFilter = new StringBuilder("[v").append(currentIndex).append("][")
                            .append(currentIndex).append(":a:0]").toString();
                    audioFilters = audioFilters + audioFilter;
                    int size = list.size();
                    // The background input at index list.size() is scaled to the output as [img];
                    // for two clips at 720×404 this reads
                    // [2:v]scale=trunc(720/2)*2:trunc(404/2)*2[img]; and after concat the joined
                    // video is overlaid on [img] at 0,0 as [outv1].
                    overlayFilter = new StringBuilder("[").append(size).append(":v]scale=trunc(").append(width)
                            .append("/2)*2:trunc(").append(height).append("/2)*2[img];").toString();
                    StringBuilder commandBuilder = new StringBuilder("-y");
                    commandBuilder.append(ffmpegInputs).append(backgroundInput).append(" -filter_complex ");
                    commandBuilder.append(videoFilters);
                    commandBuilder.append(overlayFilter);
                    commandBuilder.append(audioFilters);
                    commandBuilder.append("concat=n=");
                    commandBuilder.append(size);
                    commandBuilder.append(":v=1:a=1[outv][outa];[img][outv]overlay=0:0[outv1] -map [outv1] -map [outa] -vsync 2 -s ");
                    commandBuilder.append(width).append("x").append(height).append(" -crf 25 -preset ultrafast ");
                    this.ffmpegCommand = commandBuilder.append(outputPath).toString();
                    commandArgs = buildMergeArgs(inputArgs, backgroundArg,
                            videoFilters + overlayFilter + audioFilters + "concat=n=" + size
                                    + ":v=1:a=1[outv][outa];[img][outv]overlay=0:0[outv1]",
                            "[outv1]", width, height, outputPath);
                    String inputs = ffmpegInputs;
                    inputs.replace(inputs, "");
                    currentIndex++;
                }
                list.size();
                String command = this.ffmpegCommand;
                if (command != null && !command.isEmpty() && this.ffmpegCommand.length() > 0 && commandArgs != null) {
                    if (list.size() >= 2) {
                        String[] args = commandArgs;
                        lastExportPath = outputPath;
                        runFfmpegCommand(args, outputPath);
                    } else if (ActivityUtils.isContextAlive(this)) {
                        showAlert(getString(R.string.err_video_min_selection), getString(R.string.alert));
                    }
                }
            } else if (mode == textureMode) {
                // In textureMode the cropped photo at bgImagePath is the background input, with
                // the same overlay graph as the gradient branch.
                String backgroundPath = bgImagePath;
                String backgroundInput = backgroundPath != null && backgroundPath.length() > 0
                        && FileUtils2.getFile(backgroundPath).exists() ? " -i " + backgroundPath + "" : "";
                String backgroundArg = backgroundInput.isEmpty() ? null : backgroundPath;
                ArrayList<String> inputArgs = new ArrayList<>();
                String[] commandArgs = null;
                currentIndex = 0;
                while (currentIndex < list.size()) {
                    String input = new StringBuilder(" -i ").append(list.get(currentIndex).getPath()).toString();
                    ffmpegInputs = ffmpegInputs + input;
                    inputArgs.add("-i");
                    inputArgs.add(list.get(currentIndex).getPath());
                    StringBuilder builder = new StringBuilder("[");
                    builder.append(currentIndex).append(":v]scale=trunc(").append(width).append("/2)*2:trunc(");
                    builder.append(height).append("/2)*2:force_original_aspect_ratio=decrease,pad=").append(width).append(":");
                    String videoFilter = builder.append(height).append(":(ow-iw)/2:(oh-ih)/2:").append("#00000000")
                            .append(",setsar=1[v").append(currentIndex).append("];").toString();
                    videoFilters = videoFilters + videoFilter;
                    String audioFilter = new StringBuilder("[v").append(currentIndex).append("][")
                            .append(currentIndex).append(":a:0]").toString();
                    audioFilters = audioFilters + audioFilter;
                    int size = list.size();
                    overlayFilter = new StringBuilder("[").append(size).append(":v]scale=trunc(").append(width)
                            .append("/2)*2:trunc(").append(height).append("/2)*2[img];").toString();
                    StringBuilder commandBuilder = new StringBuilder("-y");
                    commandBuilder.append(ffmpegInputs).append(backgroundInput).append(" -filter_complex ");
                    commandBuilder.append(videoFilters);
                    commandBuilder.append(overlayFilter);
                    commandBuilder.append(audioFilters);
                    commandBuilder.append("concat=n=");
                    commandBuilder.append(size);
                    commandBuilder.append(":v=1:a=1[outv][outa];[img][outv]overlay=0:0[outv1] -map [outv1] -map [outa] -vsync 2 -s ");
                    commandBuilder.append(width).append("x").append(height).append(" -crf 25 -preset ultrafast ");
                    this.ffmpegCommand = commandBuilder.append(outputPath).toString();
                    commandArgs = buildMergeArgs(inputArgs, backgroundArg,
                            videoFilters + overlayFilter + audioFilters + "concat=n=" + size
                                    + ":v=1:a=1[outv][outa];[img][outv]overlay=0:0[outv1]",
                            "[outv1]", width, height, outputPath);
                    String inputs = ffmpegInputs;
                    inputs.replace(inputs, "");
                    currentIndex++;
                }
                list.size();
                String command = this.ffmpegCommand;
                if (command != null && !command.isEmpty() && this.ffmpegCommand.length() > 0 && commandArgs != null) {
                    if (list.size() >= 2) {
                        String[] args = commandArgs;
                        lastExportPath = outputPath;
                        runFfmpegCommand(args, outputPath);
                    } else if (ActivityUtils.isContextAlive(this)) {
                        showAlert(getString(R.string.err_video_min_selection), getString(R.string.alert));
                    }
                }
            }
        }
    }

    /**
     * Builds the argument-array form of the merge so each path and the whole filter graph stay
     * single arguments even with spaces: -y, clip inputs, the optional background input, the
     * graph, maps for the chosen video label and [outa], -vsync 2, the output size, CRF 25 with
     * the ultrafast preset, then the output path. The background input must follow the clips
     * because the graphs call it input number list.size().
     */
    private static String[] buildMergeArgs(List<String> inputArgs, String backgroundPath, String filterComplex,
            String videoMap, int width, int height, String outputPath) {
        ArrayList<String> args = new ArrayList<>();
        args.add("-y");
        args.addAll(inputArgs);
        if (backgroundPath != null) {
            args.add("-i");
            args.add(backgroundPath);
        }
        args.add("-filter_complex");
        args.add(filterComplex);
        args.add("-map");
        args.add(videoMap);
        args.add("-map");
        args.add("[outa]");
        args.add("-vsync");
        args.add("2");
        args.add("-s");
        args.add(width + "x" + height);
        args.add("-crf");
        args.add("25");
        args.add("-preset");
        args.add("ultrafast");
        args.add(outputPath);
        return args.toArray(new String[0]);
    }

    /**
     * Sets UCrop to lossless PNG output with free-form cropping and the app's accent colors;
     * cropImage adds the 1024×1024 cap.
     */
    public final UCrop applyCropOptions(UCrop crop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarTitle(getString(R.string.u_crop_title));
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorAccent));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorAccent));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.colorAccent));
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.color_app_font_secondary));
        return crop.withOptions(options);
    }

    /**
     * Opens the panel for a tab number: 1 ratio, 2 color, 3 gradient, 4 pattern, 5 image. Every
     * panel but the ratio one gets this activity as its listener, and selectedTab makes a repeated
     * tap on the open tab do nothing.
     */
    public void selectEditTab(int tab) {
        if (tab != 1) {
            if (tab != 2) {
                if (tab != 3) {
                    if (tab != 4) {
                        if (tab == 5 && selectedTab != 5) {
                            selectedTab = 5;
                            ImageFragment imageFragment = new ImageFragment();
                            imageFragment.listener = this;
                            openFragment(imageFragment);
                        }
                    } else if (selectedTab != 4) {
                        selectedTab = 4;
                        PatternFragment patternFragment = new PatternFragment();
                        patternFragment.listener = this;
                        openFragment(patternFragment);
                    }
                } else if (selectedTab != 3) {
                    selectedTab = 3;
                    GradientFragment gradientFragment = new GradientFragment();
                    gradientFragment.listener = this;
                    openFragment(gradientFragment);
                }
            } else if (selectedTab != 2) {
                selectedTab = 2;
                ColorFragment colorFragment = new ColorFragment();
                colorFragment.listener = this;
                openFragment(colorFragment);
            }
        } else if (selectedTab != 1) {
            selectedTab = 1;
            openFragment(new RatioFragment());
        }
    }

    /**
     * Turns the chosen quality into an output size and starts the merge. The long edge gets the
     * quality's size (1080, 720, 640 or 480) and the other edge follows the fixed ratio or,
     * without one, the first clip's size; with neither, or a quality outside 0 to 3, the size is
     * 0×0. Gradient and pattern backgrounds are drawn and saved first by SaveBackgroundTask, which
     * then merges; other modes merge here after the storage check.
     */
    public void prepareExport(ArrayList<VideoItem> list) {
        totalDurationMs = 0L;
        // Durations are summed again from the list so the progress denominator matches the clips
        // being merged.
        for (VideoItem item : list) {
            long total = totalDurationMs;
            exportDurationMs = totalDurationMs = item.getDuration() + total;
        }
        float ratioX = aspectRatioX;
        float ratioY;
        // A ratio with either part 0 counts as no ratio.
        if (ratioX == 0.0F || (ratioY = aspectRatioY) == 0.0F) {
            ratioX = 0.0F;
            ratioY = 0.0F;
        }
        int quality = qualityIndex;
        // Width starts at 480 for the 480p case, where a landscape clip only needs its height
        // computed.
        int width = 480;
        int height;
        if (quality != 0) {
            if (quality != 1) {
                if (quality != 2) {
                    if (quality == 3) {
                        if (ratioX != 0.0F && ratioY != 0.0F) {
                            // With a ratio the size comes from calculateVideoDimensions; 9:16 at
                            // 480 gives 270×480.
                            width = calculateVideoDimensions(480, ratioX, ratioY).first;
                            height = calculateVideoDimensions(480, ratioX, ratioY).second;
                        } else {
                            float videoWidth = sourceWidth;
                            float videoHeight;
                            if (videoWidth != 0.0F && (videoHeight = sourceHeight) != 0.0F) {
                                if (videoWidth > videoHeight) {
                                    height = (int) Math.ceil(videoHeight / videoWidth * 480);
                                } else {
                                    width = (int) Math.ceil(videoWidth / videoHeight * 480);
                                    height = 480;
                                }
                            } else {
                                height = 0;
                                width = 0;
                            }
                        }
                    } else {
                        height = 0;
                        width = 0;
                    }
                } else if (ratioX != 0.0F && ratioY != 0.0F) {
                    width = calculateVideoDimensions(640, ratioX, ratioY).first;
                    height = calculateVideoDimensions(640, ratioX, ratioY).second;
                } else {
                    float videoWidth = sourceWidth;
                    float videoHeight;
                    if (videoWidth != 0.0F && (videoHeight = sourceHeight) != 0.0F) {
                        if (videoWidth > videoHeight) {
                            height = (int) Math.ceil(videoHeight / videoWidth * 640);
                            width = 640;
                        } else {
                            width = (int) Math.ceil(videoWidth / videoHeight * 640);
                            height = 640;
                        }
                    } else {
                        height = 0;
                        width = 0;
                    }
                }
            } else if (ratioX != 0.0F && ratioY != 0.0F) {
                width = calculateVideoDimensions(720, ratioX, ratioY).first;
                height = calculateVideoDimensions(720, ratioX, ratioY).second;
            } else {
                float videoWidth = sourceWidth;
                float videoHeight;
                if (videoWidth != 0.0F && (videoHeight = sourceHeight) != 0.0F) {
                    if (videoWidth > videoHeight) {
                        // Example at 720p with a 1920×1080 clip and no ratio: height = ceil(1080 /
                        // 1920 × 720) = 405, width 720; the merge then trims 405 to 404.
                        height = (int) Math.ceil(videoHeight / videoWidth * 720);
                        width = 720;
                    } else {
                        width = (int) Math.ceil(videoWidth / videoHeight * 720);
                        height = 720;
                    }
                } else {
                    height = 0;
                    width = 0;
                }
            }
        } else if (ratioX != 0.0F && ratioY != 0.0F) {
            width = calculateVideoDimensions(1080, ratioX, ratioY).first;
            height = calculateVideoDimensions(1080, ratioX, ratioY).second;
        } else {
            float videoWidth = sourceWidth;
            float videoHeight;
            if (videoWidth != 0.0F && (videoHeight = sourceHeight) != 0.0F) {
                if (videoWidth > videoHeight) {
                    height = (int) Math.ceil(videoHeight / videoWidth * 1080);
                    width = 1080;
                } else {
                    width = (int) Math.ceil(videoWidth / videoHeight * 1080);
                    height = 1080;
                }
            } else {
                height = 0;
                width = 0;
            }
        }
        outputWidth = width;
        outputHeight = height;
        System.currentTimeMillis();
        // A drawn background must be captured as a file before ffmpeg can use it, so this path
        // saves it and lets SaveBackgroundTask start the merge.
        if (backgroundMode == gradientMode) {
            // Drawn backgrounds are rendered to a bitmap at output size and used as an overlay input
            try {
                backgroundImage.setDrawingCacheEnabled(true);
                backgroundImage.buildDrawingCache(true);
                // The drawing cache check confirms backgroundImage has something drawable before
                // copying it.
                if (backgroundImage.getDrawingCache() != null && !backgroundImage.getDrawingCache().isRecycled()) {
                    View view = backgroundImage;
                    Canvas canvas = new Canvas();
                    // A 0×0 size makes createBitmap throw, and the catch below then stops the
                    // export and resumes playback.
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    canvas.setBitmap(bitmap);
                    view.getWidth();
                    view.getHeight();
                    // The view is drawn scaled to the output, so a 360×640 view into 720×1280 uses
                    // a scale of 2 and the saved background matches the output pixel for pixel.
                    canvas.scale((float) width / view.getWidth(), (float) height / view.getHeight());
                    view.draw(canvas);
                    // outputWidth and outputHeight were stored above because SaveBackgroundTask
                    // reads them when it starts the merge.
                    new SaveBackgroundTask().execute(bitmap);
                    try {
                        bitmap.getWidth();
                        bitmap.getHeight();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    backgroundImage.destroyDrawingCache();
                } else {
                    // Without a drawing cache the export is abandoned and the preview resumes.
                    isExporting = false;
                    resumePlayback();
                }
            } catch (Throwable e) {
                isExporting = false;
                resumePlayback();
                e.printStackTrace();
            }
        } else {
            // Strings from an earlier merge are cleared so the new command holds only these clips.
            ffmpegInputs = "";
            videoFilters = "";
            audioFilters = "";
            // The output goes to the project output directory under a generated merge_video name.
            String outputPath = ProjectConfig.getOutputDirectory(this) + File.separator
                    + FileUtils2.generateFileName("merge_video") + ".mp4";
            // A shortage of free space shows a dismiss-only alert instead of merging.
            if (hasEnoughStorage()) {
                mergeSelectedVideos(list, width, height, outputPath);
            } else if (ActivityUtils.isContextAlive(this)) {
                AlertDialogFragment dialogFragment = AlertDialogFragment.withOkButton("",
                        getString(R.string.err_no_space_merge_video), getString(R.string.label_ok));
                dialogFragment.listener = (dialogInterface, which, data) -> dialogInterface.dismiss();
                Dialog dialog = dialogFragment.createDialog(this);
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }

    public void onEditorFinish() {}

    /**
     * Asks before leaving; only the positive button finishes the activity. Both Back and the back
     * button come here.
     */
    public final void confirmExit(Activity activity) {
        try {
            if (ActivityUtils.isContextAlive(activity)) {
                AlertDialogFragment dialogFragment = AlertDialogFragment.withTwoButtons(getString(R.string.dialog_confirm),
                        getString(R.string.stop_editing_dialog), getString(R.string.yes), getString(R.string.no));
                dialogFragment.listener = new DialogClickListener7() {
                    @Override
                    public void onDialogClick(DialogInterface dialogInterface, int which, Object data) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            VideoMergeActivity.this.finish();
                        }
                    }
                };
                Dialog dialog = dialogFragment.createDialog(activity);
                if (dialog != null) {
                    dialog.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void onEditorReady() {}

    /**
     * Ends an import: warns when clips were dropped for their duration, closes the loading dialog
     * and posts hideProgressDialog on the main handler, behind the earlier post from
     * onActivityResult that shows the import dialog.
     */
    public final void onVideosProcessed(List<PickedVideo> list) {
        if (list.size() > 0) {
            if (hasInvalidDuration && ActivityUtils.isContextAlive(this)) {
                showAlert(getString(R.string.error_pick_video_duration_not_valid), getString(R.string.alert));
            }
            dismissLoadingDialog();
            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    VideoMergeActivity.this.hideProgressDialog();
                }
            }, 0L);
        } else {
            dismissLoadingDialog();
            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    VideoMergeActivity.this.hideProgressDialog();
                }
            }, 0L);
        }
    }

    /**
     * For action 1 opens the color picker with the current AppConfig color preselected, after
     * pausing playback; ColorPickListener receives the choice. With no clips it alerts instead.
     */
    @Override
    public void onCustomColorClick(int action) {
        ArrayList<VideoItem> videos = selectedVideos;
        if (videos != null && videos.size() > 0) {
            if (action == 1) {
                pausePlayback();
                try {
                    if (ActivityUtils.isContextAlive(this)) {
                        ColorPickerFragment dialog = ColorPickerFragment.create(this, ColorPickerFragment.DEFAULT_TYPE);
                        if (dialog != null) {
                            dialog.listener = new ColorPickListener(this, 0);
                            dialog.setCancelable(false);
                            dialog.selectedColor = AppConfig.backgroundColor;
                            dialog.show();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else if (ActivityUtils.isContextAlive(this)) {
            showAlert(getString(R.string.select_video_file), getString(R.string.error));
        }
    }

    /**
     * Removes a clip while keeping the adapter's static selectedPosition on the same clip: it
     * moves back by one when the removed position is at or before it, unless it is already 0.
     * Example: selected 2, remove 0 gives 1; selected 2, remove 3 keeps 2.
     */
    public void removeVideoAt(int position) {
        int selected = MultiListAdapter.selectedPosition;
        if (selected != 0 && position <= selected) {
            selected--;
            MultiListAdapter.selectedPosition = selected;
        }
        selectedIndex = MultiListAdapter.selectedPosition;
        ArrayList<VideoItem> videos = selectedVideos;
        if (videos != null && videos.size() > 0 && position < selectedVideos.size()) {
            selectedVideos.remove(position);
            // The item-removed notice animates the strip; the full refresh that follows redraws
            // the selection marks, which shift with the positions.
            thumbnailAdapter.notifyItemRemoved(position);
            thumbnailAdapter.notifyDataSetChanged();
        }
    }

    public void onEditorRefresh() {}

    /**
     * Lazily creates one Gson for this activity.
     */
    public final Gson getGson() {
        Gson gson = this.gson;
        if (gson == null) {
            gson = new Gson();
            this.gson = gson;
        }
        return gson;
    }

    public void onEditorUpdated() {}

    /**
     * Lazily creates the handler; Handler() binds to the looper of the calling thread, and the
     * first call comes from onItemsLoaded, onVideosProcessed or onActivityResult.
     */
    public final Handler getMainHandler() {
        Handler handler = mainHandler;
        if (handler == null) {
            handler = new Handler();
            mainHandler = handler;
        }
        return handler;
    }

    public void onLineSpacingChanged(float value) {}

    /**
     * Lazily creates the FileUtils2 helper bound to this activity.
     */
    public final FileUtils2 getTempFileManager() {
        FileUtils2 manager = tempFileManager;
        if (manager == null) {
            manager = new FileUtils2(this);
            tempFileManager = manager;
        }
        return manager;
    }

    /**
     * Fits a ratio to a long-edge size: the larger part gets size and the smaller part is scaled
     * and rounded up, while equal parts give a square. Examples at 720: 9:16 gives (405, 720),
     * 16:9 gives (720, 405), 1:1 gives (720, 720). Returns (width, height).
     */
    public final Pair<Integer, Integer> calculateVideoDimensions(int size, float ratioX, float ratioY) {
        int height;
        if (ratioY > ratioX) {
            int width = (int) Math.ceil(ratioX / ratioY * size);
            height = size;
            size = width;
        } else {
            height = ratioX > ratioY ? (int) Math.ceil(ratioY / ratioX * size) : size;
        }
        return new Pair<>(size, height);
    }

    /**
     * Reads a clip's size from its first decodable frame. Open and decode failures leave 0×0,
     * which callers treat as unknown and retry through MediaFileReader. The retriever and stream
     * are closed in finally, and a failure while releasing the retriever is rethrown as a
     * RuntimeException.
     */
    public final Pair<Integer, Integer> readVideoDimensions(File file) {
        int width = 0;
        int height = 0;
        MediaMetadataRetriever retriever = null;
        FileInputStream stream = null;
        try {
            retriever = new MediaMetadataRetriever();
            stream = new FileInputStream(file.getAbsolutePath());
            retriever.setDataSource(stream.getFD());
            Bitmap frameAtTime = retriever.getFrameAtTime();
            if (frameAtTime != null) {
                width = frameAtTime.getWidth();
                height = frameAtTime.getHeight();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return new Pair<>(width, height);
    }

    public void onEditorCollapse() {}

    /**
     * Closes the shared spinner if it was ever created.
     */
    public void dismissLoadingDialog() {
        ProgressDialog dialog = progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void onEditorCheck(boolean checked) {}

    /**
     * Continues once permissions allow. For requestAction 4 it opens the gallery picker (request
     * 3111) with the loading dialog or, for pending request 222, the camera picker (4222) if the
     * device has a camera. For requestAction 1 a paid gradient without ad-free sends the user to
     * the purchase dialog; otherwise the quality list appears.
     */
    public final void openPendingAction() {
        int action = this.requestAction;
        if (action != 1) {
            if (action == 4) {
                int request = pendingPermissionRequest;
                if (request != 111) {
                    if (request == 222 && ActivityUtils.isContextAlive(this)) {
                        if (!getPackageManager().hasSystemFeature("android.hardware.camera")) {
                            showAlert(getString(R.string.camera_not_support_error), getString(R.string.alert));
                        } else {
                            ImagePickerHandler picker = new ImagePickerHandler(this, 4222);
                            cameraPicker = picker;
                            picker.imagePickerCallback = this.imagePickCallback;
                            picker.generateMetadata = true;
                            picker.generateThumbnails = true;
                            try {
                                // The file the camera will write is kept in bgImagePath so
                                // onActivityResult can hand it to a recreated picker or crop it
                                // directly.
                                bgImagePath = picker.fetch();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    showLoadingDialog();
                    if (ActivityUtils.isContextAlive(this)) {
                        ImagePickerHandler picker = new ImagePickerHandler(this, 3111);
                        galleryPicker = picker;
                        picker.imagePickerCallback = this.imagePickCallback;
                        picker.generateMetadata = true;
                        picker.generateThumbnails = true;
                        try {
                            picker.startPicker();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else if (ActivityUtils.isContextAlive(this)) {
            boolean premiumFeature;
            // A gradient counts as paid when its isFree value is not 1 and the user is not
            // ad-free; no gradient counts as free.
            if (!AppPreferences.getInstance().isAdFree()) {
                GradientInfo gradient = AppConfig.gradientConfig;
                if (gradient != null) {
                    new StringBuilder("isPremiumFeature: ").append(gradient.getIsFree()).toString();
                    premiumFeature = gradient.getIsFree().intValue() != 1;
                } else {
                    premiumFeature = false;
                }
            } else {
                premiumFeature = false;
            }
            if (premiumFeature) {
                PremiumHelper helper = premiumHelper;
                if (helper != null) {
                    Dialog dialog = helper.dialog;
                    if ((dialog == null || !dialog.isShowing()) && ActivityUtils.isContextAlive(this)) {
                        premiumHelper.showPurchaseDialog(getString(R.string.purchase_text_custom_gradients), "tools_merge");
                    }
                }
            } else {
                ArrayList<VideoItem> videos = selectedVideos;
                if (ActivityUtils.isContextAlive(this)) {
                    ArrayList list = new ArrayList<>();
                    // Ad-free users see plain 1080p and 720p labels and others see them marked
                    // PRO; the order matches qualityIndex 0 to 3.
                    if (AppPreferences.getInstance().isAdFree()) {
                        list.add(getString(R.string.compress_mode_1080p));
                        list.add(getString(R.string.compress_mode_720p));
                    } else {
                        list.add(ActivityUtils.createHighlightedText(this, getString(R.string.compress_mode_1080p) + "   PRO  "));
                        list.add(ActivityUtils.createHighlightedText(this, getString(R.string.compress_mode_720p) + "   PRO  "));
                    }
                    list.add(getString(R.string.compress_mode_640p));
                    list.add(getString(R.string.compress_mode_480p));
                    String title = getString(R.string.quality);
                    OptionsDialogFragment dialogFragment = new OptionsDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("stockOptions", list);
                    bundle.putSerializable("title", title);
                    bundle.putSerializable("cancelable", Boolean.FALSE);
                    bundle.putSerializable("isDefaultDialog", Boolean.TRUE);
                    // checkedItem -1 starts with no option marked; ObjectHolder receives the pick
                    // along with this activity and the clip list.
                    bundle.putSerializable("checkedItem", -1);
                    dialogFragment.setArguments(bundle);
                    dialogFragment.listener = new ObjectHolder(0, this, videos);
                    Dialog dialog = dialogFragment.createDialog(this);
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            }
        }
    }

    public void onEditorCancel() {}

    /**
     * Sums the sizes of the existing clips in MB (bytes / 1048576). Below
     * AppConstants.STORAGE_CHECK_THRESHOLD_MB it answers true without checking; at or above it,
     * free external storage must be at least four times the total, so 300 MB of clips needs 1200
     * MB free.
     */
    public boolean hasEnoughStorage() {
        currentIndex = 0;
        float totalSizeMb = 0.0F;
        while (currentIndex < selectedVideos.size()) {
            if (FileUtils2.isFileExists(selectedVideos.get(currentIndex).getPath())) {
                totalSizeMb = FileUtils2.getFile(selectedVideos.get(currentIndex).getPath()).length() / 1.048576E06F + totalSizeMb;
            }
            currentIndex++;
        }
        if (totalSizeMb >= AppConstants.STORAGE_CHECK_THRESHOLD_MB) {
            // The merge needs roughly four times the input size in free space
            StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return !(totalSizeMb * 4.0F > (float) fs.getAvailableBlocks() * fs.getBlockSize() / 1.048576E06F);
        }
        return true;
    }

    public void onPickError(String message) {}

    /**
     * Applies a tiled texture: stores it in AppConfig, decodes a plain name from assets or loads
     * file and http(s) URIs through GlideImageLoader, whose TextureLoadListener takes the result,
     * then draws it with applyTextureBitmap. With no clips it shows a non-cancelable alert
     * instead. The pattern panel is refreshed either way.
     */
    @Override
    public void onImageChanged(String texture, int textureType) {
        ArrayList<VideoItem> videos = selectedVideos;
        if (videos != null && videos.size() > 0) {
            if (texture != null && !texture.isEmpty()) {
                AppConfig.textureName = texture;
                AppConfig.textureType = textureType;
                // -2 is written to AppConfig.backgroundColor in place of a color while a gradient
                // or texture is active.
                AppConfig.backgroundColor = -2;
                InputStream stream = null;
                Bitmap bitmap = null;
                AppConfig.gradientConfig = null;
                backgroundColor = -16777216;
                String name = AppConfig.textureName;
                int type = AppConfig.textureType;
                AppConfig.textureName = name;
                AppConfig.textureType = type;
                if (name != null && name.length() != 0) {
                    sourceBitmap = null;
                    if (!name.isEmpty() && backgroundImage != null) {
                        if (!name.startsWith("file://") && !name.startsWith("http://") && !name.startsWith("https://")) {
                            if (ActivityUtils.isContextAlive(this)) {
                                try {
                                    stream = getResources().getAssets().open(name);
                                    bitmap = BitmapFactory.decodeStream(stream);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    if (stream != null) {
                                        try {
                                            stream.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                            // A failed asset decode leaves sourceBitmap null, and
                            // applyTextureBitmap then fills the canvas without a shader.
                            sourceBitmap = bitmap;
                            applyTextureBitmap(type);
                        } else {
                            ImageLoader loader = this.imageLoader;
                            TextureLoadListener successListener = new TextureLoadListener(this, name, type);
                            ErrorCallbackFactory failureListener = new ErrorCallbackFactory(29);
                            RequestPriority priority = RequestPriority.IMMEDIATE;
                            ((GlideImageLoader) loader).load(name, successListener, failureListener, priority);
                        }
                    }
                }
            }
        } else if (ActivityUtils.isContextAlive(this)) {
            AlertDialogFragment dialogFragment = AlertDialogFragment.withOkButton(getString(R.string.error),
                    getString(R.string.select_video_file), getString(R.string.label_ok));
            dialogFragment.setCancelable(false);
            dialogFragment.listener = new DialogClickListener7() {
                @Override
                public void onDialogClick(DialogInterface dialogInterface, int which, Object data) {
                    dialogInterface.dismiss();
                }
            };
            Dialog dialog = dialogFragment.createDialog(this);
            if (dialog != null) {
                dialog.show();
            }
        }
        if (ActivityUtils.isContextAlive(this)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null) {
                PatternFragment patternFragment =
                        (PatternFragment) fragmentManager.findFragmentByTag(PatternFragment.class.getName());
                if (patternFragment != null) {
                    patternFragment.refresh();
                }
            }
        }
    }

    /**
     * Key 16 is MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, which reads "yes" when the file has
     * an audio track. Any failure returns false, so an unreadable clip counts as silent and is
     * remuxed with the silent track.
     */
    public final boolean hasAudioTrack(String path) {
        boolean hasAudio = false;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(16);
            if (value != null && value.equals("yes")) {
                hasAudio = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return hasAudio;
    }

    public void onLetterSpacingChanged(float value) {}

    /**
     * Starts the ffmpeg run asynchronously behind a progress dialog. A LogCallback turns the time=
     * field of each log line into a percentage of exportDurationMs, and the completion callback
     * ends the run: 0 shows 100%, records the output and starts the follow-up ExecutorTask; 255
     * only resets state; any other code shows a processing error. An empty argument array does
     * nothing.
     */
    public final void runFfmpegCommand(String[] command, String outputPath) {
        lastProgress = 0;
        currentOutputPath = outputPath;
        if (command.length != 0) {
            try {
                Config.d();
                Config.a = new LogCallback() {
                    @Override
                    public void apply(LogMessage message) {
                        // Log lines arrive off the UI thread, so the parsing and view update are
                        // posted to it.
                        VideoMergeActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                VideoMergeActivity activity = VideoMergeActivity.this;
                                String text = message.text;
                                // Progress is read from the "time=hh:mm:ss.xx" part of the ffmpeg log line
                                Pattern pattern = Pattern.compile("(?<=time=)[\\d:.]*");
                                Scanner scanner = new Scanner(text);
                                int progress;
                                try {
                                    String time = scanner.findWithinHorizon(pattern, 0);
                                    if (time != null) {
                                        // Example: time=00:01:30.50 with exportDurationMs 180000
                                        // gives (0×3600 + 1×60 + 30.5) / 180 × 100 = 50.27, shown
                                        // as 50%. Lines without time= or that fail to parse give
                                        // 0.
                                        String[] parts = time.split(":");
                                        if (activity.exportDurationMs != 0L) {
                                            int hours = Integer.parseInt(parts[0]) * 3600;
                                            progress = (int) ((Integer.parseInt(parts[1]) * 60 + hours + Float.parseFloat(parts[2]))
                                                    / (activity.exportDurationMs / 1000L) * 100.0F);
                                        } else {
                                            progress = 0;
                                        }
                                    } else {
                                        progress = 0;
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                    progress = 0;
                                }
                                // Lower readings are dropped and running values stop at 99, so the
                                // bar only reaches 100 on success.
                                if (progress >= activity.lastProgress) {
                                    activity.lastProgress = progress;
                                    VideoMergeActivity.updateExportProgress(activity, progress > 99 ? 99 : progress);
                                }
                            }
                        });
                    }
                };
                // isExporting is set before the run starts so the Save button cannot start a
                // second one.
                isExporting = true;
                showExportDialog();
                FFmpeg.executeAsync(command, new ExecuteCallback() {
                    @Override
                    public void apply(long executionId, int returnCode) {
                        if (returnCode == 0) {
                            VideoMergeActivity.updateExportProgress(VideoMergeActivity.this, 100);
                            VideoMergeActivity activity = VideoMergeActivity.this;
                            activity.isExporting = false;
                            activity.lastProgress = 0;
                            System.currentTimeMillis();
                            AlertDialog dialog = activity.exportDialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // The output path is stored before the follow-up task runs, since that
                            // task works from this activity.
                            activity.exportedVideoPath = outputPath;
                            try {
                                VideoMergeExporter taskCallback = new VideoMergeExporter(activity);
                                VideoMergeCallbacks resultCallback = new VideoMergeCallbacks(activity);
                                // The follow-up runs through ExecutorTask with VideoMergeExporter
                                // as the background step and VideoMergeCallbacks for the result;
                                // no error callback is set.
                                ExecutorTask task = new ExecutorTask<>();
                                task.backgroundTask = taskCallback;
                                task.resultCallback = resultCallback;
                                task.errorCallback = null;
                                task.execute();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Any code other than 0 and 255 is a failure: the dialog closes, the
                            // run state resets and a processing error is shown.
                            if (returnCode != 255) {
                                AlertDialog dialog = VideoMergeActivity.this.exportDialog;
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                VideoMergeActivity activity = VideoMergeActivity.this;
                                activity.isExporting = false;
                                activity.lastProgress = 0;
                                Config.c(4);
                                String.format("Command execution failed with rc=%d and the output below.",
                                        Integer.valueOf(returnCode));
                                if (ActivityUtils.isContextAlive(activity)) {
                                    activity.showAlert(activity.getString(R.string.err_process_video),
                                            activity.getString(R.string.error));
                                }
                                return;
                            }
                            // Return code 255 means the command was cancelled
                            VideoMergeActivity.this.isExporting = false;
                            // After a cancel the native side is told to cancel as well, and the
                            // progress state resets.
                            Config.nativeFFmpegCancel(0L);
                            VideoMergeActivity.this.lastProgress = 0;
                        }
                    }
                });
            } catch (Throwable e) {
                e.printStackTrace();
                dismissLoadingDialog();
            }
        }
    }

    /**
     * Pauses only when playing and switches the button to the play icon, which shows the next
     * action.
     */
    public final void pausePlayback() {
        SimpleExoPlayer player = this.player;
        if (player != null && player.isPlaying()) {
            this.player.pause();
            playPauseButton.setImageResource(R.drawable.ic_transition_play_black);
        }
    }

    public void onEditorExpand() {}

    public void onEditorReset() {}

    /**
     * Starts playback whenever a player exists and switches the button to the pause icon.
     */
    public final void resumePlayback() {
        SimpleExoPlayer player = this.player;
        if (player != null) {
            player.getCurrentPosition();
            this.player.play();
            playPauseButton.setImageResource(R.drawable.ic_transition_pause_black);
        }
    }

    public void onRotationChanged(float value) {}

    /**
     * Shows a gradient in backgroundImage and selects gradientMode with pendingAction 0, so
     * onRatioChanged redraws it after a shape change and prepareExport captures it. Type 0 is
     * linear and type 2 sweep, both using the angle; type 1 is radial and sized from the shorter
     * side of the current canvas. With no clips it alerts; the gradient panel is refreshed either
     * way.
     */
    @Override
    public void onGradientChanged(GradientInfo gradient) {
        ArrayList<VideoItem> videos = selectedVideos;
        if (videos != null && videos.size() > 0) {
            if (gradient != null && backgroundImage != null) {
                backgroundMode = gradientMode;
                pendingAction = 0;
                gradient.toString();
                AppConfig.gradientConfig = gradient;
                AppConfig.backgroundColor = -2;
                AppConfig.textureName = "";
                backgroundColor = -16777216;
                AppConfig.textureType = 3;
                AppConfig.textureName = "";
                if (gradient.getColorList() != null) {
                    if (gradient.getGradientType().intValue() == 0) {
                        GradientDrawableBuilder builder = GradientDrawableBuilder.createLinear();
                        builder.setAngle(gradient.getAngle());
                        builder.setColors(gradient.getColorList());
                        builder.applyTo(backgroundImage);
                    } else {
                        ArrayList<RatioOption> ratios;
                        if (gradient.getGradientType().intValue() == 1 && (ratios = customRatios) != null
                                && selectedRatioIndex < ratios.size()) {
                            // A radius of 0 or less becomes 100%.
                            if (gradient.getGradientRadius() <= 0.0F) {
                                gradient.setGradientRadius(100.0F);
                            }
                            int ratioIndex = selectedRatioIndex;
                            int width;
                            int height;
                            if (ratioIndex == 0) {
                                width = (int) sourceWidth;
                                height = (int) sourceHeight;
                            } else {
                                width = customRatios.get(ratioIndex).getWidth();
                                height = customRatios.get(selectedRatioIndex).getHeight();
                            }
                            if (gradient.getGradientRadius().floatValue() != 0.0F) {
                                // The radius is a percentage of the shorter side: a 1080×1920
                                // preset with radius 50 gives 50 × 1080 / 100 = 540; index 0 uses
                                // the first clip's size instead of a preset.
                                float minSide = width > height ? height : width;
                                GradientDrawableBuilder builder =
                                        GradientDrawableBuilder.createRadial(gradient.getGradientRadius() * minSide / 100.0F);
                                builder.setColors(gradient.getColorList());
                                builder.applyTo(backgroundImage);
                            }
                        } else if (gradient.getGradientType().intValue() == 2) {
                            GradientDrawableBuilder builder = GradientDrawableBuilder.createSweep();
                            builder.setAngle(gradient.getAngle());
                            builder.setColors(gradient.getColorList());
                            builder.applyTo(backgroundImage);
                        }
                    }
                    // The image layer is cleared so an earlier texture bitmap does not cover the
                    // gradient.
                    backgroundImage.setImageBitmap(null);
                }
            }
        } else if (ActivityUtils.isContextAlive(this)) {
            showAlert(getString(R.string.select_video_file), getString(R.string.error));
        }
        if (ActivityUtils.isContextAlive(this)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null) {
                GradientFragment gradientFragment =
                        (GradientFragment) fragmentManager.findFragmentByTag(GradientFragment.class.getName());
                if (gradientFragment != null) {
                    gradientFragment.refresh();
                }
            }
        }
    }

    /**
     * Requests storage access for the running API level: READ_EXTERNAL_STORAGE always,
     * READ_MEDIA_IMAGES from API 33 and WRITE_EXTERNAL_STORAGE below API 29. From API 33 the
     * READ_MEDIA_IMAGES grant alone decides; below that every permission must be granted. A
     * permanent denial leads to the settings dialog.
     */
    public final void requestStoragePermissions() {
        if (ActivityUtils.isContextAlive(this)) {
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 33) {
                permissions.add("android.permission.READ_MEDIA_IMAGES");
            } else if (sdkInt < 29) {
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            Dexter.withContext(this).withPermissions(permissions).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                    // Continuing the request lets the system prompt appear without a custom
                    // rationale screen.
                    token.continuePermissionRequest();
                }

                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ActivityUtils.isContextAlive(VideoMergeActivity.this)) {
                            if (ContextCompat.checkSelfPermission(VideoMergeActivity.this,
                                    "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                                VideoMergeActivity.this.openPendingAction();
                            } else if (report.isAnyPermissionPermanentlyDenied()) {
                                VideoMergeActivity.showSettingsDialog(VideoMergeActivity.this);
                            }
                        }
                    } else {
                        if (report.areAllPermissionsGranted()) {
                            VideoMergeActivity.this.openPendingAction();
                        }
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            VideoMergeActivity.showSettingsDialog(VideoMergeActivity.this);
                        }
                    }
                }
            }).withErrorListener(new ActivityPermissionErrorListener(this)).onSameThread().check();
        }
    }

    /**
     * Sets the shared AppConfig background back to opaque black with no gradient or texture, and
     * the local color too; the modes are left to the caller.
     */
    public final void resetBackground() {
        AppConfig.backgroundColor = -16777216;
        AppConfig.gradientConfig = null;
        AppConfig.textureName = "";
        backgroundColor = -16777216;
        AppConfig.textureType = 3;
        AppConfig.textureName = "";
    }

    public void onEditorDelete() {}

    /**
     * Fills a canvas of the output shape with the texture repeated as tiles and shows it in
     * backgroundImage. Texture types 1 to 5 set the tile to 87, 170, 260, 350 or 430 px per side.
     * It selects gradientMode with pendingAction 1, so the drawing is exported like a gradient and
     * redrawn after a ratio change.
     */
    public final void applyTextureBitmap(int textureType) {
        backgroundMode = gradientMode;
        pendingAction = 1;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap bitmap = sourceBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            sourceBitmap.getWidth();
            sourceBitmap.getHeight();
            // The texture type selects the tile size of the repeated pattern
            if (textureType != 1) {
                if (textureType != 2) {
                    if (textureType != 3) {
                        if (textureType != 4) {
                            if (textureType == 5) {
                                Bitmap scaled = BitmapUtils.scaleBitmap(sourceBitmap, 430.0F, 430.0F);
                                if (scaled != null) {
                                    // REPEAT in both directions tiles the scaled bitmap across the
                                    // whole canvas.
                                    bitmapShader = new BitmapShader(scaled, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                                    paint.setShader(bitmapShader);
                                }
                            }
                        } else {
                            Bitmap scaled = BitmapUtils.scaleBitmap(sourceBitmap, 350.0F, 350.0F);
                            if (scaled != null) {
                                bitmapShader = new BitmapShader(scaled, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                                paint.setShader(bitmapShader);
                            }
                        }
                    } else {
                        Bitmap scaled = BitmapUtils.scaleBitmap(sourceBitmap, 260.0F, 260.0F);
                        if (scaled != null) {
                            bitmapShader = new BitmapShader(scaled, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                            paint.setShader(bitmapShader);
                        }
                    }
                } else {
                    Bitmap scaled = BitmapUtils.scaleBitmap(sourceBitmap, 170.0F, 170.0F);
                    if (scaled != null) {
                        bitmapShader = new BitmapShader(scaled, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                        paint.setShader(bitmapShader);
                    }
                }
            } else {
                Bitmap scaled = BitmapUtils.scaleBitmap(sourceBitmap, 87.0F, 87.0F);
                if (scaled != null) {
                    bitmapShader = new BitmapShader(scaled, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    paint.setShader(bitmapShader);
                }
            }
        }
        // The canvas follows the ratio selection: index 0 uses the first clip's size, falling back
        // to 540 wide with the ratio's height, so 9:16 gives 540×960; other indexes use the
        // preset's width and height.
        ArrayList<RatioOption> ratios = customRatios;
        if (ratios != null && selectedRatioIndex < ratios.size()) {
            int ratioIndex = selectedRatioIndex;
            if (ratioIndex == 0) {
                if (sourceWidth <= 0.0F || sourceHeight <= 0.0F) {
                    sourceWidth = 540.0F;
                    sourceHeight = (float) Math.ceil(aspectRatioY / aspectRatioX * 540.0F);
                }
                float width = sourceWidth;
                if (width > 0.0F) {
                    float height = sourceHeight;
                    if (height > 0.0F) {
                        canvasBitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
                    }
                }
            } else if (customRatios.get(ratioIndex) != null && customRatios.get(selectedRatioIndex).getWidth() != null
                    && customRatios.get(selectedRatioIndex).getHeight() != null) {
                canvasBitmap = Bitmap.createBitmap(customRatios.get(selectedRatioIndex).getWidth().intValue(),
                        customRatios.get(selectedRatioIndex).getHeight().intValue(), Bitmap.Config.ARGB_8888);
            } else {
                canvasBitmap = Bitmap.createBitmap((int) 540.0F,
                        (int) (float) Math.ceil(aspectRatioY / aspectRatioX * 540.0F), Bitmap.Config.ARGB_8888);
            }
            Bitmap canvasBitmap = this.canvasBitmap;
            if (canvasBitmap != null && !canvasBitmap.isRecycled()) {
                // drawPaint covers the whole canvas with the shader's tiles.
                new Canvas(this.canvasBitmap).drawPaint(paint);
            }
            backgroundImage.setImageBitmap(this.canvasBitmap);
        }
    }

    /**
     * Closes the import spinner, which is separate from the shared loading dialog.
     */
    public void hideProgressDialog() {
        ProgressDialog dialog = importProgressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onStatusMessage(String message) {}

    /**
     * Adds the clips VideoChooser returns. The first clip's extension must be mp4, mkv or 3gp,
     * with or without a dot and in any case, or nothing is added. Each clip between 1 s and 30 min
     * (1000 to 1800000 ms) joins selectedVideos and others set hasInvalidDuration for a later
     * warning; then the player replaces the placeholder and onRatioChanged loads the selected
     * clip.
     */
    @Override
    public void onItemsLoaded(List<PickedVideo> list) {
        hasInvalidDuration = false;
        if (ActivityUtils.isContextAlive(this)) {
            try {
                if (list.size() != 0) {
                    list.size();
                    list.toString();
                    getGson().toJson(list);
                    PickedVideo first = list.get(0);
                    String extension = first.extension;
                    if (extension == null) {
                        // Without an extension from the picker, it is taken from the file path.
                        extension = FileUtils2.getExtension(first.path);
                    }
                    if (!extension.equalsIgnoreCase("mp4") && !extension.equalsIgnoreCase(".mp4")
                            && !extension.equalsIgnoreCase("MKV") && !extension.equalsIgnoreCase(".MKV")
                            && !extension.equalsIgnoreCase("3GP") && !extension.equalsIgnoreCase(".3GP")) {
                        dismissLoadingDialog();
                        hasInvalidDuration = false;
                        getMainHandler().postDelayed(this::hideProgressDialog, 0L);
                        showAlert(getString(R.string.video_selection_limit), getString(R.string.alert));
                        return;
                    }
                    // The temp video folder is created before any path is copied into it.
                    String tempVideoDir = ProjectConfig.getVideoDirectory(this);
                    File dir = new File(tempVideoDir);
                    if (!dir.exists()) {
                        dir.getName();
                        dir.mkdirs();
                    }
                    for (PickedVideo video : list) {
                        currentVideoPath = video.path;
                        lastDuration = video.duration;
                        String durationLog = "onVideosChosen:duration " + lastDuration;
                        exportDurationMs = totalDurationMs += video.duration;
                        String path = video.path;
                        // Paths with a comma, white space or two @ (the Tools tab's rule) are
                        // copied into the temp video directory under a generated name, keeping the
                        // extension. If the copy fails, the original path is used.
                        if (Pattern.compile("[,\\s]|@.*@").matcher(path).find()) {
                            String copyName = FileUtils2.generateFileName("temp_video");
                            String copyPath = tempVideoDir + File.separator + copyName + "." + FileUtils2.getExtension(path);
                            if (FileUtils2.copyFile(this, FileUtils2.toFileUri(path), FileUtils2.toFileUri(copyPath))) {
                                path = copyPath;
                            }
                        }
                        long duration = video.duration;
                        // Clips outside the duration range are left out of the list but do not
                        // stop the others.
                        if (duration >= 1000L && duration <= 1800000L) {
                            selectedVideos.add(new VideoItem(video.thumbnail, path, Long.valueOf(duration), false));
                        } else {
                            hasInvalidDuration = true;
                        }
                    }
                    thumbnailAdapter.notifyDataSetChanged();
                    PickedVideo firstEntry = list.get(0);
                                        String firstPath = firstEntry.path;
                    String firstExtension = firstEntry.extension;
                    if (firstExtension == null) {
                        firstExtension = FileUtils2.getExtension(firstPath);
                    }
                    currentVideoPath = firstPath;
                    ArrayList<VideoItem> videos = selectedVideos;
                    // With clips present the placeholder gives way to the player; the loading
                    // dialog shows only when a different clip is about to load.
                    if (videos != null && videos.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        playerView.setVisibility(View.VISIBLE);
                        String previewPath = this.previewPath;
                        if (previewPath != null && !previewPath.isEmpty()
                                && !this.previewPath.equalsIgnoreCase(selectedVideos.get(selectedIndex).getPath())) {
                            showLoadingDialog();
                        }
                        // Re-applying the current ratio lays out the card and loads the selected
                        // clip.
                        onRatioChanged(aspectRatioX, aspectRatioY, selectedRatioIndex);
                        thumbnailAdapter.notifyDataSetChanged();
                    }
                    // The same extension rule is applied to the first entry; on failure the last
                    // added clip is removed and the alert is shown.
                    if (!firstExtension.equalsIgnoreCase("mp4") && !firstExtension.equalsIgnoreCase(".mp4")
                            && !firstExtension.equalsIgnoreCase("MKV") && !firstExtension.equalsIgnoreCase(".MKV")
                            && !firstExtension.equalsIgnoreCase("3GP") && !firstExtension.equalsIgnoreCase(".3GP")) {
                        dismissLoadingDialog();
                        getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                VideoMergeActivity.this.hideProgressDialog();
                            }
                        }, 0L);
                        FileUtils2.deleteFile(currentVideoPath);
                        if (selectedVideos.size() > 0) {
                            ArrayList<VideoItem> current = selectedVideos;
                            current.remove(current.size() - 1);
                            thumbnailAdapter.notifyDataSetChanged();
                        }
                        showAlert(getString(R.string.video_selection_limit), getString(R.string.alert));
                    } else {
                        // An empty list here means every picked clip was rejected for its
                        // duration, which the alert explains.
                        ArrayList<VideoItem> current = selectedVideos;
                        if (current != null && current.size() > 0) {
                            showLoadingDialog();
                            onVideosProcessed(list);
                        } else {
                            dismissLoadingDialog();
                            hasInvalidDuration = false;
                            getMainHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    VideoMergeActivity.this.hideProgressDialog();
                                }
                            }, 0L);
                            showAlert(getString(R.string.error_pick_video_duration_not_valid), getString(R.string.alert));
                        }
                    }
                } else {
                    dismissLoadingDialog();
                    getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            VideoMergeActivity.this.hideProgressDialog();
                        }
                    }, 0L);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the gradient editor seeded with a copy of the current gradient's colors. The editor
     * counts types from 1, so stored types 0, 1 and 2 (linear, radial, sweep) become 1, 2 and 3,
     * and with no gradient it starts at 1. VideoMergeExporter is its listener; playback pauses
     * first.
     */
    @Override
    public void onCustomGradientClick(int action) {
        ArrayList<VideoItem> videos = selectedVideos;
        if (videos != null && videos.size() > 0) {
            pausePlayback();
            GradientEditorDialog dialog = GradientEditorDialog.create(this, GradientEditorDialog.DEFAULT_STYLE);
            dialog.listener = new VideoMergeExporter(this);
            dialog.setCancelable(false);
            GradientInfo gradient = AppConfig.gradientConfig;
            if (gradient != null) {
                dialog.setColors(gradient.getColorList().clone(), true);
                int gradientType = AppConfig.gradientConfig.getGradientType();
                if (gradientType != 0) {
                    if (gradientType != 1) {
                        if (gradientType == 2) {
                            dialog.gradientType = 3;
                            dialog.refreshPreview();
                        }
                    } else {
                        dialog.gradientType = 2;
                        dialog.refreshPreview();
                    }
                } else {
                    dialog.gradientType = 1;
                    dialog.refreshPreview();
                }
            } else {
                dialog.gradientType = 1;
                dialog.refreshPreview();
            }
            dialog.show();
        } else if (ActivityUtils.isContextAlive(this)) {
            showAlert(getString(R.string.select_video_file), getString(R.string.error));
        }
    }

    /**
     * Hides the close row and marks the ratio tab as selected and the other four as not.
     */
    public final void showRatioTab() {
        setControlsVisible(false);
        if (ActivityUtils.isContextAlive(this)) {
            ratioIcon.setImageResource(R.drawable.ic_video_merge_tab_ratio_selected);
            ratioLabel.setTextColor(ContextCompat.getColor(this, R.color.colorStart));
            colorIcon.setImageResource(R.drawable.ic_video_merge_tab_color);
            colorLabel.setTextColor(ContextCompat.getColor(this, R.color.color_black));
            gradientIcon.setImageResource(R.drawable.ic_video_merge_tab_gradient);
            gradientLabel.setTextColor(ContextCompat.getColor(this, R.color.color_black));
            patternIcon.setImageResource(R.drawable.ic_video_merge_tab_pattern);
            patternLabel.setTextColor(ContextCompat.getColor(this, R.color.color_black));
            imageIcon.setImageResource(R.drawable.ic_video_merge_tab_image);
            imageLabel.setTextColor(ContextCompat.getColor(this, R.color.color_black));
        }
    }

    public void onScaleChanged(float value) {}

    /**
     * Loads a clip into the player and fills the info row. Size shows in KB up to 1000 KB and in
     * MB above, so 2048 KB shows 2.00 MB; dimensions come from the first frame, or from
     * MediaFileReader when that gives 0X0; the time shows minutes and seconds, so 95000 ms shows
     * 01:35. The first rendered frame or a player error closes the loading dialog; a missing file
     * raises the removal dialog for position.
     */
    public final void loadVideoPreview(String path, boolean autoPlay, int position) {
        if (player != null) {
            if (FileUtils2.isFileExists(path)) {
                int index = selectedIndex;
                this.previewPath = path;
                // The duration comes from the selected clip, which callers always pass as path.
                long duration = selectedVideos.get(index).getDuration();
                if (ActivityUtils.isContextAlive(this) && selectedVideos != null) {
                    videoInfoLayout.setVisibility(View.VISIBLE);
                    float sizeKb = FileUtils2.getFile(path).length() / 1024.0F;
                    if (sizeKb > 1000.0F) {
                        videoSizeText.setText(String.format(Locale.getDefault(), "%1$.2f %2$s", Float.valueOf(sizeKb / 1024.0F),
                                getString(R.string.megabyte)));
                    } else {
                        videoSizeText.setText(String.format(Locale.getDefault(), "%1$.2f %2$s", Float.valueOf(sizeKb),
                                getString(R.string.kilobyte)));
                    }
                    Pair<Integer, Integer> pair = readVideoDimensions(new File(path));
                    String dimension = pair.first + "X" + pair.second;
                    // 0X0 means readVideoDimensions got no frame, so the track format is read
                    // instead.
                    if (dimension != null && !dimension.isEmpty() && dimension.equalsIgnoreCase("0X0")) {
                        MediaUri request = new MediaUri(path);
                        MediaFileReader decoder = new MediaFileReader(new MediaObjectFactory(this, 0));
                        try {
                            decoder.setUri(request);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        if (decoder.videoFormat != null) {
                            VideoTrackFormat decoded = (VideoTrackFormat) decoder.videoFormat;
                            mediaInfo = decoded;
                            if (decoded != null) {
                                FrameSize size = decoded.getFrameSize();
                                dimension = size.width() + "X" + size.height();
                                videoDimensionText.setText(dimension);
                            }
                        }
                    }
                    videoDimensionText.setText(dimension);
                    // Seconds and minutes are taken modulo 60 from the millisecond duration.
                    long seconds = duration / 1000L % 60L;
                    long minutes = duration / 60000L % 60L;
                    long hours = duration / 3600000L % 24L;
                    String time = String.format(Locale.getDefault(), "%02d:%02d", Long.valueOf(minutes), Long.valueOf(seconds));
                    videoTimeText.setText(time);
                }
                MediaItem item = MediaItem.fromUri(Uri.parse(path));
                player.setMediaItem(item);
                player.prepare();
                player.addListener(new Player.Listener() {
                    @Override
                    public void onRenderedFirstFrame() {
                        VideoMergeActivity.this.dismissLoadingDialog();
                    }
                });
                player.addListener(new Player.Listener() {
                    @Override
                    public void onPlayerError(PlaybackException error) {
                        error.getLocalizedMessage();
                        VideoMergeActivity.this.dismissLoadingDialog();
                    }
                });
                player.addListener(new Player.Listener() {
                    @Override
                    public void onRenderedFirstFrame() {
                        VideoMergeActivity.this.dismissLoadingDialog();
                    }
                });
                loadingProgress.setVisibility(View.GONE);
                // onRatioChanged passes false, so a newly loaded clip waits paused.
                if (autoPlay) {
                    resumePlayback();
                } else {
                    pausePlayback();
                }
            } else if (ActivityUtils.isContextAlive(this)) {
                showVideoErrorDialog(getString(R.string.error_video_file_not_found), position);
            }
        }
    }

    public void onEditorUndo() {}

    public void onEditorRedo() {}

    /**
     * Does nothing for a null or empty message or title, or when the activity is no longer alive.
     */
    public final void showAlert(String message, String title) {
        if (ActivityUtils.isContextAlive(this) && message != null && !message.isEmpty() && title != null && !title.isEmpty()) {
            ActivityUtils.showAlertDialog(this, message, title);
        }
    }

    public void onEditorCopy() {}

    /**
     * Reports a missing clip; OK removes the clip at position. An emptied list resets the preview;
     * otherwise a ratio that was not fixed falls back to the first clip's size and onRatioChanged
     * reloads the preview, with the loading dialog when the selected clip changes.
     */
    public final void showVideoErrorDialog(String message, int position) {
        if (ActivityUtils.isContextAlive(this)) {
            AlertDialogFragment dialogFragment = AlertDialogFragment.withOkButton(getString(R.string.error), message,
                    getString(R.string.ok));
            dialogFragment.listener = new DialogClickListener7() {
                @Override
                public void onDialogClick(DialogInterface dialogInterface, int which, Object data) {
                    VideoMergeActivity.this.removeVideoAt(position);
                    ArrayList<VideoItem> videos = VideoMergeActivity.this.selectedVideos;
                    if (videos != null && videos.size() == 0) {
                        VideoMergeActivity.resetVideoPreview(VideoMergeActivity.this);
                    } else {
                        VideoMergeActivity activity = VideoMergeActivity.this;
                        if (activity.selectedVideos != null) {
                            if (!activity.ratioFixed) {
                                activity.aspectRatioX = 0.0F;
                                activity.aspectRatioY = 0.0F;
                                activity.lastAspectRatioX = -1.0F;
                                activity.lastAspectRatioY = -1.0F;
                                activity.selectedRatioIndex = 0;
                            }
                            String previewPath = activity.previewPath;
                            if (previewPath != null && !previewPath.isEmpty()) {
                                if (!activity.previewPath.equalsIgnoreCase(
                                        activity.selectedVideos.get(activity.selectedIndex).getPath())) {
                                    activity.showLoadingDialog();
                                }
                            }
                            activity.onRatioChanged(activity.aspectRatioX, activity.aspectRatioY, activity.selectedRatioIndex);
                        }
                    }
                }
            };
            Dialog dialog = dialogFragment.createDialog(this);
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    public void onFontSelected(int position, String fontName, Typeface typeface) {}

    /**
     * Shows a non-cancelable progress dialog that stays indeterminate until the first progress
     * update. Its Cancel button clears isExporting, resumes the preview, tells ffmpeg to cancel
     * and deletes the partial file at lastExportPath.
     */
    public final void showExportDialog() {
        if (ActivityUtils.isContextAlive(this)) {
            try {
                View view = getLayoutInflater().inflate(R.layout.dialog_exporting, null);
                exportProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
                exportProgressText = (TextView) view.findViewById(R.id.txtProgress);
                exportProgressBar.setIndeterminate(true);
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);
                builder.setCancelable(false);
                builder.setView(view);
                builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        VideoMergeActivity activity = VideoMergeActivity.this;
                        activity.isExporting = false;
                        SimpleExoPlayer player = activity.player;
                        if (player != null && !player.isPlaying()) {
                            activity.resumePlayback();
                        }
                        Config.nativeFFmpegCancel(0L);
                        FileUtils2.deleteFile(activity.lastExportPath);
                    }
                });
                exportDialog = builder.show();
                exportDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setTextColor(ContextCompat.getColor(this, R.color.alert_dialog_negative_btn_text_color));
                exportDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(this, R.color.alert_dialog_negative_btn_text_color));
                exportDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                        .setTextColor(ContextCompat.getColor(this, R.color.alert_dialog_negative_btn_text_color));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public void onEditorDrag(int position) {}

    public void onEditorPause(boolean paused) {}

    /**
     * Creates the shared spinner once and reuses it; a dialog already showing is left alone.
     */
    public void showLoadingDialog() {
        if (ActivityUtils.isContextAlive(this)) {
            ProgressDialog dialog = progressDialog;
            if (dialog == null) {
                progressDialog = new ProgressDialog(this, R.style.RoundedProgressDialog);
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();
            } else if (!dialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void onImagePickRequest(int requestCode) {
        ArrayList<VideoItem> videos = selectedVideos;
        if (videos != null && videos.size() > 0) {
            requestAction = 4;
            if (requestCode != 111) {
                if (requestCode == 222) {
                    pendingPermissionRequest = 222;
                    if (ActivityUtils.isContextAlive(this)) {
                        ArrayList<String> permissions = new ArrayList<>();
                        permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                        if (requestAction != 1 && pendingPermissionRequest == 222) {
                            permissions.add("android.permission.CAMERA");
                        }
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                        }
                        Dexter.withContext(this).withPermissions(permissions).withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                                token.continuePermissionRequest();
                            }

                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                // As the storage request above, with CAMERA deciding from API 33
                                // (READ_EXTERNAL_STORAGE is never granted there).
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    if (ActivityUtils.isContextAlive(VideoMergeActivity.this)) {
                                        if (ContextCompat.checkSelfPermission(VideoMergeActivity.this,
                                                "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                                            VideoMergeActivity.this.openPendingAction();
                                        } else if (report.isAnyPermissionPermanentlyDenied()) {
                                            VideoMergeActivity.showSettingsDialog(VideoMergeActivity.this);
                                        }
                                    }
                                } else {
                                    if (report.areAllPermissionsGranted()) {
                                        VideoMergeActivity.this.openPendingAction();
                                    }
                                    if (report.isAnyPermissionPermanentlyDenied()) {
                                        VideoMergeActivity.showSettingsDialog(VideoMergeActivity.this);
                                    }
                                }
                            }
                        })
                                .withErrorListener(new ActivityPermissionErrorListener(this)).onSameThread().check();
                    }
                }
            } else {
                pendingPermissionRequest = 111;
                requestStoragePermissions();
            }
        } else if (ActivityUtils.isContextAlive(this)) {
            showAlert(getString(R.string.select_video_file), getString(R.string.error));
        }
    }

    /**
     * Checks a picked photo and opens UCrop on it. Only the lowercase extensions jpg, png and jpeg
     * pass, and a file over the limit is deleted after its alert. The crop writes a PNG named
     * U_Crop_Image_ plus the current time into the crop folder, capped at 1024×1024, and
     * onActivityResult takes the result.
     */
    public final void cropImage(String path) {
        String extension = FileUtils2.getExtension(path);
        if (!extension.equals("jpg") && !extension.equals("png") && !extension.equals("jpeg")) {
            dismissLoadingDialog();
            if (ActivityUtils.isContextAlive(this)) {
                showAlert(getString(R.string.plz_select_valid_file), getString(R.string.alert));
            }
        } else if (path != null && !path.isEmpty()) {
            // Images above 15 MB are rejected
            if (new File(path).length() > 15728640L) {
                dismissLoadingDialog();
                if (ActivityUtils.isContextAlive(this)) {
                    showAlert(getString(R.string.err_img_too_large), getString(R.string.alert));
                }
                FileUtils2.deleteFile(path);
                return;
            }
            bgImagePath = path;
            dismissLoadingDialog();
            Uri sourceUri = null;
            try {
                String imagePath = bgImagePath;
                if (imagePath != null && !imagePath.isEmpty()) {
                    // Web addresses are encoded first; local paths become file URIs.
                    if (!bgImagePath.startsWith("https://") && !bgImagePath.startsWith("http://")) {
                        sourceUri = Uri.parse(FileUtils2.toFileUri(bgImagePath));
                    } else {
                        sourceUri = Uri.parse(ActivityUtils.encodeUrl(bgImagePath));
                    }
                }
                String cropLog = "PerformCrop: sourceUri: " + sourceUri;
                Uri destinationUri = Uri.fromFile(new File(FileUtils2.getFolder(this, MarketingVideoMakerApplication.imageCropFolder),
                        "U_Crop_Image_" + System.currentTimeMillis() + ".png"));
                if (sourceUri != null && destinationUri != null) {
                    applyCropOptions(UCrop.of(sourceUri, destinationUri).withMaxResultSize(1024, 1024)).start(this);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            dismissLoadingDialog();
            if (ActivityUtils.isContextAlive(this)) {
                Toast.makeText(this, R.string.err_failed_to_pick_img, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Routes results by request code: 69 is UCrop.REQUEST_CROP and sets the cropped photo as the
     * background; 123 asks again for storage permissions; 3111 is the gallery and 4222 the camera,
     * both passed to their ImagePickerHandler; 5333 is the video pick, passed to VideoChooser
     * while the import spinner shows. A null picker is recreated before the result is handed over.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != 69) {
            if (requestCode != 123) {
                if (requestCode != 3111) {
                    if (requestCode != 4222) {
                        if (requestCode == 5333) {
                            if (resultCode != Activity.RESULT_OK) {
                                if (resultCode == Activity.RESULT_CANCELED) {
                                    dismissLoadingDialog();
                                }
                            } else if (intent != null) {
                                // The import spinner is posted to the main handler;
                                // onVideosProcessed later posts its dismissal to the same handler,
                                // so it runs after this.
                                getMainHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        VideoMergeActivity activity = VideoMergeActivity.this;
                                        if (ActivityUtils.isContextAlive(activity)) {
                                            ProgressDialog dialog = activity.importProgressDialog;
                                            if (dialog == null) {
                                                activity.importProgressDialog = new ProgressDialog(activity,
                                                        R.style.RoundedProgressDialog);
                                                activity.importProgressDialog.setMessage(activity.getString(R.string.please_wait));
                                                activity.importProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                                activity.importProgressDialog.setIndeterminate(true);
                                                activity.importProgressDialog.setCancelable(false);
                                                activity.importProgressDialog.show();
                                            } else if (!dialog.isShowing()) {
                                                activity.importProgressDialog.show();
                                            }
                                        }
                                    }
                                }, 0L);
                                if (mediaPicker == null && ActivityUtils.isContextAlive(this)) {
                                    mediaPicker = new VideoChooser(this);
                                    mediaPicker.callback = this;
                                }
                                String submitLog = "[onActivityResult] submit data" + intent;
                                mediaPicker.submit(intent);
                            } else {
                                dismissLoadingDialog();
                            }
                        }
                    } else {
                        try {
                            // On success the picker handles the result; on any other code except
                            // cancel, the path saved when the camera started is cropped directly.
                            if (resultCode == Activity.RESULT_OK && intent != null) {
                                if (cameraPicker == null && ActivityUtils.isContextAlive(this)) {
                                    ImagePickerHandler picker = new ImagePickerHandler(this, 4222);
                                    cameraPicker = picker;
                                    picker.imagePickerCallback = this.imagePickCallback;
                                    picker.outputPath = bgImagePath;
                                }
                                if (cameraPicker != null) {
                                    cameraPicker.handleResult(intent);
                                }
                            } else if (resultCode != Activity.RESULT_CANCELED) {
                                String imagePath = bgImagePath;
                                if (imagePath != null && imagePath.length() > 0) {
                                    cropImage(bgImagePath);
                                } else if (ActivityUtils.isContextAlive(this)) {
                                    showAlert(getString(R.string.err_failed_to_pick_img), getString(R.string.alert));
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                } else if (resultCode == Activity.RESULT_OK && intent != null) {
                    if (galleryPicker == null && ActivityUtils.isContextAlive(this)) {
                        galleryPicker = new ImagePickerHandler(this, 3111);
                        galleryPicker.imagePickerCallback = this.imagePickCallback;
                    }
                    if (galleryPicker != null) {
                        galleryPicker.handleResult(intent);
                    }
                } else {
                    dismissLoadingDialog();
                }
            } else {
                requestStoragePermissions();
            }
        } else if (resultCode == Activity.RESULT_OK) {
            Uri output = UCrop.getOutput(intent);
            String cropLog = "Cropped image: " + output;
            if (output != null) {
                try {
                    if (output.toString().length() > 0) {
                        // A cropped photo becomes the background in textureMode; AppConfig's
                        // color, gradient and texture are reset and pendingAction -1 keeps
                        // onRatioChanged from redrawing them.
                        bgImagePath = output.toString();
                        if (backgroundImage != null) {
                            dismissLoadingDialog();
                            backgroundMode = textureMode;
                            pendingAction = -1;
                            resetBackground();
                            backgroundImage.setImageURI(Uri.parse(bgImagePath));
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            try {
                // A crop error with a message shows the connection error alert.
                Throwable error = UCrop.getError(intent);
                if (error != null && error.getMessage() != null) {
                    if (ActivityUtils.isContextAlive(this)) {
                        showAlert(getString(R.string.err_no_unable_to_connect), getString(R.string.error));
                    }
                    error.getMessage();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btnBack:
                confirmExit(this);
                break;
            case R.id.btnCloseContainer:
                // While a pattern's opacity controls are open, the close button takes the pattern
                // panel back to its list and hides the close row through the panel's listener.
                if (AppConfig.patternSelected && ActivityUtils.isContextAlive(this)) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    if (fragmentManager != null) {
                        PatternFragment patternFragment =
                                (PatternFragment) fragmentManager.findFragmentByTag(PatternFragment.class.getName());
                        if (patternFragment != null) {
                            AppConfig.patternSelected = false;
                            ViewGroup listContainer = patternFragment.listContainer;
                            if (listContainer != null) {
                                listContainer.setVisibility(View.VISIBLE);
                            }
                            LinearLayout opacityContainer = patternFragment.opacityContainer;
                            if (opacityContainer != null) {
                                opacityContainer.setVisibility(View.GONE);
                                PatternChangeListener listener = patternFragment.listener;
                                if (listener != null) {
                                    listener.setControlsVisible(false);
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.btnColor:
                // The color, gradient and image tabs first hide the close row, then mark their own
                // tab and open its panel.
                setControlsVisible(false);
                if (ActivityUtils.isContextAlive(this)) {
                    ratioIcon.setImageResource(R.drawable.ic_video_merge_tab_ratio);
                    ratioLabel.setTextColor(ContextCompat.getColor(this, R.color.color_black));
                    colorIcon.setImageResource(R.drawable.ic_video_merge_tab_color_selected);
                    colorLabel.setTextColor(ContextCompat.getColor(this, R.color.colorStart));
                    gradientIcon.setImageResource(R.drawable.ic_video_merge_tab_gradient);
                    gradientLabel.setTextColor(ContextCompat.getColor(this, R.color.color_black));
                    patternIcon.setImageResource(R.drawable.ic_video_merge_tab_pattern);
                    patternLabel.setTextColor(ContextCompat.getColor(this, R.color.color_black));
                    imageIcon.setImageResource(R.drawable.ic_video_merge_tab_image);
                    imageLabel.setTextColor(ContextCompat.getColor(this, R.color.color_black));
                }
                selectEditTab(2);
                break;
            case R.id.btnGradient:
                setControlsVisible(false);
                if (ActivityUtils.isContextAlive(this)) {
                    ratioIcon.setImageResource(R.drawable.ic_video_merge_tab_ratio);
                    ratioLabel.setTextColor(ContextCompat.getColor(this, R.color.color_black));
                    colorIcon.setImageResource(R.drawable.ic_video_merge_tab_color);
                    colorLabel.setTextColor(ContextCompat.getColor(this, R.color.color_black));
                    gradientIcon.setImageResource(R.drawable.ic_video_merge_tab_gradient_selected);
                    gradientLabel.setTextColor(ContextCompat.getColor(this, R.color.colorStart));
                    patternIcon.setImageResource(R.drawable.ic_video_merge_tab_pattern);
                    patternLabel.setTextColor(ContextCompat.getColor(this, R.color.color_black));
                    imageIcon.setImageResource(R.drawable.ic_video_merge_tab_image);
                    imageLabel.setTextColor(ContextCompat.getColor(this, R.color.color_black));
                }
                selectEditTab(3);
                break;
            case R.id.btnImage:
                setControlsVisible(false);
                if (ActivityUtils.isContextAlive(this)) {
                    ratioIcon.setImageResource(R.drawable.ic_video_merge_tab_ratio);
                    ratioLabel.setTextColor(ContextCompat.getColor(this, R.color.color_black));
                    colorIcon.setImageResource(R.drawable.ic_video_merge_tab_color);
                    colorLabel.setTextColor(ContextCompat.getColor(this, R.color.color_black));
                    gradientIcon.setImageResource(R.drawable.ic_video_merge_tab_gradient);
                    gradientLabel.setTextColor(ContextCompat.getColor(this, R.color.color_black));
                    patternIcon.setImageResource(R.drawable.ic_video_merge_tab_pattern);
                    patternLabel.setTextColor(ContextCompat.getColor(this, R.color.color_black));
                    imageIcon.setImageResource(R.drawable.ic_video_merge_tab_image_selected);
                    imageLabel.setTextColor(ContextCompat.getColor(this, R.color.colorStart));
                }
                selectEditTab(5);
                break;
            case R.id.btnPattern:
                // The pattern tab does nothing while a pattern's opacity controls are open.
                if (!AppConfig.patternSelected) {
                    if (ActivityUtils.isContextAlive(this)) {
                        ratioIcon.setImageResource(R.drawable.ic_video_merge_tab_ratio);
                        ratioLabel.setTextColor(ContextCompat.getColor(this, R.color.color_black));
                        colorIcon.setImageResource(R.drawable.ic_video_merge_tab_color);
                        colorLabel.setTextColor(ContextCompat.getColor(this, R.color.color_black));
                        gradientIcon.setImageResource(R.drawable.ic_video_merge_tab_gradient);
                        gradientLabel.setTextColor(ContextCompat.getColor(this, R.color.color_black));
                        patternIcon.setImageResource(R.drawable.ic_video_merge_tab_pattern_selected);
                        patternLabel.setTextColor(ContextCompat.getColor(this, R.color.colorStart));
                        imageIcon.setImageResource(R.drawable.ic_video_merge_tab_image);
                        imageLabel.setTextColor(ContextCompat.getColor(this, R.color.color_black));
                    }
                    selectEditTab(4);
                }
                break;
            case R.id.btnRatio:
                showRatioTab();
                selectEditTab(1);
                break;
            case R.id.btnSave:
                {
                    SimpleExoPlayer player = this.player;
                    if (player != null && player.isPlaying()) {
                        pausePlayback();
                    }
                    // Taps during an export are ignored; playback is paused in either case.
                    if (!isExporting) {
                        ArrayList<VideoItem> videos = selectedVideos;
                        // Two or three clips may be saved by anyone; from API 33 openPendingAction
                        // runs without a storage request.
                        if (videos != null && videos.size() >= 2 && thumbnailAdapter != null && selectedVideos.size() <= 3) {
                            requestAction = 1;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                openPendingAction();
                                break;
                            }
                            requestStoragePermissions();
                            break;
                        }
                        ArrayList<VideoItem> current = selectedVideos;
                        // More than three clips is a premium feature
                        if (current != null && thumbnailAdapter != null && current.size() > 3) {
                            // Ad-free users continue as for two or three clips; others get the
                            // purchase dialog.
                            if (AppPreferences.getInstance().isAdFree()) {
                                requestAction = 1;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    openPendingAction();
                                } else {
                                    requestStoragePermissions();
                                }
                                return;
                            }
                            if (ActivityUtils.isContextAlive(this)) {
                                PremiumHelper helper = premiumHelper;
                                if (helper != null) {
                                    Dialog dialog = helper.dialog;
                                    if (!(dialog != null && dialog.isShowing()) && ActivityUtils.isContextAlive(this)) {
                                        premiumHelper.showPurchaseDialog(getString(R.string.purchase_text_merge_videos),
                                                "tools_merge");
                                    }
                                }
                            }
                            break;
                        }
                        new StringBuilder("onClick: Arraylist is null.").append(selectedVideos).toString();
                        // Fewer than two clips, or no adapter, lead to the minimum-selection
                        // alert.
                        if (ActivityUtils.isContextAlive(this)) {
                            showAlert(getString(R.string.err_video_min_selection), getString(R.string.alert));
                        }
                    }
                    break;
                }
            case R.id.btnadd:
                if (ActivityUtils.isContextAlive(this)) {
                    // Opens the multi-select video picker with thumbnails behind the loading
                    // dialog; results come back to onItemsLoaded through the callback.
                    showLoadingDialog();
                    VideoChooser loader = new VideoChooser(this);
                    mediaPicker = loader;
                    loader.callback = this;
                    loader.allowMultiple = true;
                    loader.generateThumbnails = true;
                    loader.pickVideo();
                }
                break;
            case R.id.ivPlay_Pause:
                {
                    SimpleExoPlayer player = this.player;
                    // One button toggles between pause and resume by the player's state.
                    if (player != null && player.isPlaying()) {
                        pausePlayback();
                        break;
                    }
                    resumePlayback();
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Builds the screen: a looping ExoPlayer with this activity as listener, clips from the
     * intent's "bundle" extra, the thumbnail strip with drag to reorder and swipe to remove, the
     * silent audio asset, the ratio tab and the ratio presets. A tempVideo folder found on disk is
     * deleted.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_merge);
        getGson();
        playerView = (PlayerView) findViewById(R.id.player_view);
        SimpleExoPlayer player = this.player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        this.player.setRepeatMode(Player.REPEAT_MODE_ALL);
        this.player.addListener(this);
        this.imageLoader = new GlideImageLoader(this);
        premiumHelper = new PremiumHelper(this);
        // The intent's "bundle" extra carries the total time, an image path, the clip list and an
        // option value.
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        if (bundleExtra != null) {
            totalDurationMs = bundleExtra.getLong("time");
            imagePath = bundleExtra.getString("image_path");
            selectedVideos = (ArrayList) bundleExtra.getSerializable("video_path");
            bundleExtra.getBoolean("reverse_screen");
            videoOption = bundleExtra.getInt("video_opt");
            new StringBuilder("onCreate: Video Path ").append(selectedVideos).toString();
            selectedVideos.size();
            // A true video_duration extra shows the invalid-duration alert on arrival.
            if (bundleExtra.getBoolean("video_duration")) {
                showAlert(getString(R.string.error_pick_video_duration_not_valid), getString(R.string.alert));
            }
            setTitle(getString(R.string.merge_video));
        }
        if (ActivityUtils.isContextAlive(this)) {
            invalidateOptionsMenu();
        }
        fragmentHost = (FrameLayout) findViewById(R.id.layoutFHostFragment);
        backgroundImage = (ImageView) findViewById(R.id.bgImageView);
        mainLayout = (RelativeLayout) findViewById(R.id.relativeLayoutMain);
        closeContainer = (LinearLayout) findViewById(R.id.btnCloseContainer);
        dividerView = (LinearLayout) findViewById(R.id.dividerView);
        containerLayout = (RelativeLayout) findViewById(R.id.relativeLayoutContainer);
        getTempFileManager();
        emptyView = (LinearLayout) findViewById(R.id.emptyView1);
        playPauseButton = (ImageView) findViewById(R.id.ivPlay_Pause);
        previewCard = (MyCardViewNew) findViewById(R.id.layoutFHostFront);
        loadingProgress = (ProgressBar) findViewById(R.id.progressBar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.linearview);
        addButton = (ImageView) findViewById(R.id.btnadd);
        saveButton = (TextView) findViewById(R.id.btnSave);
        backButton = (ImageView) findViewById(R.id.btnBack);
        ratioButton = (LinearLayoutCompat) findViewById(R.id.btnRatio);
        colorButton = (LinearLayoutCompat) findViewById(R.id.btnColor);
        gradientButton = (LinearLayoutCompat) findViewById(R.id.btnGradient);
        patternButton = (LinearLayoutCompat) findViewById(R.id.btnPattern);
        imageButton = (LinearLayoutCompat) findViewById(R.id.btnImage);
        ratioIcon = (ImageView) findViewById(R.id.imgRatio);
        colorIcon = (ImageView) findViewById(R.id.imgColor);
        gradientIcon = (ImageView) findViewById(R.id.imgGradient);
        patternIcon = (ImageView) findViewById(R.id.imgPattern);
        imageIcon = (ImageView) findViewById(R.id.imgImage);
        ratioLabel = (TextView) findViewById(R.id.txtRatio);
        colorLabel = (TextView) findViewById(R.id.txtColor);
        gradientLabel = (TextView) findViewById(R.id.txtGradient);
        patternLabel = (TextView) findViewById(R.id.txtPattern);
        imageLabel = (TextView) findViewById(R.id.txtImage);
        ratioButton.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        gradientButton.setOnClickListener(this);
        patternButton.setOnClickListener(this);
        imageButton.setOnClickListener(this);
        videoTimeText = (TextView) findViewById(R.id.textVideoTime);
        videoDimensionText = (TextView) findViewById(R.id.textVideoDimention);
        videoSizeText = (TextView) findViewById(R.id.textVideoSize);
        videoInfoLayout = (LinearLayout) findViewById(R.id.layVideoInfo);
        // The adapter is given selectedVideos itself, so in-place edits of the list appear after a
        // notify call.
        thumbnailAdapter = new MultiListAdapter(2);
        thumbnailAdapter.items = this;
        thumbnailAdapter.filteredItems = selectedVideos;
        thumbnailAdapter.listener = new VideoMergeCallbacks(this);
        float ratioX = aspectRatioX;
        float ratioY = aspectRatioY;
        // Lays out the preview for the follow-the-clip option before the presets are loaded.
        onRatioChanged(ratioX, ratioY, 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(thumbnailAdapter);
        // Choosing a different existing clip shows the loading dialog, makes it the selected clip,
        // drops a ratio that was not fixed and lets onRatioChanged load it; a missing file raises
        // the removal dialog.
        thumbnailClickListener = new ItemClickListener4() {
            @Override
            public void onItemClick(int position) {}

            @Override
            public void onItemClick(int position, int value) {}

            @Override
            public void onItemClick(int position, Object item) {}

            @Override
            public void onItemClick(View view, int position) {}

            @Override
            public void onItemChecked(int position, Boolean checked) {}

            @Override
            public void onItemClick(int position, String path) {
                if (path != null && !path.isEmpty()) {
                    String previewPath = VideoMergeActivity.this.previewPath;
                    if (previewPath != null && !previewPath.isEmpty()) {
                        if (FileUtils2.isFileExists(path)) {
                            if (!path.equalsIgnoreCase(VideoMergeActivity.this.previewPath)) {
                                VideoMergeActivity.this.showLoadingDialog();
                                VideoMergeActivity.this.playerView.setVisibility(View.VISIBLE);
                                VideoMergeActivity.this.emptyView.setVisibility(View.GONE);
                                VideoMergeActivity activity = VideoMergeActivity.this;
                                int previousIndex = activity.selectedIndex;
                                ArrayList<VideoItem> videos = activity.selectedVideos;
                                if (videos != null && videos.size() > 0) {
                                    if (position < VideoMergeActivity.this.selectedVideos.size()) {
                                        if (FileUtils2.isFileExists(VideoMergeActivity.this.selectedVideos.get(position).getPath())) {
                                            VideoMergeActivity current = VideoMergeActivity.this;
                                            current.selectedIndex = position;
                                            if (!current.ratioFixed) {
                                                current.aspectRatioX = 0.0F;
                                                current.aspectRatioY = 0.0F;
                                                current.lastAspectRatioX = -1.0F;
                                                current.lastAspectRatioY = -1.0F;
                                                current.selectedRatioIndex = 0;
                                            }
                                            current.onRatioChanged(current.aspectRatioX, current.aspectRatioY,
                                                    current.selectedRatioIndex);
                                            VideoMergeActivity.this.thumbnailAdapter.notifyDataSetChanged();
                                        } else {
                                            VideoMergeActivity current = VideoMergeActivity.this;
                                            current.showVideoErrorDialog(current.getString(R.string.error_video_file_not_found),
                                                    position);
                                        }
                                    }
                                } else {
                                    VideoMergeActivity.this.dismissLoadingDialog();
                                }
                            }
                        } else {
                            VideoMergeActivity activity = VideoMergeActivity.this;
                            activity.showVideoErrorDialog(activity.getString(R.string.error_video_file_not_found), position);
                        }
                    }
                }
            }
        };
        // 12 is ItemTouchHelper.LEFT | RIGHT (4 | 8), used for both drag and swipe along the
        // horizontal strip.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(12, 12) {
            @Override
            public boolean onMove(RecyclerView view, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                VideoMergeActivity activity = VideoMergeActivity.this;
                int fromPosition = source.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                ArrayList<VideoItem> videos = activity.selectedVideos;
                if (videos != null && videos.size() > 0) {
                    VideoItem item = activity.selectedVideos.get(fromPosition);
                    activity.selectedVideos.remove(fromPosition);
                    activity.selectedVideos.add(toPosition, item);
                    activity.thumbnailAdapter.notifyItemMoved(fromPosition, toPosition);
                    activity.thumbnailAdapter.notifyDataSetChanged();
                    activity.selectedIndex = toPosition;
                    MultiListAdapter.selectedPosition = toPosition;
                    if (!activity.ratioFixed) {
                        activity.aspectRatioX = 0.0F;
                        activity.aspectRatioY = 0.0F;
                        activity.lastAspectRatioX = -1.0F;
                        activity.lastAspectRatioY = -1.0F;
                        activity.selectedRatioIndex = 0;
                    }
                    String previewPath = activity.previewPath;
                    if (previewPath != null && !previewPath.isEmpty()
                            && !activity.previewPath.equalsIgnoreCase(activity.selectedVideos.get(activity.selectedIndex).getPath())) {
                        activity.showLoadingDialog();
                    }
                    activity.onRatioChanged(activity.aspectRatioX, activity.aspectRatioY, activity.selectedRatioIndex);
                    activity.thumbnailAdapter.notifyDataSetChanged();
                }
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
                // A swipe removes the clip at the swiped position.
                int adapterPosition = holder.getAdapterPosition();
                VideoMergeActivity.this.removeVideoAt(adapterPosition);
            }
        }).attachToRecyclerView(recyclerView);
        // Each asset under assets/audio is copied once into mute_audio and reused on later visits;
        // audioPath ends on the last asset listed.
        String muteAudioDir = ProjectConfig.getVideoDirectory(this) + File.separator + "mute_audio";
        String[] assets = new String[0];
        try {
            assets = getAssets().list("audio");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (assets != null) {
            int length = assets.length;
            for (int i = 0; i < length; i++) {
                String asset = assets[i];
                String name = String.valueOf(new File(asset));
                String target = muteAudioDir + File.separator + name;
                if (!new File(target).exists()) {
                    audioPath = FileUtils2.copyAssetFile(this, name, "audio", muteAudioDir);
                } else {
                    audioPath = target;
                }
            }
        }
        exportDurationMs = totalDurationMs;
        playPauseButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        closeContainer.setOnClickListener(this);
        showRatioTab();
        selectEditTab(1);
        // Remuxed clips of earlier runs live in tempVideo, which is removed here so each visit
        // starts without them.
        String tempVideoDir = ProjectConfig.getVideoDirectory(this) + File.separator + "tempVideo";
        tempDir = tempVideoDir;
        if (tempVideoDir != null && !tempVideoDir.isEmpty() && getTempFileManager().fileExists(tempDir)) {
            FileUtils2.deleteFile(tempDir);
        }
        ArrayList<RatioOption> customRatio;
        if (ActivityUtils.isContextAlive(this)) {
            // The presets come from an asset file; when the activity is not alive the list starts
            // empty.
            String json = BaseUtils.readAssetContent(this, "custom_ratio_video_merge.json");
            CustomRatioConfig config = getGson().fromJson(json, CustomRatioConfig.class);
            if (config.getCustomRatio() != null) {
                config.getCustomRatio().size();
            }
            customRatio = config.getCustomRatio();
        } else {
            customRatio = new ArrayList<>();
        }
        customRatios = customRatio;
    }

    /**
     * Resets the static state this screen shares (adapter selection, ratio number, AppConfig
     * background, the LogCallback assigned in runFfmpegCommand) so the next visit starts clean,
     * closes dialogs, releases the player and drops view and helper references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MultiListAdapter.selectedPosition = 0;
        hasInvalidDuration = false;
        PermissionHelper.selectedRatioNo = 0;
        resetBackground();
        Config.a = null;
        ActivityUtils.dismissDialog();
        AlertDialog dialog = exportDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        dismissLoadingDialog();
        try {
            SimpleExoPlayer player = this.player;
            if (player != null) {
                // The player is stopped and released before it is detached from the view and
                // dropped.
                if (player.isPlaying()) {
                    this.player.stop();
                }
                this.player.release();
                this.player = null;
            }
            PlayerView playerView = this.playerView;
            if (playerView != null) {
                playerView.setPlayer(null);
                this.playerView = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (this.playerView != null) {
            this.playerView = null;
        }
        if (fragmentHost != null) {
            fragmentHost = null;
        }
        if (previewCard != null) {
            previewCard = null;
        }
        if (selectedVideos != null) {
            selectedVideos = null;
        }
        if (recyclerView != null) {
            recyclerView = null;
        }
        if (mainHandler != null) {
            mainHandler = null;
        }
        if (exportDialog != null) {
            exportDialog = null;
        }
        if (exportProgressBar != null) {
            exportProgressBar = null;
        }
        if (exportProgressText != null) {
            exportProgressText = null;
        }
        if (saveButton != null) {
            saveButton = null;
        }
        if (thumbnailAdapter != null) {
            thumbnailAdapter = null;
        }
        if (recyclerView != null) {
            recyclerView = null;
        }
        if (backButton != null) {
            backButton = null;
        }
        if (mainLayout != null) {
            mainLayout = null;
        }
        if (closeContainer != null) {
            closeContainer = null;
        }
        if (dividerView != null) {
            dividerView = null;
        }
        if (ratioButton != null) {
            ratioButton = null;
        }
        if (colorButton != null) {
            colorButton = null;
        }
        if (gradientButton != null) {
            gradientButton = null;
        }
        if (patternButton != null) {
            patternButton = null;
        }
        if (imageButton != null) {
            imageButton = null;
        }
        if (ratioIcon != null) {
            ratioIcon = null;
        }
        if (colorIcon != null) {
            colorIcon = null;
        }
        if (gradientIcon != null) {
            gradientIcon = null;
        }
        if (patternIcon != null) {
            patternIcon = null;
        }
        if (imageIcon != null) {
            imageIcon = null;
        }
        if (ratioLabel != null) {
            ratioLabel = null;
        }
        if (colorLabel != null) {
            colorLabel = null;
        }
        if (gradientLabel != null) {
            gradientLabel = null;
        }
        if (patternLabel != null) {
            patternLabel = null;
        }
        if (imageLabel != null) {
            imageLabel = null;
        }
        if (containerLayout != null) {
            containerLayout = null;
        }
        if (galleryPicker != null) {
            galleryPicker = null;
        }
        if (cameraPicker != null) {
            cameraPicker = null;
        }
        if (videoSizeText != null) {
            videoSizeText = null;
        }
        if (videoDimensionText != null) {
            videoDimensionText = null;
        }
        if (videoTimeText != null) {
            videoTimeText = null;
        }
        if (videoInfoLayout != null) {
            videoInfoLayout = null;
        }
        if (gson != null) {
            gson = null;
        }
        if (premiumHelper != null) {
            premiumHelper = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses the preview and updates the button icon.
        pausePlayback();
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Rewind and pause when playback has ended
        if (state == 4) {
            SimpleExoPlayer player = this.player;
            if (player != null) {
                player.seekTo(0L);
            }
            pausePlayback();
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        String errorLog = "onPlayerError:error " + error;
    }

    /**
     * Restores the clips into the existing list so the adapter keeps its reference, then replays
     * the saved state in order: ratio, color, gradient, texture and finally the cropped photo,
     * each later step overriding the background of the earlier ones.
     */
    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        bundle.getBoolean("is_pattern_selected");
        savedTexture = bundle.getString("curr_bg_texture");
        savedTextureType = bundle.getInt("curr_bg_texture_type");
        savedRatioValue = bundle.getInt("curr_selected_ratio");
        savedBgColor = bundle.getInt("curr_bg_color");
        this.savedGradient = (GradientInfo) bundle.getSerializable("curr_gradient_color_list");
        ArrayList serializable = (ArrayList) bundle.getSerializable("movie_list");
        if (serializable != null && serializable.size() > 0) {
            selectedVideos.clear();
            selectedVideos.addAll(serializable);
            ArrayList<VideoItem> videos = selectedVideos;
            if (videos != null && videos.size() > 0) {
                RecyclerView.Adapter adapter = thumbnailAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
        aspectRatioX = bundle.getFloat("mulx");
        aspectRatioY = bundle.getFloat("muly");
        bgImagePath = bundle.getString("selected_bg_image");
        onRatioChanged(aspectRatioX, aspectRatioY, savedRatioValue);
        // The saved color is replayed even when a gradient or texture was active; the steps after
        // it replace it.
        onBackgroundColorChange(savedBgColor);
        GradientInfo gradient = this.savedGradient;
        if (gradient != null) {
            onGradientChanged(gradient);
        }
        String texture = savedTexture;
        if (texture != null && !texture.isEmpty()) {
            onImageChanged(savedTexture, savedTextureType);
        }
        String imagePath = bgImagePath;
        if (imagePath != null && !imagePath.isEmpty() && backgroundImage != null) {
            backgroundMode = textureMode;
            pendingAction = -1;
            resetBackground();
            backgroundImage.setImageURI(Uri.parse(bgImagePath));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // premiumHelper's resume step runs only for ad-free users.
        if (premiumHelper != null && AppPreferences.getInstance().isAdFree()) {
            premiumHelper.onResume();
        }
    }

    /**
     * Saves the AppConfig background, the ratio number, a new ArrayList of the clips and the ratio
     * parts under the keys onRestoreInstanceState reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("is_pattern_selected", AppConfig.patternSelected);
        bundle.putString("curr_bg_texture", AppConfig.textureName);
        bundle.putInt("curr_bg_texture_type", AppConfig.textureType);
        bundle.putInt("curr_selected_ratio", PermissionHelper.selectedRatioNo);
        bundle.putInt("curr_bg_color", AppConfig.backgroundColor);
        bundle.putSerializable("curr_gradient_color_list", AppConfig.gradientConfig);
        bundle.putSerializable("movie_list", new ArrayList<>(selectedVideos));
        bundle.putFloat("mulx", aspectRatioX);
        bundle.putFloat("muly", aspectRatioY);
        bundle.putString("selected_bg_image", bgImagePath);
    }

    public void onEditorDone() {}

    public void onEditorDuplicate(int position) {}

    public void onEditorFlipHorizontal() {}

    public void onEditorFlipVertical() {}

    public void onEditorLock() {}

    public void onEditorSwipe(boolean enabled) {}

    public void onTextAlignChanged(int alignment) {}

    /**
     * Applies a ratio to the preview card and loads the selected clip when it is not the one
     * playing. An unchanged ratio only reloads when needed, a non-zero ratio fixes the shape, and
     * 0:0 follows the first clip's size read from its frame or from MediaFileReader. Then the
     * ratio panel scrolls to the selection and a gradient (pendingAction 0) or texture (1) is
     * redrawn for the new shape. With no clips it alerts.
     */
    @Override
    public void onRatioChanged(float ratioX, float ratioY, int ratioIndex) {
        ArrayList<VideoItem> videos = selectedVideos;
        if (videos != null && videos.size() > 0) {
            // PermissionHelper.selectedRatioNo is the value written to the saved state and restored into
            // savedRatioValue, so it must follow selectedRatioIndex.
            PermissionHelper.selectedRatioNo = ratioIndex;
            selectedRatioIndex = ratioIndex;
            // The same ratio as last time skips the card layout.
            if (ratioX == lastAspectRatioX && ratioY == lastAspectRatioY) {
                int size = selectedVideos.size();
                int index = selectedIndex;
                if (size > index && !previewPath.equalsIgnoreCase(selectedVideos.get(index).getPath())) {
                    loadVideoPreview(selectedVideos.get(selectedIndex).getPath(), false, selectedIndex);
                }
            } else if (ratioX != 0.0F && ratioY != 0.0F) {
                ratioFixed = true;
                previewCard.setRestartActivity(this);
                aspectRatioX = ratioX;
                aspectRatioY = ratioY;
                lastAspectRatioX = ratioX;
                lastAspectRatioY = ratioY;
                // The card gets the ratio as one float plus its parts; 9:16 gives 0.5625.
                previewCard.setAspectRatio(ratioX / ratioY, ratioX, ratioY);
                int size = selectedVideos.size();
                int index = selectedIndex;
                if (size > index && !previewPath.equalsIgnoreCase(selectedVideos.get(index).getPath())) {
                    loadVideoPreview(selectedVideos.get(selectedIndex).getPath(), false, selectedIndex);
                }
            } else if (FileUtils2.isFileExists(selectedVideos.get(0).getPath())) {
                // No fixed ratio: the preview follows the first video's own dimensions
                ratioFixed = false;
                aspectRatioX = ratioX;
                aspectRatioY = ratioY;
                lastAspectRatioX = ratioX;
                lastAspectRatioY = ratioY;
                // The first clip sets the shape, whichever clip is selected.
                Pair<Integer, Integer> pair = readVideoDimensions(new File(selectedVideos.get(0).getPath()));
                sourceWidth = pair.first.intValue();
                float height = sourceHeight = pair.second.intValue();
                if (sourceWidth == 0.0F || height == 0.0F) {
                    MediaUri request = new MediaUri(selectedVideos.get(0).getPath());
                    MediaFileReader decoder = new MediaFileReader(new MediaObjectFactory(this, 0));
                    try {
                        decoder.setUri(request);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    if (decoder.videoFormat != null) {
                        VideoTrackFormat decoded = (VideoTrackFormat) decoder.videoFormat;
                        mediaInfo = decoded;
                        if (decoded != null) {
                            FrameSize size = decoded.getFrameSize();
                            sourceWidth = size.width();
                            sourceHeight = size.height();
                        }
                    }
                }
                // Example: a 1920×1080 first clip gives a card ratio of about 1.78.
                float ratio = sourceWidth / sourceHeight;
                previewCard.setRestartActivity(this);
                previewCard.setAspectRatio(ratio, sourceWidth, sourceHeight);
                int size = selectedVideos.size();
                int index = selectedIndex;
                if (size > index && !previewPath.equalsIgnoreCase(selectedVideos.get(index).getPath())) {
                    loadVideoPreview(selectedVideos.get(selectedIndex).getPath(), false, selectedIndex);
                }
            } else if (ActivityUtils.isContextAlive(this)) {
                showVideoErrorDialog(getString(R.string.error_video_file_not_found), 0);
            }
            if (ActivityUtils.isContextAlive(this)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (fragmentManager != null) {
                    RatioFragment ratioFragment = (RatioFragment) fragmentManager.findFragmentByTag(RatioFragment.class.getName());
                    if (ratioFragment != null) {
                        ratioFragment.scrollToSelectedRatio();
                    }
                }
            }
            // Only drawn backgrounds depend on the canvas shape, so only gradientMode is redrawn
            // here.
            if (backgroundMode == gradientMode) {
                int action = this.pendingAction;
                if (action != 0) {
                    if (action == 1) {
                        String texture = AppConfig.textureName;
                        if (texture != null && !texture.isEmpty()) {
                            onImageChanged(AppConfig.textureName, AppConfig.textureType);
                        }
                    }
                } else {
                    GradientInfo gradient = AppConfig.gradientConfig;
                    if (gradient != null) {
                        onGradientChanged(gradient);
                    }
                }
            }
        } else if (ActivityUtils.isContextAlive(this)) {
            showAlert(getString(R.string.select_video_file), getString(R.string.error));
        }
    }

    public void onEditorUnlock() {}

    public void onEditorBringFront() {}

    public void onEditorSendBack() {}

    public void onTextColorChanged(int color) {}

    public void onEditorHide() {}

    /**
     * Saves the drawn background bitmap as a JPEG to the project's temp background file off the
     * main thread, with the loading dialog showing, then on the main thread checks storage and
     * starts the merge with the size prepareExport stored; the gradient branch of
     * mergeSelectedVideos reads the same file.
     */
    public class SaveBackgroundTask extends AsyncTask<Bitmap, Void, String> {
        @Override
        public String doInBackground(Bitmap... bitmaps) {
            VideoMergeActivity activity = VideoMergeActivity.this;
            return FileUtils2.saveBitmap(activity, bitmaps[0], ProjectConfig.getTempBackgroundFile(activity), Bitmap.CompressFormat.JPEG);
        }

        @Override
        public void onPostExecute(String path) {
            super.onPostExecute(path);
            // Skips the merge if the activity was destroyed during the save.
            if (!VideoMergeActivity.this.isDestroyed()) {
                VideoMergeActivity.this.dismissLoadingDialog();
                if (ActivityUtils.isContextAlive(VideoMergeActivity.this)) {
                    VideoMergeActivity activity = VideoMergeActivity.this;
                    activity.ffmpegInputs = "";
                    activity.videoFilters = "";
                    activity.audioFilters = "";
                    // The output goes to the project video directory under a generated merge_video
                    // name.
                    String outputPath = ProjectConfig.getVideoDirectory(VideoMergeActivity.this) + File.separator
                            + FileUtils2.generateFileName("merge_video") + ".mp4";
                    if (VideoMergeActivity.this.hasEnoughStorage()) {
                        activity.mergeSelectedVideos(activity.selectedVideos, activity.outputWidth, activity.outputHeight,
                                outputPath);
                    } else if (ActivityUtils.isContextAlive(VideoMergeActivity.this)) {
                        AlertDialogFragment dialogFragment = AlertDialogFragment.withOkButton("",
                                VideoMergeActivity.this.getString(R.string.err_no_space_merge_video),
                                VideoMergeActivity.this.getString(R.string.label_ok));
                        dialogFragment.listener = (dialogInterface, which, data) -> dialogInterface.dismiss();
                        Dialog dialog = dialogFragment.createDialog(VideoMergeActivity.this);
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                }
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            VideoMergeActivity.this.showLoadingDialog();
        }
    }
}
