/*
 * Runs a video trimming screen and returns the trimmed file to the screen that launched it.
 * initView binds the layout, reads the source path and target crop size from the launching intent,
 * and passes the video to the trimmer view with this activity as its trim listener.
 * showExportDialog shows a progress dialog whose bar, text and dialog are kept in static fields.
 * processSelectedVideo takes the trimmed file path, closes that dialog, reads the file's frame
 * size and duration, turns the video size and the crop size into "w:h" pairs, and finishes with
 * RESULT_OK carrying the path and duration. onDestroy clears the static fields and releases the
 * trimmer view.
 */
package com.ui.videotrim.features.trim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.digitalmarketing.slideshowmaker.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ui.videotrim.widget.VideoTrimmerView;

import java.io.IOException;

import unnamed.ActivityVideoTrimBinding;
import unnamed.AppPreferences;
import unnamed.ActivityUtils;
import unnamed.BaseActivity;
import unnamed.CancelTrimListener;
import unnamed.DataBindingUtil;
import unnamed.FileUtils2;
import unnamed.TrimListener;
import unnamed.MiscUtils;
import unnamed.StringUtils;
import unnamed.FrameSize;
import unnamed.MediaFileReader;
import unnamed.MediaObjectFactory;
import unnamed.MediaUri;
import unnamed.VideoTrackFormat;

public class VideoTrimmerActivity extends BaseActivity implements TrimListener {

    /**
     * Static, so they are set by showExportDialog on whichever instance showed the dialog and must
     * be nulled in onDestroy, or they would keep that dialog's views reachable after the activity
     * is gone.
     */
    public static ProgressBar progressBar;
    public static TextView progressText;
    /** Highest export percent shown so far (DispatchRunnable kind 27 keeps the bar from going back). */
    public int lastProgress;
    public ActivityVideoTrimBinding binding;
    public int videoWidth;
    public int videoHeight;
    /**
     * Overwritten from the "selected_video" extra in initView; it becomes null when the intent
     * lacks that extra.
     */
    public String selectedVideo = "";
    public int trimStep = 0;
    /**
     * Target crop size; 0 in either dimension means none was given, and processSelectedVideo then
     * uses 16:9 for cropRatio.
     */
    public float ratioWidth = 0.0f;
    public float ratioHeight = 0.0f;
    public boolean createOwnRatio = false;
    public float sampleHeight = 0.0f;
    public float sampleWidth = 0.0f;
    /**
     * Shared by every instance; each showExportDialog call replaces it.
     */
    public static AlertDialog exportDialog;
    public View decorView ;

    /**
     * Does nothing when no dialog exists or it is already hidden; errors thrown by dismiss are
     * logged instead of propagated, so callers such as onDestroy go on with their cleanup.
     */
    public static void dismissExportDialog() {
        if (exportDialog == null || !exportDialog.isShowing()) {
            return;
        }
        try {
            exportDialog.dismiss();
        } catch (Throwable th) {
            ActivityUtils.logException(th);
        }
    }

    @Override
    public void initView() {

        setContentView(R.layout.activity_video_trim);

        // Bind the views that setContentView added to the content frame
        ViewGroup contentView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        int childCount = contentView.getChildCount();
        ViewDataBinding viewBinding;
        if (childCount == 1) {
            View child = contentView.getChildAt(childCount - 1);
            viewBinding = DataBindingUtil.MAPPER.getDataBinder(null, child, R.layout.activity_video_trim);
        } else {
            View[] children = new View[childCount];
            for (int index = 0; index < childCount; index++) {
                children[index] = contentView.getChildAt(index);
            }
            viewBinding = DataBindingUtil.MAPPER.getDataBinder(null, children, R.layout.activity_video_trim);
        }
        this.binding = (ActivityVideoTrimBinding) viewBinding;

        decorView =  getWindow().getDecorView();

        // Local copy that shadows the field; the field gets the same value at the end of the
        // intent block.
        String selectedVideo = "";

        Intent intent = getIntent();
        if (intent != null) {
            selectedVideo = intent.getStringExtra("selected_video");
            createOwnRatio = intent.getBooleanExtra("selected_create_your_own",false);
            sampleHeight = intent.getFloatExtra("sample_height", 0.0f);
            sampleWidth = intent.getFloatExtra("sample_width", 0.0f);

            // With the "create your own" flag the crop size comes from the sample extras;
            // otherwise from the image ratio extras.
            if(createOwnRatio) {
                ratioHeight = sampleHeight;
                ratioWidth = sampleWidth;
            } else {
                ratioWidth = intent.getFloatExtra("image_ratio_width", 0.0f);
                ratioHeight = intent.getFloatExtra("image_ratio_height", 0.0f);
            }

            this.selectedVideo = selectedVideo;
        }

        if (this.binding.trimmerView != null) {

            // The listener is registered before loadVideo, so it is already in place when loading
            // starts.
            this.binding.trimmerView.setOnTrimVideoListener(this);
            this.binding.trimmerView.loadVideo(Uri.parse(selectedVideo));
        }

    }

    /**
     * Filled in by processSelectedVideo from the trimmed file and the crop size.
     */
    public VideoTrackFormat videoInfo = null;
    public long videoDurationMillis = 0;
    public String aspectRatio = "16:9";
    public String cropRatio = "16:9";
    public int aspectWidth = 0, aspectHeight = 0;
    public int cropWidth = 0, cropHeight = 0;

    /**
     * Receives the path of the trimmed file. The file is probed only while the activity is alive
     * and the path is non-empty and valid; otherwise videoWidth, videoHeight and the duration keep
     * their earlier values, which start at 0.
     */
    public void processSelectedVideo(String str, boolean completed) {
        dismissExportDialog();
        this.binding.trimmerView.resetToStart();
        if (ActivityUtils.isContextAlive(this)) {
            if (!(str == null || str.isEmpty() || !FileUtils2.isFileValid(str))) {

                MediaUri imageDecodeRequest = new MediaUri(str);

                MediaFileReader imageDecoder = new MediaFileReader(new MediaObjectFactory(this, 0));

                // Errors from setUri are printed and ignored. The frame size is then read only if
                // the reader produced a video format, and the duration is read from the reader in
                // any case.
                try {
                    imageDecoder.setUri(imageDecodeRequest);
                } catch (IOException e ) {
                    e.printStackTrace();
                } catch (Throwable e){
                    e.printStackTrace();
                }
                if (imageDecoder.videoFormat != null) {
                    this.videoInfo = (VideoTrackFormat) imageDecoder.videoFormat;
                    VideoTrackFormat decodedImage = this.videoInfo;
                    if (decodedImage != null) {
                        FrameSize frameSize = decodedImage.getFrameSize();
                        this.videoWidth = frameSize.width();
                        this.videoHeight = frameSize.height();
                    }
                }

                // Converts microseconds to milliseconds with float division and truncation:
                // 5,500,000 µs gives 5500 ms.
                this.videoDurationMillis = (long) (imageDecoder.getDurationInMicroSec() / 1000.0f);

                // A zero duration from the reader falls back to FileUtils2 on a file URI. If that
                // also gives 0, an error report goes to Crashlytics, and the result is still
                // returned with duration 0.
                if (this.videoDurationMillis == 0) {
                        this.videoDurationMillis = FileUtils2.getVideoDurationFromUri(this, Uri.parse(FileUtils2.toFileUriString(str)));
                    if (this.videoDurationMillis == 0){
                        String detailedInfo = ActivityUtils.buildErrorReport("VideoTrimmerActivity", "getVideoDuration()", "MediaMetadataRetriever  & M4M returns 0 duration of given video path !! ", MiscUtils.concatStrings("VideoPath :- ", str), 21101, getString(com.karumi.dexter.R.string.app_name), StringUtils.newStringBuilder("MediaMetadataRetriever & M4M both are failed to getVideoDuration!! ||  videoDurationInMillis = ").append(this.videoDurationMillis).toString());
                        if (FirebaseCrashlytics.getInstance() != null) {
                            StringUtils.logToCrashlytics(detailedInfo, FirebaseCrashlytics.getInstance());
                        }
                    }
                }
            }
        }
        // calculateAspectRatio must return a string with a ':' separator, or split[1] fails. The
        // 16:9 fallback gives aspectWidth 16 and aspectHeight 9. Spaces are removed so that
        // parseInt accepts each part.
        if ( this.videoWidth != 0 && this.videoHeight != 0) {
            aspectRatio = FileUtils2.calculateAspectRatio(this.videoWidth, this.videoHeight);
        } else {
            aspectRatio = "16:9";
        }
        aspectRatio = aspectRatio.replace(" ", "");
        String[] split = aspectRatio.split(":");
        String widthPart = split[0];
        String heightPart = split[1];
        this.aspectWidth = Integer.parseInt(widthPart);
        this.aspectHeight = Integer.parseInt(heightPart);
        if ( this.ratioWidth != 0 && this.ratioHeight != 0) {
            // The float crop size is truncated to int before the ratio is computed, so 4.5 by 3 is
            // passed in as 4 by 3.
            cropRatio = FileUtils2.calculateAspectRatio((int) this.ratioWidth, (int) this.ratioHeight);
        } else {
            cropRatio = "16:9";
        }

        cropRatio = cropRatio.replace(" ", "");
        String[] split2 = cropRatio.split(":");
        String cropWidthPart = split2[0];
        String cropHeightPart = split2[1];
        cropWidth = Integer.parseInt(cropWidthPart);
        cropHeight = Integer.parseInt(cropHeightPart);
        // With a null path no result is set and the activity stays open, with its dialog already
        // dismissed. "selected_trim_video" is the trimmed output and "selected_video" is the
        // original source.
        if (str != null) {
             Intent intent = new Intent();
             intent.putExtra("selected_trim_video", str);
             intent.putExtra("video_duration", videoDurationMillis);
             intent.putExtra("from_convert_video_screen", true);
             intent.putExtra("selected_video", this.selectedVideo);
             intent.putExtra("video_type",2);
             setResult(Activity.RESULT_OK,intent);
             finish();
        }
    }


    /**
     * The path is passed to CancelTrimListener, the handler of the Cancel button.
     * setCancelable(false) stops back presses and outside touches from closing the dialog, so that
     * button is the only way to close it from the UI. All button colours are set after show(),
     * because buttons exist only once the dialog is shown.
     */
    public void showExportDialog(String str) {
        if (ActivityUtils.isContextAlive(this)) {
            try {
                LayoutInflater layoutInflater = getLayoutInflater();
                int dialogLayout = R.layout.dialog_exporting;
                View dialogView = layoutInflater.inflate(dialogLayout, null);
                progressBar = dialogView.findViewById(R.id.progressBar);
                progressText = dialogView.findViewById(R.id.txtProgress);
                ((TextView) dialogView.findViewById(R.id.txtTitle)).setText(getString(R.string.trimming_progress));
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);
                builder.setCancelable(false);
                builder.setView(dialogView);
                int cancelText = R.string.btn_cancel;
                int buttonColor = R.color.alert_dialog_negative_btn_text_color;
                builder.setNegativeButton(cancelText, new CancelTrimListener(this, str));
                exportDialog = builder.show();
                exportDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, buttonColor));
                exportDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, buttonColor));
                exportDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(this, buttonColor));
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
       finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissExportDialog();
        // The static references are cleared after dismissal so no later instance sees this
        // activity's dialog or views.
        exportDialog = null;
        progressBar = null;
        progressText = null;
        binding.trimmerView.release();
    }

    @Override
    public void onPause () {
       super.onPause();
        // The trimmer view returns to the start, hides its ad container for ad-free users, and is
        // flagged to restore its state when it is shown again.
        binding.trimmerView.resetToStart();
        VideoTrimmerView trimmerView = binding.trimmerView;
        try {
            if (AppPreferences.getInstance().isAdFree()) {
                FrameLayout adContainer = trimmerView.adContainer;
                if (adContainer != null) {
                    adContainer.setVisibility(View.GONE);
                }
            }
        } catch (Throwable e){
            e.printStackTrace();
        }

        this.binding.trimmerView.setRestoreState(true);
        try {
            AppPreferences.getInstance().isAdFree();
        } catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoTrimmerView trimmerView = binding.trimmerView;
        // The ad container is hidden again on resume, because the check in onPause only applies to
        // that pause.
        if (AppPreferences.getInstance().isAdFree()) {
            FrameLayout adContainer = trimmerView.adContainer;
            if (adContainer != null) {
                adContainer.setVisibility(View.GONE);
            }
        }
    }

}
