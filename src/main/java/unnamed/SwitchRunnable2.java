/*
 * Runs one of many small jobs, chosen by the taskType number given at construction, against a
 * target object whose expected class depends on that number. Each case casts target, so pairing a
 * taskType with the wrong kind of object fails with ClassCastException when run. Most cases are
 * one-shot UI updates such as re-enabling clicks or hiding progress. A few run long loops (a task
 * queue, a self-reposting auto-scroll, a throttled eviction loop) or probe the microphone. Any
 * taskType outside 0 to 28 reaches the default case, which dismisses a dialog.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.media.AudioRecord;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.material.tabs.TabLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.BaseFragmentTutorialVideoActivity;
import com.ui.activity.EditActivity;
import com.ui.eraser.EraserActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

public final class SwitchRunnable2 implements Runnable {
    public final int taskType;
    public final Object target;

    public SwitchRunnable2(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case returns, loops, or throws, so none falls through into the next.
        switch (this.taskType) {
            case 0:
                ((AudioRecorderFragment) this.target).isClick = true;
                return;
            case 1:
                PlaybackHelper.tick((PlaybackHelper) this.target);
                return;
            case 2:
                // It is set on the current thread
                // before the wrapped runnable runs and is not restored afterwards.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) this.target).run();
                return;
            case 3:
                ActiveResourceQueue taskQueue = (ActiveResourceQueue) this.target;
                // This loop has no exit. Each pass gives runTask the next entry removed from the
                // queue, and an interrupt only re-sets the thread's interrupt flag before the loop
                // continues.
                while (true) {
                    try {
                        taskQueue.runTask(taskQueue.queue.remove());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            case 4:
                ((ToggleListener) this.target).updateList();
                return;
            case 5:
                DispatchTask dispatchTask = (DispatchTask) this.target;
                dispatchTask.dispatcher.dispatch(dispatchTask.item);
                return;
            case 6:
                AutoScroller autoScroller = (AutoScroller) this.target;
                // The first tick after a start stamps the clock and resets progress, while later
                // ticks keep the stored times.
                if (autoScroller.running) {
                    AutoScroller.ScrollState scrollState = autoScroller.state;
                    if (autoScroller.started) {
                        autoScroller.started = false;
                        long animationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scrollState.startTime = animationTimeMillis;
                        // A stopTime of -1 means no stop has been requested, and the stopTime > 0
                        // test below treats that as never expired.
                        scrollState.stopTime = -1L;
                        scrollState.lastTime = animationTimeMillis;
                        scrollState.progress = 0.5f;
                    }
                    // The scroller stops once a stop time is set and its timeout has also passed,
                    // or when the list can no longer scroll. running becomes false and nothing is
                    // re-posted.
                    if ((scrollState.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scrollState.stopTime + scrollState.timeout) || !autoScroller.canScroll()) {
                        autoScroller.running = false;
                        return;
                    }
                    View view = autoScroller.view;
                    if (autoScroller.touchPending) {
                        autoScroller.touchPending = false;
                        // Cancel the touch gesture that is in progress on the view
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        view.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    // lastTime is zero only if no start stamped it, and this guard turns that into
                    // an exception instead of a huge delta.
                    if (scrollState.lastTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    float interpolation = scrollState.computeInterpolation(currentAnimationTimeMillis);
                    float minusFour = -4.0f;
                    // The factor is 4i minus 4i squared, a curve that is 0 at i=0 and i=1 and
                    // peaks at 1 when i=0.5. For example, i=0.25 gives 1 - 0.25 = 0.75.
                    float factor = (interpolation * 4.0f) + ((interpolation * minusFour) * interpolation);
                    long elapsed = currentAnimationTimeMillis - scrollState.lastTime;
                    scrollState.lastTime = currentAnimationTimeMillis;
                    // The distance scales with the time since the last tick, so uneven frame gaps
                    // still give a steady speed. For example, 16 ms at factor 0.75 and scale 10
                    // scrolls 120 pixels, and the int cast truncates toward zero.
                    autoScroller.list.scrollListBy((int) (elapsed * factor * scrollState.scale));
                    WeakHashMap viewMap = null; // ViewCompat's private view map (R8 class-init read)
                    // Re-posting on the next animation frame keeps scrolling until a later tick
                    // hits the stop check above.
                    view.postOnAnimation(this);
                    return;
                }
                return;
            case 7:
                ((BackgroundListFragment2) this.target).itemSelecting = false;
                return;
            case 8:
                BackgroundCategoryFragment backgroundCategoryFragment = (BackgroundCategoryFragment) this.target;
                TabLayout tabLayout = backgroundCategoryFragment.tabLayout;
                // The pager switches to the second page only when tabs exist and the pager has a
                // child at index 1. Otherwise nothing changes.
                if (tabLayout != null && backgroundCategoryFragment.viewPager != null && tabLayout.getTabCount() > 0) {
                    if (backgroundCategoryFragment.viewPager.getChildAt(1) == null) {
                        return;
                    }
                    backgroundCategoryFragment.viewPager.setCurrentItem(1);
                    return;
                }
                return;
            case 9:
                ((BaseFragmentActivity) this.target).clickEnabled = true;
                return;
            case 10:
                ((BaseFragmentTutorialVideoActivity) this.target).clickEnabled = true;
                return;
            case 11:
                UiPostRunnable uiPostRunnable = (UiPostRunnable) this.target;
                uiPostRunnable.owner.refresh(uiPostRunnable.forceRefresh, uiPostRunnable.callback, uiPostRunnable.listener);
                return;
            case 12:
                AudioMeter audioMeter = (AudioMeter) this.target;
                // State 3 is set before the probe and stays 3 if the microphone proves usable.
                audioMeter.state = 3;
                // Probe the microphone by recording one buffer
                boolean unavailable = true;
                // The sample rate is 44100 Hz. The recorder is given 100 times the minimum buffer,
                // but the probe reads just one minimum-sized chunk.
                int minBufferSize = AudioRecord.getMinBufferSize(44100, 16, 2);
                AudioRecord audioRecord = new AudioRecord(0, 44100, 16, 2, minBufferSize * 100);
                short[] buffer = new short[minBufferSize];
                boolean recording = true;
                try {
                    // If starting throws, the recorder is released and the microphone counts as
                    // unavailable.
                    audioRecord.startRecording();
                } catch (Exception e) {
                    audioRecord.release();
                    recording = false;
                }
                if (recording) {
                    // 3 is AudioRecord.RECORDSTATE_RECORDING. The microphone counts as available
                    // only when recording actually started and one read returned at least one
                    // sample, and each path that started recording stops and releases the
                    // recorder.
                    if (audioRecord.getRecordingState() != 3) {
                        audioRecord.stop();
                        audioRecord.release();
                    } else if (audioRecord.read(buffer, 0, minBufferSize) > 0) {
                        audioRecord.stop();
                        audioRecord.release();
                        unavailable = false;
                    } else {
                        audioRecord.stop();
                        audioRecord.release();
                    }
                }
                // When the microphone is unavailable, state becomes 1 and onRecordEnd ends the
                // job. With no callback set, execution falls through to update just as on success.
                if (unavailable) {
                    audioMeter.state = 1;
                    RecordCallback recordCallback = audioMeter.callback;
                    if (recordCallback != null) {
                        ((MultiTypeHandler) recordCallback).onRecordEnd();
                        return;
                    }
                }
                audioMeter.update(audioMeter.amplitude, audioMeter.base + audioMeter.amplitude, audioMeter.peak, audioMeter.peak - audioMeter.noiseFloor);
                return;
            case 13:
                try {
                    // ComponentActivity's back-press fallback: super.onBackPressed() (its synthetic
                    // access$001, which the library's own runnable calls).
                    LibraryLambdas.callStatic(ComponentActivity.class, "access$001", (ComponentActivity) this.target);
                    return;
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                } catch (NullPointerException e) {
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                    return;
                }
            case 14:
                ((CompressVideoTask) this.target).fragment.hideProgressBar();
                return;
            case 15:
                ((CompressVideoTask) this.target).fragment.showProgressBarWithoutHide();
                return;
            case 16:
                ThrottledQueue throttledQueue = (ThrottledQueue) this.target;
                while (true) {
                    long nanoTime = System.nanoTime();
                    long waitNanos;
                    boolean evicted = false;
                    ThrottledQueue.PendingEntry oldestEntry = null;
                    // The scan and any removal happen while holding the queue's lock. The evicted
                    // resource is closed after the lock is released, so a slow close does not hold
                    // up other users of the queue.
                    synchronized (throttledQueue) {
                        long longestIdle = Long.MIN_VALUE;
                        int idleCount = 0;
                        int busyCount = 0;
                        for (ThrottledQueue.PendingEntry entry : throttledQueue.queue) {
                            // An entry with a positive delayOf counts as busy. The rest are idle,
                            // and the one idle longest is chosen for eviction.
                            if (throttledQueue.delayOf(entry, nanoTime) > 0) {
                                busyCount++;
                            } else {
                                idleCount++;
                                long idle = nanoTime - entry.enqueuedAt;
                                if (idle > longestIdle) {
                                    longestIdle = idle;
                                    oldestEntry = entry;
                                }
                            }
                        }
                        long interval = throttledQueue.interval;
                        // An entry is evicted when the longest idle time reaches interval or when
                        // idle entries outnumber maxConcurrent, and the loop then rescans without
                        // waiting. Otherwise, for example, with interval 1,000,000,000 ns and
                        // longest idle 300,000,000 ns, the wait is 700,000,000 ns.
                        if (longestIdle >= interval || idleCount > throttledQueue.maxConcurrent) {
                            // Evict the entry that has been idle the longest
                            throttledQueue.queue.remove(oldestEntry);
                            evicted = true;
                            waitNanos = 0L;
                        } else if (idleCount > 0) {
                            waitNanos = interval - longestIdle;
                        } else if (busyCount > 0) {
                            waitNanos = interval;
                        } else {
                            throttledQueue.running = false;
                            waitNanos = -1L;
                        }
                    }
                    if (evicted) {
                        // Errors from close are ignored, so one bad resource cannot stop the loop.
                        try { oldestEntry.resource.close(); } catch (Exception ignored) { }
                    }
                    if (waitNanos == -1L) {
                        return;
                    }
                    if (waitNanos > 0L) {
                        // The wait is split into whole milliseconds plus leftover nanoseconds; for
                        // example, 700,000,500 ns waits 700 ms and 500 ns. A notify or interrupt
                        // ends the wait early and just causes a rescan.
                        long waitMillis = waitNanos / 1000000L;
                        long remainingNanos = waitNanos - (1000000L * waitMillis);
                        ThrottledQueue lock = (ThrottledQueue) this.target;
                        synchronized (lock) {
                            try {
                                ((ThrottledQueue) this.target).wait(waitMillis, (int) remainingNanos);
                            } catch (InterruptedException e) {
                            }
                        }
                    }
                }
            case 17:
                // WorkManager's ConstraintTrackingWorker.startWork body (R8 had inlined its private
                // setupAndRunConstraintTrackingWork here): create the delegate worker named in the
                // input data, fail without it or its work spec, retry while constraints are unmet,
                // else start it and forward its result (TaskRunnable3 kind 7).
                LibraryLambdas.call((ConstraintTrackingWorker) this.target, "setupAndRunConstraintTrackingWork");
                return;
            case 18:
                FragmentAnimationListener fragmentAnimationListener = (FragmentAnimationListener) this.target;
                // The view transition is ended on the container before the operation is marked
                // complete.
                fragmentAnimationListener.container.endViewTransition(fragmentAnimationListener.view);
                fragmentAnimationListener.operation.complete();
                return;
            case 19:
                ListNotifier.dispatch(4, (ArrayList) this.target);
                return;
            case 20:
                DialogFragment dialogFragment = (DialogFragment) this.target;
                // DialogFragment's dismiss runnable: its private listener reports the fragment's own
                // dialog, if any, to onDismiss (public API: getDialog()/onDismiss).
                if (dialogFragment.getDialog() != null) {
                    dialogFragment.onDismiss(dialogFragment.getDialog());
                }
                return;
            case 21:
                MenuPopup menuPopup = (MenuPopup) this.target;
                // The anchor is cleared first, so drawableStateChanged runs with no anchor set.
                menuPopup.anchorView = null;
                menuPopup.drawableStateChanged();
                return;
            case 22:
                ((EditActivity) this.target).editButton.setEnabled(true);
                return;
            case 23:
                AudioBank taskHolder2 = (AudioBank) this.target;
                // The dialog message changes only while the edit activity is alive and its
                // download dialog is showing.
                if (ActivityUtils.isActivityAlive(((EditLoadTask) taskHolder2.owner).activity)) {
                    EditActivity editActivity = ((EditLoadTask) taskHolder2.owner).activity;
                    String string = editActivity.getString(R.string.msg_after_zip_download);
                    Dialog dialog = editActivity.downloadDialog;
                    if (dialog != null && dialog.isShowing()) {
                        editActivity.downloadDialog.setMessage(string);
                        return;
                    }
                    return;
                }
                return;
            case 24:
                ((RemovableListAdapter) ((ClickDispatcher) this.target).owner).isChanged = true;
                return;
            case 25:
                ((ImageSequenceFragment) this.target).hideDefaultProgressBar();
                return;
            case 26:
                int eraserTag = EraserActivity.TAG;
                // The editor fragment is found by its class-name tag. When it is not present, no
                // task starts.
                EditorFragment editorFragment = (EditorFragment) ((EraserActivity) this.target).getSupportFragmentManager().findFragmentByTag(EditorFragment.class.getName());
                if (editorFragment != null) {
                    new EraserTask(editorFragment, 1).execute(new Void[0]);
                    return;
                }
                return;
            case 27:
                AnimatorController animatorController = (AnimatorController) this.target;
                int animState = animatorController.state;
                ValueAnimator valueAnimator = animatorController.animator;
                // State 1 cancels the running animation first and state 2 skips that, while any
                // other state exits. Both then set state 3 and animate from the current value down
                // to 0 over 500 ms, so the animator must hold float values.
                if (animState != 1) {
                    if (animState != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                animatorController.state = 3;
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            case 28:
                FileUploadTask fileUploadTask = (FileUploadTask) this.target;
                ClickDispatcher2 clickDispatcher2 = fileUploadTask.dispatcher;
                List list = fileUploadTask.paths;
                CustomFontFragment customFontFragment = (CustomFontFragment) clickDispatcher2.target;
                try {
                    String fragmentTag = CustomFontFragment.logTag;
                    list.size();
                    ScreenUtils2.touch();
                    // The paths are handed to the UI thread only while the activity is alive and
                    // the fragment is added. Any throwable in this block is printed and dropped.
                    if (ActivityUtils3.isActivityAlive(customFontFragment.activity2) && customFontFragment.isAdded()) {
                        customFontFragment.activity2.runOnUiThread(new TaskRunnable3(24, clickDispatcher2, list));
                    }
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // The dialog is dismissed only if the host holds one.
                Dialog hostDialog = ((DialogHolder) this.target).host.dialog;
                if (hostDialog != null) {
                    hostDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
