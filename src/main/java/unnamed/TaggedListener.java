/*
 * Bundles many UI, download, ad, dialog and stream callbacks into one class whose instances hold a
 * target object and a type code. Each callback casts target to the class it expects, and several
 * switch on type to pick which screen they act on, so an instance only works with the callbacks
 * that match how it was built; a mismatched target fails with ClassCastException. Callbacks that
 * touch views generally check that the host activity is available and the fragment attached, then
 * move work to the UI thread with View.post or runOnUiThread. The InputStream constructor builds
 * the buffered stream that release2 and getResult expect, and the int constructor prepares a set
 * target for types other than 5.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.downloader.OnCancelListener;
import com.downloader.OnProgressListener;
import com.downloader.Progress;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;
import com.ui.MarketingVideoMakerApplication;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class TaggedListener implements ExportRunnable, TagPresenter, TaskCallback, ItemListener, DialogButtonCallback, ResultCallback8, OnProgressListener, ItemClickListener4, ImagePickerCallback, ResultCallback7, OnUserEarnedRewardListener, PickCallback, DialogClickListener7, OnCancelListener
{
    /**
     * Selects the branch in callbacks that switch: for example 11 targets CategoryMusicFragment2
     * in onPageAppendClick, 1 targets MyDraftFragment in setOverlayVisible, and 17 targets
     * AdClickTarget in onResult2.
     */
    public final int type;
    /**
     * Not final because the stream constructor assigns it after building the stream; methods that
     * don't switch on type assume a single target class.
     */
    public Object target;

    public TaggedListener(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    private final void noteText(final String s) {
    }
    
    private final void noteLabel(final String s) {
    }
    
    private final void noteMessage(final String s) {
    }
    
    private final void noteCount(final int n) {
    }
    
    private final void noteFlag(final boolean b) {
    }
    
    @Override
    public void onPageAppendClick(final int n) {
        // Type 11 defers work to the music category list, type 1 ignores the call, and every other
        // type logs the position and defers to the shape list; posting runs the TaskRunnable from
        // the view's UI-thread queue after the current work.
        switch (this.type) {
            case 11: {
                ((CategoryMusicFragment2)this.target).recyclerCategoryView.post(new TaskRunnable(n, 12, this));
                break;
            }
            case 1: {
                break;
            }
            default: {
                Log.println(Log.INFO, "com.talrono.obshapecrop.ui.activity.ObCShapeListActivity", "onPageAppendClick : " + n);
                // Without a recycler view the click is dropped after logging.
                if (((ObCShapeListActivity)this.target).recyclerView != null) {
                    ((ObCShapeListActivity)this.target).recyclerView.post(new TaskRunnable(n, 14, this));
                    break;
                }
                break;
            }
        }
    }
    
    @Override
    public void onDialogButtonClick(final DialogInterface dialogInterface, final int n) {
        // Only the standard buttons matter: -2 (BUTTON_NEGATIVE) just logs, -1 (BUTTON_POSITIVE)
        // logs and then dismisses, and any other value does nothing.
        if (n != -2) {
            if (n == -1) {
                Logger3.log();
                final MusicPreviewDialog audioConverterDialog = (MusicPreviewDialog)this.target;
                // The activity and isAdded checks skip dismissal for a detached dialog, and
                // dismissAllowingStateLoss does not throw after state has been saved.
                if (ActivityUtils.isActivityValid(audioConverterDialog.activity) && audioConverterDialog.isAdded()) {
                    audioConverterDialog.dismissAllowingStateLoss();
                }
            }
        }
        else {
            Logger3.log();
        }
    }
    
    /**
     * Acts on LoadMoreController whatever the type.
     */
    @Override
    public void refreshContent() {
        ((LoadMoreController)this.target).refresh();
    }
    
    @Override
    public void setOverlayVisible(final boolean visible) {
        // default is written first but only runs when type matches no case; type 11 leaves the
        // button alone.
        switch (this.type) {
            default: {
                final ObCShapeListActivity obCShapeListActivity = (ObCShapeListActivity)this.target;
                if (obCShapeListActivity.scrollTopButton != null) {
                    if (visible) {
                        // Visibility is compared before setting, so repeated scroll events change
                        // nothing once the button is already in the wanted state.
                        if (obCShapeListActivity.scrollTopButton.getVisibility() != View.VISIBLE) {
                            obCShapeListActivity.scrollTopButton.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    if (obCShapeListActivity.scrollTopButton.getVisibility() != View.GONE) {
                        obCShapeListActivity.scrollTopButton.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 1: {
                final MyDraftFragment myDraftFragment = (MyDraftFragment)this.target;
                if (myDraftFragment.scrollToTopButton != null) {
                    final View recyclerView = myDraftFragment.recyclerView;
                    // The draft screen's button is forced GONE whenever its list is missing or not
                    // visible, regardless of the requested state.
                    if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
                        if (visible) {
                            if (myDraftFragment.scrollToTopButton.getVisibility() != View.VISIBLE) {
                                myDraftFragment.scrollToTopButton.setVisibility(View.VISIBLE);
                            }
                        }
                        else if (myDraftFragment.scrollToTopButton.getVisibility() != View.GONE) {
                            myDraftFragment.scrollToTopButton.setVisibility(View.GONE);
                        }
                    }
                    else {
                        myDraftFragment.scrollToTopButton.setVisibility(View.GONE);
                    }
                }
                return;
            }
            case 11: {
                break;
            }
        }
    }
    
    /**
     * Casts target to the stream, so this only works on instances made by the InputStream
     * constructor.
     */
    @Override
    public void release2() {
        ((RecyclableBufferedInputStream)this.target).release();
    }
    
    /**
     * Returns the same RecyclableBufferedInputStream instance held as target, after calling reset() on it.
     */
    @Override
    public Object getResult() {
        final RecyclableBufferedInputStream buffer2 = (RecyclableBufferedInputStream)this.target;
        try {
            // reset returns the stream to the mark set in the constructor, so the caller reads
            // from the start again; the checked IOException is rethrown unchecked because
            // getResult declares none.
            buffer2.reset();
        }
        catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return buffer2;
    }
    
    @Override
    public void onDialogClick(final DialogInterface dialogInterface, final int n, final Object o) {
        // Type 10 resets the music selection only on the positive button, type 7 finishes the mix
        // screen's activity for any button, and other types handle the audio picker's settings
        // prompt.
        switch (this.type) {
            case 10: {
                if (n == DialogInterface.BUTTON_POSITIVE) {
                    ((MusicFragment)this.target).resetSelection();
                }
                return;
            }
            case 7: {
                ((MixAudioFragment)this.target).baseActivity.finish();
                return;
            }
            default: {
                // Negative cancels the dialog; positive cancels it and opens this app's details
                // page in system settings; other button values do nothing.
                if (n != DialogInterface.BUTTON_NEGATIVE) {
                    if (n == DialogInterface.BUTTON_POSITIVE) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        // The settings screen is started for a result with request code 123, and
                        // only while the host activity is available.
                        if (ActivityUtils.isActivityAvailable(((AudioPickerFragment)this.target).hostActivity)) {
                            final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", ((AudioPickerFragment)this.target).hostActivity.getPackageName(), (String)null));
                            ((AudioPickerFragment)this.target).startActivityForResult(intent, 123);
                        }
                    }
                }
                else if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
                return;
            }
        }
    }
    
    @Override
    public void onImagesPicked(final List list) {
        // default and type 28 run the same steps and differ only in the ActionRunnable mode they
        // post (1 and 0); type 12 passes the whole list instead of its first item.
        switch (this.type) {
            default: {
                int size;
                try {
                    // A null list throws here, and the catch returns before any UI is touched.
                    list.size();
                    size = list.size();
                }
                catch (Throwable t) {
                    t.printStackTrace();
                    return;
                }
                final ImagePickerFragment imageSelectFragment = (ImagePickerFragment)this.target;
                try {
                    // An empty pick shows the failed-to-pick alert instead of continuing, and only
                    // while the screen is still attached.
                    if (size == 0) {
                        if (ActivityUtils.isActivityAvailable(imageSelectFragment.activity) && imageSelectFragment.isAdded()) {
                            imageSelectFragment.showAlert(imageSelectFragment.getString(R.string.err_failed_to_pick_img), imageSelectFragment.getString(R.string.alert));
                        }
                        return;
                    }
                    // Only the first picked item is used; later items are ignored.
                    final PickResult pickedMedia = (PickResult)list.get(0);
                    if (ActivityUtils.isActivityAvailable(imageSelectFragment.activity) && imageSelectFragment.isAdded()) {
                        // runOnUiThread runs the action at once when already on the UI thread,
                        // otherwise it queues it.
                        imageSelectFragment.activity.runOnUiThread(new ActionRunnable(1, this, pickedMedia));
                    }
                }
                catch (Throwable t) {
                    t.printStackTrace();
                }
                return;
            }
            case 12: {
                final MyArtFragment myArtFragment = (MyArtFragment)this.target;
                try {
                    list.size();
                    if (ActivityUtils.isActivityAvailable(myArtFragment.activity) && myArtFragment.isAdded()) {
                        // The full list goes to the UI thread as is; its contents are not checked
                        // here.
                        myArtFragment.activity.runOnUiThread(new TaskRunnable3(19, this, list));
                    }
                    return;
                }
                catch (Throwable t2) {
                    t2.printStackTrace();
                    return;
                }
            }
            case 28: {
                int size;
                try {
                    list.size();
                    size = list.size();
                }
                catch (Throwable t3) {
                    t3.printStackTrace();
                    return;
                }
                final ImagePickerFragment imagePickerFragment = (ImagePickerFragment)this.target;
                try {
                    if (size == 0) {
                        if (ActivityUtils.isActivityAvailable(imagePickerFragment.activity) && imagePickerFragment.isAdded()) {
                            imagePickerFragment.showAlert(imagePickerFragment.getString(R.string.err_failed_to_pick_img), imagePickerFragment.getString(R.string.alert));
                        }
                        return;
                    }
                    final PickResult pickedMedia2 = (PickResult)list.get(0);
                    if (ActivityUtils.isActivityAvailable(imagePickerFragment.activity) && imagePickerFragment.isAdded()) {
                        imagePickerFragment.activity.runOnUiThread(new ActionRunnable(0, this, pickedMedia2));
                    }
                }
                catch (Throwable t3) {
                    t3.printStackTrace();
                }
                return;
            }
        }
    }
    
    @Override
    public void exportToMediaStore() {
        final AudioVideoToolsFragment fragment = (AudioVideoToolsFragment)this.target;
        final String videoPath = fragment.trimmedVideoPath;
        // The export runs only with a non-empty trimmed path, an available host activity and an
        // attached fragment; otherwise nothing happens and savedFilePath stays as it was.
        if (videoPath != null && !videoPath.isEmpty() && ActivityUtils.isActivityAvailable(fragment.hostActivity) && fragment.isAdded()) {
            final File file = new File(fragment.trimmedVideoPath);
            // TaskRunner mode 7 is queued on the UI thread before the copy starts, while this
            // method keeps running on the calling thread.
            fragment.hostActivity.runOnUiThread(new TaskRunner(this, 7));
            InputStream openInputStream = null;
            try {
                openInputStream = fragment.hostActivity.getContentResolver().openInputStream(Uri.fromFile(file));
                final String fileName = FileUtils2.getFileName(fragment.trimmedVideoPath);
                String mimeType;
                String directory;
                // Format is chosen by substring anywhere in the path, checked in order, so a path
                // containing both .mp4 and .mp3 counts as video. Example: /x/song.m4a gives audio/
                // followed by what getFileExtension returns, with the Music directory; an
                // unmatched path gets an empty MIME type and directory.
                if (fragment.trimmedVideoPath.contains(".mp4")) {
                    mimeType = "video/mp4";
                    directory = Environment.DIRECTORY_MOVIES;
                }
                else if (fragment.trimmedVideoPath.contains(".gif")) {
                    mimeType = "image/gif";
                    directory = Environment.DIRECTORY_PICTURES;
                }
                else if (fragment.trimmedVideoPath.contains(".mp3") || fragment.trimmedVideoPath.contains(".wav") || fragment.trimmedVideoPath.contains(".aac") || fragment.trimmedVideoPath.contains(".m4a") || fragment.trimmedVideoPath.contains(".flac") || fragment.trimmedVideoPath.contains(".ogg") || fragment.trimmedVideoPath.contains(".amr")) {
                    mimeType = "audio/" + FileUtils2.getFileExtension(fragment.trimmedVideoPath);
                    directory = Environment.DIRECTORY_MUSIC;
                }
                else {
                    mimeType = "";
                    directory = "";
                }
                String outputPath;
                // From API level Q the location is passed as just the application's appName; older
                // versions prefix it with the chosen public directory, which is empty for
                // unmatched types.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    outputPath = FileUtils2.createOutputLocation(fragment.hostActivity, MarketingVideoMakerApplication.appName, fileName, mimeType, "HomeAudioVideoToolsFragment");
                }
                else {
                    outputPath = FileUtils2.createOutputLocation(fragment.hostActivity, directory + File.separator + MarketingVideoMakerApplication.appName, fileName, mimeType, "HomeAudioVideoToolsFragment");
                }
                final String separator = File.separator;
                OutputStream openOutputStream;
                if (outputPath.startsWith("content://")) {
                    openOutputStream = fragment.hostActivity.getContentResolver().openOutputStream(Uri.parse(outputPath));
                }
                else {
                    final File outputFile = new File(outputPath + separator + fileName);
                    openOutputStream = new FileOutputStream(outputFile);
                    outputPath = outputFile.getAbsolutePath();
                }
                final long length = file.length();
                final byte[] buffer = new byte[4096];
                // Copy in chunks until the end of the file or until the thread is interrupted
                try {
                    final FileInputStream input = (FileInputStream)openInputStream;
                    final FileOutputStream output = (FileOutputStream)openOutputStream;
                    int total = 0;
                    while (!Thread.currentThread().isInterrupted()) {
                        final int read = input.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        output.write(buffer, 0, read);
                        total += read;
                        final long progress = total * 100 / length;
                    }
                }
                catch (Throwable copyError) {
                    throw copyError;
                }
                finally {
                    // Close failures are swallowed so one stream failing to close does not stop
                    // the other from closing.
                    try {
                        if (openInputStream != null) {
                            openInputStream.close();
                        }
                    }
                    catch (Throwable ignored) {
                    }
                    try {
                        if (openOutputStream != null) {
                            openOutputStream.close();
                        }
                    }
                    catch (Throwable ignored) {
                    }
                }
                // Errors during the copy skip this, but an interrupt still records this path even
                // if the copy stopped early.
                if (outputPath != null && !outputPath.isEmpty()) {
                    if (outputPath.startsWith("content://")) {
                        // A content URI is converted back to a path through
                        // FileUtils2.getPathFromUri before being stored.
                        fragment.savedFilePath = FileUtils2.getPathFromUri(fragment.hostActivity, Uri.parse(outputPath));
                        return;
                    }
                    fragment.savedFilePath = outputPath;
                }
            }
            catch (FileNotFoundException ex) {
                // A missing source or an output that cannot be created lands here; the error is
                // printed and savedFilePath keeps its earlier value.
                ex.printStackTrace();
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
            finally {
                // The input stream is closed here too, which covers failures before the copy
                // block, such as opening the output.
                try {
                    if (openInputStream != null) {
                        openInputStream.close();
                    }
                }
                catch (Throwable ignored) {
                }
            }
        }
    }
    
    @Override
    public void onProgress(final Progress progress) {
        // Percent of bytes downloaded, computed in long math before the int cast: 256 of 1024
        // bytes gives 25, and 5 of 1024 gives 0.
        final int n = (int)(progress.currentBytes * 100L / progress.totalBytes);
        // Updates happen only while the dialog exists and is showing.
        if (((FrameListFragment2)this.target).progressDialog4 != null && ((FrameListFragment2)this.target).progressDialog4.isShowing()) {
            // At 0 percent the bar is indeterminate, so a download whose first bytes are below one
            // percent shows motion instead of an empty bar.
            if (n == 0) {
                ((FrameListFragment2)this.target).progressDialog4.setIndeterminate(true);
            }
            else {
                ((FrameListFragment2)this.target).progressDialog4.setIndeterminate(false);
            }
            ((FrameListFragment2)this.target).progressDialog4.setProgress(n);
        }
    }
    
    /**
     * Target is NEWBusinessCardMainActivity; the store page is opened with this package's id, and
     * a failure to open it shows a no-app toast.
     */
    public void onRateAppClick(final RatingDialog feedbackDialog) {
        final NEWBusinessCardMainActivity activity = (NEWBusinessCardMainActivity)this.target;
        try {
            ActivityUtils.openUrl(activity, "http://play.google.com/store/apps/details?id=" + activity.getPackageName());
        }
        catch (Exception e) {
            Toast.makeText(activity, activity.getString(R.string.err_no_app_found), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        // The feedback flag is saved and the dialog dismissed whether or not the store page
        // opened; apply writes the preference asynchronously.
        final AppPreferences prefsManager = AppPreferences.getInstance();
        prefsManager.editor.putBoolean("is_feedback_given_v2", true);
        prefsManager.editor.apply();
        feedbackDialog.dismiss();
    }
    
    @Override
    public void onResult2(final AdApp adItem) {
        // Type 17 opens the ad from AdClickTarget's activity and every other type from
        // CategoryMusicFragment2's host activity; both need a non-null ads id and a URL longer
        // than one character.
        switch (this.type) {
            case 17: {
                if (adItem.getAdsId() != null && adItem.getUrl() != null && adItem.getUrl().length() > 1) {
                    try {
                        ActivityUtils.openUrl(((AdClickTarget)this.target).activity, adItem.getUrl());
                    }
                    catch (ActivityNotFoundException ex) {
                        Toast.makeText(((AdClickTarget)this.target).activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                    // The ad event is logged even when opening failed with
                    // ActivityNotFoundException, since that catch only shows a toast; other
                    // exceptions from openUrl propagate and skip the log.
                    ObAdsManager.getInstance().logAdEvent(adItem.getAdsId(), 7, true);
                    break;
                }
                break;
            }
            default: {
                if (adItem.getAdsId() != null && adItem.getUrl() != null && adItem.getUrl().length() > 1) {
                    try {
                        ActivityUtils.openUrl(((CategoryMusicFragment2)this.target).hostActivity, adItem.getUrl());
                    }
                    catch (ActivityNotFoundException ex2) {
                        Toast.makeText(((CategoryMusicFragment2)this.target).hostActivity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                    ObAdsManager.getInstance().logAdEvent(adItem.getAdsId(), 7, true);
                    break;
                }
                break;
            }
        }
    }
    
    /**
     * Closes the music category fragment's dialog through its static helper, whatever the type.
     */
    @Override
    public void onCancel() {
        CategoryMusicFragment2.dismissDialog((CategoryMusicFragment2)this.target);
    }
    
    @Override
    public void onItemChecked(final int n, final Boolean b) {
    }
    
    @Override
    public void onItemClick(final View view, final int n) {
    }
    
    @Override
    public void onResult(final Object o) {
        // The cast fails for a non-Boolean result; the list is reloaded whatever the Boolean's
        // value, and only while the activity is valid.
        final Boolean result = (Boolean)o;
        Logger3.logTrace();
        if (ActivityUtils.isActivityValid(((ConvertedAudioFragment)this.target).activity)) {
            ((ConvertedAudioFragment)this.target).reloadList(false);
        }
    }
    
    @Override
    public void onUserEarnedReward(final RewardItem rewardItem) {
        // Forwards the reward to the rewarded ad manager's own listener, or logs that none is set,
        // in which case the reward is not delivered.
        if (((RewardedAdManager)this.target).listener != null) {
            ((RewardedAdManager)this.target).listener.onUserEarnedReward(rewardItem);
        }
        else {
            Logger3.log("GL", "onRewarded: onUserEarnedRewardCallback=NULL");
        }
    }
    
    @Override
    public void onError(final String s) {
        final int type = this.type;
    }
    
    /**
     * This constructor always sets type 3 and creates the RecyclableBufferedInputStream that release2() and getResult()
     * cast the target to.
     */
    public TaggedListener(final InputStream inputStream, final ArrayPool bytePool) {
        this.type = 3;
        // The buffered wrapper is built from the source stream and bytePool; the mark placed next
        // is what getResult rewinds to.
        final RecyclableBufferedInputStream buffer2 = new RecyclableBufferedInputStream(inputStream, bytePool);
        this.target = buffer2;
        // Allow rewinding within the first 5 MB
        buffer2.mark(5242880);
    }
    
    @Override
    public void onItemClick(final int n, final String s) {
    }
    
    @Override
    public void onItemClick(final int n, final Object o) {
        // Acts on TransitionListFragment and ignores items that aren't TransitionTheme and any
        // click while pending is set, so rapid double taps select only once.
        if (o != null && o instanceof TransitionTheme && !((TransitionListFragment)this.target).pending) {
            ((TransitionListFragment)this.target).pending = true;
            // The retry runnable is posted 500 ms later only if both handler and runnable exist;
            // pending itself is not cleared in this method.
            if (((TransitionListFragment)this.target).handler != null && ((TransitionListFragment)this.target).retryRunnable != null) {
                ((TransitionListFragment)this.target).handler.postDelayed(((TransitionListFragment)this.target).retryRunnable, 500L);
            }
            // The selection is recorded before a path is chosen: for position 4, imageId becomes
            // "4".
            final TransitionTheme transitionModel = (TransitionTheme)o;
            ((TransitionListFragment)this.target).imagePath = transitionModel.getCompressedImg();
            ((TransitionListFragment)this.target).imageId = String.valueOf(n);
            ((TransitionListFragment)this.target).themeName = transitionModel.getTransitionName();
            // Purchased users get the selection returned at once; others see an interstitial
            // first, with the fragment passed as the ad callback, and only while the screen is
            // still attached.
            if (AppPreferences.getInstance().isPurchased()) {
                ((TransitionListFragment)this.target).returnSelectedTransition();
            }
            else if (ActivityUtils.isActivityAvailable(((TransitionListFragment)this.target).activity) && ((TransitionListFragment)this.target).isAdded()) {
                AdsManager.getInstance().showInterstitialAd(((TransitionListFragment)this.target).activity, (TransitionListFragment)this.target, AdPlacement.INSIDE_EDITOR, false);
            }
        }
    }
    
    public TaggedListener(final int type) {
        this.type = type;
        // Type 5 leaves target null; every other type gets a synchronized set as target, so single
        // add, remove and contains calls lock on the set wrapper.
        switch (type) {
            case 5: {
                break;
            }
            default: {
                this.target = Collections.synchronizedSet(new HashSet<>());
                // Cache size is an eighth of the runtime's free memory, floored at 1 because
                // LruCache rejects a size of 0 or less: 80,000,000 free bytes gives 10,000,000.
                final long n = Runtime.getRuntime().freeMemory() / 8L;
                long n2;
                if (n <= 0L) {
                    n2 = 1L;
                }
                else {
                    n2 = n;
                }
                new android.util.LruCache((int)n2);
                break;
            }
        }
    }
    
    @Override
    public void onItemClick(final int n) {
    }
    
    @Override
    public void onItemClick(final int n, final int n2) {
    }
}
