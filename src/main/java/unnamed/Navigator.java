/*
 * Adapts one object to many callback interfaces: each method casts the held target to the type its
 * role needs, so an instance must only be called through the role that matches the object it was
 * built with, or a ClassCastException follows. The roles cover RecyclerView layout measurement, a
 * Glide stream encoder, copying a file to shared storage, updating a video trim range, forwarding
 * WebView messages, finishing a billing proxy activity and completing a ResultTask. The static
 * shared instance and the sBsdShown flag work together in showBottomExportSheet, which adds a
 * PremiumPurchaseFragment only when neither the flag nor the fragment manager shows one already
 * up. Unexpected states there are recorded to Firebase Crashlytics as non-fatal exceptions.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ResultReceiver;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.RecyclerViewAccess;
import androidx.webkit.WebViewCompat;
import androidx.webkit.internal.WebMessageListenerAdapter;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ui.MarketingVideoMakerApplication;
import com.ui.videotrim.widget.VideoTrimmerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public final class Navigator implements ColorSelectedListener, ViewBoundsCallback, DialogClickListener7, Encoder, ChildViewCallback, ExportRunnable, RangeSeekBarListener, WebMessageListenerBoundaryInterface, ActivityResultCallback {
    /**
     * Created lazily by getInstance with the int constructor, so its target is null until
     * showBottomExportSheet stores the PremiumPurchaseFragment it creates; later calls inspect
     * that fragment.
     */
    public static Navigator sInstance = null;
    /**
     * Process-wide flag meaning a purchase sheet was added and is not yet known to be gone. It is
     * set when a new PremiumPurchaseFragment is committed and cleared in the recovery branches of
     * showBottomExportSheet. While it stays true, no new sheet is added.
     */
    public static boolean sBsdShown = false;
    public Object target; // host object; its type depends on which callback role is used

    /**
     * Wraps the object whose type matches the callback role the caller intends to use. Nothing is
     * checked here, so a mismatch only shows up as a ClassCastException at the first call.
     */
    public Navigator(Object target) {
        this.target = target;
    }

    /**
     * Forwards the colour int to the fragment's colorListener; a null listener makes the call do
     * nothing.
     */
    public void onPageChanged(int i) {
        PlayerControls playerControls = ((BackgroundColorFragment2) this.target).colorListener;
        if (playerControls != null) {
            playerControls.onTextColorChanged(i);
        }
    }

    /** A colour tapped in the text colour panel (BackgroundColorFragment2's ColorAdapter). */
    @Override
    public void onColorSelected(int color) {
        // Reuses onPageChanged so both entry points share the same null check on the listener.
        onPageChanged(color);
    }

    /**
     * Any button of the dialog finishes the activity hosting the SplitAudioFragment, because the
     * index i and obj are ignored.
     */
    @Override
    public void onDialogClick(DialogInterface dialogInterface, int i, Object obj) {
        ((SplitAudioFragment) this.target).baseActivity.finish();
    }

    /**
     * Returns the top of the child's decorated bounds moved up by its top margin, e.g. a decorated
     * top of 40 and a topMargin of 8 give 32. The view must carry RecyclerView.LayoutParams or the
     * cast fails.
     */
    @Override
    public int getItemTop(View view) {
        return ((RecyclerView.LayoutManager) this.target).getDecoratedTop(view) - ((RecyclerView.LayoutParams) view.getLayoutParams()).topMargin;
    }

    /**
     * Copies the InputStream into the file through a 64 KiB (65536-byte) buffer borrowed from the
     * Glide ArrayPool held in target. Returns true once the stream reaches end of input and false
     * when reading or writing throws an IOException; any other Throwable is rethrown. Every exit
     * path returns the buffer to the pool so it can be reused.
     */
    @Override
    public boolean encode(Object obj, File file, com.bumptech.glide.load.Options options) {
        InputStream inputStream = (InputStream) obj;
        ArrayPool editorContainer = (ArrayPool) this.target;
        byte[] buffer = editorContainer.get(65536, byte[].class);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
        } catch (IOException ignored) {
            // The stream is still null when the FileOutputStream constructor itself failed, e.g.
            // because the file's directory does not exist.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignoredClose) {
                }
            }
            editorContainer.put(buffer);
            return false;
        } catch (Throwable error) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignoredClose) {
                }
            }
            editorContainer.put(buffer);
            // Rethrown after cleanup, so unchecked failures reach the caller instead of becoming a
            // false result.
            throw error;
        }
        // This repeats the close done inside the try; a failure here is ignored and the copy still
        // counts as a success.
        try {
            outputStream.close();
        } catch (IOException ignored) {
        }
        editorContainer.put(buffer);
        return true;
    }

    /**
     * Declares to the WebView support library boundary that this listener handles web message
     * listeners and array-buffer payloads, so messages of either kind may arrive through
     * onPostMessage.
     */
    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Mirror of getItemTop: the decorated bottom moved down by the bottom margin, e.g. 120 plus a
     * margin of 8 gives 128.
     */
    @Override
    public int getItemBottom(View view) {
        return ((RecyclerView.LayoutManager) this.target).getDecoratedBottom(view) + ((RecyclerView.LayoutParams) view.getLayoutParams()).bottomMargin;
    }

    /**
     * Creates the shared instance on first use through the int constructor, leaving its target
     * null; later calls return the same object.
     */
    public static Navigator getInstance() {
        if (sInstance == null) {
            sInstance = new Navigator(0);
        }
        return sInstance;
    }


    /**
     * Lower limit for children: the layout manager's height minus its bottom padding, e.g. 800
     * with 16 padding gives 784. getListPaddingStart supplies the matching upper limit.
     */
    @Override
    public int getAvailableHeight() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    /**
     * Index i counts the layout manager's currently attached children, not adapter positions.
     */
    @Override
    public View getChildViewAt(int i) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(i);
    }

    /**
     * Copies the file at the VideoToolsFragment's inputPath into shared storage and stores the
     * resulting location in its path field. It only runs when the path is non-empty, the host
     * activity is valid and the fragment is added; otherwise it returns with no effect. Its UI
     * work is posted through runOnUiThread.
     */
    @Override
    public void exportToMediaStore() {
        VideoToolsFragment videoPreviewHolder = (VideoToolsFragment) this.target;
        String inputPath = videoPreviewHolder.inputPath;
        if (inputPath != null && !inputPath.isEmpty() && ActivityUtils.isActivityValid(videoPreviewHolder.baseActivity)) {
            if (videoPreviewHolder.isAdded()) {
                File file = new File(videoPreviewHolder.inputPath);
                // The runnable is only queued, so the copy below starts without waiting for it to
                // run.
                videoPreviewHolder.baseActivity.runOnUiThread(new SwitchRunnable(this, 16));
                InputStream openInputStream = null;
                OutputStream outputStream = null;
                try {
                    openInputStream = videoPreviewHolder.baseActivity.getContentResolver().openInputStream(Uri.fromFile(file));
                    String fileName = FileUtils2.getFileName(videoPreviewHolder.inputPath);
                    String mimeType = "";
                    String directory = "";
                    // The type is picked with contains, not endsWith, and checked in this order,
                    // so a path holding both .mp4 and .gif is treated as video. When no extension
                    // matches, mimeType and directory keep their initial values.
                    if (videoPreviewHolder.inputPath.contains(".mp4")) {
                        mimeType = "video/mp4";
                        directory = Environment.DIRECTORY_MOVIES;
                    } else if (videoPreviewHolder.inputPath.contains(".gif")) {
                        mimeType = "image/gif";
                        directory = Environment.DIRECTORY_PICTURES;
                    } else if (videoPreviewHolder.inputPath.contains(".mp3") || videoPreviewHolder.inputPath.contains(".wav") || videoPreviewHolder.inputPath.contains(".aac") || videoPreviewHolder.inputPath.contains(".m4a") || videoPreviewHolder.inputPath.contains(".flac") || videoPreviewHolder.inputPath.contains(".ogg") || videoPreviewHolder.inputPath.contains(".amr")) {
                        // The audio subtype is whatever FileUtils2.getExtension returns for the
                        // path, appended to audio/.
                        mimeType = "audio/" + FileUtils2.getExtension(videoPreviewHolder.inputPath);
                        directory = Environment.DIRECTORY_MUSIC;
                    }
                    // On Android 10 (API 29) and later only the app name is passed as the
                    // location. Earlier versions prefix the chosen public directory, e.g. Movies
                    // followed by the separator and the app name for an mp4.
                    String outputLocation = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? FileUtils2.createOutputLocation(videoPreviewHolder.baseActivity, MarketingVideoMakerApplication.appName, fileName, mimeType, "VideoToolsFragment") : FileUtils2.createOutputLocation(videoPreviewHolder.baseActivity, directory + File.separator + MarketingVideoMakerApplication.appName, fileName, mimeType, "VideoToolsFragment");
                    String separator = File.separator;
                    String sourcePath = videoPreviewHolder.inputPath;
                    if (outputLocation.startsWith("content://")) {
                        outputStream = videoPreviewHolder.baseActivity.getContentResolver().openOutputStream(Uri.parse(outputLocation));
                    } else {
                        File outputFile = new File(outputLocation + separator + fileName);
                        outputStream = new FileOutputStream(outputFile);
                        outputLocation = outputFile.getAbsolutePath();
                    }
                    long length = file.length();
                    byte[] buffer = new byte[4096];
                    // a copy failure skips storing the export location below
                    try {
                        int written = 0;
                        // The copy stops early if the running thread is interrupted; whatever was
                        // written so far stays in the output.
                        while (!Thread.currentThread().isInterrupted()) {
                            int read = openInputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            outputStream.write(buffer, 0, read);
                            written += read;
                            long progress = written * 100 / length;
                        }
                        // Closed here so the data is flushed before the location is recorded; the
                        // later quiet close in the finally block is then redundant.
                        outputStream.close();
                    } finally {
                        WebViewCompatHandler.closeQuietly(openInputStream);
                    }
                    // A content URI is turned back into a file path with
                    // FileUtils2.getPathFromUri; a plain path is stored as it is.
                    if (outputLocation != null && !outputLocation.isEmpty()) {
                        if (outputLocation.startsWith("content://")) {
                            videoPreviewHolder.path = FileUtils2.getPathFromUri(videoPreviewHolder.baseActivity, Uri.parse(outputLocation));
                        } else {
                            videoPreviewHolder.path = outputLocation;
                        }
                    }
                } catch (FileNotFoundException e) {
                    // Failures are only printed, and path keeps its previous value.
                    e.printStackTrace();
                } catch (Throwable error) {
                    error.printStackTrace();
                } finally {
                    // Closing both streams here covers exits from any point, including when the
                    // output stream never opened.
                    WebViewCompatHandler.closeQuietly(openInputStream);
                    WebViewCompatHandler.closeQuietly(outputStream);
                }
            }
        }
    }

    /**
     * Maps the range seek bar's offsets, which are relative to visibleStartTime, onto absolute
     * playback positions in the VideoTrimmerView. Example: visibleStartTime 10000, startOffset
     * 2500 and endOffset 7500 give playbackStart 12500 and rangeEnd 17500. Action 1 seeks to the
     * start, action 2 seeks to the start or the end depending on the thumb, and any other value,
     * including 0, does not seek.
     */
    public void updateTrimRange(long startOffset, long endOffset, int action, RangeThumb thumb) {
        VideoTrimmerView videoTrimmerView = (VideoTrimmerView) this.target;
        long visibleStart = videoTrimmerView.visibleStartTime;
        videoTrimmerView.playbackStart = startOffset + visibleStart;
        long playbackStart = videoTrimmerView.playbackStart;
        videoTrimmerView.playStartTime = playbackStart;
        videoTrimmerView.rangeEnd = visibleStart + endOffset;
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    int defaultValue = VideoTrimmerView.DEFAULT_VALUE;

                    long seekPosition = playbackStart;
                    // Any thumb other than MIN, including null, seeks to rangeEnd.
                    if (thumb != RangeThumb.MIN) {
                        seekPosition = videoTrimmerView.rangeEnd;
                    }
                    // The long position is narrowed to int for seekTo.
                    videoTrimmerView.seekTo((int) seekPosition);
                }
            } else {
                int defaultValue = VideoTrimmerView.DEFAULT_VALUE;

                videoTrimmerView.seekTo((int) playbackStart);
            }
        } else {
            int defaultValue = VideoTrimmerView.DEFAULT_VALUE;

        }
        // While pendingInit is true the UI refresh below is skipped. The flag is cleared at the
        // end of the method, so only that one call skips it.
        if (!videoTrimmerView.pendingInit) {
            PlayerListener playerListener = videoTrimmerView.playerHolder;
            // Runs only when the player is set to play. setPlaying receives the negation of true
            // and so pauses it; then the progress timer stops and the seek bar and play icon reset
            // to the new start.
            if (playerListener != null && playerListener.player.getPlayWhenReady()) {
                PlayerListener currentPlayer = videoTrimmerView.playerHolder;
                currentPlayer.setPlaying(!currentPlayer.player.getPlayWhenReady());
                videoTrimmerView.cancelProgressTimer();
                videoTrimmerView.playSeekBar.setProgress((int) videoTrimmerView.playbackStart);
                videoTrimmerView.playButton.setImageResource(R.drawable.ic_transition_play_black);
                VideoTrimmerView.showPlayIcon(videoTrimmerView);
            }
            videoTrimmerView.positionIcon.setVisibility(View.GONE);
            videoTrimmerView.selectedStart = videoTrimmerView.playbackStart;
            RangeSeekBar3 rangeSeekBar = videoTrimmerView.rangeSeekBar;
            long rangeEnd = videoTrimmerView.rangeEnd;
            // Integer division by 1000 truncates, so with the example above startSeconds becomes
            // 12 and endSeconds 17. invalidate then redraws the bar with these values.
            rangeSeekBar.startSeconds = videoTrimmerView.selectedStart / 1000;
            rangeSeekBar.endSeconds = rangeEnd / 1000;
            rangeSeekBar.invalidate();
        }
        videoTrimmerView.pendingInit = false;
    }


    /**
     * Shows the PremiumPurchaseFragment sheet in the activity. It guards against adding the sheet
     * twice by looking it up in the fragment manager and by checking sBsdShown, and records
     * unexpected states to Crashlytics with describeFlow(bundle) attached. The decision runs
     * synchronized on this navigator, which getInstance shares. The callback parameter is not
     * used.
     */
    public void showBottomExportSheet(FragmentActivity activity, Bundle bundle, Object callback) {
        if (ActivityUtils.isActivityValid(activity)) {
            // Calling toString makes a null bundle fail here with a NullPointerException before
            // any state changes.
            bundle.toString();
            synchronized (this) {
                // Validity is checked again inside the lock because the activity may have finished
                // while waiting for it. A failure at this point leads to the ACTIVITY NULL report
                // at the end.
                if (ActivityUtils.isActivityValid(activity)) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    // The lookup uses the tag that the commit below adds the fragment under: the
                    // class name.
                    Fragment fragment = supportFragmentManager.findFragmentByTag(PremiumPurchaseFragment.class.getName());
                    // No added sheet was found, so the code decides whether a true sBsdShown is
                    // stale. Example: the flag is true and the previously created fragment has no
                    // activity, so the flag is cleared, nothing is reported and a new sheet is
                    // added in this same call.
                    if (fragment == null || !fragment.isAdded()) {
                        boolean shouldReport;
                        if (((PremiumPurchaseFragment) this.target) != null) {
                            FragmentActivity lastActivity = ((PremiumPurchaseFragment) this.target).getActivity();
                            // Flag true and the previous sheet belongs to another activity. If
                            // that sheet is still added and visible or state-saved, the flag is
                            // cleared silently and a new sheet is added. If it is gone, the flag
                            // stays true, the IS_BSD_SHOWN report is sent and nothing is added.
                            if (lastActivity != null && !activity.equals(lastActivity) && sBsdShown) {
                                if (!((PremiumPurchaseFragment) this.target).isAdded() || (!((PremiumPurchaseFragment) this.target).isVisible() && !((PremiumPurchaseFragment) this.target).isStateSaved())) {
                                    shouldReport = true;
                                } else {
                                    sBsdShown = false;
                                    shouldReport = false;
                                }
                            } else if (lastActivity != null || !sBsdShown) {
                                shouldReport = true;
                            } else {
                                sBsdShown = false;
                                shouldReport = false;
                            }
                        } else {
                            // No previous fragment exists (target is null, as after getInstance).
                            // A true flag is reported and blocks adding; a false flag lets the
                            // sheet be added.
                            shouldReport = true;
                        }

                        // The snapshot is taken after the branches above, so a flag that they
                        // cleared lets this call add the sheet.
                        boolean bsdShown = sBsdShown;
                        if (bsdShown && shouldReport) {
                            try {
                                FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                                StringBuilder sb = new StringBuilder("Title: IS_BSD_SHOWN\n");
                                sb.append("Non-fatal Version: 1\n");
                                sb.append("Function Name: showBottomExportSheetDialog\n");
                                sb.append("Cause: IS_BSD_SHOWN Tag is TRUE.\n");
                                sb.append("FragmentManager Details: ");
                                if (fragment == null) {
                                    sb.append("PurchaseAppFragmentBSDRedesign not find from FragmentManager.");
                                } else {
                                    sb.append("PurchaseAppFragmentBSDRedesign isAdded() =");
                                    sb.append(fragment.isAdded());
                                    sb.append(", isVisible() =");
                                    sb.append(fragment.isVisible());
                                    sb.append(", isStateSaved() =");
                                    sb.append(fragment.isStateSaved());
                                    sb.append(", Last Activity =");
                                    sb.append(fragment.getActivity() == null ? "NULL" : fragment.getActivity().getClass().getSimpleName());
                                }
                                sb.append("\n");
                                sb.append("Framgent Details: ");
                                if (((PremiumPurchaseFragment) this.target) == null) {
                                    sb.append("PurchaseAppFragmentBSDRedesign not find from FragmentManager.");
                                } else {
                                    sb.append("PurchaseAppFragmentBSDRedesign isAdded() =");
                                    sb.append(((PremiumPurchaseFragment) this.target).isAdded());
                                    sb.append(", isVisible() =");
                                    sb.append(((PremiumPurchaseFragment) this.target).isVisible());
                                    sb.append(", isHidden() =");
                                    sb.append(((PremiumPurchaseFragment) this.target).isHidden());
                                    sb.append(", isStateSaved() =");
                                    sb.append(((PremiumPurchaseFragment) this.target).isStateSaved());
                                    sb.append(", Last Activity =");
                                    sb.append(((PremiumPurchaseFragment) this.target).getActivity() == null ? "NULL" : ((PremiumPurchaseFragment) this.target).getActivity().getClass().getSimpleName());
                                }
                                sb.append("\n");
                                sb.append("Details: Already Purchase screen is open and try to open purchase screen again and again with multiple tap that time this non-fatal occurred. As When user prevent multiple tap on single time fragment is not created but When create First time at that time this TAG become TRUE.\n");
                                sb.append("Requested AppCompatActivity class name: ");
                                sb.append(activity.getClass().getSimpleName());
                                sb.append("\n");
                                sb.append("Flow: ");
                                sb.append(describeFlow(bundle));
                                sb.append("\n");
                                sb.append("Impact on User: Multiple Purchase Screen not open and only 1 purchase is shown.");
                                // Recorded as a Throwable so it appears as a non-fatal; failures
                                // of the reporting itself are only printed.
                                instance.recordException(new Throwable(sb.toString()));
                            } catch (Throwable error) {
                                error.printStackTrace();
                            }
                        }
                        // Setting the flag before committing makes repeated calls stop short of
                        // adding while this sheet is up. The new fragment replaces target, so
                        // later calls inspect it.
                        if (!bsdShown) {
                            sBsdShown = true;
                            this.target = new PremiumPurchaseFragment();
                            ((PremiumPurchaseFragment) this.target).setCancelable(false);
                            ((PremiumPurchaseFragment) this.target).setArguments(bundle);
                            ((PremiumPurchaseFragment) this.target).hostActivity = activity;
                            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            transaction.add((PremiumPurchaseFragment) this.target, PremiumPurchaseFragment.class.getName());
                            // commitAllowingStateLoss lets the sheet be added even after the
                            // activity has saved its state, in which case the addition is not part
                            // of the saved state.
                            transaction.commitAllowingStateLoss();
                        }
                        return;
                    }
                    // A sheet is already added under the tag, so no new one is added in this call.
                    FragmentActivity lastActivity = fragment.getActivity();
                    String sameActivity;
                    // Only a sheet belonging to another activity that is visible or state-saved is
                    // removed; a sheet in the same activity is left as it is.
                    if (!activity.equals(lastActivity)) {
                        sameActivity = "NO";
                        if (fragment.isVisible() || fragment.isStateSaved()) {
                            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            transaction.remove(fragment);
                            transaction.commitAllowingStateLoss();
                        }
                    } else {
                        sameActivity = "YES";
                    }
                    try {
                        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                        StringBuilder sb = new StringBuilder("Title: FRAGMENT ADDED\n");
                        sb.append("Non-fatal Version: 1\n");
                        sb.append("Function Name: showBottomExportSheetDialog\n");
                        sb.append("Cause: When Purchase Screen is already added.\n");
                        sb.append("Fragment Details: PurchaseAppFragmentBSDRedesign isAdded() =");
                        sb.append(fragment.isAdded());
                        sb.append(", isVisible() =");
                        sb.append(fragment.isVisible());
                        sb.append(", isStateSaved() =");
                        sb.append(fragment.isStateSaved());
                        sb.append(", isHidden() =");
                        sb.append(fragment.isHidden());
                        sb.append(", Last Activity =");
                        sb.append(fragment.getActivity() == null ? "NULL" : fragment.getActivity().getClass().getSimpleName());
                        sb.append("\n");
                        sb.append("Requested AppCompatActivity classname: ");
                        sb.append(activity.getClass().getSimpleName());
                        sb.append("\n");
                        sb.append("Already Shown FragmentActivity classname: ");
                        sb.append(lastActivity == null ? "NULL" : lastActivity.getClass().getSimpleName());
                        sb.append("\n");
                        sb.append("Is Both Activity Same: ");
                        sb.append(sameActivity);
                        sb.append("\n");
                        sb.append("IS_BSD_SHOWN = ");
                        sb.append(sBsdShown);
                        sb.append("\n");
                        sb.append("Details: ");
                        sb.append("If Purchase Screen is already added and try to add multiple times then this non-fatal throw. Now if Requested Activity & Already shown Activity both are same then no need to remove Purchase Fragment. If Both are different and isVisible() OR isStateSaved() both are TRUE then remove Fragment from Already ");
                        sb.append("\n");
                        sb.append("Flow: ");
                        sb.append(describeFlow(bundle));
                        sb.append("\n");
                        sb.append("Impact on User: If Both Activity is SAME and isAdded() is TRUE, isStateSaved is TRUE then user is click but purchase screen is not shown.");
                        instance.recordException(new Throwable(sb.toString()));
                    } catch (Throwable error) {
                        error.printStackTrace();
                    }
                    // Clearing the flag lets a later call add a sheet once the fragment manager no
                    // longer holds one.
                    sBsdShown = false;
                } else {
                    try {
                        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                        StringBuilder sb = new StringBuilder("Title: ACTIVITY NULL\n");
                        sb.append("Non-fatal Version: 1\n");
                        sb.append("Function Name: showBottomExportSheetDialog\n");
                        sb.append("Cause: ");
                        if (activity == null) {
                            sb.append("AppCompatActivity is null!");
                        } else {
                            sb.append("AppCompatActivity class name: ");
                            sb.append(activity.getClass().getSimpleName());
                        }
                        sb.append("\n");
                        if (activity != null) {
                            sb.append("AppCompatActivity Status: Destroyed = ");
                            sb.append(activity.isDestroyed());
                            sb.append(", Finished = ");
                            sb.append(activity.isFinishing());
                        }
                        sb.append("\n");
                        sb.append("Flow: ");
                        sb.append(describeFlow(bundle));
                        sb.append("\n");
                        sb.append("Impact on User: Purchase Screen is not shown.");
                        instance.recordException(new Throwable(sb.toString()));
                    } catch (Throwable error) {
                        error.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Renders every bundle entry as key=value, separated by commas, for the Crashlytics reports.
     * The test against 7, the length of the Flow = prefix, trims the trailing comma and space only
     * when at least one entry was appended. Example: a bundle holding a=1 gives Flow = a=1 . while
     * an empty bundle gives Flow = followed by two spaces and the final dot. A null bundle throws.
     */
    public static String describeFlow(Bundle bundle) {
        StringBuilder sb = new StringBuilder("Flow = ");
        for (String flowKey : bundle.keySet()) {
            Object flowValue = bundle.get(flowKey);
            sb.append(flowKey);
            sb.append("=");
            sb.append(flowValue != null ? flowValue.toString() : "null");
            sb.append(", ");
        }
        if (sb.length() > 7) {
            sb.setLength(sb.length() - 2);
        }
        sb.append(" . ");
        return sb.toString();
    }


    /**
     * Returns the top padding as the start edge for this vertical measurement; getAvailableHeight
     * supplies the end edge.
     */
    @Override
    public int getListPaddingStart() {
        return ((RecyclerView.LayoutManager) this.target).getPaddingTop();
    }

    /**
     * Tells the RecyclerView that the child is detaching before it is removed, and clears its
     * animation so that removeViewAt does not keep the view as a disappearing child. When no child
     * exists at i, only removeViewAt runs.
     */
    public void removeChildAt(int i) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        View childAt = recyclerView.getChildAt(i);
        if (childAt != null) {
            RecyclerViewAccess.dispatchChildDetached(recyclerView, childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(i);
    }

    /**
     * Handles the result of the alternative-billing-only dialog for ProxyBillingActivityV2. The
     * response code read through zzb.zze from the returned intent is sent, together with the
     * intent's extras, to the ResultReceiver in field c when one is set; a null intent sends null
     * extras. The activity is finished in every case.
     */
    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;

        Intent intent = result.getData();
        int responseCode = zzb.zze(intent, "ProxyBillingActivityV2").getResponseCode();
        ResultReceiver resultReceiver = proxyBillingActivityV2.c;
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int resultCode = result.getResultCode();
        // Logged unless the result code is -1 (Activity.RESULT_OK) and the response code is 0. The
        // log changes neither what is sent nor the finish.
        if (!(resultCode == -1 && responseCode == 0)) {
            zzb.zzk("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
        }
        proxyBillingActivityV2.finish();
    }

    /**
     * target must be a WebViewCompat.WebMessageListener; a new adapter is built for each message.
     */
    @Override
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler,
                              Uri uri, boolean z, InvocationHandler invocationHandler2) {
        // The body was androidx.webkit's WebMessageListenerAdapter.onPostMessage inlined by R8 (its
        // boundary proxies, payload check and reply-proxy peers are webkit internals); the served
        // adapter does the same work for the listener held in target.
        new WebMessageListenerAdapter((WebViewCompat.WebMessageListener) this.target)
                .onPostMessage(webView, invocationHandler, uri, z, invocationHandler2);
    }

    /**
     * Marks the ResultTask cancelled. If the task already completed, trySetCancelled returns false
     * and this throws, so cancellation, a result and an error can never all succeed on one task.
     */
    public void checkCancellable() {
        if (!((ResultTask) this.target).trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }

    /**
     * Completes the task with an error under its lock. notifyAll wakes threads waiting on that
     * lock, and then the continuations run while the lock is still held. A second completion of
     * any kind throws IllegalStateException.
     */
    public void setException(Exception exc) {
        ResultTask task = (ResultTask) this.target;
        synchronized (task.lock) {
            if (task.completed) {
                throw new IllegalStateException("Cannot set the error on a completed task.");
            }
            task.completed = true;
            task.error = exc;
            task.lock.notifyAll();
            task.runContinuations();
        }
    }

    /**
     * Same contract as checkCancellable: a false from trySetResult means the task had already
     * completed.
     */
    public void setResult(Object obj) {
        if (!((ResultTask) this.target).trySetResult(obj)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    /**
     * Leaves target null and ignores the int value; getInstance uses this constructor.
     */
    public Navigator(int i) {
    }

    /**
     * Task-completion role: each instance owns a fresh ResultTask that setResult, setException and
     * checkCancellable complete.
     */
    public Navigator() {
        this.target = new ResultTask();
    }
}
