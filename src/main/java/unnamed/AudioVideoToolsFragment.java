/*
 * Runs a tools screen of seventeen cards that start audio and video editing flows. A click stores
 * the chosen tool in toolOption and the flow kind in pickerMode (2 from the audio cards, 1 from
 * the video cards), then goes through showAd; a purchased state or the interstitial callbacks
 * continue with launchAudioTool or runMediaProcessing. Video flows first check developer options
 * and storage permission. A VideoChooser then hands picks to onItemsLoaded, which filters and
 * copies them before passing them to handlePickedVideo or startVideoMerge. processSelectedVideo
 * routes one clip by toolOption; long clips go through a trimmer whose result returns via
 * onActivityResult and re-enters the same routing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.karumi.dexter.Dexter;
import com.ui.MarketingVideoMakerApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.ConvertedVideoActivity;
import com.ui.activity.ShareImgActivity;
import com.ui.audiovideoeditor.activity.AudioPickerMainActivity;
import com.ui.audiovideoeditor.activity.ConvertedAudioActivity;
import com.ui.audiovideoeditor.activity.FilterVideoActivity;
import com.ui.mergevideo.activity.VideoMergeActivity;
import com.ui.videotrim.features.trim.VideoTrimmerActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Fragment that presents the audio/video editing tools and helpers.
 */
public class AudioVideoToolsFragment extends BaseProgressFragment implements View.OnClickListener, ItemClickListener4, ListResultCallback<PickedVideo>, InterstitialAdCallback, AdsCallback {

    /**
     * Clips from the latest video pick, rebuilt on each onItemsLoaded call. onDestroyView clears
     * it and sets it to null, and onItemsLoaded makes a new list when it finds null, so readers
     * must check for null.
     */
    public ArrayList<VideoItem> selectedVideos = new ArrayList<>();
    /**
     * Tool chosen by the last card click, -1 before any click. The same number is reused across
     * flows (3 comes from both BtnConvertAudio and BtnVideoCompress, 5 from BtnTrimAudio and
     * BtnFilterVideo), so it only has meaning together with pickerMode.
     */
    public int toolOption = -1;
    /**
     * Resolved path of the audio returned under request code 111; it falls back to the raw extra
     * when resolving gives nothing.
     */
    public String selectedAudioPath = "";
    /**
     * Original path of the first picked clip, not a renamed copy. It goes to the merge screen with
     * imagePath, that clip's thumbnail.
     */
    public String videoPath = "";
    public String imagePath = "";
    public Activity activity;
    /**
     * Built lazily by openChangeMusicScreen and dropped in onDestroy, so it may be null between
     * those points.
     */
    public Gson gson;
    /**
     * Created in onCreate. A null helper makes runMediaProcessing skip the temp-folder cleanup and
     * makes handlePickedVideo and startVideoMerge fail with an error message.
     */
    public StorageHelper storageHelper;
    /**
     * Sum of the durations of every clip in the last pick, counted before the merge range check,
     * so clips dropped from selectedVideos still add to it.
     */
    public long totalDuration = 0L;
    /**
     * Debounce flag for onClick. It is cleared on an accepted click and set back 1500 ms later by
     * a posted Runnable.
     */
    public boolean clickEnabled = true;
    public CardView mixAudioButton;
    public CardView mergeAudioButton;
    public CardView convertAudioButton;
    public CardView splitAudioButton;
    public CardView trimAudioButton;
    public CardView recordAudioButton;
    public CardView videoToGifButton;
    public CardView videoCompressButton;
    public CardView mergeVideoButton;
    public CardView trimVideoButton;
    public CardView videoToMp3Button;
    public CardView speedVideoButton;
    public CardView reverseVideoButton;
    public CardView changeMusicVideoButton;
    public CardView filterVideoButton;
    public CardView audioFolderButton;
    public CardView videoFolderButton;
    /**
     * Picker that is currently active. It is replaced on each runMediaProcessing call, detached in
     * onDestroyView, and recreated when a picker result (request 5333) arrives while it is null.
     */
    public VideoChooser mediaProcessor;
    /**
     * 0 until a click, 1 for the video flow, 2 for the audio flow. showAd, onAdClosed and
     * notLoadedYetGoAhead do nothing for any other value, so it must be set before showAd is
     * called.
     */
    public int pickerMode = 0;
    /**
     * Set when a merge pick held a clip outside the accepted duration range. It is passed to the
     * merge screen and reset at the start of each onItemsLoaded call.
     */
    public boolean durationInvalid = false;
    /**
     * Frame size of the last clip read in processSelectedVideo. When the reader gives no video
     * format, the values from an earlier clip stay.
     */
    public float videoWidth;
    public float videoHeight;
    /**
     * -1 makes request code 123 a no-op; 0 reruns the folder flow for pendingFolderType; any other
     * value reruns checkStoragePermission.
     */
    public int pendingPermissionState = -1;
    /** Which permission the settings prompt is for (PermissionResultDispatcher kind 9 sets 1 before showPermissionSettingsDialog). */
    public int settingsMode;
    /**
     * Output folder kind chosen by the last folder card (1 video, 2 audio), kept so request code
     * 123 can reopen it. Stays -1 until such a click.
     */
    public int pendingFolderType = -1;
    /**
     * Trimmed clip path from request code 777, stored before the background task runs.
     */
    public String trimmedVideoPath = "";
    /** Where the trimmed clip was published (TaggedListener kind 0 copy). */
    public String savedFilePath = "";
    /**
     * Duration extra returned with a 777 result; 0 when the extra is absent.
     */
    public long selectedVideoDuration;
    public String extraText = "";
    /**
     * Source clip path returned with a 777 result. Together with trimmedVideoPath it must be
     * non-empty for the task to start.
     */
    public String sourceVideoPath = "";

    /**
     * Passes the second path to ActivityUtils.scanFile, then opens the share screen with both
     * paths, the given duration and the current orientation. The fixed extras mark the call as
     * coming from the video-convert flow.
     */
    public static void openShareImageScreen(AudioVideoToolsFragment audioVideoToolsFragment, String str, String str2, long j) {
        ActivityUtils.scanFile(audioVideoToolsFragment.activity, str2);
        Intent intent = new Intent(audioVideoToolsFragment.activity, ShareImgActivity.class);
        intent.putExtra("img_path", str);
        intent.putExtra("img_path1", str2);
        intent.putExtra("video_duration", j);
        intent.putExtra("from_convert_video_screen", true);
        intent.putExtra("orientation", audioVideoToolsFragment.getResources().getConfiguration().orientation);
        intent.putExtra("video_type", 2);
        intent.putExtra("is_from_video", 0);
        audioVideoToolsFragment.startActivity(intent);
    }

    /**
     * Static so that permission listeners holding the fragment can call it. It does nothing when
     * the activity is unavailable; the button handling sits in MultiClickListener2 kind 6.
     */
    public static void showPermissionSettingsDialog(AudioVideoToolsFragment audioVideoToolsFragment) {
        if (ActivityUtils.isActivityAvailable(audioVideoToolsFragment.activity)) {
            AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(audioVideoToolsFragment.getString(R.string.need_permission_title), audioVideoToolsFragment.getString(R.string.need_permission_message), audioVideoToolsFragment.getString(R.string.goto_settings), audioVideoToolsFragment.getString(R.string.label_cancel));
            dialogFragment.listener = new MultiClickListener2(audioVideoToolsFragment, 6);
            Dialog dialog = dialogFragment.createDialog(audioVideoToolsFragment.activity);
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * Opens the merge screen for the clips in selectedVideos; the argument is only checked for
     * being non-empty. Any failed precondition hides the progress bar and shows
     * fail_to_choose_image.
     */
    public final void startVideoMerge(ArrayList<VideoItem> arrayList) {
        // All three must hold to reach the launch: a non-empty argument, a created storageHelper,
        // and a non-empty selectedVideos list.
        if (arrayList != null && arrayList.size() > 0 && this.storageHelper != null) {
            ArrayList<VideoItem> videos = this.selectedVideos;
            if (videos != null && videos.size() > 0) {
                hideDefaultProgressBar();
                ArrayList<VideoItem> mergeList = this.selectedVideos;
                Objects.toString(mergeList);
                if (mergeList == null && mergeList.size() == 0) {
                    mergeList.toString();
                    if (ActivityUtils.isActivityAvailable(this.activity) && isAdded()) {
                        showErrorMessage(getString(R.string.err_failed_to_pick_video), getString(R.string.error));
                    }
                    return;
                }
                // Only the merge tool (11, set by BtnMergeVideo) launches anything. For any other
                // toolOption the method returns after the progress bar is already hidden.
                if (this.toolOption != 11) {
                    return;
                }
                Intent intent = new Intent(this.activity, VideoMergeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("video_opt", 11);
                bundle.putString("image_path", this.imagePath);
                bundle.putString("video_path", this.videoPath);
                bundle.putSerializable("video_path", mergeList);
                bundle.putLong("time", this.totalDuration);
                // This extra sits on the intent itself, while every other value travels inside the
                // "bundle" extra.
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 1);
                // The invalid-duration flag is sent under the key "video_duration" as a boolean,
                // not as a length.
                bundle.putBoolean("video_duration", this.durationInvalid);
                intent.putExtra("bundle", bundle);
                intent.putExtra("reverse_screen", true);
                startActivity(intent);
                return;
            }
        }
        // Reached when the argument, storageHelper or selectedVideos fails its check.
        hideDefaultProgressBar();
        if (ActivityUtils.isActivityAvailable(this.activity) && isAdded()) {
            showErrorMessage(getString(R.string.fail_to_choose_image), getString(R.string.error));
        }
    }

    /**
     * Takes the first clip of a single pick, checks that its file still exists, and passes it to
     * processSelectedVideo. The path is copied first when needed, and the progress bar is hidden
     * on every path out of the method.
     */
    public final void handlePickedVideo(ArrayList<VideoItem> arrayList) {
        if (arrayList == null || arrayList.size() <= 0 || this.storageHelper == null) {
            hideDefaultProgressBar();
            if (ActivityUtils.isActivityAvailable(this.activity) && isAdded()) {
                showErrorMessage(getString(R.string.fail_to_choose_image), getString(R.string.error));
            }
            return;
        }
        String path = arrayList.get(0).getPath();
        // The literal message text passes showErrorMessage's empty-string check, so it is shown
        // whenever the activity is available.
        if (!FileUtils2.isFileExist(path)) {
            hideDefaultProgressBar();
            showErrorMessage("File Not Found !!", getString(R.string.error));
            return;
        }
        SimpleDateFormat dateFormat = ActivityUtils.dateFormat;
        // Paths with commas, whitespace or several '@' are copied to a safe name first
        if (Pattern.compile("[,\\s]|@.*@").matcher(path).find()) {
            // Only space characters are removed before the file name is taken; commas, tabs and
            // '@' are left as they are.
            String replace = path.replace(" ", "");
            Activity hostActivity = this.hostActivity;
            ProjectConfig config = ProjectConfig.instance;
            String copyPath = FileUtils2.getFolderPath(hostActivity, MarketingVideoMakerApplication.tempVideoFolder) + FileUtils2.getFileName(replace);
            // The copy finishes before processSelectedVideo runs, so routing and duration checks
            // read the copy, not the source file.
            StorageHelper.copyFile(path, copyPath);
            processSelectedVideo(copyPath);
            hideDefaultProgressBar();
        } else {
            processSelectedVideo(path);
            hideDefaultProgressBar();
        }
    }

    /**
     * 1 opens the converted-video list and 2 the converted-audio list, both with catalog "-1". Any
     * other value, including the initial -1 of pendingFolderType, does nothing.
     */
    public final void openConvertedFolder(int i) {
        switch (i) {
            case 1:
                if (ActivityUtils.isActivityAvailable(this.activity)) {
                    Intent intent = new Intent(this.activity, ConvertedVideoActivity.class);
                    intent.putExtra("catalog_id", "-1");
                    intent.putExtra("is_from_output_folder", 1);
                    startActivity(intent);
                    return;
                }
                return;
            case 2:
                if (ActivityUtils.isActivityAvailable(this.activity)) {
                    Intent intent2 = new Intent(this.activity, ConvertedAudioActivity.class);
                    intent2.putExtra("catalog_id", "-1");
                    intent2.putExtra("is_from_output_folder", 2);
                    startActivity(intent2);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Continues an audio-card click after the ad step. It acts only when pickerMode is 2 and the
     * fragment is still attached, and switches on toolOption; values outside 1 to 6 do nothing.
     */
    public final void launchAudioTool() {
        if (this.pickerMode == 2 && ActivityUtils.isActivityAvailable(this.activity) && isAdded()) {
            switch (this.toolOption) {
                case 1:
                case 4:
                    // Options 1, 3 and 4 open the same picker activity, which gets the option
                    // number and is_from_reverse set to true.
                    Intent intent = new Intent(this.activity, AudioPickerMainActivity.class);
                    intent.putExtra("audio_opt", this.toolOption);
                    intent.putExtra("is_from_reverse", true);
                    startActivity(intent);
                    return;
                case 2:
                    Intent intent2 = new Intent(this.activity, BaseFragmentActivity.class);
                    intent2.putExtra("audio_opt", this.toolOption);
                    intent2.putExtra("EXTRA_FRAGMENT_SIGNUP", 7);
                    // Merge audio waits for a result under request code 4256.
                    startActivityForResult(intent2, 4256);
                    return;
                case 3:
                    Intent intent3 = new Intent(this.activity, AudioPickerMainActivity.class);
                    intent3.putExtra("audio_opt", this.toolOption);
                    intent3.putExtra("is_from_reverse", true);
                    startActivity(intent3);
                    return;
                default:
                    return;
                case 5:
                    // A non-empty cached audio list JSON skips the network request and opens the
                    // change-music screen right away.
                    String savedPath = AppPreferences.getInstance().getAudioListJson();
                    if (savedPath != null && savedPath.length() > 0) {
                        openChangeMusicScreen(savedPath);
                        return;
                    }
                    // The progress bar is shown before the request is built. openChangeMusicScreen
                    // hides it again on the cached path.
                    showDefaultProgressBar();
                    String audioListUrl = ApiUrls.AUDIO_LIST_URL;
                    // Posts an empty JSON object to the audio list URL. AudioDataResponseListener
                    // and AudioDataErrorListener receive the outcome.
                    ApiRequest networkTask = new ApiRequest(audioListUrl, "{}", ApiResponse.class, null, new AudioDataResponseListener(this), new AudioDataErrorListener(this));
                    if (ActivityUtils.isActivityAvailable(this.activity) && isAdded()) {
                        // Depending on what setShouldCacheAndCheck returns, the request either
                        // resets its own cache or has its entry invalidated in the shared cache.
                        // Either way a fresh list is fetched.
                        if (StringUtils.setShouldCacheAndCheck(networkTask, false)) {
                            networkTask.resetCache();
                        } else {
                            CacheManager.getCache(this.hostActivity).invalidate(networkTask.getCacheKey(), false);
                        }
                        // Volley policy: the timeout comes from ApiUrls.TIMEOUT, one retry is
                        // allowed, and the backoff multiplier of 1.0 keeps the same timeout for
                        // the retry.
                        networkTask.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.TIMEOUT.intValue(), 1, 1.0f));
                        // Queued through the shared request holder only while the fragment is
                        // attached. Otherwise the request is dropped and the progress bar stays
                        // shown.
                        TaggedHolder.getInstance(this.activity).addRequest(networkTask);
                        return;
                    }
                    return;
                case 6:
                    Intent intent4 = new Intent(this.activity, BaseFragmentActivity.class);
                    intent4.putExtra("EXTRA_FRAGMENT_SIGNUP", 8);
                    startActivity(intent4);
                    return;
            }
        }
    }

    /**
     * Starts the video picker after the ad step. It first deletes the temp video folder under the
     * app's files directory, so copies from earlier picks are removed before new ones are made.
     */
    public final void runMediaProcessing() {
        if (ActivityUtils.isActivityAvailable(this.hostActivity) && isAdded() && this.storageHelper != null) {
            String folderPath = this.hostActivity.getFilesDir().getAbsolutePath() + File.separator + MarketingVideoMakerApplication.tempVideoFolder;
            if (StorageHelper.fileExists(folderPath)) {
                StorageHelper.deleteFile(folderPath);
            }
        }
        // The switch runs even when the cleanup check failed. Only pickerMode 1 opens a picker.
        switch (this.pickerMode) {
            case 1:
                // The merge tool picks several clips, generates thumbnails and uses merge mode.
                // Every other video tool picks one clip without thumbnails. In both cases the
                // fragment is the result callback.
                if (this.toolOption == 11) {
                    showDefaultProgressBar();
                    VideoChooser chooser = new VideoChooser(this);
                    this.mediaProcessor = chooser;
                    chooser.callback = this;
                    chooser.allowMultiple = true;
                    chooser.generateThumbnails = true;
                    chooser.mergeMode = true;
                    chooser.pickVideo();
                    return;
                }
                showDefaultProgressBar();
                VideoChooser chooser2 = new VideoChooser(this);
                this.mediaProcessor = chooser2;
                chooser2.callback = this;
                chooser2.allowMultiple = false;
                chooser2.generateThumbnails = false;
                chooser2.pickVideo();
                return;
            default:
                return;
        }
    }

    /**
     * Opens the audio picker in tools mode with the given audio list JSON. It fills the shared
     * AudioPickerConfig singleton field by field, so any field not set here keeps what an earlier
     * caller left in it.
     */
    public final void openChangeMusicScreen(String str) {
        if (ActivityUtils.isActivityAvailable(this.activity) && isAdded()) {
            hideDefaultProgressBar();
            ArrayList<?> items = ObAdsManager.getInstance().getItems();
            String json = "";
            // When ad items exist, it shuffles the list returned by getItems and serializes the
            // first element. So a random item is sent, and an empty list leaves the JSON as "".
            if (items.size() > 0) {
                Collections.shuffle(items);
                if (this.gson == null) {
                    // Serializes only fields marked with Gson's @Expose and allows NaN or infinite
                    // floats instead of throwing.
                    this.gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().create();
                }
                json = this.gson.toJson(items.get(0));
            }
            AudioPickerConfig config = AudioPickerConfig.getInstance();
            config.title = "";
            config.itemJson = json;
            config.isTrimEnabled = true;
            config.isMixEnabled = true;
            config.isSplitEnabled = true;
            config.isConvertEnabled = true;
            // Recording is turned off in this entry while trim, mix, split, convert, merge and
            // share are turned on. The three result flags start as FALSE.
            config.isRecordEnabled = false;
            config.isMergeEnabled = true;
            config.audioListJson = str;
            config.isFromTools = true;
            config.isShareEnabled = true;
            config.isPurchased = AppPreferences.getInstance().isPurchased();
            config.isFromEditor = false;
            Boolean bool = Boolean.FALSE;
            config.isTrimmed = bool;
            config.isMixed = bool;
            config.isMerged = bool;
            // The fragment is the picker's listener, which is how openPurchaseScreenCallback gets
            // reached.
            config.listener = this;
            AudioPickerConfig.getInstance();
            AudioPickerConfig.open(null, this);
        }
    }

    /**
     * Checks one clip, reads its frame size and duration, then routes it by toolOption. A null,
     * empty or missing path shows err_failed_to_pick_video and stops.
     */
    public final void processSelectedVideo(String str) {
        if (str == null || str.isEmpty() || !FileUtils2.getFile(str).exists()) {
            if (ActivityUtils.isActivityAvailable(this.activity) && isAdded()) {
                showErrorMessage(getString(R.string.err_failed_to_pick_video), getString(R.string.error));
            }
            return;
        }
        // The metadata read runs only while attached. If it is skipped, routing below still runs,
        // using the old videoWidth and videoHeight.
        if (ActivityUtils.isActivityAvailable(this.hostActivity) && isAdded() && !str.isEmpty() && FileUtils2.isFileExist(str)) {
            MediaUri mediaUri = new MediaUri(str);
            MediaFileReader reader = new MediaFileReader(new MediaObjectFactory(this.hostActivity, 0));
            try {
                // Errors from setUri are printed and the method goes on, so the format and
                // duration below may come from a reader without a source.
                reader.setUri(mediaUri);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            VideoTrackFormat format = (VideoTrackFormat) reader.videoFormat;
            // A missing video track leaves the previous frame size in place instead of zeroing it.
            if (format != null) {
                FrameSize size = format.getFrameSize();
                this.videoWidth = size.width();
                this.videoHeight = size.height();
            }
            // A zero duration is reported to Crashlytics
            if ((long) (reader.getDurationInMicroSec() / 1000.0F) == 0L) {
                // When the fallback duration read is also zero, a first report (code 21101) is
                // sent. The report coded 21102 below is sent for every zero reading either way, so
                // a double zero gives two reports.
                if (FileUtils2.getDurationFromUri(this.hostActivity, Uri.parse(FileUtils2.toUriPath(str))) == 0L) {
                    String log = ActivityUtils.buildErrorLog("VideoToolsFragment", "getVideoDuration()",
                            "MediaMetadataRetriever function returns 0 duration", "VideoPath :- " + FileUtils2.toUriPath(str), 21101,
                            getString(com.karumi.dexter.R.string.app_name),
                            "In Media-For-Mobile, getDurationInMicroSec function returns 0 duration that's why used MediaMetadataRetriever");
                    if (FirebaseCrashlytics.getInstance() != null) {
                        StringUtils.logException(log, FirebaseCrashlytics.getInstance());
                    }
                }
                String log = ActivityUtils.buildErrorLog("VideoToolsFragment", "getVideoDuration()",
                        "getDurationInMicroSec function returns 0 duration", "VideoPath :- " + FileUtils2.toUriPath(str), 21102,
                        getString(com.karumi.dexter.R.string.app_name),
                        "In Media-For-Mobile, getDurationInMicroSec function returns 0 duration");
                if (FirebaseCrashlytics.getInstance() != null) {
                    StringUtils.logException(log, FirebaseCrashlytics.getInstance());
                }
            }
        }
        // Dispatches by tool. Options 4 and 11 and any unknown value do nothing here; merge is
        // handled by startVideoMerge.
        switch (this.toolOption) {
            case 1: {
                File file = FileUtils2.getFile(str);
                // For the GIF tool, a clip whose duration divided by 1000 is over 30 goes to the
                // trimmer, capped at 29, under request code 888. A 45 s clip gives 45 > 30 and is
                // trimmed; exactly 30 goes straight to screen 10.
                if (FileUtils2.getVideoDuration(this.activity, file) / 1000L > 30L) {
                    Intent intent = new Intent(this.activity, VideoTrimmerActivity.class);
                    intent.putExtra("selected_video", str);
                    intent.putExtra("selected_trim_video", ProjectConfig.getTempVideoPath(this.activity));
                    intent.putExtra("max_trim_video_duration", 29);
                    intent.putExtra("is_from_gif", true);
                    intent.putExtra("video_tools", true);
                    startActivityForResult(intent, 888);
                    break;
                }
                Intent intent = new Intent(this.activity, BaseFragmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("video_opt", this.toolOption);
                bundle.putString("img_path", str);
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 10);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            }
            case 2:
                if (!str.isEmpty() && FileUtils2.getFile(str).exists()) {
                    File file = FileUtils2.getFile(str);
                    long seconds = FileUtils2.getVideoDuration(this.activity, file) / 1000L;
                    long sizeKb = file.length() / 1024L;
                    // A clip longer than 3 s but under 10 KB is refused as already trimmed. For
                    // example, 5 s at 8 KB shows the alert, while 5 s at 2 MB opens the trimmer.
                    if (seconds > 3L && sizeKb < 10L) {
                        if (ActivityUtils.isActivityAvailable(this.activity) && isAdded()) {
                            showErrorMessage(getString(R.string.err_edit_video_already_trimmed), getString(R.string.alert));
                        }
                        break;
                    }
                    Intent intent = new Intent(this.activity, VideoTrimmerActivity.class);
                    intent.putExtra("selected_video", str);
                    intent.putExtra("selected_trim_video", ProjectConfig.getTrimmedVideoPath(this.activity));
                    intent.putExtra("selected_from_trim_screen", true);
                    intent.putExtra("video_tools", true);
                    // The trim limit is the clip's own whole-second length, and the result returns
                    // under request code 777.
                    intent.putExtra("max_trim_video_duration", (int) seconds);
                    startActivityForResult(intent, 777);
                    break;
                }
                if (ActivityUtils.isActivityAvailable(this.activity) && isAdded()) {
                    showErrorMessage(getString(R.string.toast_cannot_retrieve_selected_video), getString(R.string.alert));
                }
                break;
            case 3: {
                Intent intent = new Intent(this.activity, BaseFragmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("video_opt", this.toolOption);
                bundle.putString("img_path", str);
                // The compress screen (23) gets the frame size read above, so stale values pass
                // along when the read failed.
                bundle.putFloat("video_width", this.videoWidth);
                bundle.putFloat("video_height", this.videoHeight);
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 23);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            }
            case 5: {
                File file = FileUtils2.getFile(str);
                if (file.exists()) {
                    // Filter clips over 600 s are trimmed to at most 599 under request code 888.
                    // The 888 result calls this method again, and the trimmed clip is under the
                    // limit, so it reaches FilterVideoActivity.
                    if (FileUtils2.getVideoDuration(this.activity, file) / 1000L > 600L) {
                        Intent intent = new Intent(this.activity, VideoTrimmerActivity.class);
                        intent.putExtra("selected_video", str);
                        intent.putExtra("selected_trim_video", ProjectConfig.getTempVideoPath(this.activity));
                        intent.putExtra("max_trim_video_duration", 599);
                        intent.putExtra("is_from_filter", true);
                        intent.putExtra("video_tools", true);
                        startActivityForResult(intent, 888);
                        break;
                    }
                    Intent intent = new Intent(this.activity, FilterVideoActivity.class);
                    intent.putExtra("videoPath", str);
                    startActivity(intent);
                }
                break;
            }
            case 6:
            // Options 6 and 9 share screen 10 with reverse_screen set, and have no length limit.
            case 9: {
                Intent intent = new Intent(this.activity, BaseFragmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("video_opt", this.toolOption);
                bundle.putString("img_path", str);
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 10);
                intent.putExtra("bundle", bundle);
                intent.putExtra("reverse_screen", true);
                startActivity(intent);
                break;
            }
            case 7: {
                File file = FileUtils2.getFile(str);
                if (file.exists()) {
                    // Reverse clips over 60 s are trimmed to at most 59 under request code 888.
                    // Shorter ones go to screen 10 with reverse_screen set, like options 6 and 9.
                    if (FileUtils2.getVideoDuration(this.activity, file) / 1000L > 60L) {
                        Intent intent = new Intent(this.activity, VideoTrimmerActivity.class);
                        intent.putExtra("selected_video", str);
                        intent.putExtra("selected_trim_video", ProjectConfig.getTempVideoPath(this.activity));
                        intent.putExtra("max_trim_video_duration", 59);
                        intent.putExtra("is_from_reverse", true);
                        intent.putExtra("video_tools", true);
                        startActivityForResult(intent, 888);
                        break;
                    }
                    Intent intent = new Intent(this.activity, BaseFragmentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("video_opt", this.toolOption);
                    bundle.putString("img_path", str);
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 10);
                    intent.putExtra("bundle", bundle);
                    intent.putExtra("reverse_screen", true);
                    startActivity(intent);
                }
                break;
            }
            case 8: {
                // Option 8 opens screen 10 without reverse_screen and without a length check.
                Intent intent = new Intent(this.activity, BaseFragmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("video_opt", this.toolOption);
                bundle.putString("img_path", str);
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 10);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shows a non-cancelable alert when developer options are on, which blocks the video tools
     * until a button is pressed; MultiTypeHandler kind 29 handles the buttons. Any error while
     * building the dialog is printed and swallowed.
     */
    public final void showDeveloperOptionsDialog() {
        try {
            if (ActivityUtils.isActivityAvailable(this.activity) && isAdded()) {
                AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(getString(R.string.developer_options_detected), getString(R.string.developer_options_description), getString(R.string.modify_now), getString(R.string.label_cancel));
                dialogFragment.setCancelable(false);
                dialogFragment.listener = new MultiTypeHandler(this, 29);
                Dialog dialog = dialogFragment.createDialog(this.activity);
                if (dialog != null) {
                    dialog.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows nothing when the title or message is null or empty, or when the fragment is detached.
     * Callers can pass unchecked strings.
     */
    public final void showErrorMessage(String str, String str2) {
        if (ActivityUtils.isActivityAvailable(this.activity) && isAdded() && str != null && !str.isEmpty() && str2 != null && !str2.isEmpty()) {
            ActivityUtils.showAlert(this.activity, str, str2);
        }
    }

    /**
     * Picker callback for video picks. It rebuilds selectedVideos and copies paths matching the
     * same pattern as handlePickedVideo. It checks the first clip's extension, then goes to
     * startVideoMerge for the merge tool, or to handlePickedVideo for the others once compress
     * limits pass.
     */
    @Override
    public final void onItemsLoaded(List<PickedVideo> list) {
        // Reset on every load, so a flag from an earlier merge pick never reaches the merge
        // screen.
        this.durationInvalid = false;
        if (ActivityUtils.isActivityAvailable(this.activity) && isAdded()) {
            try {
                // An empty result only hides the progress bar. Any exception in this method is
                // printed, the progress bar is hidden and an error message is shown.
                if (list.size() != 0) {
                    list.toString();
                    list.size();
                    if (this.selectedVideos != null) {
                        this.selectedVideos.clear();
                    } else {
                        this.selectedVideos = new ArrayList<>();
                    }
                    // Duration is summed from zero on each load. The minutes and megabytes locals
                    // end up holding only the last clip's values, and for single picks that is the
                    // only clip.
                    this.totalDuration = 0L;
                    long j = 0;
                    long j2 = 0;

                    for (PickedVideo gc : list) {
                        String path = gc.path;
                        this.videoPath = path;
                        // The picker-reported duration is added before any copy or range check.
                        this.totalDuration += gc.duration;
                        // Same pattern as handlePickedVideo: a comma, any whitespace, or two '@'
                        // with anything between them. Such clips get a generated name in the temp
                        // folder, and the folder is created first if missing.
                        if (Pattern.compile("[,\\s]|@.*@").matcher(path).find()) {
                            Activity hostActivity = this.hostActivity;
                            ProjectConfig config = ProjectConfig.instance;
                            String folderPath = FileUtils2.getFolderPath(hostActivity, MarketingVideoMakerApplication.tempVideoFolder);
                            File file = new File(folderPath);
                            if (!file.exists()) {
                                file.getName();
                                file.mkdirs();
                            }
                            // The new name is a generated "temp_video"-based name plus the source
                            // extension, so the clip's format stays visible to later checks.
                            String str = folderPath + File.separator + FileUtils2.createFileName("temp_video") + "." + FileUtils2.getExtension(path);
                            // The copy replaces the path only when copyFile reports success. A
                            // failed copy keeps the original path.
                            if (FileUtils2.copyFile(this.hostActivity, FileUtils2.toUriPath(path), FileUtils2.toUriPath(str))) {
                                path = str;
                            }
                        }
                        File file2 = new File(path);
                        // Integer division truncates: a 90,000 ms clip gives 1 minute, and a
                        // 1,572,864,000-byte file gives 1500 MB.
                        j = FileUtils2.getMediaDuration(this.activity, file2) / 60000L;
                        j2 = file2.length() / 1024L / 1024L;
                        file2.toString();
                        if (this.toolOption == 11) {
                            long j5 = gc.duration;
                            // The merge tool keeps only clips with durations from 1000 to
                            // 1,800,000 inclusive. A clip reporting 900 is dropped and sets
                            // durationInvalid, while other tools keep every clip.
                            if (j5 >= 1000L && j5 <= 1800000L) {
                                this.selectedVideos.add(new VideoItem(gc.thumbnail, path, Long.valueOf(j5), false));
                            } else {
                                this.durationInvalid = true;
                            }
                        } else {
                            this.selectedVideos.add(new VideoItem(gc.thumbnail, path, Long.valueOf(gc.duration), false));
                        }
                    }
                    Objects.toString(this.selectedVideos);
                    // Format checks and the stored paths use the first clip only, with its
                    // original, uncopied path.
                    PickedVideo gc2 = list.get(0);
                    FileUtils2.formatDuration(gc2.duration);
                    String str2 = gc2.path;
                    String str3 = gc2.thumbnail;
                    String str4 = gc2.extension;
                    // A null picker extension is derived from the path, so the comparisons below
                    // accept values with or without a leading dot.
                    if (str4 == null) {
                        str4 = FileUtils2.getExtension(str2);
                    }
                    this.videoPath = str2;
                    this.imagePath = str3;
                    if (this.toolOption == 11) {
                        // The merge tool accepts mp4, mkv and 3gp, with or without a dot and in
                        // any case. An unsupported first clip is logged and refused.
                        if (!str4.equalsIgnoreCase("mp4") && !str4.equalsIgnoreCase(".mp4") && !str4.equalsIgnoreCase("MKV")
                                && !str4.equalsIgnoreCase(".MKV") && !str4.equalsIgnoreCase("3GP")
                                && !str4.equalsIgnoreCase(".3GP")) {
                            hideDefaultProgressBar();
                            FileUtils2.logUnsupportedFile(this.videoPath);
                            if (ActivityUtils.isActivityAvailable(this.activity) && isAdded()) {
                                showErrorMessage(getString(R.string.select_mp4_mkv_3gp_videos), getString(R.string.alert));
                            }
                        } else {
                            ArrayList<VideoItem> arrayList = this.selectedVideos;
                            // An empty list here means every clip failed the duration range, so
                            // the message names the duration instead of the format.
                            if (arrayList != null && arrayList.size() > 0) {
                                showDefaultProgressBar();
                                startVideoMerge(this.selectedVideos);
                            } else {
                                hideDefaultProgressBar();
                                this.durationInvalid = false;
                                if (ActivityUtils.isActivityAvailable(this.activity) && isAdded()) {
                                    showErrorMessage(getString(R.string.error_pick_video_duration_not_valid), getString(R.string.alert));
                                }
                            }
                        }
                    } else if (str4.equalsIgnoreCase("mp4") || str4.equalsIgnoreCase(".mp4")) {
                        if (this.toolOption == 3) {
                            // Compress refuses a clip of 60 minutes or more, or of 1000 MB or
                            // more. A 1500 MB file fails even when it is short, while a 59-minute,
                            // 900 MB clip passes.
                            if (j >= 60 || j2 >= 1000) {
                                hideDefaultProgressBar();
                                AlertDialogFragment dialogFragment = AlertDialogFragment.newOkInstance("", getString(R.string.compress_video_error), getString(R.string.label_ok));
                                // The OK-only dialog is handled by SwitchingCallback kind 9, and
                                // the progress bar is already hidden.
                                dialogFragment.listener = new SwitchingCallback(9);
                                Dialog dialog = dialogFragment.createDialog(this.hostActivity);
                                if (dialog != null) {
                                    dialog.show();
                                    return;
                                }
                                return;
                            }
                            handlePickedVideo(this.selectedVideos);
                        } else {
                            handlePickedVideo(this.selectedVideos);
                        }
                    } else {
                        hideDefaultProgressBar();
                        FileUtils2.logUnsupportedFile(this.videoPath);
                        if (ActivityUtils.isActivityAvailable(this.activity) && isAdded()) {
                            showErrorMessage(getString(R.string.err_edit_video_mp4), getString(R.string.alert));
                        }
                    }
                } else {
                    hideDefaultProgressBar();
                }
            } catch (Throwable e) {
                e.printStackTrace();
                hideDefaultProgressBar();
                showErrorMessage(getString(R.string.err_failed_to_pick_video), getString(R.string.error));
            }
        }
    }

    /**
     * A list-item click always runs the video flow through showAd, keeping whatever toolOption was
     * set last.
     */
    @Override
    public final void onItemClick(View view, int i) {
        this.pickerMode = 1;
        showAd();
    }

    /**
     * The remaining list callbacks take no action on this screen.
     */
    @Override
    public final void onItemClick(int i, String str) {
    }

    @Override
    public final void onItemClick(int i, Object obj) {
    }

    @Override
    public final void onItemClick(int i) {
    }

    @Override
    public final void onItemClick(int i, int i2) {
    }

    @Override
    public final void onItemChecked(int i, Boolean bool) {
    }

    /**
     * Copies the inherited hostActivity into activity after super.onAttach, so the helpers and
     * dialogs below have an activity from this point on.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = this.hostActivity;
    }

    /**
     * Android calls onAttach before onCreate, so the helper gets the activity set there.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.storageHelper = new StorageHelper(this.activity);
        hideDefaultProgressBar();
    }

    /**
     * Only looks up the seventeen cards. Listeners are attached in onViewCreated and removed in
     * onDestroyView.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewgroup, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_audio_video_tool, viewgroup, false);
        this.mixAudioButton = view.findViewById(R.id.BtnMixAudio);
        this.mergeAudioButton = view.findViewById(R.id.BtnMergeAudio);
        this.convertAudioButton = view.findViewById(R.id.BtnConvertAudio);
        this.splitAudioButton = view.findViewById(R.id.BtnSplitAudio);
        this.trimAudioButton = view.findViewById(R.id.BtnTrimAudio);
        this.recordAudioButton = view.findViewById(R.id.BtnRecordAudio);
        this.videoToGifButton = view.findViewById(R.id.BtnVideoToGIF);
        this.videoCompressButton = view.findViewById(R.id.BtnVideoCompress);
        this.mergeVideoButton = view.findViewById(R.id.BtnMergeVideo);
        this.trimVideoButton = view.findViewById(R.id.BtnTrimVideo);
        this.speedVideoButton = view.findViewById(R.id.BtnSpeedVideo);
        this.videoToMp3Button = view.findViewById(R.id.BtnVideoToMp3);
        this.reverseVideoButton = view.findViewById(R.id.BtnReverseVideo);
        this.changeMusicVideoButton = view.findViewById(R.id.BtnChangeMusicVideo);
        this.filterVideoButton = view.findViewById(R.id.BtnFilterVideo);
        this.audioFolderButton = view.findViewById(R.id.BtnAudioFolder);
        this.videoFolderButton = view.findViewById(R.id.BtnVideoFolder);
        return view;
    }

    /**
     * Destroys the shared ads manager and releases ActivityUtils resources when the fragment
     * itself ends, not just its view.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityUtils.releaseResources();
        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().destroy();
        }
        this.durationInvalid = false;
        if (this.gson != null) {
            this.gson = null;
        }
    }

    /**
     * Detaches and drops every card, and clears selectedVideos. It removes the picker's callback
     * so a pick that arrives later does not reach this fragment through the old picker.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.mixAudioButton != null) {
            this.mixAudioButton.setOnClickListener(null);
            this.mixAudioButton = null;
        }
        if (this.mergeAudioButton != null) {
            this.mergeAudioButton.setOnClickListener(null);
            this.mergeAudioButton = null;
        }
        if (this.convertAudioButton != null) {
            this.convertAudioButton.setOnClickListener(null);
            this.convertAudioButton = null;
        }
        if (this.splitAudioButton != null) {
            this.splitAudioButton.setOnClickListener(null);
            this.splitAudioButton = null;
        }
        if (this.trimAudioButton != null) {
            this.trimAudioButton.setOnClickListener(null);
            this.trimAudioButton = null;
        }
        if (this.recordAudioButton != null) {
            this.recordAudioButton.setOnClickListener(null);
            this.recordAudioButton = null;
        }
        if (this.videoToGifButton != null) {
            this.videoToGifButton.setOnClickListener(null);
            this.videoToGifButton = null;
        }
        if (this.videoCompressButton != null) {
            this.videoCompressButton.setOnClickListener(null);
            this.videoCompressButton = null;
        }
        if (this.mergeVideoButton != null) {
            this.mergeVideoButton.setOnClickListener(null);
            this.mergeVideoButton = null;
        }
        if (this.trimVideoButton != null) {
            this.trimVideoButton.setOnClickListener(null);
            this.trimVideoButton = null;
        }
        if (this.speedVideoButton != null) {
            this.speedVideoButton.setOnClickListener(null);
            this.speedVideoButton = null;
        }
        if (this.videoToMp3Button != null) {
            this.videoToMp3Button.setOnClickListener(null);
            this.videoToMp3Button = null;
        }
        if (this.reverseVideoButton != null) {
            this.reverseVideoButton.setOnClickListener(null);
            this.reverseVideoButton = null;
        }
        if (this.changeMusicVideoButton != null) {
            this.changeMusicVideoButton.setOnClickListener(null);
            this.changeMusicVideoButton = null;
        }
        if (this.filterVideoButton != null) {
            this.filterVideoButton.setOnClickListener(null);
            this.filterVideoButton = null;
        }
        if (this.audioFolderButton != null) {
            this.audioFolderButton.setOnClickListener(null);
            this.audioFolderButton = null;
        }
        if (this.videoFolderButton != null) {
            this.videoFolderButton.setOnClickListener(null);
            this.videoFolderButton = null;
        }
        if (this.selectedVideos != null) {
            this.selectedVideos.clear();
            this.selectedVideos = null;
        }
        if (this.mediaProcessor != null) {
            this.mediaProcessor.callback = null;
            this.mediaProcessor = null;
        }
    }

    /**
     * Preloads an interstitial for the card-click placement only for users who have not purchased,
     * so showAd can show it without waiting.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (!AppPreferences.getInstance().isPurchased() && AdsManager.getInstance() != null) {
            AdsManager.getInstance().requestNewInterstitialAd(AdPlacement.CARD_CLICK);
        }
        // Listeners are attached only if all seventeen cards were found. A single missing card
        // leaves the whole screen without click handling.
        if (this.mixAudioButton != null && this.mergeAudioButton != null && this.convertAudioButton != null && this.splitAudioButton != null && this.trimAudioButton != null && this.recordAudioButton != null && this.videoToGifButton != null && this.videoCompressButton != null && this.mergeVideoButton != null && this.trimVideoButton != null && this.videoToMp3Button != null && this.speedVideoButton != null && this.reverseVideoButton != null && this.changeMusicVideoButton != null && this.filterVideoButton != null && this.audioFolderButton != null && this.videoFolderButton != null) {
            this.mixAudioButton.setOnClickListener(this);
            this.mergeAudioButton.setOnClickListener(this);
            this.convertAudioButton.setOnClickListener(this);
            this.splitAudioButton.setOnClickListener(this);
            this.trimAudioButton.setOnClickListener(this);
            this.recordAudioButton.setOnClickListener(this);
            this.videoToGifButton.setOnClickListener(this);
            this.videoCompressButton.setOnClickListener(this);
            this.mergeVideoButton.setOnClickListener(this);
            this.trimVideoButton.setOnClickListener(this);
            this.speedVideoButton.setOnClickListener(this);
            this.videoToMp3Button.setOnClickListener(this);
            this.reverseVideoButton.setOnClickListener(this);
            this.changeMusicVideoButton.setOnClickListener(this);
            this.filterVideoButton.setOnClickListener(this);
            this.audioFolderButton.setOnClickListener(this);
            this.videoFolderButton.setOnClickListener(this);
        }
    }

    /**
     * Handles results from the screens this fragment starts: 111 audio trim share, 123 permission
     * retry, 777 trimmed video, 888 clip re-routed after a length trim, 4256 audio merge, and 5333
     * picker data.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        switch (i) {
            case 111:
                // Acts only on result code 44444 with a TRIM_FILE_PATH extra.
                if (i2 == 44444 && intent != null && intent.hasExtra("TRIM_FILE_PATH")) {
                    String stringExtra = intent.getStringExtra("TRIM_FILE_PATH");
                    if (intent.hasExtra("TRIM_FILE_DURATION")) {
                        intent.getIntExtra("TRIM_FILE_DURATION", 0);
                    }
                    if (intent.hasExtra("TRIM_FILE_TITLE")) {
                        intent.getStringExtra("TRIM_FILE_TITLE");
                    }
                    String resolved = FileUtils2.resolveFilePath(this.hostActivity, stringExtra, "HomeAudioVideoToolsFragment");
                    if (resolved != null && !resolved.isEmpty()) {
                        String str = resolved;
                        if (resolved.startsWith("content://")) {
                            str = FileUtils2.getPathFromUri(this.hostActivity, Uri.parse(resolved));
                        }
                        this.selectedAudioPath = str;
                    } else {
                        this.selectedAudioPath = stringExtra;
                    }
                    // Both the raw and the resolved path must be non-empty before the share screen
                    // opens. Errors while starting it show please_try_again.
                    if (stringExtra == null || stringExtra.isEmpty() || this.selectedAudioPath == null || this.selectedAudioPath.isEmpty()) {
                        return;
                    }
                    try {
                        Intent intent2 = new Intent(this.activity, ShareImgActivity.class);
                        intent2.putExtra("img_path", stringExtra);
                        intent2.putExtra("img_path1", this.selectedAudioPath);
                        intent2.putExtra("orientation", getResources().getConfiguration().orientation);
                        intent2.putExtra("audio_opt", 5);
                        intent2.putExtra("is_from_video", 1);
                        startActivity(intent2);
                        return;
                    } catch (Throwable th) {
                        th.printStackTrace();
                        if (ActivityUtils.isActivityAvailable(this.activity) && isAdded()) {
                            showErrorMessage(getString(R.string.please_try_again), getString(R.string.alert));
                            return;
                        }
                        return;
                    }
                }
                return;
            case 123:
                if (this.pendingPermissionState != -1) {
                    switch (this.pendingPermissionState) {
                        case 0:
                            // On API 33 and above the folder opens directly, as in the folder
                            // cards. Below that, the storage permission is asked again first.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                openConvertedFolder(this.pendingFolderType);
                                return;
                            } else {
                                requestStoragePermission(this.pendingFolderType);
                                return;
                            }
                        default:
                            checkStoragePermission();
                            return;
                    }
                }
                return;
            case 777:
                // A non-OK result is ignored. Only an OK result carries the trimmed and source
                // paths.
                if (i2 == Activity.RESULT_OK) {
                    String stringExtra3 = intent.getStringExtra("selected_trim_video");
                    this.sourceVideoPath = intent.getStringExtra("selected_video");
                    this.selectedVideoDuration = intent.getLongExtra("video_duration", 0L);
                    if (stringExtra3 != null && stringExtra3.length() > 0 && this.sourceVideoPath != null && this.sourceVideoPath.length() > 0) {
                        this.trimmedVideoPath = stringExtra3;
                        try {
                            // The same listener pair is what the field comments for savedFilePath
                            // refer to.
                            TaggedListener successListener = new TaggedListener(this, 0);
                            ObjectHandler errorListener = new ObjectHandler(this, 0);
                            // The background step (copy of the trimmed clip) and then the result
                            // callback, as the editors' ExecutorTask runs them.
                            ExecutorTask task = new ExecutorTask<>();
                            task.backgroundTask = successListener;
                            task.resultCallback = errorListener;
                            task.errorCallback = null;
                            task.execute();
                            return;
                        } catch (Throwable th2) {
                            th2.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                return;
            case 888:
                // The 888 trimmer result is routed through processSelectedVideo again with the
                // trimmed file, when that file exists. The duration and length reads here feed
                // nothing.
                if (i2 == Activity.RESULT_OK) {
                    String stringExtra4 = intent.getStringExtra("selected_trim_video");
                    if (stringExtra4 == null || stringExtra4.length() <= 0) {
                        return;
                    }
                    File file = new File(stringExtra4);
                    if (file.exists()) {
                        FileUtils2.getVideoDuration(this.activity, file);
                        file.length();
                        new File(stringExtra4).exists();
                        new File(stringExtra4).exists();
                        processSelectedVideo(stringExtra4);
                        return;
                    }
                    return;
                }
                return;
            case 4256:
                if (i2 == Activity.RESULT_FIRST_USER && intent != null) {
                    intent.getStringExtra("MERGE_FILE_OUTPUT_PATH");
                    intent.getStringExtra("MERGE_FILE_OUTPUT_PATH");
                    return;
                }
                return;
            case 5333:
                // Result code 0 (RESULT_CANCELED) hides the progress bar shown
                // before picking; other codes leave it as is.
                if (i2 != Activity.RESULT_OK) {
                    if (i2 == Activity.RESULT_CANCELED) {
                        hideDefaultProgressBar();
                        super.onActivityResult(i, i2, intent);
                        return;
                    }
                    return;
                } else if (intent == null) {
                    hideDefaultProgressBar();
                    return;
                } else {
                    // The picker may have been released by onDestroyView. A new one, built on the
                    // activity, takes the result with this fragment as callback.
                    if (this.mediaProcessor == null && ActivityUtils.isActivityAvailable(this.activity)) {
                        this.mediaProcessor = new VideoChooser(this.activity);
                        this.mediaProcessor.callback = this;
                    }
                    // submit parses the returned intent and leads to onItemsLoaded through the
                    // callback.
                    this.mediaProcessor.submit(intent);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Picker callback that opens the export bottom sheet. The source label s goes into the sheet's
     * bundle under "come_from", and MultiCallback kind 10 handles the result.
     */
    @Override
    public final void openPurchaseScreenCallback(BaseActivity hostactivity, String s) {
        if (ActivityUtils.isActivityAvailable(hostactivity) && isAdded()) {
            Bundle newBundleWith = StringUtils.newBundleWith("come_from", s);
            Navigator.getInstance().showBottomExportSheet(hostactivity, newBundleWith, new MultiCallback(10));
        }
    }

    /**
     * Resume and pause are passed on to the shared ads manager when it exists.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().resume();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().pause();
        }
    }

    /**
     * Each card sets toolOption and pickerMode and then continues. Audio cards go straight to
     * showAd, while video cards check developer options and then permission. Folder cards open
     * output lists. A click while clickEnabled is false does nothing except post another
     * re-enable.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.BtnMixAudio:
                if (clickEnabled) {
                    clickEnabled = false;
                    toolOption = 1;
                    pickerMode = 2;
                    showAd();
                }
                // Posted on every click, accepted or not, so a burst of taps queues several
                // re-enables. Each one only sets the flag back to true after 1500 ms.
                new Handler().postDelayed(() -> {
                    clickEnabled = true;
                }, 1500L);
                break;

            case R.id.BtnMergeAudio:
                if (clickEnabled) {
                    clickEnabled = false;
                    toolOption = 2;
                    pickerMode = 2;
                    showAd();
                }
                new Handler().postDelayed(() -> {
                    clickEnabled = true;
                }, 1500L);
                break;

            case R.id.BtnConvertAudio:
                if (clickEnabled) {
                    clickEnabled = false;
                    toolOption = 3;
                    pickerMode = 2;
                    showAd();
                }
                new Handler().postDelayed(() -> {
                    clickEnabled = true;
                }, 1500L);
                break;

            case R.id.BtnSplitAudio:
                if (clickEnabled) {
                    clickEnabled = false;
                    toolOption = 4;
                    pickerMode = 2;
                    showAd();
                }
                new Handler().postDelayed(() -> {
                    clickEnabled = true;
                }, 1500L);
                break;

            case R.id.BtnTrimAudio:
                if (clickEnabled) {
                    clickEnabled = false;
                    toolOption = 5;
                    pickerMode = 2;
                    showAd();
                }
                new Handler().postDelayed(() -> {
                    clickEnabled = true;
                }, 1500L);
                break;

            case R.id.BtnRecordAudio:
                if (clickEnabled) {
                    clickEnabled = false;
                    toolOption = 6;
                    pickerMode = 2;
                    showAd();
                }
                new Handler().postDelayed(() -> {
                    clickEnabled = true;
                }, 1500L);
                break;

            case R.id.BtnVideoToGIF:
                if (clickEnabled) {
                    clickEnabled = false;
                    toolOption = 1;
                    pickerMode = 1;
                    // With developer options on, the flow stops at the dialog. Otherwise
                    // checkStoragePermission leads to showAd and the picker.
                    if (ScreenUtils2.isDeveloperOptionsEnabled(activity)) {
                        showDeveloperOptionsDialog();
                    } else {
                        checkStoragePermission();
                    }
                }
                new Handler().postDelayed(() -> {
                    clickEnabled = true;
                }, 1500L);
                break;

            case R.id.BtnVideoCompress:
                if (clickEnabled) {
                    clickEnabled = false;
                    toolOption = 3;
                    pickerMode = 1;
                    if (ScreenUtils2.isDeveloperOptionsEnabled(activity)) {
                        showDeveloperOptionsDialog();
                    } else {
                        checkStoragePermission();
                    }
                }
                new Handler().postDelayed(() -> {
                    clickEnabled = true;
                }, 1500L);
                break;

            case R.id.BtnMergeVideo:
                if (clickEnabled) {
                    clickEnabled = false;
                    toolOption = 11;
                    pickerMode = 1;
                    if (ScreenUtils2.isDeveloperOptionsEnabled(activity)) {
                        showDeveloperOptionsDialog();
                    } else {
                        checkStoragePermission();
                    }
                }
                new Handler().postDelayed(() -> {
                    clickEnabled = true;
                }, 1500L);
                break;

            case R.id.BtnTrimVideo:
                if (clickEnabled) {
                    clickEnabled = false;
                    toolOption = 2;
                    pickerMode = 1;
                    if (ScreenUtils2.isDeveloperOptionsEnabled(activity)) {
                        showDeveloperOptionsDialog();
                    } else {
                        checkStoragePermission();
                    }
                }
                new Handler().postDelayed(() -> {
                    clickEnabled = true;
                }, 1500L);
                break;

            case R.id.BtnSpeedVideo:
                if (clickEnabled) {
                    clickEnabled = false;
                    toolOption = 6;
                    pickerMode = 1;
                    if (ScreenUtils2.isDeveloperOptionsEnabled(activity)) {
                        showDeveloperOptionsDialog();
                    } else {
                        checkStoragePermission();
                    }
                }
                new Handler().postDelayed(() -> {
                    clickEnabled = true;
                }, 1500L);
                break;

            case R.id.BtnVideoToMp3:
                if (clickEnabled) {
                    clickEnabled = false;
                    toolOption = 8;
                    pickerMode = 1;
                    if (ScreenUtils2.isDeveloperOptionsEnabled(activity)) {
                        showDeveloperOptionsDialog();
                    } else {
                        checkStoragePermission();
                    }
                }
                new Handler().postDelayed(() -> {
                    clickEnabled = true;
                }, 1500L);
                break;

            case R.id.BtnReverseVideo:
                if (clickEnabled) {
                    clickEnabled = false;
                    toolOption = 7;
                    pickerMode = 1;
                    if (ScreenUtils2.isDeveloperOptionsEnabled(activity)) {
                        showDeveloperOptionsDialog();
                    } else {
                        checkStoragePermission();
                    }
                }
                new Handler().postDelayed(() -> {
                    clickEnabled = true;
                }, 1500L);
                break;

            case R.id.BtnChangeMusicVideo:
                if (clickEnabled) {
                    clickEnabled = false;
                    toolOption = 9;
                    pickerMode = 1;
                    if (ScreenUtils2.isDeveloperOptionsEnabled(activity)) {
                        showDeveloperOptionsDialog();
                    } else {
                        checkStoragePermission();
                    }
                }
                new Handler().postDelayed(() -> {
                    clickEnabled = true;
                }, 1500L);
                break;

            case R.id.BtnFilterVideo:
                if (clickEnabled) {
                    clickEnabled = false;
                    toolOption = 5;
                    pickerMode = 1;
                    if (ScreenUtils2.isDeveloperOptionsEnabled(activity)) {
                        showDeveloperOptionsDialog();
                    } else {
                        checkStoragePermission();
                    }
                }
                new Handler().postDelayed(() -> {
                    clickEnabled = true;
                }, 1500L);
                break;

            case R.id.BtnAudioFolder:
                if (clickEnabled) {
                    clickEnabled = false;
                    pendingFolderType = 2;
                    // API 33 and above opens the output folder without a runtime request. Older
                    // versions ask first, and the listener receives the folder kind.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        openConvertedFolder(2);
                    } else {
                        requestStoragePermission(2);
                    }
                }
                new Handler().postDelayed(() -> {
                    clickEnabled = true;
                }, 1500L);
                break;

            case R.id.BtnVideoFolder:
                if (clickEnabled) {
                    clickEnabled = false;
                    pendingFolderType = 1;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        openConvertedFolder(1);
                    } else {
                        requestStoragePermission(1);
                    }
                }
                new Handler().postDelayed(() -> {
                    clickEnabled = true;
                }, 1500L);
                break;

            default:
                break;
        }
    }

    /**
     * Purchased users continue at once by pickerMode. Other users get an interstitial, and
     * onAdClosed or notLoadedYetGoAhead later continue with the same pickerMode.
     */
    public final void showAd() {
        if (AppPreferences.getInstance().isPurchased()) {
            switch (this.pickerMode) {
                case 1:
                    runMediaProcessing();
                    return;
                case 2:
                    launchAudioTool();
                    return;
                default:
                    return;
            }
        } else if (ActivityUtils.isActivityAvailable(this.activity) && isAdded()) {
            // Skipped when the fragment is detached, so the flow stops without showing an ad.
            AdsManager.getInstance().showInterstitial(this.activity, this, AdPlacement.CARD_CLICK, true);
        }
    }

    @Override
    public final void onStatusMessage(String str) {
    }

    /**
     * Progress text shown while the interstitial loads.
     */
    @Override
    public final void showProgressDialog() {
        this.showProgressDialogWithResId(R.string.loading_ad);
    }

    /**
     * Continues the pending flow after the ad, reading pickerMode as it is at that moment.
     */
    @Override
    public final void onAdClosed() {
        switch (this.pickerMode) {
            case 1:
                runMediaProcessing();
                return;
            case 2:
                launchAudioTool();
                return;
            default:
                return;
        }
    }

    /**
     * When no ad is ready, the flow goes on just as if the ad had closed.
     */
    @Override
    public final void notLoadedYetGoAhead() {
        switch (this.pickerMode) {
            case 1:
                runMediaProcessing();
                return;
            case 2:
                launchAudioTool();
                return;
            default:
                return;
        }
    }

    /**
     * Load failures need no handling here, because notLoadedYetGoAhead covers the no-ad case.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError adRequestError) {
    }

    @Override
    public final void openInHouseAdsLibraryCallback() {
    }

    /**
     * Asks for storage read access, and for write access too below API 29.
     * StoragePermissionListener receives the folder kind i; MultiCallback kind 8 takes Dexter
     * errors.
     */
    public final void requestStoragePermission(int i) {
        if (ActivityUtils.isActivityAvailable(this.activity)) {
            ArrayList<String> permissions = CacheManager.newList("android.permission.READ_EXTERNAL_STORAGE");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            // onSameThread makes Dexter deliver the listener result on the calling thread.
            Dexter.withContext(this.activity).withPermissions(permissions).withListener(new StoragePermissionListener(i, 1, this)).withErrorListener(new MultiCallback(8)).onSameThread().check();
        }
    }

    /**
     * Gate before the video picker. On API 33 and above no runtime request is made and the flow
     * goes straight to showAd with pickerMode 1. Below that, PermissionResultDispatcher kind 9
     * receives the outcome of Dexter's request.
     */
    public final void checkStoragePermission() {
        if (ActivityUtils.isActivityAvailable(this.activity)) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 33) {
                this.pickerMode = 1;
                showAd();
                return;
            }
            ArrayList<String> permissions = CacheManager.newList("android.permission.READ_EXTERNAL_STORAGE");
            // Write access is added only below API 29, matching requestStoragePermission.
            if (sdkInt < 29) {
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            Dexter.withContext(this.activity).withPermissions(permissions).withListener(new PermissionResultDispatcher(this, 9)).withErrorListener(new MultiCallback(9)).onSameThread().check();
        }
    }
}
