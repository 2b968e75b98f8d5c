/*
 * Packs many unrelated callbacks into one Runnable: taskKind picks the branch in run, and the
 * three Object fields are cast to whatever that branch expects. Kinds 0 to 3, 14 and the default
 * branch react to a finished FFmpeg session by testing its ReturnCode for success, then for
 * cancel, and treating anything else as failure, updating the owning fragment, activity or trimmer
 * view. The remaining kinds pass their arguments to library callbacks or service handlers, or run
 * audio picker setup. The creator must pair each kind with arguments of the matching types, since
 * a mismatch only shows up as a ClassCastException when run executes.
 */
package unnamed;

import android.app.Activity;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.digitalmarketing.slideshowmaker.R;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.DelayProducer;
import com.facebook.imagepipeline.producers.ProducerContext;
import androidx.emoji2.text.EmojiCompat;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.ui.videotrim.features.trim.VideoTrimmerActivity;
import com.ui.videotrim.widget.VideoTrimmerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

public final class ResultDispatchTask implements Runnable {
    /**
     * Selects the branch in run; values 0 to 14 have their own case and any other value falls to
     * the default frame-loading branch.
     */
    public final int taskKind;
    public final Object firstArg;
    public final Object target;
    public final Object payload;

    /**
     * Fixes kind 14; the target must be a VideoTrimmerActivity, because run casts it to that
     * class.
     */
    public ResultDispatchTask(ReturnCode firstArg, TrimListener target, String payload) {
        taskKind = 14;
        this.firstArg = firstArg;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes kind 5, which passes payload and firstArg to the BiConsumer's accept.
     */
    public ResultDispatchTask(BiConsumer target, String payload, ConfigContainer firstArg) {
        taskKind = 5;
        this.target = target;
        this.payload = payload;
        this.firstArg = firstArg;
    }

    /**
     * Generic form; note the argument order target, kind, firstArg, payload, which differs from
     * both fixed constructors.
     */
    public ResultDispatchTask(Object target, int taskKind, Object firstArg, Object payload) {
        this.taskKind = taskKind;
        this.target = target;
        this.firstArg = firstArg;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Only the default branch's file loop uses this counter.
        int index = 0;
        switch (this.taskKind) {
            case 0:
                // Audio conversion result: success records the output path in the activity result,
                // opens the share screen and finishes the activity; cancel only clears the saving
                // flag; failure stops the conversion and shows an error only if the fragment is
                // still added.
                ReturnCode logger = (ReturnCode) this.firstArg;
                boolean verbose = ReturnCode.isSuccess(logger);
                // The target must be a CompletionCallback whose fragment field holds an
                // AudioConverterFragment.
                AudioConverterFragment fragment = (AudioConverterFragment) ((CompletionCallback) this.target).fragment;
                if (verbose) {
                    fragment.isSaveProcessStart = false;
                    fragment.tempProgress = 0;
                    fragment.setExportProgress(100);
                    Intent intent = new Intent();
                    String outputPath = (String) this.payload;
                    intent.putExtra("AUDIO_CONVERT_FILE_OUTPUT_PATH", outputPath);
                    // The result is set before the destroyed check, so
                    // it is recorded even if the activity is already gone.
                    fragment.baseActivity.setResult(Activity.RESULT_OK, intent);
                    if (!fragment.baseActivity.isDestroyed()) {
                        fragment.endTime = System.currentTimeMillis();
                        String resolvedPath = FileUtils2.resolveOutputPath(fragment.baseActivity, outputPath, "AudioConvertFragment");
                        if (resolvedPath != null && !resolvedPath.isEmpty()) {
                            if (resolvedPath.startsWith("content://")) {
                                resolvedPath = FileUtils2.getPathFromUri(fragment.baseActivity, Uri.parse(resolvedPath));
                            }
                            if (resolvedPath != null && !resolvedPath.isEmpty()) {
                                fragment.outPathVideoToMp3 = resolvedPath;
                            }
                        }
                        // Conversion state is torn down before the share screen opens and the
                        // activity finishes; sharing needs both a non-empty raw output path and a
                        // non-empty resolved path.
                        fragment.cancelConversion();
                        if (outputPath != null && !outputPath.isEmpty()) {
                            String outPathVideoToMp3 = fragment.outPathVideoToMp3;
                            if (outPathVideoToMp3 != null && !outPathVideoToMp3.isEmpty()) {
                                AudioConverterFragment.openShareActivity(fragment, outputPath, fragment.outPathVideoToMp3);
                            }
                        }
                        fragment.baseActivity.finish();
                    }
                } else if (ReturnCode.isCancel(logger)) {
                    fragment.isSaveProcessStart = false;
                } else {
                    fragment.tempProgress = 0;
                    fragment.cancelConversion();
                    if (ActivityUtils.isContextValid(fragment.baseActivity) && fragment.isAdded()) {
                        fragment.showErrorDialog(fragment.getString(R.string.err_failed_to_pick_audio), fragment.getString(R.string.error));
                    }
                    fragment.isSaveProcessStart = false;
                }
                return;
            case 1:
                // Merge result follows the kind 0 pattern, but every success step, including the
                // RESULT_FIRST_USER result, runs only while the activity is alive, and the
                // activity is not finished here.
                ReturnCode logger2 = (ReturnCode) this.firstArg;
                boolean verbose2 = ReturnCode.isSuccess(logger2);
                MergeAudioDialogListener listener = (MergeAudioDialogListener) this.target;
                MergeAudioFragment fragment2 = listener.fragment;
                if (verbose2) {
                    if (!fragment2.baseActivity.isDestroyed()) {
                        fragment2.isSaveProcessStart = false;
                        fragment2.tempProgress = 0;
                        fragment2.updateExportProgress(100);
                        Intent intent2 = new Intent();
                        String outputPath = (String) this.payload;
                        intent2.putExtra("MERGE_FILE_OUTPUT_PATH", outputPath);
                        fragment2.baseActivity.setResult(Activity.RESULT_FIRST_USER, intent2);
                        fragment2.tempProgress = 0;
                        fragment2.endTime = System.currentTimeMillis();
                        fragment2.dismissExportDialog();
                        String resolvedPath = FileUtils2.resolveOutputPath(fragment2.baseActivity, outputPath, "MergeAudioFragment");
                        if (resolvedPath != null && !resolvedPath.isEmpty()) {
                            if (resolvedPath.startsWith("content://")) {
                                resolvedPath = FileUtils2.getPathFromUri(fragment2.baseActivity, Uri.parse(resolvedPath));
                            }
                            if (resolvedPath != null && !resolvedPath.isEmpty()) {
                                fragment2.outPathMixAudioMp3 = resolvedPath;
                            }
                        }
                        if (outputPath != null && !outputPath.isEmpty()) {
                            String outPathMixAudioMp3 = fragment2.outPathMixAudioMp3;
                            if (outPathMixAudioMp3 != null && !outPathMixAudioMp3.isEmpty()) {
                                MergeAudioFragment.openShareScreen(fragment2, outputPath, fragment2.outPathMixAudioMp3);
                            }
                        }
                    }
                } else if (ReturnCode.isCancel(logger2)) {
                    fragment2.isSaveProcessStart = false;
                } else {
                    fragment2.tempProgress = 0;
                    fragment2.dismissExportDialog();
                    fragment2.isSaveProcessStart = false;
                    if (ActivityUtils.isContextValid(fragment2.baseActivity) && fragment2.isAdded()) {
                        fragment2.showErrorDialog(fragment2.getString(R.string.err_process_audio), fragment2.getString(R.string.error));
                    }
                }
                return;
            case 2:
                // Mix result: success requires a valid context, an added fragment and a live
                // activity; unlike kinds 0 and 1, the converted content path is stored even if it
                // comes back null or empty, and the share check that follows then skips sharing.
                ReturnCode logger3 = (ReturnCode) this.firstArg;
                boolean verbose3 = ReturnCode.isSuccess(logger3);
                MixAudioFragment fragment3 = (MixAudioFragment) ((MixedHandler) this.target).first;
                if (verbose3) {
                    if (ActivityUtils.isContextValid(fragment3.baseActivity) && fragment3.isAdded() && !fragment3.baseActivity.isDestroyed()) {
                        fragment3.isSaveProcessStart = false;
                        fragment3.tempProgress = 0;
                        fragment3.endTime = System.currentTimeMillis();
                        fragment3.dismissExportDialog();
                        String resolvedPath2 = FileUtils2.resolveOutputPath(fragment3.baseActivity, (String) this.payload, "MixAudioFragment");
                        if (resolvedPath2 != null && !resolvedPath2.isEmpty()) {
                            if (resolvedPath2.startsWith("content://")) {
                                resolvedPath2 = FileUtils2.getPathFromUri(fragment3.baseActivity, Uri.parse(resolvedPath2));
                            }
                            fragment3.outPathMixAudioMp3 = resolvedPath2;
                        }
                        String outputPath = (String) this.payload;
                        if (outputPath != null && !outputPath.isEmpty() && fragment3.outPathMixAudioMp3 != null && !fragment3.outPathMixAudioMp3.isEmpty()) {
                            MixAudioFragment.openShareScreen(fragment3, outputPath, fragment3.outPathMixAudioMp3);
                        }
                    }
                } else if (ReturnCode.isCancel(logger3)) {
                    fragment3.isSaveProcessStart = false;
                } else {
                    fragment3.dismissExportDialog();
                    fragment3.isSaveProcessStart = false;
                    // Failure here shows the alert without the context and isAdded check the other
                    // branches make.
                    fragment3.showAlert(fragment3.getString(R.string.err_process_audio), fragment3.getString(R.string.alert));
                }
                return;
            case 3:
                // Video tool result: success stores the payload as the fragment's inputPath and
                // starts runSaveTask; cancel also hides the progress bar; failure cancels the
                // export and alerts only when the fragment is still added.
                ObjectHolder holder = (ObjectHolder) this.target;
                holder.getClass();
                VideoToolsFragment.getLogTag();
                ReturnCode logger4 = (ReturnCode) this.firstArg;
                Objects.toString(logger4);
                boolean verbose4 = ReturnCode.isSuccess(logger4);
                VideoToolsFragment fragment4 = (VideoToolsFragment) holder.target;
                if (verbose4) {
                    fragment4.isSaveProcessStart = false;
                    fragment4.tempProgress = 0;
                    fragment4.setExportProgress(100);
                    fragment4.endTime = System.currentTimeMillis();
                    fragment4.cancelExport();
                    fragment4.inputPath = (String) this.payload;
                    VideoToolsFragment.runSaveTask(fragment4);
                    VideoToolsFragment.getLogTag();
                } else if (ReturnCode.isCancel(logger4)) {
                    fragment4.isSaveProcessStart = false;
                    fragment4.hideProgressBar();
                } else {
                    fragment4.cancelExport();
                    fragment4.isSaveProcessStart = false;
                    if (ActivityUtils.isContextValid(fragment4.baseActivity) && fragment4.isAdded()) {
                        fragment4.showAlertDialog(fragment4.getString(R.string.err_process_video), fragment4.getString(R.string.error));
                    }
                }
                return;
            case 4:
                // Kinds 4, 7, 10 and 13 pass their two arguments to LibraryLambdas.call together
                // with the event dispatcher and a member name; kind 6 does the same through
                // callStatic with the DelayProducer.
                Format format = (Format) this.firstArg;
                DecoderReuseEvaluation evaluation = (DecoderReuseEvaluation) this.payload;
                LibraryLambdas.call((AudioRendererEventListener.EventDispatcher) this.target, "lambda$inputFormatChanged$2", format, evaluation);
                return;
            case 5:
                // The BiConsumer receives payload first and firstArg second, matching the fixed
                // kind 5 constructor.
                String text = (String) this.payload;
                ConfigContainer container = (ConfigContainer) this.firstArg;
                ((BiConsumer) this.target).accept(text, container);
                return;
            case 6:
                Consumer consumer = (Consumer) this.firstArg;
                ProducerContext producerContext = (ProducerContext) this.payload;
                LibraryLambdas.callStatic(DelayProducer.class, "produceResults$lambda$0", (DelayProducer) this.target, consumer, producerContext);
                return;
            case 7:
                DrmSessionEventListener listener2 = (DrmSessionEventListener) this.firstArg;
                Exception exception = (Exception) this.payload;
                LibraryLambdas.call((DrmSessionEventListener.EventDispatcher) this.target, "lambda$drmSessionManagerError$2", listener2, exception);
                return;
            case 8:
                Object loader = this.target;
                EmojiCompat.MetadataRepoLoaderCallback callback = (EmojiCompat.MetadataRepoLoaderCallback) this.firstArg;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.payload;
                loader.getClass();
                try {
                    // If loading throws, the callback receives the failure and the executor is
                    // shut down; this branch shuts the executor down only on failure.
                    LibraryLambdas.call(loader, "doLoad", callback, executor);
                } catch (Throwable e) {
                    callback.onFailed(e);
                    executor.shutdown();
                }
                return;
            case 9:
                Intent intent2 = (Intent) this.firstArg;
                TaskCompletionSource completionSource = (TaskCompletionSource) this.payload;
                // setResult(null) sits in finally so the TaskCompletionSource completes even when
                // handleIntent throws; the exception still propagates afterwards.
                try { ((EnhancedIntentService) this.target).handleIntent(intent2); } finally { completionSource.setResult(null); }
                return;
            case 10:
                MediaSourceEventListener listener3 = (MediaSourceEventListener) this.firstArg;
                MediaLoadData loadData = (MediaLoadData) this.payload;
                LibraryLambdas.call((MediaSourceEventListener.EventDispatcher) this.target, "lambda$downstreamFormatChanged$5", listener3, loadData);
                return;
            case 11:
                // Audio picker setup: creates the PermissionErrorHandler singleton if absent,
                // builds download, trim and record folders under the app's files directory plus
                // the public Music folder, and stores the first three paths in the config's
                // pickTitle, cancelText and doneText fields.
                AudioPickerConfig config = (AudioPickerConfig) this.target;
                config.getClass();
                if (PermissionErrorHandler.firstInstance == null) {
                    PermissionErrorHandler.firstInstance = new PermissionErrorHandler(1);
                }
                PermissionErrorHandler.firstInstance.getClass();
                Context context = (Context) this.firstArg;
                context.getSharedPreferences(context.getApplicationInfo().packageName + ".obaudiopicker", Context.MODE_PRIVATE).edit();
                new AudioDao(context);
                Analytics.getInstance();
                // The folder paths come from config.context while the preferences and AudioDao use
                // firstArg, so both contexts must be set.
                String absolutePath = config.context.getFilesDir().getAbsolutePath();
                StringBuilder builder = StringUtils.newBuilderWith(absolutePath);
                String separator = File.separator;
                String downloadDir = MiscUtils.appendTwoStrings(builder, separator, "audio_download");
                String trimDir = StringUtils.concat3(absolutePath, separator, "audio_trim");
                String recordDir = StringUtils.concat3(absolutePath, separator, "audio_record");
                String musicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath();
                StorageHelper.createDirectory(downloadDir);
                StorageHelper.createDirectory(trimDir);
                StorageHelper.createDirectory(recordDir);
                StorageHelper.createDirectory(musicDir);
                config.pickTitle = downloadDir;
                config.cancelText = trimDir;
                config.doneText = recordDir;
                ((ExecutorService) this.payload).shutdown();
                return;
            case 12:
                Executor executor2 = (Executor) this.firstArg;
                TaskCompletionSource completionSource2 = (TaskCompletionSource) this.payload;
                // Kind 12 hands the Callable, its executor and the completion source to
                // Utils.runCallTask.
                Utils.runCallTask((Callable) this.target, executor2, completionSource2);
                return;
            case 13:
                Format format2 = (Format) this.firstArg;
                DecoderReuseEvaluation evaluation2 = (DecoderReuseEvaluation) this.payload;
                LibraryLambdas.call((VideoRendererEventListener.EventDispatcher) this.target, "lambda$inputFormatChanged$2", format2, evaluation2);
                return;
            case 14:
                // Trimmer activity result: success processes the output video with the flag true;
                // cancel does nothing; failure dismisses the shared static export dialog, logging
                // rather than throwing if that fails, and shows an error only when the context is
                // valid and both strings are non-empty.
                ReturnCode logger5 = (ReturnCode) this.firstArg;
                boolean verbose5 = ReturnCode.isSuccess(logger5);
                TrimListener listener4 = (TrimListener) this.target;
                if (verbose5) {
                    int sideMarginPx = ScreenMetrics.sideMarginPx;
                    ((VideoTrimmerActivity) listener4).processSelectedVideo((String) this.payload, true);
                } else if (ReturnCode.isCancel(logger5)) {
                    int sideMarginPx = ScreenMetrics.sideMarginPx;
                } else {
                    Context context2 = (VideoTrimmerActivity) listener4;
                    context2.getClass();
                    Dialog dialog = VideoTrimmerActivity.exportDialog;
                    if (dialog != null && dialog.isShowing()) {
                        try {
                            VideoTrimmerActivity.exportDialog.dismiss();
                        } catch (Throwable e) {
                            ActivityUtils.logException(e);
                        }
                    }
                    String string = context2.getString(R.string.err_process_video);
                    String errorTitle = context2.getString(R.string.error);
                    if (ActivityUtils.isContextValid(context2) && string != null && !string.isEmpty() && errorTitle != null && !errorTitle.isEmpty()) {
                        ActivityUtils.showAlertDialog(context2, string, errorTitle);
                    }
                    int sideMarginPx = ScreenMetrics.sideMarginPx;
                    Objects.toString(logger5);
                }
                return;
            default:
                // Frame loading result: success reads every file in the payload directory, sorts
                // them with ItemComparator(26), decodes each into a bitmap and posts the bitmaps
                // to the trimmer view before toggling playback.
                ReturnCode logger6 = (ReturnCode) this.firstArg;
                boolean verbose6 = ReturnCode.isSuccess(logger6);
                VideoTrimmerView trimmerView = (VideoTrimmerView) ((ObjectHolder) this.target).target;
                if (verbose6) {
                    VideoTrimmerView.dismissExportDialog(trimmerView);
                    ArrayList sortedFiles = new ArrayList();
                    // listFiles returns null for a missing or unreadable directory, so the null
                    // and length check skips decoding in that case, while dismissing the dialog
                    // and toggling playback still happen.
                    File[] files = new File((String) this.payload).listFiles();
                    ArrayList bitmaps = new ArrayList();
                    if (files != null && files.length > 0) {
                        for (; index < files.length; index++) {
                            sortedFiles.add(new File(files[index].getAbsolutePath()));
                        }
                        // Sorting happens before decoding so the bitmap list keeps the
                        // comparator's order.
                        Collections.sort(sortedFiles, new ItemComparator(26));
                        bitmaps.clear();
                        for (File file : (ArrayList<File>) sortedFiles) {
                            // BitmapFactory.decodeFile returns null for a file it cannot decode,
                            // and that null is still added, so the bitmap count always equals the
                            // file count.
                            bitmaps.add(BitmapFactory.decodeFile(file.getAbsolutePath()));
                        }
                        if (bitmaps.size() > 0) {
                            ActionRunnable actionRunnable = new ActionRunnable(10, trimmerView, bitmaps);
                            // A zero delay still queues the ActionRunnable on the main handler's
                            // looper instead of running it here.
                            HandlerHolder.mainHandler.postDelayed(actionRunnable, 0L);
                        }
                    }
                    VideoTrimmerView.togglePlayback(trimmerView);
                } else if (ReturnCode.isCancel(logger6)) {
                    int defaultValue = VideoTrimmerView.DEFAULT_VALUE;
                    // Cancel stops the trimmer's stored FFmpegSession, if any, before dismissing
                    // the dialog; failure only dismisses the dialog.
                    FFmpegSession session = trimmerView.exportTask;
                    if (session != null) {
                        session.cancel();
                    }
                    VideoTrimmerView.dismissExportDialog(trimmerView);
                } else {
                    VideoTrimmerView.dismissExportDialog(trimmerView);
                }
                return;
        }
    }
}
