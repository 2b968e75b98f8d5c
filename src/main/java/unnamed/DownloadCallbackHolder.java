/*
 * Plays several unrelated callback roles, chosen by constructor and kind: preview and download
 * callbacks for two music category fragments, Glide resource recycling through a main-looper
 * Handler, a popup menu presenter callback, billing event logging through a Transport, H.264
 * scaling-list parsing and a text-direction check. The roles share only kind, armed and target,
 * and each method casts target to the type its role needs. In the music callbacks armed is a
 * one-shot gate: a call clears it before acting, calls made while it is clear skip the work, and a
 * runnable holding this object is posted 500 or 800 ms later.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.engine.Resource;
import com.google.android.datatransport.Event;
import com.google.android.exoplayer2.util.ParsableNalUnitBitArray;
import com.google.android.datatransport.Transport;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzhe;
import com.ui.MarketingVideoMakerApplication;
import com.ui.activity.BaseFragmentActivity;

import java.io.File;
import java.io.IOException;

public final class DownloadCallbackHolder implements AudioItemCallback, MenuPresenter.Callback {
    /**
     * Role selector: in showPlayDialog and handleDownloadResult 0 means CategoryMusicFragment2 and
     * any other value CategoryMusicFragment; constructors set 3 for the recycler Handler, 4 for a
     * flag with a string, 5 for a scaling list and 6 for the text-direction check.
     */
    public int kind;
    /**
     * Per-role flag: the music gate, a reentrancy guard in recycleOrPost and onCloseMenu, a
     * failed-initialization marker in logBillingEvent, the default-matrix flag of a scaling list,
     * and the fallback answer in acceptsInput.
     */
    public boolean armed;
    /**
     * Role object: a category fragment, Handler, PopupHolder, Transport, String, int array or
     * WebViewCompatHandler; casts are unchecked, so a method called in the wrong role throws
     * ClassCastException.
     */
    public Object target;

    public DownloadCallbackHolder(int i) {
        this.kind = i;
    }

    private final void clearState() {
    }

    private final void clearCache() {
    }

    private final void logWarning(String pref) {
    }

    private final void logInfo(String str) {
    }

    @Override
    public void onReset() {
        switch (this.kind) {
            case 3:
            case 5:
            default:
                return;
        }
    }

    /**
     * Always treats target as CategoryMusicFragment2 regardless of kind. A downloaded item is
     * added only when title, duration, file and the category name are all non-null; otherwise
     * nothing happens. Any other item closes the open preview dialog, if the host is still
     * available, and goes to handleNotDownloaded.
     */
    public void onMusicDownloaded(MusicList downloadedItem) {

        if(armed){

            Logger3.log();
            armed = false;
            if (downloadedItem.isDownloaded()) {
                Logger3.log();

                if (downloadedItem.getTitle() != null && downloadedItem.getDuration() != null && downloadedItem.getAudioFile() != null && ((CategoryMusicFragment2)this.target).categoryName != null) {
                    downloadedItem.getTitle();
                    downloadedItem.getDuration();
                    downloadedItem.getAudioFile();

                    // Full path is pickTitle, a separator and the built file name, then
                    // normalized; for example a folder of /a/Music and a name of x.mp3 give
                    // /a/Music/x.mp3 before normalizing.
                    String absolutePathOfImage = AudioPickerConfig.getInstance().pickTitle;

                    String appAudioPath = ((CategoryMusicFragment2)this.target).buildFileName(downloadedItem.getAudioFile(), downloadedItem.getTitle(), ((CategoryMusicFragment2) this.target).categoryName);
                    ((CategoryMusicFragment2)this.target).addDownloadedItem(FileUtils2.normalizePath(StringUtils.newBuilderWith(absolutePathOfImage).append(File.separator).append(appAudioPath).toString()), downloadedItem.getTitle(), downloadedItem.getDuration(), downloadedItem);
                }
            } else {

                if (ActivityUtils.isActivityAvailable(((CategoryMusicFragment2)this.target).hostActivity) && ((CategoryMusicFragment2)this.target).isAdded() && ((CategoryMusicFragment2)this.target).obBottomDialogPlayDownloadFragment != null) {
                    ((CategoryMusicFragment2)this.target).obBottomDialogPlayDownloadFragment.dismissAllowingStateLoss();
                }
                AudioPickerConfig.getInstance().getClass();
                ((CategoryMusicFragment2)this.target).handleNotDownloaded(downloadedItem);
                downloadedItem.getAudioFile();
                Logger3.log();
            }

        }

        // Posted even when the gate was already clear; new Handler() binds to the calling thread's
        // Looper, so this must run on a thread that has one.
        new Handler().postDelayed(new EnableFlagTaskRunnable(this,1), 800);

    }

    /**
     * Same flow as the kind 0 branch of showPlayDialog, except the trimmer flag comes from
     * AudioPickerConfig's isMono, a host that cannot show the dialog is logged, and the delay is
     * 800 ms.
     */
    public void openDownloadDialog(String fileUri, String fileTitle, boolean enableTrimmer, String fileTime, CreditNote creditInfoList, MusicList downloadedItem) {

        if(armed){
            Logger3.log();
            armed = false;
            // Stored on the fragment before the host checks, so the field holds this dialog even
            // when it is never shown.
            MusicPreviewDialog dialogFragment = new MusicPreviewDialog();
            ((CategoryMusicFragment2)this.target).obBottomDialogPlayDownloadFragment = dialogFragment;
            try {
                if (ActivityUtils.isActivityAvailable(((CategoryMusicFragment2)this.target).hostActivity) && ((CategoryMusicFragment2)this.target).isAdded() && !((CategoryMusicFragment2)this.target).hostActivity.isFinishing()) {
                    Bundle storage = new Bundle();
                    storage.putString("FILE_URI", fileUri);
                    storage.putString("FILE_TITLE", fileTitle);
                    storage.putBoolean("FILE_IS_DOWNLOAD", enableTrimmer);
                    storage.putBoolean("TRIMMER_ENABLE", AudioPickerConfig.getInstance().isMono);
                    storage.putString("FILE_TIME", fileTime);
                    storage.putSerializable("JSON_MUSIC_CREDIT_INFO_LIST", creditInfoList);
                    storage.putSerializable("JSON_MUSIC_LIST", downloadedItem);
                    storage.putString("CATEGORY_NAME_PASS", ((CategoryMusicFragment2)this.target).categoryName);
                    ((CategoryMusicFragment2)this.target).obBottomDialogPlayDownloadFragment.setArguments(storage);
                    ((CategoryMusicFragment2)this.target).obBottomDialogPlayDownloadFragment.downloader = this;
                    ((CategoryMusicFragment2)this.target).obBottomDialogPlayDownloadFragment.show(((FragmentActivity) ((CategoryMusicFragment2)this.target).hostActivity).getSupportFragmentManager(),   ((CategoryMusicFragment2)this.target).obBottomDialogPlayDownloadFragment.getTag());
                } else {
                    Logger3.log();
                }
            } catch (Exception exc) {
                Logger3.log();
            }

        }

        new Handler().postDelayed(new EnableFlagTaskRunnable(this,0), 800);


    }

    @Override
    public void onWarning(String str) {
        switch (this.kind) {
            case 3:
                break;
            case 5:
                break;
            default:
        }
    }

    /**
     * Kind 0 shows a MusicPreviewDialog for CategoryMusicFragment2 and needs an available,
     * non-finishing host with the fragment added; other kinds show an AudioPreviewDialog for
     * CategoryMusicFragment and only need a usable base activity. Both pass TRIMMER_ENABLE as true
     * and register this holder on the dialog.
     */
    @Override
    public void showPlayDialog(String fileUri, String fileTitle, boolean enableTrimmer, String fileTime, CreditNote creditInfoList, MusicList audioItem) {

        switch (this.kind) {
            case 0:
                if(armed){
                    armed = false;
                    MusicPreviewDialog dialogFragment = new MusicPreviewDialog();
                    ((CategoryMusicFragment2)this.target).obBottomDialogPlayDownloadFragment = dialogFragment;
                    try {
                        if (ActivityUtils.isActivityAvailable(((CategoryMusicFragment2)this.target).hostActivity) && ((CategoryMusicFragment2)this.target).isAdded() && !((CategoryMusicFragment2)this.target).hostActivity.isFinishing()) {
                            Bundle storage = new Bundle();
                            storage.putString("FILE_URI", fileUri);
                            storage.putString("FILE_TITLE", fileTitle);
                            storage.putBoolean("FILE_IS_DOWNLOAD", enableTrimmer);
                            storage.putBoolean("TRIMMER_ENABLE", true);
                            storage.putString("FILE_TIME", fileTime);
                            storage.putSerializable("JSON_MUSIC_CREDIT_INFO_LIST", creditInfoList);
                            storage.putSerializable("JSON_MUSIC_LIST", audioItem);
                            storage.putString("CATEGORY_NAME_PASS", ((CategoryMusicFragment2)this.target).categoryName);
                            ((CategoryMusicFragment2)this.target).obBottomDialogPlayDownloadFragment.setArguments(storage);
                            ((CategoryMusicFragment2)this.target).obBottomDialogPlayDownloadFragment.downloader = this;
                            ((CategoryMusicFragment2)this.target).obBottomDialogPlayDownloadFragment.show(((FragmentActivity) ((CategoryMusicFragment2)this.target).hostActivity).getSupportFragmentManager(),   ((CategoryMusicFragment2)this.target).obBottomDialogPlayDownloadFragment.getTag());
                        }
                    } catch (Exception exc) {
                    }

                }

                // Runs 500 ms later with code 0; the default branch uses FlagSetTask instead.
                new Handler().postDelayed(new EnableFlagRunnable(this,0), 500);

                break;
            default:


                if(armed){
                    armed = false;

                    FileUtils2.parseDuration(fileTime);

                    AudioPreviewDialog dialogFragment = new AudioPreviewDialog();
                    ((CategoryMusicFragment)this.target).bottomDialogPlayDownloadFragment = dialogFragment;
                    try {
                        if (ActivityUtils.isActivityUsable(((CategoryMusicFragment)this.target).baseActivity)) {
                            Bundle storage = new Bundle();
                            storage.putString("FILE_URI", fileUri);
                            storage.putString("FILE_TITLE", fileTitle);
                            storage.putBoolean("FILE_IS_DOWNLOAD", enableTrimmer);
                            storage.putBoolean("TRIMMER_ENABLE", true);
                            storage.putString("FILE_TIME", fileTime);
                            storage.putSerializable("JSON_MUSIC_CREDIT_INFO_LIST", creditInfoList);
                            storage.putSerializable("JSON_MUSIC_LIST", audioItem);
                            storage.putString("CATEGORY_NAME_PASS", ((CategoryMusicFragment)this.target).categoryName);
                            ((CategoryMusicFragment)this.target).bottomDialogPlayDownloadFragment.setArguments(storage);
                            ((CategoryMusicFragment)this.target).bottomDialogPlayDownloadFragment.downloadListener = this;
                            ((CategoryMusicFragment)this.target).bottomDialogPlayDownloadFragment.show(((CategoryMusicFragment)this.target).baseActivity.getSupportFragmentManager(),     ((CategoryMusicFragment)this.target).bottomDialogPlayDownloadFragment.getTag());
                        }
                    } catch (Exception exc) {
                    }

                }

                new Handler().postDelayed(new FlagSetTask(this,0), 500);

                break;
        }
    }

    public boolean isEnabled() {
        return armed;
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        ((PopupHolder)this.target).callback.onMenuOpened(108, menuBuilder);


        return true;
    }

    /**
     * Target must be a Handler, as set up by the no-argument constructor. When armed or forced,
     * message 1 carrying the resource goes to that Handler instead of recycling on this thread.
     */
    public synchronized void recycleOrPost(Resource bitmap, boolean force) {
        if (armed || force) {
            ((Handler) this.target).obtainMessage(1, bitmap).sendToTarget();
        } else {
            // Set for the duration of recycle(), so a nested call made from inside it posts rather
            // than recycling recursively; synchronized makes other threads wait for this.
            armed = true;
            bitmap.recycle();
            armed = false;
        }
    }

    /**
     * Kind 0 works on CategoryMusicFragment2 and the other kinds on CategoryMusicFragment. A
     * downloaded item with title, duration, file and category name is added; an undownloaded one
     * closes the preview dialog and goes to handleNotDownloaded, which in the default branch also
     * receives the result code.
     */
    @Override
    public void handleDownloadResult(int result, MusicList audioItem) {
        switch (this.kind) {
            case 0:

                if(armed){
                    armed = false;

                    if (audioItem.isDownloaded()) {

                        if (audioItem.getTitle() != null && audioItem.getDuration() != null && audioItem.getAudioFile() != null && ((CategoryMusicFragment2)this.target).categoryName != null) {
                            audioItem.getTitle();
                            audioItem.getDuration();
                            audioItem.getAudioFile();

                            String absolutePathOfImage = AudioPickerConfig.getInstance().pickTitle;

                            // Unlike the other paths, this one is joined by
                            // MiscUtils.appendTwoStrings without normalizePath, and the item
                            // itself is not passed on.
                            String appAudioPath = ((CategoryMusicFragment2)this.target).buildFileName(audioItem.getAudioFile(), audioItem.getTitle(), ((CategoryMusicFragment2)this.target).categoryName);

                            ((CategoryMusicFragment2)this.target).addDownloadedItem(MiscUtils.appendTwoStrings(StringUtils.newBuilderWith(absolutePathOfImage), File.separator, appAudioPath), audioItem.getTitle(), audioItem.getDuration());
                        }
                    } else {

                        if (ActivityUtils.isActivityAvailable(((CategoryMusicFragment2)this.target).hostActivity) && ((CategoryMusicFragment2)this.target).isAdded() && ((CategoryMusicFragment2)this.target).obBottomDialogPlayDownloadFragment != null) {
                            ((CategoryMusicFragment2)this.target).obBottomDialogPlayDownloadFragment.dismissAllowingStateLoss();
                        }
                        AudioPickerConfig.getInstance().getClass();
                        ((CategoryMusicFragment2)this.target).handleNotDownloaded(audioItem);
                        audioItem.getAudioFile();

                    }


                }

                new Handler().postDelayed(new EnableFlagRunnable(this,1), 500);

                break;
            default:


                if(armed){
                    armed = false;

                    if (audioItem.isDownloaded()) {

                        if (audioItem.getTitle() != null && audioItem.getDuration() != null && audioItem.getAudioFile() != null && ((CategoryMusicFragment)this.target).categoryName != null) {
                            audioItem.getTitle();
                            audioItem.getDuration();
                            audioItem.getAudioFile();

                            BaseFragmentActivity activity = ((CategoryMusicFragment)this.target).baseActivity;
                            StorageHelper storageHelper = new StorageHelper(activity);
                            // Here the base folder comes from the app's audio download folder
                            // instead of AudioPickerConfig.
                            String absolutePathOfImage = FileUtils2.getDirectoryPath(activity, MarketingVideoMakerApplication.audioDownloadFolder);

                            String appAudioPath = ((CategoryMusicFragment)this.target).buildFileName(audioItem.getAudioFile(), audioItem.getTitle(), ((CategoryMusicFragment)this.target).categoryName);

                            ((CategoryMusicFragment)this.target).addDownloadedItem(FileUtils2.normalizePath(StringUtils.newBuilderWith(absolutePathOfImage).append(File.separator).append(appAudioPath).toString()), audioItem.getTitle(), audioItem.getDuration());
                        }
                    } else {

                        // Dismissed without any host check, unlike the kind 0 branch.
                        if (((CategoryMusicFragment)this.target).bottomDialogPlayDownloadFragment != null) {
                            ((CategoryMusicFragment)this.target).bottomDialogPlayDownloadFragment.dismissAllowingStateLoss();
                        }

                        ((CategoryMusicFragment)this.target).handleNotDownloaded(audioItem, result);
                        audioItem.getAudioFile();

                    }

                }

                // Runs 500 ms later with code 1.
                new Handler().postDelayed(new FlagSetTask(this,1), 500);

                break;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                return "ScalingList{scalingList=" + ((int[])this.target) + ", useDefaultScalingMatrixFlag=" + armed + '}';
            default:
                return super.toString();
        }
    }

    /**
     * Guards against reentry: if dismissing the popups calls back into this method, armed is
     * already set and the nested call returns at once.
     */
    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean flag) {

        if(armed){

            return;
        }

        armed = true;

        ((PopupHolder)this.target).view.dismissPopupMenus();
        ((PopupHolder)this.target).callback.onPanelClosed(108, menuBuilder);


        armed = false;

    }

    /**
     * armed set means the logger failed to initialize, so nothing is sent. Any failure while
     * sending is logged under BillingLogger and not rethrown.
     */
    public void logBillingEvent(zzhe billingEvent) {
        if (armed) {
            zzb.zzk("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            ((Transport) this.target).send(Event.ofData(billingEvent));
            return;
        } catch (Throwable e) {
            zzb.zzk("BillingLogger", "logging failed.");
        }
    }

    /**
     * Kind 6: armed becomes the answer acceptsInput falls back to.
     */
    public DownloadCallbackHolder(WebViewCompatHandler dialogClickListener, boolean enableTrimmer) {
        this(dialogClickListener, 6);
        this.armed = enableTrimmer;
    }

    public DownloadCallbackHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;

    }

    /**
     * Kind 4 stores the flag in armed and the string in target.
     */
    public DownloadCallbackHolder(boolean result, String fileTime) {
        this.kind = 4;
        this.armed = result;
        this.target = fileTime;
    }

    /**
     * Kind 3 for recycleOrPost: the Handler runs on the main looper with MainHandlerCallback
     * handling its messages.
     */
    public DownloadCallbackHolder() {
        this.kind = 3;
        Handler handler = new Handler(Looper.getMainLooper(), new MainHandlerCallback());
        this.target = handler;
    }

    /**
     * Starts armed, so the first music callback for this fragment goes through.
     */
    public DownloadCallbackHolder(androidx.fragment.app.Fragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
        this.armed = true;
    }

    /**
     * Reads size entries of delta-coded scale values. Each delta is added to the previous entry
     * modulo 256; once a result is 0, every remaining entry repeats the previous value, and if
     * that happens at the first entry the holder's armed flag is set.
     */
    public static DownloadCallbackHolder readScalingList(ParsableNalUnitBitArray reader, int size) throws IOException {

        DownloadCallbackHolder holder = new DownloadCallbackHolder(5);
        holder.target = new int[size];

        int lastScale = 8;
        int scalingFactor = 8;

        for (int j = 0; j < size; j++) {
            if (lastScale != 0) {
                int deltaScale = reader.readSignedExpGolombCodedInt();
                // For example a previous value of 8 and a delta of -8 give (8 - 8 + 256) % 256 =
                // 0, and a delta of 250 gives 258 % 256 = 2.
                lastScale = ((scalingFactor + deltaScale) + 256) % 256;
                // Assigned only while reading deltas, and no delta is read after a zero, so a true
                // from the first entry is never overwritten.
                holder.armed = (j == 0) && (lastScale == 0);
            }
            ((int[]) holder.target)[j] = (lastScale == 0) ? scalingFactor : lastScale;
            scalingFactor = ((int[]) holder.target)[j];
        }
        return holder;
    }

    /**
     * Requires non-null text and start between 0 and the text length, else throws
     * IllegalArgumentException. Detector result 0 accepts, 1 rejects, and anything else, like a
     * null detector, falls back to armed.
     */
    public boolean acceptsInput(CharSequence cs, int start) {
        if (cs != null && start >= 0 && cs.length() - start >= 0) {
            WebViewCompatHandler detector = (WebViewCompatHandler) this.target;
            if (detector == null) {
                return isEnabled();
            }
            int result = detector.computeTextDirection(cs, start);
            if (result != 0) {
                return result != 1 ? isEnabled() : false;
            }
            return true;
        }
        throw new IllegalArgumentException();
    }

}
