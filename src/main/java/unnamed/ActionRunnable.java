/*
 * Runs one of several small deferred actions, chosen by an integer type code, on two untyped
 * operands whose meaning depends on that code. The cases cover image-pick results (extension and
 * size checks before cropping), adding trimmer frames, reporting video export failures to
 * Crashlytics, weakly held completion callbacks, background-priority runs, worker future
 * completion, consumer and release wrappers, callable results, billing timeouts, and a default
 * that cancels a slow future. Each case casts first and second to the types it expects, so the
 * type code and the operands passed to a constructor must match, or run throws ClassCastException.
 */
package unnamed;

import android.widget.Toast;

import androidx.work.ListenableWorker;

import com.digitalmarketing.slideshowmaker.R;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ui.mergevideo.activity.VideoMergeActivity;
import com.ui.videotrim.widget.VideoTrimmerView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run; any code without its own case falls to the default future-timeout
     * branch.
     */
    public final int type;
    /**
     * Its meaning depends on type: for cases 0 and 1 it is a TaggedListener, for 8 a VideoEncoder,
     * and for the default a fallback Runnable that may be null.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores the operands without checking them; mismatches only surface when run casts them.
     */
    public ActionRunnable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // For case 0 the listener's target is a CameraPermissionFragment, and a null
                // result means the pick itself failed.
                TaggedListener listener = (TaggedListener) first;
                PickResult result = (PickResult) second;
                if (result != null) {
                    String pickedPath = result.originalPath;
                    CameraPermissionFragment fragment = (CameraPermissionFragment) listener.target;
                    String extension = FileUtils2.getFileExtension(pickedPath);
                    // Only these three lowercase extensions go on to the size check; any other
                    // extension gets the "select a valid file" alert.
                    if (extension.equals("jpg") || extension.equals("png") || extension.equals("jpeg")) {
                        if (pickedPath != null) {
                            // 15 MB limit
                            if (new File(pickedPath).length() > 15728640) {
                                // The alert is shown only while the activity is valid and the
                                // fragment is still added, so no dialog is opened for a detached
                                // fragment.
                                if (ActivityUtils.isValidActivity(fragment.activity) && fragment.isAdded()) {
                                    fragment.showAlert(fragment.getString(R.string.err_img_too_large), fragment.getString(R.string.alert));
                                }
                                // imagePath has not been assigned on this branch, so this deletes
                                // the fragment's earlier path, not the oversized picked file.
                                FileUtils2.deleteFile(fragment.imagePath);
                            } else {
                                // The path is stored before cropping starts, using the fragment's
                                // own crop width and height.
                                fragment.imagePath = pickedPath;
                                fragment.startCrop(fragment.cropWidth, fragment.cropHeight);
                            }
                        } else {
                            Toast.makeText(fragment.activity, R.string.err_failed_to_pick_img, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (ActivityUtils.isValidActivity(fragment.activity) && fragment.isAdded()) {
                            fragment.showAlert(fragment.getString(R.string.plz_select_valid_file), fragment.getString(R.string.alert));
                        }
                    }
                } else {
                    CameraPermissionFragment fragment = (CameraPermissionFragment) listener.target;
                    if (ActivityUtils.isValidActivity(fragment.activity) && fragment.isAdded()) {
                        fragment.showAlert(fragment.getString(R.string.fail_to_choose_image), fragment.getString(R.string.error));
                    }
                }
                return;
            }
            // Case 1 repeats case 0 for an ImagePickerFragment, whose startCrop takes no size
            // arguments.
            case 1: {
                TaggedListener listener = (TaggedListener) first;
                PickResult result = (PickResult) second;
                if (result != null) {
                    String pickedPath = result.originalPath;
                    ImagePickerFragment fragment = (ImagePickerFragment) listener.target;
                    String extension = FileUtils2.getFileExtension(pickedPath);
                    if (extension.equals("jpg") || extension.equals("png") || extension.equals("jpeg")) {
                        if (pickedPath != null) {
                            // 15 MB limit
                            if (new File(pickedPath).length() > 15728640) {
                                if (ActivityUtils.isValidActivity(fragment.activity) && fragment.isAdded()) {
                                    fragment.showAlert(fragment.getString(R.string.err_img_too_large), fragment.getString(R.string.alert));
                                }
                                FileUtils2.deleteFile(fragment.imagePath);
                            } else {
                                fragment.imagePath = pickedPath;
                                fragment.startCrop();
                            }
                        } else {
                            Toast.makeText(fragment.activity, R.string.err_failed_to_pick_img, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (ActivityUtils.isValidActivity(fragment.activity) && fragment.isAdded()) {
                            fragment.showAlert(fragment.getString(R.string.plz_select_valid_file), fragment.getString(R.string.alert));
                        }
                    }
                } else {
                    ImagePickerFragment fragment = (ImagePickerFragment) listener.target;
                    if (ActivityUtils.isValidActivity(fragment.activity) && fragment.isAdded()) {
                        fragment.showAlert(fragment.getString(R.string.fail_to_choose_image), fragment.getString(R.string.error));
                    }
                }
                return;
            }
            case 7: {
                VideoMergeCallbacks callbacks = (VideoMergeCallbacks) first;
                PickResult result = (PickResult) second;
                if (result != null) {
                    // Prefers the original path and falls back to the thumbnail path; when both
                    // are null or empty, the loading dialog is dismissed and an alert is shown.
                    if (result.originalPath != null && !result.originalPath.isEmpty()) {
                        callbacks.activity.cropImage(result.originalPath);
                    } else if (result.thumbnailPath != null && !result.thumbnailPath.isEmpty()) {
                        callbacks.activity.cropImage(result.thumbnailPath);
                    } else {
                        callbacks.activity.dismissLoadingDialog();
                        if (ActivityUtils.isValidActivity(callbacks.activity)) {
                            callbacks.activity.showAlert(callbacks.activity.getString(R.string.plz_select_valid_file), callbacks.activity.getString(R.string.alert));
                        }
                    }
                } else {
                    // A null result shows the failure alert only while the activity is still
                    // valid.
                    if (!ActivityUtils.isValidActivity(callbacks.activity)) {
                        return;
                    }
                    callbacks.activity.showAlert(callbacks.activity.getString(R.string.fail_to_choose_image), callbacks.activity.getString(R.string.alert));
                }
                return;
            }
            case 10: {
                VideoTrimmerView view = (VideoTrimmerView) first;
                // With no adapter the frames are dropped; otherwise they are appended and the
                // whole list is refreshed.
                if (view.frameAdapter != null) {
                    view.frameAdapter.items.addAll((ArrayList) second);
                    view.frameAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 8: {
                // Case 8 handles a failure while preparing export: it releases the encoder
                // callback first, then builds a report with surface size, startFrame (labelled
                // orientation), duration, output file and bitrate.
                VideoEncoder encoder = (VideoEncoder) first;
                if (encoder.callback != null) {
                    encoder.callback.release();
                }
                Throwable t = (Throwable) second;
                // The -111 code tells prepare failures apart from the -1111 used for muxing
                // failures in case 9.
                String exceptionMessage = ActivityUtils.buildErrorReport("VideoSaver", "prepare()", "video prepare catch block calling", "LocalizedMessage :  " + t.getLocalizedMessage() + "\n toString : " + t.toString(), -111, "Marketing Video Maker", "Exporting failed from prepare catch block\nmSurfaceWidth : " + encoder.width + "\tmSurfaceHeight : " + encoder.height + "\nmOrientation : " + encoder.startFrame + "\nmVideoDuration : " + encoder.durationUs + "\nmOutputFile : " + encoder.outputFile + "\nmBitRate : " + encoder.bitrate + "\n");
                if (FirebaseCrashlytics.getInstance() != null) {
                    StringUtils.recordException(exceptionMessage, FirebaseCrashlytics.getInstance());
                }
                return;
            }
            case 11: {
                // Both operands are weak references, so either the listener or the action can
                // already be collected and is then skipped; the listener is notified before the
                // action runs.
                Runnable action = (Runnable) ((WeakReference) second).get();
                WeakReference listenerRef = (WeakReference) first;
                TaskCallback2 listener = (TaskCallback2) listenerRef.get();
                if (listener != null) {
                    listener.onComplete();
                }
                if (action != null) {
                    action.run();
                }
                return;
            }
            case 9: {
                // Case 9 reaches the VideoEncoder through the MediaThread's target and releases
                // its callback just as case 8 does, but its report carries only the exception
                // message.
                Encoder callback = ((VideoEncoder) ((MediaThread) first).target).callback;
                if (callback != null) {
                    callback.release();
                }
                Throwable t = (Throwable) second;
                String exceptionMessage = ActivityUtils.buildErrorReport("VideoSaver", "doMuxVideo()", "doMuxVideo catch block calling", "Exception :- " + t.getMessage(), -1111, "Marketing Video Maker", "Exporting failed from doMuxVideo catch block");
                if (FirebaseCrashlytics.getInstance() != null) {
                    StringUtils.recordException(exceptionMessage, FirebaseCrashlytics.getInstance());
                }
                return;
            }
            case 2: {
                try {
                    // The lowered priority stays on the current thread after the runnable returns.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                } catch (Throwable t) {
                    // lowering the priority is best effort
                }
                ((Runnable) second).run();
                return;
            }
            case 12:
                try {
                    ListenableFuture future = (ListenableFuture) second;
                    // get() blocks until the future settles; a null result is logged as an error,
                    // and a non-null one is stored on the task.
                    ListenableWorker.Result futureResult = (ListenableWorker.Result) future.get();
                    if (futureResult == null) {
                        Logger2.getInstance().logError();
                    } else {
                        String.format("%s returned a %s result.", ((FutureCallbackTask) first).spec.name, futureResult);
                        Logger2.getInstance().logDebug();
                        ((FutureCallbackTask) first).result = futureResult;
                    }
                } catch (CancellationException cancellationException) {
                    // Cancellation is logged at info level, while interruption and execution
                    // failures are logged as errors; either way the finally block still finishes
                    // the task.
                    Logger2.getInstance().logInfo(cancellationException);
                } catch (InterruptedException | ExecutionException e) {
                    Logger2.getInstance().logError(e);
                } finally {
                    ((FutureCallbackTask) first).finish();
                }
                return;
            case 3:
                ((androidx.core.util.Consumer) second).accept(first);
                return;
            case 4:
                // Case 4 runs first and releases second in the finally block, so the release
                // happens even when the runnable throws, and the exception still propagates.
                Releasable releasable = (Releasable) second;
                try {
                    ((Runnable) first).run();
                    return;
                } finally {
                    releasable.release();
                }
            case 5:
                // The fragment is removed from both pendingOperations and runningOperations, so neither keeps it.
                LibraryLambdas.callStatic(androidx.fragment.app.SpecialEffectsController.class, "enqueue$lambda$4$lambda$3", first, second);
                return;
            case 6:
                // Case 6 passes the callable's value to the delegate; a cancellation goes to
                // checkCancellable and any other Exception to setException, but Errors are not
                // caught.
                Navigator delegate = (Navigator) second;
                try {
                    Object value = ((Callable) first).call();
                    delegate.setResult(value);
                } catch (CancellationException e) {
                    delegate.checkCancellable();
                } catch (Exception e) {
                    delegate.setException(e);
                }
                return;
            case 13: {
                BillingClientState clientState = (BillingClientState) second;
                // Cases 13, 14 and 16 each log an event built from 24, a per-case code (9, 7 or 3)
                // and the timeout result, then report that result to the listener held in first.
                BillingResult outcome = BillingEvents.SERVICE_TIMEOUT;
                clientState.logEvent(LogEventFactory.create(24, 9, outcome));
                ((ResponseListener) first).onResponse(outcome, zzai.zzk());
                return;
            }
            case 14: {
                BillingClientState clientState = (BillingClientState) second;
                BillingResult outcome = BillingEvents.SERVICE_TIMEOUT;
                clientState.logEvent(LogEventFactory.create(24, 7, outcome));
                ((ModeDispatcher) first).handleProductDetails(outcome, new ArrayList());
                return;
            }
            case 15: {
                BillingClientState clientState = (BillingClientState) second;
                // Case 15 forwards the given result, with a null second argument, to the broadcast
                // manager's listener when one is set.
                BillingResult outcome = (BillingResult) first;
                if (clientState.broadcastManager.listener != null) {
                    clientState.broadcastManager.listener.onResult(outcome, null);
                } else {
                    zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            }
            case 16: {
                BillingClientState clientState = (BillingClientState) second;
                BillingResult outcome = BillingEvents.SERVICE_TIMEOUT;
                clientState.logEvent(LogEventFactory.create(24, 3, outcome));
                ((SkuDetailsListener) first).onSkuDetailsResponse(outcome);
                return;
            }
            default:
                Future future = (Future) second;
                // Only a future that is still pending is cancelled, with interruption, and only
                // then does the fallback runnable run; a finished or already cancelled future
                // leaves both untouched.
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable runnable = (Runnable) first;
                    if (runnable != null) {
                        runnable.run();
                    }
                }
        }
    }

    /**
     * Takes second before type and first; the boolean is not stored.
     */
    public ActionRunnable(Object second, int type, Object first, boolean flag) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    /**
     * Builds the case 12 action; the String argument is not stored.
     */
    public ActionRunnable(FutureCallbackTask futuretask, ListenableFuture listenablefuture, String s) {
        this(12, futuretask, listenablefuture);
    }
}
