/*
 * Defers one of 29 numbered actions (kinds 0 to 28) or a default subscribe action, chosen by an
 * integer kind and carried out on a target and a payload given to a constructor. Callers post or
 * execute an instance, and run switches on kind to do the work. Some branches schedule more work
 * themselves: kind 16 re-posts itself to the RecyclerView, kind 17 re-dispatches itself through
 * its dispatcher's delegate, kind 23 posts a kind 22 instance to the main looper, and kind 24 runs
 * a kind 25 instance on AsyncTask's executor. The actions include showing a menu popup, delivering
 * FFmpegKit session completion, feeding WorkManager constraint listeners, finishing a download,
 * appending draft pages, re-rendering clips for video export, importing picked images and fonts,
 * and forwarding results to callbacks. Any throwable that escapes a branch is rethrown unchanged
 * through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.digitalmarketing.slideshowmaker.R;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Runnable that performs one of several deferred actions, chosen by its kind.
 */
public final class TaskRunnable3 implements Runnable {

    /**
     * Each branch casts target and payload to the types that kind expects, so a kind paired with
     * objects of other types fails with ClassCastException. That exception is then rethrown by the
     * outer handler.
     */
    @Override
    public final void run() {
        try {
            // Kinds 0 to 28 have their own cases, and any other value falls through to the default
            // subscribe branch at the end.
            switch (this.kind) {
                case 0:
                    // Kind 0 switches the menu mode and then shows the popup, or only records it,
                    // when the anchor view is on screen.
                    ResponseSource rs = (ResponseSource) this.target;
                    MenuBuilder menu = rs.menuBuilder;
                    if (menu != null) {
                        menu.changeMenuMode();
                    }
                    View anchor = (View) rs.anchorView;
                    // A null window token means the anchor is not attached to a window, so the
                    // popup is neither shown nor recorded as pending.
                    if (anchor != null && anchor.getWindowToken() != null) {
                        MenuPopup popup = (MenuPopup) this.payload;
                        // A popup that is not ready and has no content view is skipped, and
                        // pendingPopup keeps its previous value.
                        if (!popup.isReady()) {
                            if (popup.contentView != null) {
                                popup.show(0, 0, false, false);
                                rs.pendingPopup = popup;
                            }
                        } else {
                            rs.pendingPopup = popup;
                        }
                    }
                    // pendingTask is cleared on every path, whether or not a popup was shown, so
                    // the owner can tell this posted task has run.
                    rs.pendingTask = null;
                    return;

                case 1:
                    ((LifecycleHolder) this.payload).value = this.target;
                    return;

                case 2:
                    ((Application) this.payload).unregisterActivityLifecycleCallbacks((LifecycleHolder) this.target);
                    return;

                case 3:
                    try {
                        // Kind 3 calls a recreate method by reflection, with payload as the
                        // receiver and target as the activity. The primary method takes an extra
                        // reason string, and the fallback is used only when primaryMethod is null.
                        Method recreate = RecreateHelper.primaryMethod;
                        Object activity = this.target;
                        Object viewRef = this.payload;
                        if (recreate != null) {
                            recreate.invoke(viewRef, activity, Boolean.FALSE, "AppCompat recreation");
                        } else {
                            Method fallback = RecreateHelper.fallbackMethod;
                            fallback.invoke(viewRef, activity, Boolean.FALSE);
                        }
                    } catch (RuntimeException re) {
                        Throwable cause = re;
                        // The class is compared exactly, so subclasses such as
                        // IllegalArgumentException are swallowed. Exceptions thrown inside the
                        // invoked method come wrapped in InvocationTargetException and reach the
                        // Throwable handler below instead.
                        if (cause.getClass() == RuntimeException.class
                                && cause.getMessage() != null
                                && cause.getMessage().startsWith("Unable to stop")) {
                            throw re;
                        }
                    } catch (Throwable ignored) {
                        // Any other failure of the reflective call is ignored
                    }
                    return;

                case 4:
                    // For kind 4, target is the session's complete callback, read by the
                    // single-argument constructor, so it can be null. The session goes to
                    // FFmpegKitConfig.b before the callback runs.
                    com.arthenica.ffmpegkit.FFmpegSession tr = (com.arthenica.ffmpegkit.FFmpegSession) this.payload;
                    FFmpegKitConfig.b(tr);
                    ResultListener rl = (ResultListener) this.target;
                    // Exceptions from the callback are passed to ErrorLogger and never propagate,
                    // so one failing callback does not break the run.
                    if (rl != null) {
                        try {
                            rl.onResult3(tr);
                        } catch (Exception err) {
                            ErrorLogger.report(err);
                        }
                    }
                    com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback cfg = FFmpegKitConfig.a;
                    return;

                case 5:
                    // Kind 5 delivers the Typeface held in target to the font callback stored in
                    // the holder, and does nothing if no callback is set.
                    ResourcesCompat.FontCallback fc = (ResourcesCompat.FontCallback)((AppUtilHolder) this.payload).holder;
                    if (fc != null) {
                        fc.onFontRetrieved((Typeface) this.target);
                    }
                    return;

                case 6:
                    // getState is called again for each listener rather than once, so every
                    // listener gets the tracker's state at its own call. An empty list does
                    // nothing.
                    for (androidx.work.impl.constraints.ConstraintListener cc : (List<androidx.work.impl.constraints.ConstraintListener>) this.payload) {
                        Object val = ((androidx.work.impl.constraints.trackers.ConstraintTracker) this.target).getState();
                        cc.onConstraintChanged(val);
                    }
                    return;

                case 7:
                    // WorkManager's ConstraintTrackingWorker: the delegate's future finished. Under the
                    // worker's lock, unmet constraints give a retry result, otherwise the delegate's
                    // future is forwarded (the library's private lambda, which R8 inlined here).
                    LibraryLambdas.callStatic(ConstraintTrackingWorker.class, "setupAndRunConstraintTrackingWork$lambda$2", (ConstraintTrackingWorker) this.target, (ListenableFuture) this.payload);
                    return;

                case 8:
                    ((PendingAction) this.payload).perform();
                    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                        Objects.toString(this.target);
                    }
                    return;

                case 9:
                    // Kind 9 wraps the single WorkSpec payload in a one-element array and inserts
                    // it into the target batch's store after a debug log call.
                    Logger2 lg = Logger2.getInstance();
                    int capacity = EventBatch.capacity;
                    androidx.work.impl.model.WorkSpec[] arr = new androidx.work.impl.model.WorkSpec[]{(androidx.work.impl.model.WorkSpec) this.payload};
                    String wid = ((androidx.work.impl.model.WorkSpec) this.payload).id;
                    lg.logDebug();
                    ((EventBatch) this.target).store.insert(arr);
                    return;

                case 10:
                    // Kind 10 finishes a download: it delivers the result, drops the task's
                    // references, and removes the task from the shared running-task map.
                    DownloadTask ft = (DownloadTask) this.target;
                    TaskCallback3 cb = ft.callback;
                    if (cb != null) {
                        cb.onComplete((RequestResult) this.payload);
                    }
                    // The fields are cleared even when no callback was set, so a finished task
                    // never keeps its request or files reachable.
                    ft.callback = null;
                    ft.listener = null;
                    ft.request = null;
                    ft.tempFile = null;
                    ft.outputFile = null;
                    ((ConcurrentHashMap) DownloadTask.runningTasks).remove(Integer.valueOf(ft.taskId));
                    return;

                case 11:
                    DrawState ds = DrawState.current();
                    // getClass on a null DrawState throws NullPointerException, so the branch
                    // stops before it touches the watcher.
                    ds.getClass();
                    Assert.check();
                    ds.ready.set(true);
                    ViewWatcher ws = (ViewWatcher) this.target;
                    ws.state.attached = true;
                    // Removing the payload draw listener here stops it from being called on later
                    // draws, so this setup runs once per registration.
                    ws.view.getViewTreeObserver().removeOnDrawListener((ViewTreeObserver.OnDrawListener) this.payload);
                    // Pending entries are cleared only after attached is set to true.
                    ws.state.pending.clear();
                    return;

                case 12:
                    StrictModeConfig smc = (StrictModeConfig) this.target;
                    // The thread policy is set before the payload runs, so network access inside
                    // it kills the process through penaltyDeath. When enabled is false, the
                    // current policy is left unchanged.
                    if (smc.enabled) {
                        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                    }
                    // Throwables from the payload go to the config's errorHandler and are not
                    // rethrown.
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable t) {
                        smc.errorHandler.report(t);
                    }
                    return;

                case 13:
                    MyDraftFragment df = (MyDraftFragment) this.target;
                    // The loading placeholder is removed before the new items are appended, so the
                    // inserted range starts right after the last real item.
                    df.removeLoadingItem();
                    ArrayList<SlideShowJson> newBatch = (ArrayList<SlideShowJson>) this.payload;
                    int added;
                    // Example: with 20 items and a batch of 7, rows 20 to 26 are reported as
                    // inserted and isRefreshing becomes true because 7 is under 10. A batch of 10
                    // or more sets it to false.
                    if (newBatch != null && !newBatch.isEmpty() && df.items != null && df.adapter != null) {
                        int insertAt = df.items.size();
                        added = newBatch.size();
                        df.items.addAll(newBatch);
                        df.adapter.isLoading = false;
                        df.adapter.notifyItemRangeInserted(insertAt, added);
                        if (added < 10) {
                            DraftCardAdapter da = df.adapter;
                            if (da != null) {
                                da.isRefreshing = true;
                            }
                        } else {
                            DraftCardAdapter da = df.adapter;
                            if (da != null) {
                                da.isRefreshing = false;
                            }
                        }
                    } else {
                        // Reached for a null or empty batch, or when items or adapter is missing.
                        // Then isRefreshing is set to true and isLoading is cleared, without
                        // inserting anything.
                        DraftCardAdapter da = df.adapter;
                        if (da != null) {
                            da.isRefreshing = true;
                        }
                        if (da != null) {
                            da.isLoading = false;
                        }
                    }
                    return;

                case 14:
                    VideoTimelineEditor ve = (VideoTimelineEditor) this.target;
                    // Export cannot go on without the secondary player or the render thread's EGL
                    // core. In that case the encoder is stopped and a report with code -1111 is
                    // recorded instead.
                    if (ve.secondaryPlayer == null || ve.renderThread.getEglCore() == null) {
                        Encoder enc = (Encoder) this.payload;
                        if (enc != null) {
                            enc.stop();
                        }
                        StringBuilder sb = new StringBuilder();
                        String logStr = ActivityUtils.buildMessage(
                                "IEManager", "saveAsVideo()",
                                "mSaveTarget && mRenderThread.getEglCore() is null",
                                sb.append("mSaveTarget :- ").append(ve.secondaryPlayer == null ? "null" : "Not null")
                                        .append("\n mRenderThread :- ").append(ve.renderThread)
                                        .append("mRenderThread.getEglCore() :- ")
                                        .append(ve.renderThread.getEglCore() == null ? "null" : "Not null")
                                        .toString(),
                                -1111, "Marketing Video Maker",
                                "Exporting failed from mSaveTarget and getEglCore getting null.");
                        // The report goes to Crashlytics only when getInstance returns a non-null
                        // instance.
                        if (FirebaseCrashlytics.getInstance() != null) {
                            StringUtils.recordException(logStr, FirebaseCrashlytics.getInstance());
                        }
                    } else {
                        // The secondary player is bound to the EGL core and drawn before any clip
                        // renders into it.
                        ve.secondaryPlayer.attach(ve.renderThread.getEglCore());
                        PreviewTarget st = ve.secondaryPlayer;
                        if (st != null) {
                            st.draw();
                        }
                        if (ve.clips != null && ve.clips.size() > 0) {
                            // The loop walks a copy of the clip list, so changes to ve.clips
                            // during rendering do not affect it. Clips with a null or empty path,
                            // or a path to a missing file, are skipped.
                            ArrayList<VideoPreviewManager.ImageClip> cl = new ArrayList<>(ve.clips);
                            int ci = 0;
                            while (ci < cl.size()) {
                                VideoPreviewManager.ImageClip clp = cl.get(ci);
                                if (clp != null && clp.getImageFilePath() != null && !clp.getImageFilePath().isEmpty()) {
                                    String fp = clp.getImageFilePath();
                                    if (new File(fp).exists()) {
                                        clp.releaseTexture();
                                        clp.loadTexture();
                                        long ts = clp.getStartTime();
                                        // Frames render at offsets from 0 in steps of 40 until the
                                        // end time is passed. Example: start 1000 and end 1100
                                        // render offsets 0, 40 and 80. The do-while always renders
                                        // offset 0, even when end is before start.
                                        do {
                                            clp.render(true, ts - clp.getStartTime());
                                            ts += 40L;
                                        } while (ts <= clp.getEndTime());
                                    }
                                }
                                ci++;
                            }
                        }
                        // The secondary player is released and its field nulled once all clips
                        // have rendered into it.
                        PreviewTarget st2 = ve.secondaryPlayer;
                        if (st2 != null) {
                            st2.release();
                            ve.secondaryPlayer = null;
                        }
                        // Each clip is then bound back to the primary player, with its image and
                        // texture reloaded. Failures in this step are printed and do not stop the
                        // branch.
                        PreviewTarget pt = ve.primaryPlayer;
                        if (pt != null) {
                            pt.draw();
                            try {
                                if (ve.clips != null && ve.clips.size() > 0) {
                                    ArrayList<VideoPreviewManager.ImageClip> cl2 = new ArrayList<>(ve.clips);
                                    int ci2 = 0;
                                    while (ci2 < cl2.size()) {
                                        VideoPreviewManager.ImageClip clp2 = cl2.get(ci2);
                                        if (clp2 != null && clp2.getImageFilePath() != null && !clp2.getImageFilePath().isEmpty()) {
                                            String fp2 = clp2.getImageFilePath();
                                            if (new File(fp2).exists()) {
                                                clp2.setRenderTarget(ve.primaryPlayer);
                                                clp2.releaseImage();
                                                clp2.loadImage(false);
                                                clp2.releaseTexture();
                                                clp2.loadTexture();
                                            }
                                        }
                                        ci2++;
                                    }
                                }
                            } catch (Throwable t2) {
                                t2.printStackTrace();
                            }
                        } else {
                            // When there is no primary player, the clips keep their
                            // secondary-player state and a report with code -111 is recorded.
                            String logStr2 = ActivityUtils.buildMessage(
                                    "IEManager", "saveAsVideo()", "mPreviewTarget is null",
                                    "", -111, "Marketing Video Maker",
                                    "Exporting failed due to null mPreviewTarget");
                            if (FirebaseCrashlytics.getInstance() != null) {
                                StringUtils.recordException(logStr2, FirebaseCrashlytics.getInstance());
                            }
                        }
                    }
                    return;

                case 15:
                    ((FileConsumer) this.target).onFilesReady((File[]) this.payload);
                    return;

                case 16:
                    // Kind 16 waits for item animations to settle before it reports a drag as
                    // finished.
                    DragItemTouchHelper dt = (DragItemTouchHelper) this.target;
                    RecyclerView rv = dt.recyclerView;
                    if (rv != null && rv.isAttachedToWindow()) {
                        DragState dls = (DragState) this.payload;
                        // The check stops when the drag was already released or the holder no
                        // longer has an adapter position. In that case onDragFinished is never
                        // called.
                        if (!dls.released && dls.viewHolder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
                            androidx.recyclerview.widget.RecyclerView.ItemAnimator im = rv.getItemAnimator();
                            // This starts true only when there is no item animator or its isRunning()
                            // returns false. After that, every entry in dragStates must have
                            // animating set for the drag to count as finished.
                            boolean still = (im == null || !im.isRunning());
                            int di = 0;
                            // The size is read once, before the loop, and the loop then checks
                            // each entry in order.
                            int ds2 = dt.dragStates.size();
                            while (true) {
                                if (di >= ds2) {
                                    break;
                                }
                                if (!((DragState) dt.dragStates.get(di)).animating) {
                                    still = false;
                                    break;
                                }
                                di++;
                            }
                            if (still) {
                                dt.callback.onDragFinished(dls.viewHolder);
                                return;
                            }
                            // While animations are still running, the same instance is posted back
                            // to the RecyclerView and checks again on a later frame. This repeats
                            // until the drag finishes, is released, loses its position, or the
                            // view detaches.
                            rv.post(this);
                        }
                    }
                    return;

                case 17:
                    // Kind 17 runs queued tasks in a loop on the same thread. idx is local, so the
                    // count starts again at 0 each time run is called.
                    int idx = 0;
                    while (true) {
                        try {
                            ((Runnable) this.payload).run();
                        } catch (Throwable err2) {
                            // A failing task is handed to the coroutine exception handler with an
                            // empty context, and the loop goes on to the next task.
                            kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, err2);
                        }
                        idx++;
                        LimitedDispatcher ld = (LimitedDispatcher) this.target;
                        Runnable next = ld.drainQueue();
                        if (next == null) {
                            return;
                        }
                        // payload is replaced by the next task, which is why the field is not
                        // final. A re-dispatched instance starts with the task that has not run
                        // yet.
                        this.payload = next;
                        // After 16 tasks, the loop gives the thread back if the delegate says a
                        // dispatch is needed. Example: with 40 tasks queued and dispatch always
                        // needed, each run handles 16. If dispatch is not needed, the check
                        // repeats after every later task.
                        if (idx >= 16 && ld.delegate.isDispatchNeeded(ld)) {
                            ld.delegate.dispatch(ld, this);
                            return;
                        }
                    }

                case 18:
                    // Kinds 18, 26 and 27 all read the callback field of a ProductDetailsRunnable
                    // and skip delivery when it is null.
                    TextCallback tc = (TextCallback) ((ProductDetailsRunnable) this.target).callback;
                    if (tc != null) {
                        tc.onText((String) this.payload);
                    }
                    return;

                case 19:
                    MyArtFragment maf = (MyArtFragment)((TaggedListener) this.target).target;
                    List<PickResult> selected = (List<PickResult>) this.payload;
                    // A null or empty selection skips the import and falls through to the failure
                    // message at the end of this case.
                    if (selected != null) {
                        int tot = selected.size();
                        if (tot > 0) {
                            StorageHelper sh = maf.getFileManager();
                            String destDir = maf.galleryDir;
                            sh.getClass();
                            StorageHelper.createDirectory(destDir);
                            StorageHelper sh2 = maf.getFileManager();
                            String destDir2 = maf.galleryDir;
                            sh2.getClass();
                            StorageHelper.createDirectory(destDir2);
                            for (PickResult pr : selected) {
                                boolean valid = false;
                                if (pr.originalPath != null && !pr.originalPath.isEmpty()) {
                                    String pe = FileUtils2.getExtension(pr.originalPath);
                                    // Only JPEG, TIFF, GIF, PNG and JPG extensions are accepted,
                                    // in any letter case.
                                    if (pe.equalsIgnoreCase("JPEG") || pe.equalsIgnoreCase("TIFF")
                                            || pe.equalsIgnoreCase("GIF") || pe.equalsIgnoreCase("PNG")
                                            || pe.equalsIgnoreCase("JPG")) {
                                        String srcPath = pr.originalPath;
                                        // The copy keeps the picked file's own name inside
                                        // galleryDir.
                                        String dstPath = maf.galleryDir + File.separator + pr.fileName;
                                        StorageHelper sh3 = maf.getFileManager();
                                        sh3.getClass();
                                        StorageHelper.copyFile(srcPath, dstPath);
                                        valid = true;
                                    }
                                }
                                // A message is shown for each rejected file, and only while the
                                // activity is active and the fragment is added.
                                if (!valid && ActivityUtils.isActive(maf.activity) && maf.isAdded()) {
                                    maf.showMessage(maf.getString(R.string.plz_select_valid_file),
                                            maf.getString(R.string.alert));
                                }
                            }
                            maf.hideDefaultProgressBar();
                            // The gallery list is rebuilt from disk in reverse order, with a null
                            // entry at index 0 ahead of the files.
                            ArrayList files = maf.loadImageFiles();
                            if (files.size() > 0) {
                                files.size();
                                Collections.reverse(files);
                                maf.imageItems.clear();
                                int headerIdx = 0;
                                maf.imageItems.add(null);
                                maf.imageItems.addAll(files);
                                androidx.recyclerview.widget.RecyclerView.Adapter adp = maf.adapter;
                                // With a null adapter, imageItems is still replaced but no change
                                // is reported and no layout animation runs.
                                if (adp != null) {
                                    adp.notifyDataSetChanged();
                                    maf.updateEmptyView();
                                    View rv3 = maf.recyclerView;
                                    if (rv3 != null) {
                                        Context ctx = rv3.getContext();
                                        headerIdx = R.anim.layout_animation_from_bottom;
                                        LayoutAnimationController lac = AnimationUtils.loadLayoutAnimation(ctx, headerIdx);
                                        maf.recyclerView.setLayoutAnimation(lac);
                                        maf.recyclerView.scheduleLayoutAnimation();
                                    }
                                    return;
                                }
                            }
                            return;
                        }
                    }
                    // Reached only for a null or empty selection. It hides the progress bar and
                    // reports a failure to choose an image.
                    maf.hideDefaultProgressBar();
                    if (ActivityUtils.isActive(maf.activity) && maf.isAdded()) {
                        maf.showMessage(maf.getString(R.string.fail_to_choose_image),
                                maf.getString(R.string.error));
                    }
                    return;

                case 20:
                    EditorListener el = (EditorListener) this.target;
                    PickResult pr = (PickResult) this.payload;
                    // The thumbnail path is preferred over the original path. With neither path
                    // set, an invalid-file alert is shown, and a null result shows the failure
                    // alert.
                    if (pr != null) {
                        if (pr.thumbnailPath != null && !pr.thumbnailPath.isEmpty()) {
                            el.editor.onImagePicked(pr.thumbnailPath);
                        } else if (pr.originalPath != null && !pr.originalPath.isEmpty()) {
                            el.editor.onImagePicked(pr.originalPath);
                        } else {
                            el.editor.hideDefaultProgressBar();
                            EditorFragment2 ef = el.editor;
                            ef.showErrorDialog(ef.getString(R.string.plz_select_valid_file), el.editor.getString(R.string.alert));
                        }
                    } else {
                        el.editor.hideDefaultProgressBar();
                        EditorFragment2 ef2 = el.editor;
                        ef2.showErrorDialog(ef2.getString(R.string.fail_to_choose_image), el.editor.getString(R.string.error));
                    }
                    return;

                case 21:
                    ConvertCallback cc2 = (ConvertCallback) this.target;
                    MusicPreviewDialog dlg = cc2.dialog;
                    Activity act = dlg.activity;
                    // The toast and the dismissal are checked on their own, so the dialog can
                    // still be dismissed when no toast was shown.
                    if (act != null && dlg.isAdded()) {
                        Toast.makeText(act, (String) this.payload, Toast.LENGTH_LONG).show();
                    }
                    if (ActivityUtils.isActivityValid(cc2.dialog.activity) && cc2.dialog.isAdded()) {
                        // dismissAllowingStateLoss dismisses even after the host's state has been
                        // saved, when a plain dismiss would throw.
                        cc2.dialog.dismissAllowingStateLoss();
                    }
                    return;

                case 22:
                    // The kind 22 target is the kind 23 instance that posted it, and that
                    // instance's target is a pair. Its first value is the crop activity and its
                    // second is a string passed on to onImageSizeFound.
                    MixedHandler mh = (MixedHandler) ((TaskRunnable3) this.target).target;
                    if (mh != null) {
                        int dummy = ObCShapeMainActivity.instanceCounter;
                        Log.println(Log.INFO, "com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity", "onJsonLoaded: IsizeFound");
                        ImageSizeInfo isi = (ImageSizeInfo) this.payload;
                        ObCShapeMainActivity sca = (ObCShapeMainActivity) mh.first;
                        if (isi != null) {
                            // A height of -1 means unknown. The bounds-only decode reads the width
                            // and height from the file header without loading pixels.
                            if (isi.height == -1) {
                                BitmapFactory.Options opts = new BitmapFactory.Options();
                                opts.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(isi.path, opts);
                                isi.width = opts.outWidth;
                                isi.height = opts.outHeight;
                            }
                            int fallbackH = 1920;
                            // Heights over 1920, or zero, become 1920. Example: 3000 gives 1920
                            // and 1080 stays 1080.
                            int rawH = (isi.height > 1920 || isi.height == 0) ? fallbackH : isi.height;
                            // After the first decode the width is already filled, so this second
                            // decode runs only if the width is still -1.
                            if (isi.width == -1) {
                                BitmapFactory.Options opts2 = new BitmapFactory.Options();
                                opts2.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(isi.path, opts2);
                                isi.width = opts2.outWidth;
                                isi.height = opts2.outHeight;
                            }
                            // Width uses the same 1920 limit. The callback gets height first and
                            // width second.
                            int rawW = (isi.width > 1920 || isi.width == 0) ? fallbackH : isi.width;
                            sca.onImageSizeFound(rawH, rawW, (String) mh.second);
                        } else {
                            // A null size info calls onImageSizeMissing instead of
                            // onImageSizeFound.
                            sca.onImageSizeMissing();
                        }
                    }
                    return;

                case 23:
                    Log.println(Log.DEBUG, "ObCShapeJsonLoader", "loadJSONFromAsset: is running on thread: " + Thread.currentThread().getName());
                    try {
                        // Kind 23 builds a size record with the payload path and -1 for both
                        // sizes. Kind 22 later fills the sizes on the main thread.
                        ImageSizeInfo nsi = new ImageSizeInfo();
                        nsi.path = (String) this.payload;
                        nsi.width = -1;
                        nsi.height = -1;
                        Looper ml = Looper.getMainLooper();
                        // Passing this as target lets kind 22 reach this instance's pair through
                        // its target field.
                        new Handler(ml).post(new TaskRunnable3(22, this, nsi));
                    } catch (Exception ex3) {
                        ex3.printStackTrace();
                        Looper ml2 = Looper.getMainLooper();
                        // If building or posting fails, the exception is printed and DelayedAction
                        // is posted to the main looper with it.
                        new Handler(ml2).post(new DelayedAction(this, ex3));
                    }
                    return;

                case 24:
                    CustomFontFragment cff = (CustomFontFragment)((ClickDispatcher2) this.target).target;
                    String clsTag = CustomFontFragment.logTag;
                    List<MediaFileInfo> fileList = (List<MediaFileInfo>) this.payload;
                    // A null or empty list skips the import and falls through to the
                    // failed-to-choose message at the end of this case.
                    if (fileList != null) {
                        int fttl = fileList.size();
                        if (fttl > 0) {
                            StorageHelper sh4 = cff.getHelper();
                            String dir = cff.storagePath;
                            sh4.getClass();
                            StorageHelper.createDirectory(dir);
                            ScreenUtils2.touch();
                            StorageHelper sh5 = cff.getHelper();
                            String dir2 = cff.storagePath;
                            sh5.getClass();
                            StorageHelper.createDirectory(dir2);
                            ScreenUtils2.touch();
                            for (MediaFileInfo mfi : fileList) {
                                if (mfi.originalPath != null && !mfi.originalPath.isEmpty()) {
                                    String op = mfi.originalPath;
                                    int dflt = ActivityUtils3.defaultFlags;
                                    // The extension is the text after the last dot, in lowercase.
                                    // Example: /x/Font.TTF gives ttf, and a path with no dot
                                    // yields the whole path.
                                    String fe = op.substring(op.lastIndexOf(".") + 1, op.length()).toLowerCase();
                                    // Only ttf and otf files are imported. Every other file, and
                                    // every file without an original or display path, gets the
                                    // valid-font error.
                                    if (fe.equalsIgnoreCase("ttf") || fe.equalsIgnoreCase("otf")) {
                                        if (mfi.thumbnailPath != null && !mfi.thumbnailPath.isEmpty()) {
                                            String tn = mfi.thumbnailPath;
                                            String resultName = "";
                                            if (tn != null && !tn.isEmpty()) {
                                                // The regex removes the last dot and what follows
                                                // it. Example: My Font.ttf becomes My Font.
                                                resultName = tn.replaceFirst("[.][^.]+$", "");
                                                ScreenUtils2.touch();
                                                boolean matchFound = false;
                                                try {
                                                    // Names with anything other than letters, digits and
                                                    // underscores fail this check. My Font fails because
                                                    // of the space.
                                                    matchFound = Pattern.matches("^[A-Za-z0-9_]+$", resultName);
                                                    if (matchFound) {
                                                        ScreenUtils2.touch();
                                                    } else {
                                                        ScreenUtils2.touch();
                                                    }
                                                } catch (PatternSyntaxException pse) {
                                                    pse.printStackTrace();
                                                } catch (Throwable pe2) {
                                                    pe2.printStackTrace();
                                                }
                                                if (!matchFound) {
                                                    // The new name is the first 13 hex characters of a
                                                    // dashless random UUID, then _font_file_file_, then
                                                    // the current time in milliseconds.
                                                    String uuid = UUID.randomUUID().toString();
                                                    String shortUuid = uuid.replace("-", "").substring(0, 13);
                                                    ScreenUtils2.touch();
                                                    String pick = "".concat(shortUuid);
                                                    String suffix = "_".concat("font_file").concat("_file_" + System.currentTimeMillis());
                                                    ScreenUtils2.touch();
                                                    resultName = pick.concat(suffix);
                                                }
                                            }
                                            String ext2 = mfi.thumbnailPath;
                                            // The extension comes from the display path,
                                            // lowercased and with a dot added. Example: My
                                            // Font.TTF gives .ttf.
                                            String extPart = ext2.substring(ext2.lastIndexOf(".") + 1, ext2.length()).toLowerCase();
                                            ScreenUtils2.touch();
                                            ext2 = "." + extPart;
                                            String fn = resultName.concat(ext2);
                                            String fullPath = dir.concat(File.separator).concat(fn);
                                            cff.getHelper().getClass();
                                            // A font whose target file already exists is not
                                            // copied again. The user gets the already-exists
                                            // message instead.
                                            if (!StorageHelper.exists(fullPath)) {
                                                StorageHelper sh6 = cff.getHelper();
                                                String srcPath2 = mfi.originalPath;
                                                sh6.getClass();
                                                boolean copied = StorageHelper.copyFile(srcPath2, fullPath);
                                                ScreenUtils2.touch();
                                                // The info is updated to the stored file name and
                                                // full path before kind 25 reads it, whether or not
                                                // the copy succeeded.
                                                mfi.thumbnailPath = fn;
                                                mfi.originalPath = fullPath;
                                                if (copied) {
                                                    // Kind 25 runs on AsyncTask's executor and adds the
                                                    // font to the saved font list, and only a successful
                                                    // copy starts it.
                                                    AsyncTask.execute(new TaskRunnable3(25, cff, mfi));
                                                    FontPrefs.getInstance().setFontAdded(true);
                                                    cff.hideProgressBar_();
                                                    cff.openFontInMainActivity(cff.getString(R.string.ob_font_custom_success));
                                                } else {
                                                    ScreenUtils2.touch();
                                                    cff.hideProgressBar_();
                                                    cff.openFontInMainActivity(cff.getString(R.string.ob_font_err_valid_font));
                                                }
                                            } else {
                                                cff.hideProgressBar_();
                                                cff.openFontInMainActivity(cff.getString(R.string.ob_font_err_exist));
                                            }
                                        } else {
                                            ScreenUtils2.touch();
                                            cff.hideProgressBar_();
                                            cff.openFontInMainActivity(cff.getString(R.string.ob_font_err_valid_font));
                                        }
                                    } else {
                                        ScreenUtils2.touch();
                                        cff.hideProgressBar_();
                                        cff.openFontInMainActivity(cff.getString(R.string.ob_font_err_valid_font));
                                    }
                                } else {
                                    ScreenUtils2.touch();
                                    cff.hideProgressBar_();
                                    cff.openFontInMainActivity(cff.getString(R.string.ob_font_err_valid_font));
                                }
                            }
                            return;
                        }
                    }
                    // Reached only for a null or empty list. It hides the progress bar and reports
                    // that choosing a font failed.
                    cff.hideProgressBar_();
                    cff.openFontInMainActivity(cff.getString(R.string.ob_font_failed_choose_font));
                    ScreenUtils2.touch();
                    return;

                case 25:
                    MediaFileInfo fontInfo = (MediaFileInfo) this.payload;
                    // Kind 25 runs only for an info with a non-empty original path, which kind 24
                    // sets to the copied file's full path.
                    if (fontInfo != null && fontInfo.originalPath != null && !fontInfo.originalPath.isEmpty()) {
                        String imgurl = ((CustomFontFragment) this.target).storagePath + "/" + fontInfo.thumbnailPath;
                        String urlStr = ActivityUtils3.toUrl(imgurl);
                        String fontFullPath = fontInfo.originalPath;
                        String fontName = "Custom";
                        try {
                            // The font name comes from the file itself, and stays Custom when
                            // reading it fails.
                            Font2 f2 = FontNameHelper.resolve(fontFullPath);
                            fontName = (String) f2.name;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        FontInfo2 fi3 = new FontInfo2();
                        fi3.setFontUrl(urlStr);
                        // The same fixed catalog id is used below to find the family that holds
                        // imported fonts.
                        fi3.setCatalogId(22071995);
                        fi3.setFontName(fontName);
                        fi3.setFontFile(fontInfo.thumbnailPath);
                        fi3.setFontId(0);
                        String fp = FontPrefs.getInstance().getFontListJson();
                        // The saved font list JSON is parsed with Gson, and the list is changed
                        // only when it has at least one family.
                        FontListResponse2 ffr = AppConfig.getInstance().getGson().fromJson(fp, FontListResponse2.class);
                        if (ffr != null && ffr.getData() != null && ffr.getData().getFontFamily() != null && MiscUtils.fontFamilyCount(ffr) > 0) {
                            boolean isCustomCat = false;
                            for (FontFamily2 fm : ffr.getData().getFontFamily()) {
                                // The first family with the fixed id gets the new font at index 0
                                // and is named Custom once it holds more than one font. A family
                                // with a null font list counts as found, but nothing is added to
                                // it.
                                if (fm.getCatalogId().intValue() == 22071995) {
                                    isCustomCat = true;
                                    if (fm.getFontList() != null) {
                                        fm.getFontList().add(0, fi3);
                                        if (fm.getFontList().size() > 1) {
                                            fm.setName("Custom");
                                        }
                                    }
                                    break;
                                }
                            }
                            // With no such family, a new free, not-offline family named after this
                            // font is placed first in the list.
                            if (!isCustomCat) {
                                FontFamily2 fam2 = new FontFamily2();
                                int customId = 22071995;
                                fam2.setCatalogId(customId);
                                String fName = fontName;
                                fam2.setName(fName);
                                fam2.setIsFree(1);
                                fam2.setIsOffline(0);
                                ArrayList<FontInfo2> fiList = new ArrayList<>();
                                fiList.add(fi3);
                                fam2.setFontList(fiList);
                                ffr.getData().getFontFamily().add(0, fam2);
                            }
                            // The changed response goes to a DelayedAction of kind 10, run on
                            // AsyncTask's executor.
                            AsyncTask.execute(new DelayedAction(ffr, 10));
                        }
                    }
                    return;

                case 26:
                    FontDownloadCallback dlCb = (FontDownloadCallback) ((ProductDetailsRunnable) this.target).callback;
                    if (dlCb != null) {
                        dlCb.onSuccess((String) this.payload);
                    }
                    return;

                case 27:
                    FontDownloadCallback dlCb2 = (FontDownloadCallback) ((ProductDetailsRunnable) this.target).callback;
                    if (dlCb2 != null) {
                        dlCb2.onError((Exception) this.payload);
                    }
                    return;

                case 28:
                    Context boxedCtx = (Context) this.payload;
                    // Nothing happens for a context that fails isContextValid.
                    if (ActivityUtils.isContextValid(boxedCtx)) {
                        int dummyKey = ColorPickerFragment.defaultSelection;
                        ColorPickerFragment csf = (ColorPickerFragment) this.target;
                        int pi2 = csf.selectedIndex;
                        // pendingUpdate is set even when nothing is selected. A selectedIndex of
                        // -1 skips applySelection.
                        csf.pendingUpdate = true;
                        if (pi2 != -1) {
                            Objects.toString(csf.colorPanel);
                            csf.applySelection(pi2);
                        }
                    }
                    return;

                default:
                    ((ObservableHolder) this.target).subscriber.subscribe((ForwardingDisposableObserver) this.payload);
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached. It only lets the method
            // end without returning a value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Selects the branch run takes. It is fixed at construction.
     */
    public final int kind;
    /**
     * Main object the branch acts on. Its type depends on kind.
     */
    public final Object target;
    /**
     * Second object for the branch. It is not final only because kind 17 replaces it with each
     * next queued task.
     */
    public Object payload;

    /**
     * General constructor. The caller must pair kind with a target and payload of the types that
     * branch casts to.
     */
    public TaskRunnable3(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Same fields in a different parameter order. The boolean is not used.
     */
    public TaskRunnable3(Object payload, int kind, Object target, boolean unused) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Builds kind 4 for a session and uses the session's complete callback as target. A null
     * session throws NullPointerException here.
     */
    public TaskRunnable3(com.arthenica.ffmpegkit.FFmpegSession payload) {
        this.kind = 4;
        this.payload = payload;
        this.target = payload.getCompleteCallback();
    }

    /**
     * Builds kind 16 for a drag state. The int parameter is not used.
     */
    public TaskRunnable3(DragItemTouchHelper target, DragState payload, int unused) {
        this.kind = 16;
        this.target = (Object) target;
        this.payload = payload;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so run needs no throws clause. At
        // runtime the cast has no effect, and the original throwable, checked or not, propagates
        // unchanged.
        throw (T) thrown;
    }
}
