/*
 * Builds a list of audio files, checks them and merges them into one mp3 with FFmpegKit. Picked
 * songs arrive through setResultMerge, which appends to musicArrayList and rebuilds the adapter
 * and swipe helper. The merge button checks each file before showSaveDialog asks for confirmation
 * and passes the save path to MergeAudioDialogListener. startMerge runs a prepared command
 * asynchronously and keeps the session so the export dialog's Cancel and onDestroy can stop it.
 * Progress comes from updateProgressFromLog, which parses ffmpeg's "time=" output against
 * totalDurationInSec and feeds updateExportProgress; openShareScreen hands the finished file on.
 */
package unnamed;

import com.arthenica.ffmpegkit.Log;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.digitalmarketing.slideshowmaker.R;
import com.ui.MarketingVideoMakerApplication;
import com.ui.activity.ShareImgActivity;
import com.ui.audiovideoeditor.activity.AudioPickerMainActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.regex.Pattern;

public class MergeAudioFragment extends BaseFragment2 implements View.OnClickListener
{

    /**
     * Request code for the audio picker opened in onClick; because
     * baseActivity.startActivityForResult is used, the result reaches the activity, not this
     * fragment.
     */
    public static final int REQUEST_CODE_RETURN_MERGE_FILE = 4256;
    private CardView btnAddMusic;
    private CardView btnMerge;
    private DeleteAudioState mergeSelectedAdapter;
    private LinearLayout layoutEmptyView;
    private RecyclerView recylerMergeList;
    private Button btnPreview;
    private Button btnClear;
    private Button btnCancel;
    private String songUrl;
    private String songTitle;
    private String songduraction;
    private String songTime;
    private FrameLayout frameLayout;
    private LinearLayout add_merge;

    ItemTouchHelper mItemTouchHelper;
    /**
     * Ordered songs to merge; setResultMerge gives the adapter this same list instance, so every
     * removal must be followed by adapter notifications, as cancelItem does.
     */
    ArrayList<AudioFileInfo> musicArrayList = new ArrayList<>();
    private boolean sample_check = true;
    private boolean ext_cheak = true;
    private String finalaudiopath = "";
    boolean isMemoryAvailable;
    private LinearLayout emptyView;
    private LinearLayout emptyView1;
    StorageHelper storage;
    private AlertDialog dialog;
    private LinearLayout toplayout;
    private LinearLayout buttomlayout;
    /**
     * The running merge, kept so the export dialog's Cancel and dismissExportDialog can cancel it;
     * null until startMerge launches one.
     */
    FFmpegSession fFmpegSession;
    long audioDurationInMillis = 0L;
    /**
     * Denominator for progress; set only when updateProgressFromLog receives a non-zero sec, and
     * while it is 0 every computed progress is 0.
     */
    private float totalDurationInSec;
    private TextView exportProgressText;
    private ProgressBar exportProgressBar;
    boolean isFail = false;
    /**
     * Highest progress reached so far; startMerge resets it to 0 so each export starts fresh, and
     * lower values are then ignored.
     */
    int tempProgress = 0;
    long startTime = 0;
    long endTime = 0;
    /**
     * True while an export runs; startMerge sets it, and Cancel and openShareScreen clear it.
     */
    boolean isSaveProcessStart = false;
    /**
     * Sent as "audio_opt" to both the picker and the share screen; this class never changes it
     * from 2.
     */
    private int selectedOpt = 2;
    private boolean isFromShare = false;
    String internalStoragePath = "";
    /**
     * Output file of the current merge; the export dialog's Cancel deletes it.
     */
    String outPathMixAudioMp3 = "";

    /**
     * Computes free space in MiB: for example, 10,000 available blocks of 4096 bytes make
     * 40,960,000 bytes, which is 39 MiB and above 30, so the flag becomes true. The cast to long
     * before multiplying keeps large volumes from overflowing int, and any error leaves the flag
     * false.
     */
    public static void checkMemoryAvailable(MergeAudioFragment fragment) {
        fragment.isMemoryAvailable = false;
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // more than 30 MB of free space is required
            if ((long) stat.getAvailableBlocks() * stat.getBlockSize() / 1048576L > 30L) {
                fragment.isMemoryAvailable = true;
            } else {
                fragment.isMemoryAvailable = false;
            }
        } catch (Throwable e) {
            fragment.isMemoryAvailable = false;
        }
    }

    /**
     * Does nothing unless the activity is valid and the fragment is attached. The output path is
     * stored before launching so that Cancel can delete it.
     */
    public static void startMerge(MergeAudioFragment fragment, String[] command, String outPathMixAudioMp3, long duration) {
        if (ActivityUtils.isActivityValid(fragment.baseActivity) && fragment.isAdded()) {
            fragment.outPathMixAudioMp3 = outPathMixAudioMp3;
            fragment.hideProgressBar();
            try {
                // The progress callback is installed in the global FFmpegKit config before
                // executeAsync, so that log output from this session reaches the fragment.
                FFmpegKitConfig.g = new ProgressCallback(fragment, duration, 1);
                // join the command arguments with single spaces
                StringBuilder builder = new StringBuilder();
                if (command.length > 0) {
                    builder.append(command[0]);
                    for (int i = 1; i < command.length; i++) {
                        builder.append(" ");
                        builder.append(command[i]);
                    }
                }
                // executeAsync returns at once; MergeAudioDialogListener, which holds the output
                // path, is the completion callback.
                fragment.fFmpegSession = FFmpegKit.executeAsync(builder.toString(), new MergeAudioDialogListener(fragment, outPathMixAudioMp3));
                fragment.isSaveProcessStart = true;
                fragment.hideProgressBar();
                fragment.tempProgress = 0;
                // The export dialog is built through runOnUiThread because dialogs must be created
                // on the UI thread.
                fragment.baseActivity.runOnUiThread(() -> showExportDialog(fragment));
                fragment.startTime = System.currentTimeMillis();
            } catch (Throwable e) {
                e.printStackTrace();
                fragment.hideProgressBar();
            }
        }
    }

    /**
     * Builds an intent with both paths and clears isSaveProcessStart before handing off. With
     * isFromShare, the intent becomes the activity's result and the activity is not finished here;
     * otherwise the share screen is started. A failure shows the retry alert only while the
     * fragment is still attached.
     */
    public static void openShareScreen(MergeAudioFragment fragment, String path, String path1) {
        try {
            Intent intent = new Intent(fragment.baseActivity, ShareImgActivity.class);
            intent.putExtra("img_path", path);
            intent.putExtra("img_path1", path1);
            intent.putExtra("orientation", fragment.getResources().getConfiguration().orientation);
            intent.putExtra("audio_opt", fragment.selectedOpt);
            intent.putExtra("is_from_video", 1);
            fragment.isSaveProcessStart = false;
            if (fragment.isFromShare) {
                fragment.baseActivity.setResult(Activity.RESULT_OK, intent);
            } else {
                fragment.startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            fragment.isSaveProcessStart = false;
            if (ActivityUtils.isActivityValid(fragment.baseActivity) && fragment.isAdded()) {
                fragment.showErrorDialog(fragment.getString(R.string.please_try_again), fragment.getString(R.string.alert));
            }
        }
    }

    /**
     * Stores the progress bar and text in fields so updateExportProgress can reach them. The bar
     * starts indeterminate until the first non-zero progress, and the dialog is not cancelable, so
     * only its Cancel button closes it.
     */
    public static void showExportDialog(MergeAudioFragment fragment) {
        if (ActivityUtils.isActivityValid(fragment.baseActivity) && fragment.isAdded()) {
            try {
                View view = fragment.getLayoutInflater().inflate(R.layout.dialog_exporting, null);
                fragment.exportProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
                fragment.exportProgressText = (TextView) view.findViewById(R.id.txtProgress);
                fragment.exportProgressBar.setIndeterminate(true);
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.baseActivity, R.style.CustomAlertDialogStyle);
                builder.setCancelable(false);
                builder.setView(view);
                // The order is dismiss, clear the flag, cancel the session, then delete the
                // partial output.
                builder.setNegativeButton(fragment.getString(R.string.label_cancel), (dialog, which) -> {
                    // DialogClickHandler kind 1: cancel the export and drop its output.
                    dialog.dismiss();
                    fragment.isSaveProcessStart = false;
                    if (fragment.fFmpegSession != null) {
                        fragment.fFmpegSession.cancel();
                    }
                    FileUtils2.deleteFile(fragment.outPathMixAudioMp3);
                });
                fragment.dialog = builder.show();
                // The same text color is applied to all three dialog buttons.
                fragment.dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                        .setTextColor(ContextCompat.getColor(fragment.baseActivity, R.color.alert_dialog_negative_btn_text_color));
                fragment.dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(fragment.baseActivity, R.color.alert_dialog_negative_btn_text_color));
                fragment.dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                        .setTextColor(ContextCompat.getColor(fragment.baseActivity, R.color.alert_dialog_negative_btn_text_color));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Recreates audio.txt in the temp audio folder on each call, so entries from earlier merges
     * are gone. Each path is single-quoted and any ' inside it becomes '\'' (close quote, escaped
     * quote, reopen); for example, /sdcard/it's.mp3 is written as file '/sdcard/it'\''s.mp3'. It
     * returns the absolute path, or null if setup or close fails; a line that fails to write is
     * skipped rather than aborting the file.
     */
    public static String createAudioListFile(MergeAudioFragment fragment) {
        String absolutePath;
        try {
            FragmentActivity activity = fragment.getActivity();
            fragment.storage = new StorageHelper(activity);
            String folderPath = FileUtils2.getFolderPath(fragment.baseActivity, MarketingVideoMakerApplication.tempAudioFolder);
            File file = new File(folderPath, "audio.txt");
            if (file.exists()) {
                file.delete();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // Append mode adds nothing old, because the file was just deleted and recreated empty.
            FileWriter writer = new FileWriter(file, true);
            BufferedWriter bufferedWriter = new BufferedWriter(writer);
            // one "file '<path>'" line per selected song
            for (int i = 0; i < fragment.musicArrayList.size(); i++) {
                String line = "file '" + fragment.musicArrayList.get(i).getUrl().replace("'", "'\\''") + "'";
                try {
                    bufferedWriter.append(line);
                    bufferedWriter.newLine();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            bufferedWriter.close();
            absolutePath = file.getAbsolutePath();
        } catch (Throwable e) {
            e.printStackTrace();
            absolutePath = null;
        }
        return absolutePath;
    }

    /**
     * Reads one ffmpeg log message and ignores messages that are null or empty. A non-zero sec
     * replaces the stored total duration, so later calls may pass 0 and still use the earlier
     * total.
     */
    public static void updateProgressFromLog(MergeAudioFragment fragment, Log session, long sec) {
        String sessionOut = session.message;
        if (sessionOut == null || sessionOut.isEmpty()) {
            return;
        }
        if (sec != 0) {
            fragment.totalDurationInSec = sec;
        }
        // The lookbehind captures only what follows "time=": for example, "size=12kB
        // time=00:01:30.50 bitrate=..." gives "00:01:30.50".
        Pattern durationRegex = Pattern.compile("(?<=time=)[\\d:.]*");
        Scanner sc = new Scanner(session.message);
        int progress;
        try {
            String match = sc.findWithinHorizon(durationRegex, 0);
            if (match != null) {
                String[] hms = match.split(":");
                //calculate progress
                if (fragment.totalDurationInSec != 0) {
                    // Worked example: 0*3600 + 1*60 + 30.5 = 90.5 s, and with a 181 s total this
                    // is 0.5, so progress is 50. A match without three numeric parts throws and
                    // falls back to 0.
                    float seconds = ((Integer.parseInt(hms[0]) * 60 * 60) + (Integer.parseInt(hms[1]) * 60) + Float.parseFloat(hms[2])) / fragment.totalDurationInSec;
                    progress = (int) (seconds * 100);
                } else {
                    progress = 0;
                }
            } else {
                progress = 0;
            }
        } catch (Throwable t) {
            t.printStackTrace();
            t.getLocalizedMessage();
            progress = 0;
        }
        // Only progress at or above the previous value reaches the display, so the bar never moves
        // backward. Shown values are capped at 98 while tempProgress keeps the uncapped number.
        if (progress >= fragment.tempProgress) {
            fragment.tempProgress = progress;
            if (progress > 98) progress = 98;
            fragment.updateExportProgress(progress);
        }
    }

    /**
     * An empty list, or an index at or past the end, only switches to the empty view. A negative
     * index throws inside remove and is caught.
     */
    public void cancelItem(int index) {
        try {
            if ((musicArrayList == null) || (musicArrayList.size() <= 0) || (musicArrayList.size() <= index)) {
                showEmptyState();
                return;
            }
            musicArrayList.size();
            musicArrayList.remove(index);
            // The item-removed notice is followed by a full refresh, so the remaining rows are
            // rebound with their new positions.
            mergeSelectedAdapter.notifyItemRemoved(index);
            mergeSelectedAdapter.notifyDataSetChanged();
            if (musicArrayList != null && musicArrayList.size() == 0) {
                showEmptyState();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // storage is created here because onCreateView uses it to clear the temp folder before any
        // merge runs.
        storage = new StorageHelper(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The picker is started from the activity, so the result arrives there with
            // REQUEST_CODE_RETURN_MERGE_FILE.
            case R.id.btnAddMusic:
                Intent intent = new Intent(baseActivity, AudioPickerMainActivity.class);
                intent.putExtra("audio_opt", selectedOpt);
                baseActivity.startActivityForResult(intent, REQUEST_CODE_RETURN_MERGE_FILE);
                break;
            case R.id.btnMerge:
                if (!ActivityUtils.isActivityValid(baseActivity) || !isAdded()) {
                    return;
                }
                // count the songs that can't be opened as media
                int count = 0;
                for (int i = 0; i < musicArrayList.size(); i++) {
                    // Each song gets its own retriever, and it is released even when setDataSource
                    // fails; any failure counts the song as unreadable.
                    MediaMetadataRetriever metaRetriver = new MediaMetadataRetriever();
                    try {
                        metaRetriver.setDataSource(musicArrayList.get(i).getUrl());
                    } catch (Exception e) {
                        count++;
                        e.printStackTrace();
                    }
                    try {
                        metaRetriver.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Second check: every path must exist as a file. For example, with 3 songs where 2
                // exist, fileCount is 2, not 3, and the not-found error is shown instead of the
                // save dialog.
                if (count == 0) {
                    int fileCount = 0;
                    for (int i2 = 0; i2 < musicArrayList.size(); i2++) {
                        File file = new File(musicArrayList.get(i2).getUrl());
                        if (file.exists()) {
                            fileCount += 1;
                        }
                    }
                    if (fileCount == musicArrayList.size()) {
                        showSaveDialog();
                        // break leaves the switch after the save dialog is shown.
                        break;
                    } else if (!ActivityUtils.isActivityValid(baseActivity) || !isAdded()) {
                        return;
                    } else {
                        showErrorDialog(getString(R.string.err_audio_not_found), getString(R.string.alert));
                        return;
                    }
                } else {
                    // Any unreadable song shows a non-cancelable alert whose OK button finishes
                    // the whole activity.
                    AlertDialogFragment dialogReturns = AlertDialogFragment.newAlertInstance(getString(R.string.alert), getString(R.string.err_audio_not_found), getString(R.string.label_ok));
                    dialogReturns.setCancelable(false);
                    // ClickDispatcher2 kind 6: closes the screen.
                    dialogReturns.listener = (dialog, which, obj) -> baseActivity.finish();
                    Dialog alertDialog = dialogReturns.createDialog(baseActivity);
                    if (alertDialog != null) {
                        alertDialog.show();
                        return;
                    }
                    return;
                }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.merge_music_add, container, false);
        layoutEmptyView = rootView.findViewById(R.id.layoutEmptyView);
        recylerMergeList = rootView.findViewById(R.id.merge_list_view);
        btnAddMusic = rootView.findViewById(R.id.btnAddMusic);
        btnMerge = rootView.findViewById(R.id.btnMerge);
        frameLayout = rootView.findViewById(R.id.bannerAdView);
        // Each time the view is created, the temp folder under the app's files directory is
        // deleted; this relies on storage having been set in onAttach.
        String path = baseActivity.getFilesDir().getAbsolutePath() + File.separator + MarketingVideoMakerApplication.tempFolder;
        if (storage.exists(path)) {
            storage.delete(path);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dismissExportDialog also cancels a running session, so leaving the screen stops an
        // export in progress.
        ActivityUtils.releaseResources();
        dismissExportDialog();
        hideProgressBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onViewCreated and after returning to the screen, so a purchase made
        // elsewhere hides the banner when the user comes back.
        if (AppPreferences.getInstance().isPurchased() && frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle(R.string.action_audio_merege);
        btnAddMusic.setOnClickListener(this);
        btnMerge.setOnClickListener(this);
        // Registers this fragment on the activity so the activity can reach it, for example to
        // pass back picked songs.
        baseActivity.songMergeFragment = this;
        if (musicArrayList == null || musicArrayList.size() <= 0) {
            showEmptyState();
        } else {
            layoutEmptyView.setVisibility(View.GONE);
            recylerMergeList.setVisibility(View.VISIBLE);
        }
        if (!AppPreferences.getInstance().isPurchased()) {
            if (frameLayout != null) {
                AdsManager.getInstance().loadAdaptiveBannerAd(frameLayout, baseActivity, AdDisplayMode.BOTH);
            }
        }
    }

    /**
     * The session is cancelled only if the dialog was still showing. Errors are reported, not
     * thrown.
     */
    public final void dismissExportDialog() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    if (fFmpegSession != null) {
                        fFmpegSession.cancel();
                    }
                }
            } catch (Throwable t) {
                ActivityUtils.reportException(t);
            }
        }
    }

    public void saveMergeAudio() {


        // Unlike the merge button in onClick, this goes straight to the save dialog without the
        // readability and existence checks.
        showSaveDialog();
    }

    /**
     * Appends the picked song, then rebuilds the adapter, layout manager and touch helper on every
     * call. If musicArrayList is null, the song is dropped and only the empty state is shown.
     */
    public void setResultMerge(String mergeAudioName, String mergeDuration, String mergePath) {
        AudioFileInfo audioMusic = new AudioFileInfo();
        if (musicArrayList != null) {
            layoutEmptyView.setVisibility(View.GONE);
            recylerMergeList.setVisibility(View.VISIBLE);
            audioMusic.setUrl(mergePath);
            audioMusic.setDuration(mergeDuration);
            audioMusic.setTitle(mergeAudioName);
            musicArrayList.add(audioMusic);
            ArrayList<AudioFileInfo> list = musicArrayList;
            mergeSelectedAdapter = new DeleteAudioState();
            mergeSelectedAdapter.activity = baseActivity;
            mergeSelectedAdapter.items = list;
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recylerMergeList.setLayoutManager(layoutManager);
            mergeSelectedAdapter.fragment = this;
            // MixedHandler kind 7 (a merged class that cannot be built) gave the rows no action here.
            mergeSelectedAdapter.itemListener = null;
            recylerMergeList.setAdapter(mergeSelectedAdapter);
            // The previous helper is detached first, so that two helpers never handle gestures on
            // the same list.
            if (mItemTouchHelper != null) {
                mItemTouchHelper.attachToRecyclerView(null);
            }
            mItemTouchHelper = new ItemTouchHelper(new SwipeDragCallback(this.mergeSelectedAdapter, 1));
            mItemTouchHelper.attachToRecyclerView(recylerMergeList);
            return;
        }
        showEmptyState();
    }

    public final void showSaveDialog() {
        // Needs at least two songs; with one song it shows the song_minimum_limit error instead.
        if (!ActivityUtils.isActivityValid(baseActivity) || !isAdded()) {
            return;
        }
        if (musicArrayList.size() >= 2) {
            if (!ActivityUtils.isActivityValid(baseActivity)) {
                return;
            }
            String name = FileUtils2.createFileName("merge_audio");
            // The file is saved in the project's video directory, while the dialog text shows a
            // path under external Music/appName with the same generated name.
            String savePath = ProjectConfig.getVideoDirectory(baseActivity) + File.separator + name + ".mp3";
            String extraFileLocation = storage.getExternalStoragePath() + File.separator + Environment.DIRECTORY_MUSIC + File.separator + MarketingVideoMakerApplication.appName + File.separator + name + ".mp3";
            AlertDialogFragment dialogReturns = AlertDialogFragment.newConfirmInstance(getString(R.string.save_song), extraFileLocation, getString(R.string.save_text), getString(R.string.label_cancel));
            dialogReturns.listener = new MergeAudioDialogListener(this, savePath);
            Dialog alertDialog = dialogReturns.createDialog(baseActivity);
            if (alertDialog != null) {
                alertDialog.show();
            }
            return;
        }
        showErrorDialog(getString(R.string.song_minimum_limit), getString(R.string.alert));
    }

    public final void showEmptyState() {
        layoutEmptyView.setVisibility(View.VISIBLE);
        recylerMergeList.setVisibility(View.GONE);
    }

    /**
     * Arguments are message then title. Nothing is shown when the fragment is detached or either
     * string is null or empty.
     */
    public final void showErrorDialog(String message, String title) {
        if (ActivityUtils.isActivityValid(baseActivity) && isAdded() && message != null && !message.isEmpty() && title != null && !title.isEmpty()) {
            ActivityUtils.showAlert(baseActivity, message, title);
        }
    }

    /**
     * Does nothing until showExportDialog has set the views. A value of 0 keeps the bar
     * indeterminate, and any other value switches it to determinate.
     */
    public final void updateExportProgress(int progress) {
        if (exportProgressBar != null && exportProgressText != null) {
            exportProgressBar.setProgress(progress);
            if (progress == 0) {
                exportProgressBar.setIndeterminate(true);
            } else {
                exportProgressBar.setIndeterminate(false);
            }
            MiscUtils.setIntText(progress, "%", exportProgressText);
        }
    }
}
