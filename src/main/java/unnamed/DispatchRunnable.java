/*
 * Runs one of many small deferred callbacks, chosen by an integer tag, by casting the stored
 * target and payload to the types that branch expects and acting on them. Each instance holds a
 * tag, a receiver and one argument and does all its work in run(), so a tag paired with objects of
 * the wrong types fails with a ClassCastException only when it runs. Several branches read the
 * time= position from FFmpeg log lines and turn it into an export percentage against a duration
 * held by the target. Other branches finish FFmpeg sessions by ReturnCode, move encrypted
 * preferences into plain ones, refresh a draft list, or forward player, cache, font, job and ads
 * events.
 */
package unnamed;

import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.ReturnCode;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;
import androidx.work.impl.utils.SerialExecutorImpl;

import com.digitalmarketing.slideshowmaker.R;
import com.facebook.imagepipeline.core.PriorityThreadFactory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.base.Supplier;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.Callables;
import com.google.firebase.messaging.ImageDownload;
import com.google.firebase.messaging.ImageDownloadAccess;
import com.ui.mergevideo.activity.VideoMergeActivity;
import com.ui.videoeditor.activity.VideoEditorActivity;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;
import com.ui.videotrim.features.trim.VideoTrimmerActivity;
import com.ui.videotrim.widget.VideoTrimmerView;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Pattern;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run(); every value from 0 to 27 has its own case, and any other value,
     * such as 28 or -1, falls to the default trimmer-view branch.
     */
    public final int tag;
    /**
     * Receiver that each branch casts to its own type; for tags 0 and 1 it is a wrapper whose own
     * target field holds the fragment actually updated.
     */
    public final Object target;
    /**
     * Single argument for the branch: a Log whose message is parsed in the progress branches, a
     * ReturnCode in the completion branches, otherwise the event value or context to pass on.
     */
    public final Object payload;

    /**
     * Stores the three values without checking them, so a mismatch between tag and object types
     * shows up only later, at the casts in run().
     */
    public DispatchRunnable(int tag, Object target, Object payload) {
        this.tag = tag;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object payload = this.payload;
        Object target = this.target;
        // Each case casts, does its work and returns at once, so no case falls through into the
        // next.
        switch (this.tag) {
            // Tags 24 to 26 pass an error, a released decoder name or a new video size to the
            // video renderer event dispatcher.
            case 26:
                ((VideoRendererEventListener.EventDispatcher) target).videoCodecError(
                        (Exception) payload);
                return;
            case 25:
                ((VideoRendererEventListener.EventDispatcher) target).decoderReleased(
                        (String) payload);
                return;
            case 24:
                ((VideoRendererEventListener.EventDispatcher) target).videoSizeChanged(
                        (VideoSize) payload);
                return;
            case 23: {
                // Tag 23 turns an FFmpeg log line into merge progress for the merge activity.
                VideoMergeActivity videoMergeActivity =  (VideoMergeActivity)target;
                Log mergingResult = (Log) payload;
                String message =
                        mergingResult.message;
                Scanner scanner = new Scanner (message);
                float progress = 0.0f;
                try {
                    // The lookbehind captures the digits, colons and dots right after "time=",
                    // e.g. "00:01:30.50" from a line holding "time=00:01:30.50 bitrate=..."; a
                    // horizon of 0 lets the search scan the whole message.
                    String matchFound = scanner.findWithinHorizon(Pattern.compile("(?<=time=)[\\d:.]*"),0);
                    if(matchFound != null){
                        // The parts are read as hours, minutes and seconds, with fractional
                        // seconds allowed only in the last part.
                        String [] timeMatch = matchFound.split(":");
                        // Before the export duration is known it is 0; the guard skips the
                        // division and progress stays 0.
                        if(videoMergeActivity.exportDurationMs != 0) {
                            // Elapsed seconds over duration seconds times 100; e.g. 0*3600 + 1*60
                            // + 30.5 = 90.5 s against exportDurationMs 180000 (180 s) gives about
                            // 50.3.
                            progress = (Integer.parseInt(timeMatch[0]) * 3600 + Integer.parseInt(timeMatch[1]) * 60 + Float.parseFloat(timeMatch[2])) /( videoMergeActivity.exportDurationMs/1000) * 100;
                        }
                    }
                } catch (Throwable e) {
                    // A malformed match, such as an empty string or fewer than three parts, throws
                    // here and is caught, so progress stays 0 for this line.
                    e.printStackTrace();
                }
                // Only forward or equal values are accepted, so an out-of-order or unparsed line
                // never moves the bar back; equal values pass so a first 0 still reaches it.
                if ((int) progress >= (videoMergeActivity.lastProgress)) {
                    videoMergeActivity.lastProgress = ((int) progress);
                    // Parsed progress is capped at 99, so a log line alone never shows the export
                    // as complete.
                    int progressValue = Math.min((int) progress, 99);
                    VideoMergeActivity.updateExportProgress(videoMergeActivity, progressValue);
                }
                return;
            }
            case 22: {
                // Tag 22 turns an FFmpeg log line into progress for the transition editor's
                // export.
                VideoEditorNewTransitionActivity videoEditorActivity =  (VideoEditorNewTransitionActivity)target;
                Log mergingResult = (Log) payload;
                String message = mergingResult.message;
                // A null or empty message returns without touching lastProgress or the bar.
                if (message != null && !
                        message.isEmpty()) {
                    Scanner scanner = new Scanner (mergingResult.message);
                    float progress = 0f;
                    try {
                        String matchFound = scanner.findWithinHorizon(
                                Pattern.compile("(?<=time=)[\\d:.]*"), 0
                        );
                        if (matchFound != null) {
                            String[] timeMatch = matchFound.split(":");
                            if (videoEditorActivity.videoDurationSec != 0) {

                                // Divides by videoDurationSec as it stands, with no /1000 step as
                                // in tags 23 and the default branch.
                                progress = (Integer.parseInt(timeMatch[0]) * 3600 + Integer.parseInt(timeMatch[1]) * 60 + Float.parseFloat(timeMatch[2])) / (videoEditorActivity.videoDurationSec) * 100;

                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    if ((int) progress >= (videoEditorActivity.lastProgress)) {
                        videoEditorActivity.lastProgress = ((int) progress);
                        int progressValue = Math.min((int) progress, 99);
                        // The bar and its text are updated only when both views exist;
                        // lastProgress is still advanced when they are missing.
                        if (videoEditorActivity.exportProgressBar != null && videoEditorActivity.exportProgressText != null) {
                            videoEditorActivity.exportProgressBar.setIndeterminate(
                                    false);
                            // The second half of the bar tracks this step
                            int percentage = (int) (progressValue * 0.5 + 50);
                            // The 0 to 99 step progress maps onto 50 to 99; e.g. 40 becomes
                            // 40*0.5+50 = 70, and 99 becomes 99.5, truncated to 99.
                            videoEditorActivity.exportProgressBar.setProgress(
                                    percentage);
                            MiscUtils.setIntText(percentage, "%",
                                    videoEditorActivity.exportProgressText);
                        }
                    }
                } else {
                    return;
                }
                return;
            }
            case 21: {
                // Tag 21 does the same parsing for the video editor, keeping its high-water mark
                // in exportProgress instead of lastProgress.
                VideoEditorActivity videoEditorActivity = (VideoEditorActivity) target;
                Log mergingResult1 = (Log) payload;
                String message2 = mergingResult1.message;

                float progress2 = 0.0f;

                Scanner matcher2 = new Scanner(
                        message2);
                try {
                    String matchFound2 = matcher2.findWithinHorizon(
                            Pattern.compile("(?<=time=)[\\d:.]*"), 0
                    );
                    if (matchFound2 != null) {
                        String[] timeMatch = matchFound2.split(":");
                        // Divides by videoDuration directly, with no /1000 step; a duration of 0
                        // leaves progress at 0.
                        if (videoEditorActivity.videoDuration != 0) {
                            progress2 = (Integer.parseInt(timeMatch[0]) *
                                            3600 +
                                            Integer.parseInt(timeMatch[1]) *
                                                    60 +
                                            Float.parseFloat(timeMatch[2])
                                    ) /
                                            (videoEditorActivity.videoDuration) * 100;

                        }

                    }
                }
                catch (Throwable ignored) {
                    ignored.printStackTrace();
                }

                // Same forward-only rule as tag 23, so an earlier higher value is never replaced
                // by a lower one.
                if ((int) progress2 >= videoEditorActivity.exportProgress) {
                    videoEditorActivity.exportProgress = ((int) progress2);
                    int progressPercent = Math.min(
                            (int) progress2, 99);
                    VideoEditorActivity.updateExportProgress(videoEditorActivity,
                            progressPercent);
                }
                return;
            }
            case 20:
                // Tag 20 hands the surface view, the member name and the new SurfaceTexture to
                // LibraryLambdas.call.
                LibraryLambdas.call((SphericalGLSurfaceView) target, "lambda$onSurfaceTextureAvailable$1", (SurfaceTexture) payload);
                return;
            case 19: {
                // Tag 19 moves every entry from an encrypted preferences file into the target's
                // plain prefs, then empties the encrypted file.
                AppPreferences imageLoader = (AppPreferences) target;
                Context context = (Context) payload;
                SharedPreferences encypPrefs = null;

                try {
                    // Gets the alias of the AES-256-GCM master key in the Android keystore,
                    // creating the key on first use.
                    String keyValue = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
                    // The encrypted file is named "encrypted." plus the app's package name, so
                    // each package reads its own file.
                    encypPrefs = EncryptedSharedPreferences.create("encrypted." + context.getApplicationInfo().packageName, keyValue, context,
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                } catch (GeneralSecurityException ex) {
                    // If the key or the file cannot be opened, encypPrefs stays null and the
                    // migration below is skipped, leaving the plain prefs as they were.
                    ex.printStackTrace();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }

                // Runs only when there is something to move, so on later runs, after the encrypted
                // file has been emptied, the plain prefs are left alone.
                if(encypPrefs != null && !((HashMap<String,?>)encypPrefs.getAll()).isEmpty()){

                    // The plain store is cleared in the same editor before the copy, so once
                    // applied it holds exactly the copied entries and nothing earlier.
                    SharedPreferences.Editor prefsEditor = imageLoader.prefs.edit();

                    // Clear first
                    prefsEditor.clear();

                    for(Map.Entry<String,?> entry: ((HashMap<String,?>)encypPrefs.getAll()).entrySet()) {

                        Object dataType = entry.getValue();
                        String dataKey = entry.getKey();
                        // Each value is copied by its runtime type; an entry of any other type is
                        // dropped, and it is also lost from the encrypted file when that is
                        // cleared.
                        if(dataType instanceof String){
                            prefsEditor.putString(dataKey, (String)dataType);
                        } else if(dataType instanceof Set){
                            prefsEditor.putStringSet(dataKey, (Set<String>)dataType);
                        } else if(dataType instanceof Integer){
                            prefsEditor.putInt(dataKey, (int)dataType);
                        } else if(dataType instanceof Long){
                            prefsEditor.putLong(dataKey, (long) dataType);
                        } else if(dataType instanceof Float){
                            prefsEditor.putFloat(dataKey, (float) dataType);
                        } else if(dataType instanceof Boolean){
                            prefsEditor.putBoolean(dataKey, (boolean) dataType);
                        }
                    }
                    // apply() commits to memory at once and writes to disk in the background; the
                    // encrypted file is cleared only after this, so the entries are first copied
                    // over.
                    prefsEditor.apply();

                    SharedPreferences.Editor encryptedEditor = encypPrefs.edit();
                    encryptedEditor.clear();
                    encryptedEditor.apply();
                }

                return;
            }
            case 18:
                ((ServerSideAdInsertionMediaSource) target).setAdPlaybackStates((ImmutableMap) payload, Timeline.EMPTY);
                return;
            case 17:
                ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) payload);
                return;
            case 16:
                ((RemovalListener) target).onRemoval((RemovalNotification) payload);
                return;
            case 15: {
                // Tag 15 posts a delayed profile-install step to the main thread.
                Context applicationContext = (Context) payload;

                // On API 28 and above the main-thread handler comes from Handler.createAsync; older
                // versions use a plain Handler on the main looper.
                Handler mainHandler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ?
                        Handler.createAsync(Looper.getMainLooper()) :
                        new Handler(Looper.getMainLooper());
                Random random = new Random();
                // Math.max(1000, 1) is 1000, so nextInt returns 0 to 999 and the delay falls
                // between 5000 and 5999 ms.
                int delay = 5000 + random.nextInt(Math.max(1000, 1));

                // The step built by LibraryLambdas.runnable gets the application context and runs
                // on the main looper after that delay.
                mainHandler.postDelayed(
                        LibraryLambdas.runnable(ProfileInstallerInitializer.class, "lambda$installAfterDelay$1", applicationContext),
                        delay);

                return;
            }
            case 14:
                // Tag 14 hands the thread factory and the runnable to LibraryLambdas.callStatic
                // under the named member.
                LibraryLambdas.callStatic(PriorityThreadFactory.class, "newThread$lambda$0", (PriorityThreadFactory) target, (Runnable) payload);
                return;
            case 13: {
                AdsManager adsManager = (AdsManager) target;
                // Tag 13 starts Mobile Ads with the given context; the listener wraps the ads
                // manager so it is told when initialization completes.
                AdsInitListener initializationListener = new AdsInitListener(adsManager);
                MobileAds.initialize((Context) payload, initializationListener);
                return;
            }
            case 12:
                ((NetworkTypeObserver.Listener) payload).onNetworkTypeChanged(((NetworkTypeObserver) target).getNetworkType());
                return;
            case 11:
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) payload, false);
                return;
            case 10:
                ImageDownloadAccess.b((ImageDownload) target, (TaskCompletionSource) payload);
                return;
            case 9: {
                // Tag 9 shows a freshly loaded batch of drafts in the fragment's list, its adapter
                // and its empty view.
                MyDraftFragment myDraftFragment = (MyDraftFragment) target;
                ArrayList<SlideShowJson> currentItems = myDraftFragment.items;
                ArrayList<SlideShowJson> results = (ArrayList<SlideShowJson>) payload;

                if (results != null && !results.isEmpty()){
                    ArrayList<SlideShowJson> itemsWithLivePreview = new ArrayList<>();
                    // Every result is kept; the only difference between the branches is the
                    // preview flag each item gets.
                    for (SlideShowJson item1 : results) {
                        // The flag is true only when the sample video path is non-empty and its
                        // file exists on disk; e.g. a path whose file was deleted gives false.
                        if (item1.getSampleVideo() != null && !item1.getSampleVideo().isEmpty()
                                && FileUtils2.getFile(item1.getSampleVideo()).exists()) {
                            item1.getSampleVideo();
                            item1.setPreviewOriginall(true);
                            // Add item with live preview to new array list "itemsWithLivePreview"
                            itemsWithLivePreview.add(item1);
                        } else {
                            // Add item to array list "itemsWithLivePreview" but set isPreviewOriginal to false
                            item1.setPreviewOriginall(false);
                            itemsWithLivePreview.add(item1);
                        }
                    }
                    // Clear current list
                    currentItems.clear();

                    // Hides the loading indicator before the list contents are replaced.
                    myDraftFragment.setLoadingVisible(false);

                    // Add items to current list
                    currentItems.addAll(itemsWithLivePreview);

                    // Animation
                    if (myDraftFragment.recyclerView != null) {
                        Context context = myDraftFragment.recyclerView.getContext();
                        // Loads the bottom-up layout animation and schedules it so the new rows
                        // animate in on the next layout.
                        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_bottom);
                        myDraftFragment.recyclerView.setLayoutAnimation(controller);
                        myDraftFragment.recyclerView.scheduleLayoutAnimation();
                    }

                    RecyclerView recyclerView = myDraftFragment.recyclerView;
                    if (recyclerView != null) {
                        // Jumps back to the top so the fresh list is shown from its first item.
                        recyclerView.scrollToPosition(0);
                    }

                    // Set emptyView visibility
                    if (myDraftFragment.emptyView != null && myDraftFragment.recyclerView != null) {
                        // The current list was just filled from a non-empty batch, so in practice
                        // the else path runs and the list is shown.
                        if (currentItems.isEmpty()) {
                            myDraftFragment.emptyView.setVisibility(View.VISIBLE);
                        } else {
                            myDraftFragment.emptyView.setVisibility(View.GONE);
                            myDraftFragment.recyclerView.setVisibility(View.VISIBLE);
                        }
                    }

                    if (myDraftFragment.adapter != null) {
                        // Tells the adapter the whole data set changed, since the list was cleared
                        // and refilled rather than edited.
                        myDraftFragment.adapter.notifyDataSetChanged();
                    }

                    // A batch under 10 items sets isRefreshing to true, as an empty or null batch
                    // also does below; a batch of 10 or more sets it to false.
                    if (results.size() < 10) {
                        if (myDraftFragment.adapter != null) {
                            myDraftFragment.adapter.isRefreshing = ( true );
                        }
                    } else {
                        if (myDraftFragment.adapter != null) {
                            myDraftFragment.adapter.isRefreshing = false;
                        }
                    }
                } else {
                    // With a null or empty batch the current items are kept and only the loading
                    // indicator and empty view are updated.
                    myDraftFragment.setLoadingVisible(false);
                    // Set emptyView visibility
                    if (myDraftFragment.emptyView != null && myDraftFragment.recyclerView != null) {
                        // The empty view shows only when no items remain from earlier loads;
                        // otherwise the list stays visible.
                        if (currentItems.isEmpty()) {
                            myDraftFragment.emptyView.setVisibility(View.VISIBLE);
                            myDraftFragment.recyclerView.setVisibility(View.GONE);
                        } else {
                            myDraftFragment.emptyView.setVisibility(View.GONE);
                            myDraftFragment.recyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                    if (myDraftFragment.adapter != null) {
                        myDraftFragment.adapter.isRefreshing = ( true );
                    }
                }
                if (myDraftFragment.adapter != null) {
                    // isLoading is cleared on both paths so the next load can start.
                    myDraftFragment.adapter.isLoading = ( false );
                }
                return;
            }
            case 8:
                ((DownloadHelper.Callback) payload).onPrepared((DownloadHelper) target);
                return;
            case 7:
                // Tag 7 hands the download helper and the preparation IOException to
                // LibraryLambdas.call under the named member.
                LibraryLambdas.call((DownloadHelper) target, "lambda$onMediaPreparationFailed$5", (IOException) payload);
                return;

            case 6:
                // Tag 6 passes the log line to the compress fragment's progress update.
                CompressVideoFragment.updateProgressFromStatistics((CompressVideoFragment) target, (Log) payload);
                return;
            case 5:
                // Tag 5 hands the supplier and runnable to LibraryLambdas.callStatic under the
                // named member.
                LibraryLambdas.callStatic(Callables.class, "lambda$threadRenaming$3", (Supplier) target, (Runnable) payload);
                return;
            case 4:
                ((AudioRendererEventListener.EventDispatcher) target).decoderReleased(
                        (String) payload);
                return;
            case 3: {
                // Tag 3 runs one queued task for the serial executor.
                Runnable runnable = (Runnable) payload;
                SerialExecutorImpl configValue = (SerialExecutorImpl) target;
                try {
                    runnable.run();
                } finally {
                    // Scheduling the next task sits in finally, so the queue keeps moving even
                    // when the task throws.
                    LibraryLambdas.call(configValue, "scheduleNext");
                }
                return;
            }
            case 2: {
                // Tag 2 handles the end of the video tools FFmpeg session by its return code.
                VideoToolsFragment videoToolsFragment = ((DurationResultListener) target).fragment;
                ReturnCode durationCheckResult = (ReturnCode) payload;

                // On success the fragment is updated only while its activity is valid, the
                // fragment is added and the activity is not destroyed.
                if (ReturnCode.isSuccess(durationCheckResult)) {
                    if (ActivityUtils.isActivityValid(videoToolsFragment.baseActivity)
                            && videoToolsFragment.isAdded()) {
                        if (videoToolsFragment.baseActivity.isDestroyed()) {
                            VideoToolsFragment.getLogTag();
                        } else {
                            videoToolsFragment.isSaveProcessStart = ( false );
                            videoToolsFragment.tempProgress = 0;
                            // The bar is set to 100 here, the value the log-parsing branches never
                            // reach.
                            videoToolsFragment.setExportProgress(100);
                            videoToolsFragment.endTime = System.currentTimeMillis();
                            videoToolsFragment.cancelExport();
                            // The output file becomes the input of the save task started next.
                            videoToolsFragment.inputPath = videoToolsFragment.outputPath;
                            VideoToolsFragment.runSaveTask(videoToolsFragment);
                            VideoToolsFragment.getLogTag();
                        }
                    }

                } else if (ReturnCode.isCancel(durationCheckResult)) {
                    // A cancelled session only clears the running flag and hides the progress bar;
                    // no dialog is shown.
                    videoToolsFragment.isSaveProcessStart = ( false );
                    videoToolsFragment.hideProgressBar();

                } else {
                    // Failed
                    videoToolsFragment.cancelExport();
                    // On failure the export is cancelled and the flag cleared even when the
                    // fragment is detached; only the alert needs a live activity.
                    videoToolsFragment.isSaveProcessStart = ( false );
                    if (ActivityUtils.isActivityValid(videoToolsFragment.baseActivity) && videoToolsFragment.isAdded()) {
                        videoToolsFragment.showAlertDialog(videoToolsFragment.getString(R.string.err_process_video), videoToolsFragment.getString(R.string.error));
                    }
                }
                return;
            }
            case 1: {
                // Tag 1 handles a picked image for the feedback fragment.
                FeedbackFragment feedbackFragment = (FeedbackFragment) ((MultiTypeHandler) target).target;
                PickResult result = (PickResult) payload;
                if (result != null) {
                    // The original path is preferred; the thumbnail path is used only when the
                    // original is null or empty.
                    if (result.originalPath != null && !
                            result.originalPath.isEmpty()) {
                        FeedbackFragment.cropPickedImage(feedbackFragment, result.originalPath);
                    } else if (result.thumbnailPath != null && !result.thumbnailPath.isEmpty()) {
                        FeedbackFragment.cropPickedImage(feedbackFragment, result.thumbnailPath);
                    } else {
                        // With neither path usable the user is told to pick a valid file, but only
                        // while the fragment is attached.
                        feedbackFragment.hideProgressBar();
                        if (ActivityUtils.isActivityValid(feedbackFragment.baseActivity) && feedbackFragment.isAdded()) {
                            feedbackFragment.showAlert(feedbackFragment.getString(R.string.plz_select_valid_file), feedbackFragment.getString(R.string.alert));
                        }
                        String logTag = feedbackFragment.TAG;
                    }
                } else {
                    // A null result means the pick failed, so a different error message is shown.
                    feedbackFragment.hideProgressBar();
                    if (ActivityUtils.isActivityValid(feedbackFragment.baseActivity) && feedbackFragment.isAdded()) {
                        feedbackFragment.showAlert(feedbackFragment.getString(R.string.failed_to_choose_img), feedbackFragment.getString(R.string.error));
                    }
                    String logTag = feedbackFragment.TAG;
                }
                return;
            }
            case 0: {
                // Tag 0 handles the end of the compress fragment's FFmpeg session by its return
                // code.
                CompressVideoFragment compressVideoFragment2 = (CompressVideoFragment) ((MultiTypeHandler) target).target;
                ReturnCode compressResult = (ReturnCode) payload;

                if (ReturnCode.isSuccess(compressResult)) {
                    compressVideoFragment2.isSaveProcessStart = ( false );
                    compressVideoFragment2.tempProgress = 0;
                    compressVideoFragment2.setExportProgress(100);
                    CompressVideoFragment.dismissCompressDialog(compressVideoFragment2);
                    // On success the compressed output becomes the input of the worker started
                    // next.
                    compressVideoFragment2.inputPath = compressVideoFragment2.outPath;
                    CompressVideoFragment.startCompressionWorker(compressVideoFragment2);
                } else if (ReturnCode.isCancel(compressResult)) {
                    compressVideoFragment2.tempProgress = 0;
                    compressVideoFragment2.isSaveProcessStart = false;
                    // On cancel the partial output file is deleted and the state reset, with no
                    // dialog.
                    FileUtils2.deleteFile(compressVideoFragment2.outPath);
                } else {
                    // On failure nothing is changed when the activity is invalid or the fragment
                    // detached, so isSaveProcessStart keeps its value.
                    if (!ActivityUtils.isActivityValid(compressVideoFragment2.baseActivity) || !compressVideoFragment2.isAdded()) {
                        return;
                    }
                    CompressVideoFragment.dismissCompressDialog(compressVideoFragment2);
                    compressVideoFragment2.isSaveProcessStart = ( false );
                    compressVideoFragment2.showErrorDialog(compressVideoFragment2.getString(R.string.err_process_video), compressVideoFragment2.getString(R.string.error));
                }
                return;
            }
            default: {
                // The default branch parses an FFmpeg log line into trim progress for the trimmer
                // view.
                VideoTrimmerView videoTrimmerView = (VideoTrimmerView) target;
                Log trimmingResult = (Log) payload;

                String message4 = trimmingResult.message;
                float progress4 = 0.0f;

                Scanner matcher4 = new Scanner(
                        message4);

                try {
                    String matchFound4 = matcher4.findWithinHorizon(
                            Pattern.compile("(?<=time=)[\\d:.]*"), 0
                    );

                    if (matchFound4 != null) {
                        String[] timeMatch = matchFound4.split(":");

                        // The duration is in milliseconds and divided by 1000; e.g. 30 s elapsed
                        // of 120000 ms gives 30/120*100 = 25.
                        if (videoTrimmerView.videoDurationMs != 0) {
                            progress4 = (Integer.parseInt(timeMatch[0]) * 3600 +
                                    Integer.parseInt(timeMatch[1]) * 60 +
                                    Float.parseFloat(timeMatch[2])
                            ) /
                                    (videoTrimmerView.videoDurationMs / 1000) * 100;
                        }
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }

                // Unlike the other progress branches there is no forward-only check, so a lower
                // parsed value can move the bar back.
                int updatedProgress2 = Math.min((int) progress4, 99);
                ProgressBar progressBar = videoTrimmerView.exportProgressBar;
                if (progressBar != null && videoTrimmerView.exportProgressText != null) {
                    // A value of 0, whether from the start or from a failed parse, shows the bar
                    // as indeterminate; any positive value shows it as determinate.
                    if (updatedProgress2 == 0) {
                        progressBar.setIndeterminate(true);
                    } else {
                        progressBar.setIndeterminate(false);
                    }
                    progressBar.setProgress(updatedProgress2);
                    MiscUtils.setIntText(updatedProgress2, "%", videoTrimmerView.exportProgressText);
                }
                return;
            }
            case 27: {
                String message5 = ((Log) payload).message;
                // Tag 27 takes its duration in milliseconds from the static
                // ScreenMetrics.pendingOffset, not from the activity.
                long duration = ScreenMetrics.pendingOffset;
                VideoTrimmerActivity activity = (VideoTrimmerActivity) ((TrimListener) target);
                int progressInt = 0;

                Scanner scanner = new Scanner(message5);
                try {
                    String match = scanner.findWithinHorizon(Pattern.compile("(?<=time=)[\\d:.]*"), 0);
                    if (match != null) {
                        String[] timeParts = match.split(":");
                        if (duration != 0) {
                            // The result is cast to int at once; e.g. 45 s of 90000 ms gives
                            // 45/90*100 = 50.
                            progressInt = (int) ((Integer.parseInt(timeParts[0]) * 3600 +
                                    Integer.parseInt(timeParts[1]) * 60 +
                                    Float.parseFloat(timeParts[2])) / (duration / 1000) * 100);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    // A parse failure resets progress to 0, so the line counts as 0 in the
                    // forward-only check below.
                    progressInt = 0;
                }

                // Only forward or equal values update lastProgress and the bar, held in static
                // fields of VideoTrimmerActivity.
                if (progressInt >= activity.lastProgress) {
                    activity.lastProgress = progressInt;
                    if (progressInt == 0 && VideoTrimmerActivity.progressBar != null) {
                        VideoTrimmerActivity.progressBar.setIndeterminate(true);
                    } else if (VideoTrimmerActivity.progressBar != null) {
                        VideoTrimmerActivity.progressBar.setIndeterminate(false);
                    }
                    // Capped at 99 here too, so log parsing alone never shows 100.
                    if (progressInt > 99) {
                        progressInt = 99;
                    }

                    if (VideoTrimmerActivity.progressBar != null && VideoTrimmerActivity.progressText != null) {
                        VideoTrimmerActivity.progressBar.setProgress(progressInt);
                        MiscUtils.setIntText(progressInt, "%", VideoTrimmerActivity.progressText);
                    }
                }
                return;
            }

        }
    }

}
