/*
 * Runs one of many small jobs on a thread, picked by the integer kind and applied to target, which
 * each branch casts to the one type it expects. Most branches flip a flag or show or hide progress
 * UI on an activity or fragment. Three branches loop on a Handler by reposting a runnable:
 * playback looping, long-press zoom and thumbnail auto-scroll. Others upload a tone-curve lookup
 * texture to OpenGL, hand a file-scan result to a handler thread at most once, or run a blocking
 * video compose job. The runner holds no state of its own, so each caller must pair the kind with
 * a target of the matching type.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataAccess;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccess;
import androidx.room.InvalidationTracker;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.FullScreenActivity;
import com.ui.audiovideoeditor.activity.FilterVideoActivity;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;
import com.ui.videoeditor.previewView.HorizontalThumbnailListView;
import com.ui.view.zoomview.PreviewZoomLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

public final class TaskRunner implements Runnable {

    /**
     * Selects the branch in run: 0 to 28 each have a case, and any other value, negative ones
     * included, falls to the default branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch; a target that doesn't match the kind throws
     * ClassCastException when run is called.
     */
    public final Object target;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        float ratio;
        // Each case either returns or breaks, so exactly one branch runs per call.
        switch (this.kind) {
            case 0:
                // Shows the indeterminate, non-cancelable "please wait" dialog, building it on
                // first use and reusing it afterwards.
                FilterVideoActivity filterVideoActivity = ((ExportTask) target).activity;
                try {
                    if (ActivityUtils.isActivityValid(filterVideoActivity)) {
                        // There are three paths: no dialog yet, so create and show it; already
                        // showing, so only reset the message; or hidden, so reset the message and
                        // show it again.
                        if (filterVideoActivity.progressDialog == null) {
                            filterVideoActivity.progressDialog = new ProgressDialog(filterVideoActivity, R.style.RoundedProgressDialog);
                            filterVideoActivity.progressDialog.setMessage(filterVideoActivity.getString(R.string.please_wait));
                            filterVideoActivity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            filterVideoActivity.progressDialog.setIndeterminate(true);
                            filterVideoActivity.progressDialog.setCancelable(false);
                            filterVideoActivity.progressDialog.show();
                        } else if (filterVideoActivity.progressDialog.isShowing()) {
                            filterVideoActivity.progressDialog.setMessage(filterVideoActivity.getString(R.string.please_wait));
                        } else if (!filterVideoActivity.progressDialog.isShowing()) {
                            filterVideoActivity.progressDialog.setMessage(filterVideoActivity.getString(R.string.please_wait));
                            filterVideoActivity.progressDialog.show();
                        }
                    }
                } catch (Throwable e) {
                    // Any failure is reported and logged rather than thrown, so a dialog error
                    // can't crash the thread that runs this.
                    ActivityUtils.reportException(e);
                    e.printStackTrace();
                    break;
                }
                break;
            case 1:
                FilterVideoActivity filterVideoActivity2 = (FilterVideoActivity) target;
                // Loops playback: once the player reaches trimDuration it seeks to 0 and restarts
                // the progress animation, after cancelling a running one so two don't overlap.
                if (filterVideoActivity2.mediaPlayer.getCurrentPosition() >= filterVideoActivity2.trimDuration) {
                    filterVideoActivity2.mediaPlayer.seekTo((int) 0L);
                    ValueAnimator valueAnimator = filterVideoActivity2.progressAnimator;
                    if (valueAnimator != null && valueAnimator.isRunning()) {
                        filterVideoActivity2.progressAnimator.cancel();
                    }
                    filterVideoActivity2.startPlaybackAnimation();
                }
                // Reposts the activity's playbackUpdater every second, so the check keeps running
                // until that runnable is removed from the handler.
                filterVideoActivity2.handler.postDelayed(filterVideoActivity2.playbackUpdater, 1000L);
                break;
            case 2:
                ((androidx.fragment.app.SpecialEffectsController) target).executePendingOperations();
                break;
            case 3:
                ((androidx.fragment.app.FragmentManager) target).executePendingTransactions();
                break;
            case 4:
                FullScreenActivity fullScreenActivity = (FullScreenActivity) target;
                PreviewZoomLayout previewZoomLayout = fullScreenActivity.zoomLayout;
                // One long-press zoom step, chosen by the last touched button; any other id skips
                // the zoom but still updates the buttons and reposts.
                switch (fullScreenActivity.lastTouchedId) {
                    case R.id.btnCanvasZoomIn:
                        if (previewZoomLayout != null) {
                            // A 1-unit animation duration makes each 0.01 step take effect almost
                            // at once.
                            previewZoomLayout.setZoomAnimationDuration(1);
                            PreviewZoomLayout zoomLayout = fullScreenActivity.zoomLayout;
                            // Clamps at maxZoom; for example, current 3.995 with max 4.0 gives
                            // 4.005, which exceeds the max, so the scale is set to exactly 4.0.
                            if (zoomLayout.getCurrentZoom() + 0.01f <= zoomLayout.maxZoom) {
                                ratio = zoomLayout.getCurrentZoom() + 0.01f;
                            } else {
                                ratio = zoomLayout.maxZoom;
                            }
                            zoomLayout.setScale(ratio);
                            break;
                        }
                        break;
                    case R.id.btnCanvasZoomOut:
                        if (previewZoomLayout != null) {
                            previewZoomLayout.setZoomAnimationDuration(1);
                            // Mirrors zoom-in: it steps down by 0.01 but never below minZoom.
                            if (previewZoomLayout.getCurrentZoom() - 0.01f >= previewZoomLayout.minZoom) {
                                previewZoomLayout.setScale(previewZoomLayout.getCurrentZoom() - 0.01f);
                            } else {
                                previewZoomLayout.setScale(previewZoomLayout.minZoom);
                            }
                        }
                        break;
                }
                ImageView imageView = fullScreenActivity.zoomInButton;
                if (imageView != null) {
                    // Dims the zoom-in button to alpha 128 (out of 255) at or above max zoom; with
                    // no zoom layout it compares the defaults 1.0 against 4.0, so the button stays
                    // fully opaque.
                    imageView.setImageAlpha((fullScreenActivity.zoomLayout != null ? fullScreenActivity.zoomLayout.getBtnCurrentZoom() : 1.0f) >= (fullScreenActivity.zoomLayout != null ? fullScreenActivity.zoomLayout.getMaxZoom() : 4.0f) ? 128 : 255);
                }
                ImageView imageView2 = fullScreenActivity.zoomOutButton;
                if (imageView2 != null) {
                    // Dims zoom-out at or below the activity's minimum zoom in the same way.
                    imageView2.setImageAlpha((fullScreenActivity.zoomLayout != null ? fullScreenActivity.zoomLayout.getBtnCurrentZoom() : 1.0f) <= fullScreenActivity.getMinZoom() ? 128 : 255);
                }
                Handler handler = fullScreenActivity.longPressHandler;
                if (handler != null) {
                    Runnable zoomRunnable = fullScreenActivity.longPressRunnable;
                    if (zoomRunnable != null) {
                        // Reposts the long-press runnable with no delay so zooming repeats while
                        // the press lasts.
                        handler.postDelayed(zoomRunnable, 0L);
                    }
                }
                // Stop repeating once the zoom reaches either limit
                if ((fullScreenActivity.zoomLayout != null ? fullScreenActivity.zoomLayout.getBtnCurrentZoom() : 1.0f) >= (fullScreenActivity.zoomLayout != null ? fullScreenActivity.zoomLayout.getMaxZoom() : 4.0f) || (fullScreenActivity.zoomLayout != null ? fullScreenActivity.zoomLayout.getBtnCurrentZoom() : 1.0f) <= fullScreenActivity.getMinZoom()) {
                    Handler handler2 = fullScreenActivity.longPressHandler;
                    if (handler2 == null) {
                        return;
                    }
                    // Runs after the repost above, so clearing every callback and message here
                    // also cancels that just-posted step.
                    handler2.removeCallbacksAndMessages(null);
                    return;
                }
                return;
            case 5:
                ToneCurveFilter filter = (ToneCurveFilter) target;
                // The curve texture is bound on unit 1 before the size check, so an early return
                // leaves it bound with its previous contents.
                GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, filter.curveTextureIds[0]);
                // Needs all four curves to have at least 256 entries, one per 8-bit level;
                // otherwise nothing is uploaded.
                if (filter.redCurve.size() < 256 || filter.greenCurve.size() < 256 || filter.blueCurve.size() < 256 || filter.rgbCurve.size() < 256) {
                    return;
                }
                // Interleave the curves into a 256x1 RGBA lookup texture
                filter.curveData = new byte[1024];
                // Each level i writes 4 bytes (R, G, B, A) at offset i*4, filling 1024 bytes for a
                // 256x1 texture.
                for (int i = 0; i < 256; i++) {
                    byte[] data = filter.curveData;
                    int i2 = i * 4;
                    // Channel value = i + channel offset + rgb offset, clamped to 0..255; for
                    // example, i=100 with blue +10 and rgb -5 gives 105.
                    data[i2 + 2] = (byte) (((int) Math.min(Math.max(i + ((Float) filter.blueCurve.get(i)).floatValue() + ((Float) filter.rgbCurve.get(i)).floatValue(), 0.0f), 255.0f)) & 255);
                    filter.curveData[i2 + 1] = (byte) (((int) Math.min(Math.max(i + ((Float) filter.greenCurve.get(i)).floatValue() + ((Float) filter.rgbCurve.get(i)).floatValue(), 0.0f), 255.0f)) & 255);
                    filter.curveData[i2] = (byte) (((int) Math.min(Math.max(i + ((Float) filter.redCurve.get(i)).floatValue() + ((Float) filter.rgbCurve.get(i)).floatValue(), 0.0f), 255.0f)) & 255);
                    // -1 as a byte is 0xFF, so alpha is fully opaque.
                    filter.curveData[i2 + 3] = -1;
                }
                // Replaces the bound texture's whole level-0 image with the new table.
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 256, 1, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(filter.curveData));
                return;
            case 6:
                ((AudioVideoToolsFragment) ((ObjectHandler) target).target).hideDefaultProgressBar();
                return;
            case 7:
                ((AudioVideoToolsFragment) ((TaggedListener) target).target).showProgressDialogWithResId(R.string.please_wait);
                return;
            case 8:
                ((ExportVideoCallback) target).fragment.showDefaultProgressBar();
                return;
            case 9:
                MyDraftFragment myDraftFragment = (MyDraftFragment) target;
                try {
                    if (myDraftFragment.items != null) {
                        // Appends a null entry and notifies the adapter of the new last position;
                        // with no items list nothing happens.
                        myDraftFragment.items.add(null);
                        RecyclerView.Adapter adapter = myDraftFragment.adapter;
                        if (adapter != null) {
                            adapter.notifyItemInserted(myDraftFragment.items.size() - 1);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 10:
                ((ExportVideoCallback) target).fragment.hideDefaultProgressBar();
                return;
            case 11:
                ThumbnailAutoScroller horizontalThumbnailListView = (ThumbnailAutoScroller) target;
                // Advances the elapsed time by one step before deciding whether to scroll or stop.
                horizontalThumbnailListView.elapsedTime += horizontalThumbnailListView.timeStep;
                // Once scrolled to the full group width, it stops its own repeats and notifies the
                // transition activity on the UI thread.
                if (horizontalThumbnailListView.scrollPosition >= horizontalThumbnailListView.getTotalGroupWidth()) {
                    Handler handler3 = horizontalThumbnailListView.scrollHandler;
                    if (handler3 != null) {
                        TaskRunner scrollRunnable = horizontalThumbnailListView.scrollRunnable;
                        if (scrollRunnable != null) {
                            handler3.removeCallbacks(scrollRunnable);
                        }
                    }
                    TransitionScrollListener scrollListener = (TransitionScrollListener) horizontalThumbnailListView.onScrollEndListener;
                    int sessionState = VideoEditorNewTransitionActivity.selectedIndex;
                    VideoEditorNewTransitionActivity videoEditorNewTransitionActivity = scrollListener.activity;
                    try {
                        videoEditorNewTransitionActivity.runOnUiThread(new TransitionActivityTask(videoEditorNewTransitionActivity, 2));
                        return;
                    } catch (Throwable e3) {
                        e3.printStackTrace();
                        return;
                    }
                }
                // A zero offset counts as unset; it is seeded from the current remaining time, so
                // the first tick scrolls by 0.
                if (horizontalThumbnailListView.lastScrollOffset == 0.0f) {
                    horizontalThumbnailListView.lastScrollOffset = (DefaultConfig.DEFAULT.getTotalDuration() - horizontalThumbnailListView.elapsedTime) * horizontalThumbnailListView.scaleFactor;
                }
                // Scroll delta = previous offset minus (remaining time * scaleFactor), which is
                // timeStep*scaleFactor while total duration stays fixed; for example, step 100 and
                // scale 0.5 move 50 px.
                float scrollX = horizontalThumbnailListView.getScrollX() + (horizontalThumbnailListView.lastScrollOffset - (DefaultConfig.DEFAULT.getTotalDuration() - horizontalThumbnailListView.elapsedTime) * horizontalThumbnailListView.scaleFactor);
                // Keeps the target between 0 and the total group width.
                if (scrollX < 0.0f) {
                    scrollX = 0.0f;
                } else if (scrollX > horizontalThumbnailListView.getTotalGroupWidth()) {
                    scrollX = horizontalThumbnailListView.getTotalGroupWidth();
                }
                horizontalThumbnailListView.scrollTo((int) scrollX, horizontalThumbnailListView.getScrollY());
                // Saves this tick's offset so the next tick's delta is measured from it.
                horizontalThumbnailListView.lastScrollOffset = (DefaultConfig.DEFAULT.getTotalDuration() - horizontalThumbnailListView.elapsedTime) * horizontalThumbnailListView.scaleFactor;
                Handler handler4 = horizontalThumbnailListView.scrollHandler;
                if (handler4 == null) {
                    return;
                }
                // Reschedules every 86 ms while a scroll handler exists.
                handler4.postDelayed(horizontalThumbnailListView.scrollRunnable, 86L);
                return;
            case 12:
                FileScanTask fileScanTask = (FileScanTask) target;
                // The delivered flag makes the result go out at most once, even if this runs
                // again.
                if (fileScanTask.delivered) {
                    return;
                }
                fileScanTask.delivered = true;
                int resultType = fileScanTask.resultType;
                QueueHandlerThread queueHandlerThread = fileScanTask.handlerThread;
                // Type 0 sends the file array with what=0, type 1 sends what=1 with no payload,
                // and any other type sends nothing, though it is still marked delivered.
                if (resultType == 0) {
                    File[] files = fileScanTask.files;
                    Message message = Message.obtain();
                    message.obj = files;
                    message.what = 0;
                    queueHandlerThread.handler.sendMessage(message);
                    return;
                }
                if (resultType != 1) {
                    return;
                }
                Message message2 = Message.obtain();
                message2.obj = null;
                message2.what = 1;
                queueHandlerThread.handler.sendMessage(message2);
                return;
            case 13:
                ValueDispatcher valueDispatcher = (ValueDispatcher) target;
                // Passes the stored value to its receiver on whatever thread runs this.
                valueDispatcher.receiver.deliver(valueDispatcher.value);
                return;
            case 14:
                ((IndustryPreferenceAdapter) ((ClickDispatcher) target).owner).showPrompt = Boolean.TRUE;
                return;
            case 15:
                // Room's InvalidationTracker refresh: R8 had inlined the body of its refreshRunnable
                // (close lock, pendingRefresh flag, modification-log query, observer notify) here.
                ((InvalidationTracker) target).refreshRunnable.run();
                return;
            case 16:
                // recyclerview ItemTouchHelper's drag auto-scroll runnable (R8 had inlined its body and
                // scrollIfNecessary here): while an item is dragged past the list's padded edge, scroll
                // by the callback's interpolated amount, move the item, and repost on the next frame.
                RecyclerViewAccess.runDragScroll((ItemTouchHelper) target);
                return;
            case 17:
                // LiveData's post-value runnable (R8 had inlined it here): the value is swapped out
                // under the data lock, but setValue runs outside it. A value replaced in the pending
                // slot before this runs is never delivered.
                LiveDataAccess.setPendingValue((LiveData) target);
                return;
            case 18:
                Object result = ((ProductDetailsRunnable) target).purchases;
                return;
            case 19:
                EditorHolder editorHolder = (EditorHolder) target;
                editorHolder.resetIcon.setImageResource(R.drawable.er_ic_reset_all);
                editorHolder.resetLabel.setTextColor(ContextCompat.getColor(editorHolder.context, R.color.color_eraser_tool_label));
                return;
            case 20:
                ToolPanelController._access$2100((ToolPanelController) target);
                return;
            case 21:
                ((FrameListFragment2) target).itemClickLocked = false;
                return;
            case 22:
                ((FrameListFragment3) target).isItemClickLocked = false;
                return;
            case 23:
                ((TransitionListFragment) target).pending = false;
                return;
            case 24:
                // Builds a fresh engine for each request and runs the whole compose synchronously
                // on the calling thread.
                ComposerEngine composerEngine = new ComposerEngine();
                composerEngine.progressCallback = new ClickDispatcher2(this, 9);
                ImageRequest2 imageRequest2 = (ImageRequest2) target;
                String str = imageRequest2.tag;
                FileInputStream fileInputStream = null;
                try {
                    // The tag is used as the input path; if the file is missing, the listener gets
                    // onFailed and nothing else runs.
                    fileInputStream = new FileInputStream(new File(str));
                } catch (FileNotFoundException e3) {
                    e3.printStackTrace();
                    ComposeListener listener = imageRequest2.target;
                    if (listener != null) {
                        listener.onFailed(e3);
                        return;
                    }
                    return;
                }
                try {
                    // The engine reads from the descriptor, so the stream must stay open until
                    // compose ends; it is closed on every later exit.
                    composerEngine.inputFileDescriptor = fileInputStream.getFD();
                } catch (IOException e4) {
                    e4.printStackTrace();
                    closeStream(fileInputStream);
                    ComposeListener listener2 = imageRequest2.target;
                    if (listener2 != null) {
                        listener2.onFailed(e4);
                        return;
                    }
                    return;
                }
                int videoRotation = 0;
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                try {
                    mediaMetadataRetriever.setDataSource(str);
                    // videoRotation stays 0 if the key is missing, since Integer.valueOf(null)
                    // throws NumberFormatException, or if the path is rejected; the retriever is
                    // released in all cases.
                    videoRotation = Integer.valueOf(mediaMetadataRetriever.extractMetadata(24)).intValue();
                } catch (NumberFormatException e5) {
                    e5.printStackTrace();
                } catch (IllegalArgumentException e6) {
                    e6.printStackTrace();
                } finally {
                    releaseRetriever(mediaMetadataRetriever);
                }
                int videoWidth = 0;
                int videoHeight = 0;
                // Width and height stay 0 unless both values are present and parse.
                if (str != null && !str.isEmpty()) {
                    try {
                        MediaMetadataRetriever mediaMetadataRetriever2 = new MediaMetadataRetriever();
                        mediaMetadataRetriever2.setDataSource(str);
                        try {
                            String extractMetadata = mediaMetadataRetriever2.extractMetadata(18);
                            String extractMetadata2 = mediaMetadataRetriever2.extractMetadata(19);
                            if (extractMetadata != null && extractMetadata2 != null) {
                                videoWidth = Integer.valueOf(extractMetadata);
                                videoHeight = Integer.valueOf(extractMetadata2);
                            }
                            mediaMetadataRetriever2.release();
                        } catch (NumberFormatException e7) {
                            mediaMetadataRetriever2.release();
                            e7.printStackTrace();
                        } catch (IllegalArgumentException e8) {
                            mediaMetadataRetriever2.release();
                            e8.printStackTrace();
                        } catch (Throwable th5) {
                            th5.printStackTrace();
                        }
                    } catch (Throwable th6) {
                        th6.printStackTrace();
                    }
                }
                Resolution sourceResolution = new Resolution(videoWidth, videoHeight);
                if (imageRequest2.createOptions == null) {
                    imageRequest2.createOptions = new VideoFilter();
                }
                if (imageRequest2.fillMode == null) {
                    imageRequest2.fillMode = FillMode.PRESERVE_ASPECT_FIT;
                }
                // An explicit output resolution is kept; otherwise CUSTOM fill uses the source
                // size, and other modes swap it for 90 or 270 degrees of total rotation.
                if (imageRequest2.arg1 == null) {
                    if (imageRequest2.fillMode == FillMode.CUSTOM) {
                        imageRequest2.arg1 = sourceResolution;
                    } else {
                        // The total is priority's rotation plus the file's; for example, 0 + 90
                        // turns a 1920x1080 source into 1080x1920 output.
                        Rotation rotation = Rotation.fromInt(imageRequest2.priority.getRotation() + videoRotation);
                        if (rotation != Rotation.ROTATION_90 && rotation != Rotation.ROTATION_270) {
                            imageRequest2.arg1 = sourceResolution;
                        } else {
                            imageRequest2.arg1 = new Resolution(videoHeight, videoWidth);
                        }
                    }
                }
                VideoFilter videoFilter = imageRequest2.createOptions;
                if (videoFilter instanceof TexelSizeFilter) {
                    TexelSizeFilter texelSizeFilter = (TexelSizeFilter) videoFilter;
                    Resolution outputResolution = imageRequest2.arg1;
                    // Texel size is one pixel in texture coordinates; for example, a 1080-wide
                    // output gives about 0.000926.
                    texelSizeFilter.texelWidth = 1.0f / outputResolution.width;
                    texelSizeFilter.texelHeight = 1.0f / outputResolution.height;
                }
                // Any time scale below 2, including 0 or a negative value, becomes 1.
                if (imageRequest2.timeScale < 2) {
                    imageRequest2.timeScale = 1;
                }
                imageRequest2.priority.getRotation();
                int outputWidth = imageRequest2.arg1.width;
                Objects.toString(imageRequest2.fillMode);
                try {
                    if (imageRequest2.bitrate < 0) {
                        Resolution outputResolution2 = imageRequest2.arg1;
                        // A negative bitrate means automatic: width * 7.5 * height, so 1280x720
                        // gives 6,912,000.
                        imageRequest2.bitrate = (int) (outputResolution2.width * 7.5 * outputResolution2.height);
                    }
                    // Blocks until compose finishes; any exception goes to the failure path below.
                    composerEngine.compose(imageRequest2.url, imageRequest2.arg1, imageRequest2.createOptions, imageRequest2.bitrate, imageRequest2.exifInfo, Rotation.fromInt(imageRequest2.priority.getRotation() + videoRotation), sourceResolution, imageRequest2.fillMode, imageRequest2.timeScale, imageRequest2.composeOption, imageRequest2.filters);
                } catch (Exception e9) {
                    e9.printStackTrace();
                    closeStream(fileInputStream);
                    if (imageRequest2.target != null) {
                        imageRequest2.target.onFailed(e9);
                    }
                    // Both the failure path and the success path close the stream, notify the
                    // listener, then shut down the request's executor.
                    imageRequest2.executor.shutdown();
                    return;
                }
                closeStream(fileInputStream);
                if (imageRequest2.target != null) {
                    imageRequest2.target.onCompleted();
                }
                imageRequest2.executor.shutdown();
                return;
            case 25:
                ((MusicFragment) target).firstOpen = true;
                return;
            case 26:
                ((MyArtFragment) target).isProcessing = false;
                return;
            case 27:
                ((AudioSelectionFragment) target).selectionInProgress = true;
                return;
            case 28:
                ((DraftCardAdapter) ((MultiClickListener) target).owner).hasMore = true;
                return;
            default:
                ((AudioPickerFragment) target).busy = true;
                return;
        }
    }

    /**
     * Fixes kind at 18 for the ProductDetailsRunnable branch; the exception argument is not
     * stored.
     */
    public TaskRunner(ProductDetailsRunnable runnable, Exception exception) {
        this.kind = 18;
        this.target = runnable;
    }

    /**
     * Logs a close failure instead of throwing, so cleanup can't replace the outcome already
     * decided.
     */
    private static void closeStream(FileInputStream stream) {
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Release errors are logged and dropped, so the finally block that calls this can't throw.
     */
    private static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
