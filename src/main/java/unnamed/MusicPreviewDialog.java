/*
 * Bottom-sheet fragment that plays a track or recording with ExoPlayer and offers add, download,
 * save-recording and credit-info actions. onCreateDialog copies the fragment arguments into
 * fields, sets button and credit-row visibility from them and prepares the player. onClick and
 * onBackAction then branch on the same isRecordAdd, trimEnabled and isDownload flags. Saving a
 * recording runs an asynchronous FFmpeg conversion to MP3 behind an export dialog kept in
 * activeDialog, which dismissProgressDialog closes along with the sheet. onDismiss releases the
 * player and may delete an amr source file.
 */
package unnamed;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.digitalmarketing.slideshowmaker.R;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.lang.reflect.Field;

// Bottom sheet that previews a music track and lets the user add, download or save it
public class MusicPreviewDialog extends ProgressBottomSheet implements View.OnClickListener, ProgressLogger, Player.Listener {

    public Button addMusicButton;
    public Button downloadButton;
    public ImageView infoButton;
    public String musicTitle;
    public String artistName;
    public String instrumentsName;
    public String siteNameText;
    public String musicPromotedText;
    public CreditNote creditInfoList;
    public RelativeLayout artistLayout;
    public RelativeLayout instrumentsLayout;
    public RelativeLayout siteLayout;
    public RelativeLayout creditInfoLayout;
    public TextView titleView;
    public TextView artistView;
    public TextView instrumentsView;
    public TextView siteView;
    public TextView previewMessageView;
    public PlayerView playerView;
    /**
     * Boxed flag, set only in onCreateDialog when arguments exist; getBoolean yields false for a
     * missing key.
     */
    public Boolean isDownload;
    public String fileTime;
    public Uri parsedMultiPickerUri;
    public SimpleExoPlayer player;
    public long recordTime;
    public String multiPickerUri;
    /**
     * Starts false and is overwritten from RECORD_AUDIO_ADD; together with trimEnabled it selects
     * the save-recording mode.
     */
    public Boolean isRecordAdd = false;
    public Boolean trimEnabled;
    public MusicList musicList;
    public AudioItemCallback downloader;
    /**
     * Shared by the credit-info dialog and the export dialog; whichever was shown last is the one
     * dismissProgressDialog closes.
     */
    public AlertDialog activeDialog;
    public ProgressBar progressBar;
    public TextView progressText;
    public ClipboardManager clipboardManager;
    public ClipData clipData;
    public LinearLayout nativeAdLayout;
    /**
     * Reset to 0 before each conversion starts.
     */
    public int progressValue = 0;
    public Uri resultUri = null;
    /**
     * Session handle returned by the asynchronous FFmpeg call in convertToMp3.
     */
    public FFmpegSession trimTask;
    /**
     * Recording length in whole seconds, stored as a float.
     */
    public float duration;
    public String fileUri;

    /**
     * Acts only when the host activity is a ProgressLogger; the cast logger and the two created
     * helpers are not stored, and a ClassCastException is printed and swallowed.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (activity != null && (activity instanceof ProgressLogger)) {
                ProgressLogger logger = (ProgressLogger) activity;
                new DatabaseHelper(activity);
                new TimestampFormatter(activity);
            }

        } catch (ClassCastException e) {
            e.printStackTrace();

        }
    }

    @Override
    public final void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        Logger3.trace();

    }

    // Log
    @Override
    public final void log(int level, String tag, String text) {

    }

    /**
     * Dispatches on the clicked view id. The add button converts the recording when isRecordAdd
     * and trimEnabled both hold; otherwise, for a downloaded track, it opens a fresh preview sheet
     * on the resolved path and closes this one.
     */
    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btnAddMusic) {
            if (isRecordAdd && trimEnabled) {
                if (player != null) {
                    Logger3.trace();
                    // Pauses playback so the preview does not keep playing while the conversion
                    // runs.
                    player.setPlayWhenReady(false);
                }
                // Removes the last dot and what follows it, so /x/rec.amr becomes /x/rec and then
                // /x/rec.mp3; a name with no dot comes back unchanged.
                String replaced = fileUri.replaceFirst("[.][^.]+$", "");
                Logger3.trace();
                // An empty result, as for a bare name like .amr, skips the conversion entirely.
                if (replaced != null && replaced.length() > 0) {
                    replaced = replaced + ".mp3";
                    Logger3.trace();
                    File file = new File(fileUri);
                    convertToMp3(file, replaced, recordTime);
                }

            } else if (isDownload) {
                Logger3.trace();
                String fileString = FileUtils2.resolveFilePath(fileUri);
                boolean alRedyAdd = false;
                // From Android Q on, a path that contains StorageHelper.getAppFolder() goes
                // through PermissionHelper.requestAccess, and the result sheet is shown and this
                // one dismissed only inside its callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && fileString != null && !fileString.isEmpty()) {
                    alRedyAdd = fileString.contains(StorageHelper.getAppFolder());

                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && alRedyAdd) {
                    String[] permissions = new String[]{fileString};
                    if (ActivityUtils.isActivityAlive(activity) && isAdded()) {
                        PermissionHelper.requestAccess(activity, permissions, () -> {
                            showResultDialog(fileString, musicTitle, fileTime, null, creditInfoList);
                            dismissAllowingStateLoss();
                        });
                    }

                } else {
                    // On this path the result sheet is shown even when this fragment is no longer
                    // added; only the dismissal is guarded.
                    showResultDialog(fileString, musicTitle, fileTime, null, creditInfoList);
                    if (ActivityUtils.isActivityAlive(activity) && isAdded()) {
                        dismissAllowingStateLoss();
                    }

                }
            }

        } else if (view.getId() == R.id.btnDownloadMusic) {
            Logger3.trace();
            if (downloader != null) {
                // Nothing happens when no downloader has been set; musicList comes from the
                // JSON_MUSIC_LIST argument.
                downloader.onDownload(0, musicList);
            }

        } else if (view.getId() == R.id.back) {
            onBackAction();

        } else if (view.getId() == R.id.iv_btn_info) {
            try {
                if (ActivityUtils.isActivityAlive(activity) && isAdded()) {
                    // Allows one credit dialog at a time: while activeDialog is showing, a second
                    // tap inflates nothing.
                    if (activeDialog == null || !activeDialog.isShowing()) {
                        View view1 = LayoutInflater.from(activity).inflate(R.layout.obaudiopicker_dialog_credit_info, null);
                        TextView musicNameText = view1.findViewById(R.id.tv_text_musicName);
                        TextView artistNameText = view1.findViewById(R.id.tv_text_artistName);
                        TextView instrumentNameText = view1.findViewById(R.id.tv_text_instrumentName);
                        TextView siteNameTextView = view1.findViewById(R.id.tv_text_siteName);
                        TextView musicPromotedNameText = view1.findViewById(R.id.tv_text_musicPromoted);
                        RelativeLayout musicTextlayout1 = view1.findViewById(R.id.rel_music_name);
                        RelativeLayout artistTextlayout1 = view1.findViewById(R.id.rel_artist);
                        RelativeLayout instrumentTextlayout1 = view1.findViewById(R.id.rel_instruments);
                        RelativeLayout SitelayoutView1 = view1.findViewById(R.id.rel_site_name);
                        RelativeLayout musicpromotedlayoutView1 = view1.findViewById(R.id.rel_music_promoted);
                        Button btnCopy = view1.findViewById(R.id.btn_copy);
                        Button btnok = view1.findViewById(R.id.btn_ok);

                        // Uses the credit strings copied into fields by onCreateDialog; rows are
                        // hidden only when creditInfoList exists, otherwise every row keeps its
                        // layout content.
                        if (creditInfoList != null) {
                            if (musicTitle == null || musicTitle.isEmpty()) {
                                musicTextlayout1.setVisibility(View.GONE);
                            } else {
                                musicNameText.setText(musicTitle);

                            }
                            if (artistName == null || artistName.isEmpty()) {
                                artistTextlayout1.setVisibility(View.GONE);
                            } else {
                                artistNameText.setText(artistName);

                            }
                            if (instrumentsName == null || instrumentsName.isEmpty()) {
                                instrumentTextlayout1.setVisibility(View.GONE);
                            } else {
                                instrumentNameText.setText(instrumentsName);

                            }
                            if (siteNameText == null || siteNameText.isEmpty()) {
                                SitelayoutView1.setVisibility(View.GONE);
                            } else {
                                siteNameTextView.setText(this.siteNameText);

                            }
                            if (musicPromotedText == null || musicPromotedText.isEmpty()) {
                                musicpromotedlayoutView1.setVisibility(View.GONE);
                            } else {
                                musicPromotedNameText.setText(this.musicPromotedText);

                            }

                        }

                        // Not cancelable by the back key or an outside touch, so only the dialog's
                        // own buttons close it.
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
                        builder1.setView(view1);
                        builder1.setCancelable(false);
                        activeDialog = builder1.create();
                        activeDialog.show();
                        if (activeDialog.getWindow() != null) {
                            activeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        }

                        activeDialog.setCanceledOnTouchOutside(false);
                        // Copy puts the credit text on the clipboard; OK closes the credits.
                        btnCopy.setOnClickListener(new DialogActionListener(this, 0));
                        btnok.setOnClickListener(new DialogActionListener(this, 1));
                    }

                }

            } catch (Throwable throwable) {
                // Any failure while building the credit dialog is printed and swallowed, leaving
                // the sheet as it was.
                throwable.printStackTrace();

            }

        }

    }

    // Dialog
    @SuppressLint("SetTextI18n")
    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast relies on the superclass creating a BottomSheetDialog.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.obaudiopicker_layout_play_download_music, null);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setContentView(view);
        try {
            // Reads the dialog's declared behavior field by reflection to make the sheet
            // non-hideable, so dragging it down cannot hide it; if the field is missing or
            // inaccessible the error is printed and the default behaviour stays.
            Field behavior = bottomSheetDialog.getClass().getDeclaredField("behavior");
            behavior.setAccessible(true);
            BottomSheetBehavior<?> bottomSheetBehavior = (BottomSheetBehavior<?>) behavior.get(bottomSheetDialog);
            bottomSheetBehavior.setHideable(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        clipboardManager = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);

        this.addMusicButton = view.findViewById(R.id.btnAddMusic);
        this.downloadButton = view.findViewById(R.id.btnDownloadMusic);
        infoButton = view.findViewById(R.id.iv_btn_info);

        addMusicButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        this.titleView = view.findViewById(R.id.textTitle);
        this.previewMessageView = view.findViewById(R.id.txtPreviewMsg);
        playerView = new PlayerView(activity);
        playerView = view.findViewById(R.id.player_view);
        Logger3.trace();

        // A player left over from an earlier call is cleared and stopped before a new one takes
        // its place.
        if (ActivityUtils.isActivityAlive(activity) && isAdded()) {
            if (player != null) {
                player.clearMediaItems();
                player.stop();
                player = null;
            }
            player = new SimpleExoPlayer.Builder(activity).build();
            player.addListener(this);
            player.setRepeatMode(BasePlayer.REPEAT_MODE_OFF);
            if (player != null && playerView != null) {
                playerView.setUseController(true);
                playerView.requestFocus();
                playerView.setPlayer(player);
            }

        }

        artistView = view.findViewById(R.id.tv_text_artistName);
        instrumentsView = view.findViewById(R.id.tv_text_instrumentName);
        siteView = view.findViewById(R.id.tv_text_siteName);
        artistLayout = view.findViewById(R.id.rel_artist);
        instrumentsLayout = view.findViewById(R.id.rel_instruments);
        siteLayout = view.findViewById(R.id.rel_site_name);
        creditInfoLayout = view.findViewById(R.id.rel_credit_info);
        // The 15 shown in the preview message matches the 15000 ms clip limit applied in
        // preparePlayer.
        previewMessageView.setText(String.format(getString(R.string.obaudiopicker_server_audio_preview_message), 15));
        // Missing keys read as null, false or 0; with no arguments at all the boxed flags stay
        // null.
        if (getArguments() != null) {
            musicTitle = getArguments().getString("FILE_TITLE");
            fileUri = getArguments().getString("FILE_URI");
            isDownload = getArguments().getBoolean("FILE_IS_DOWNLOAD");
            fileTime = getArguments().getString("FILE_TIME");
            recordTime = getArguments().getLong("RECORD_AUDIO_TIME");
            trimEnabled = getArguments().getBoolean("TRIMMER_ENABLE");
            isRecordAdd = getArguments().getBoolean("RECORD_AUDIO_ADD", false);
            creditInfoList = (CreditNote) getArguments().getSerializable("JSON_MUSIC_CREDIT_INFO_LIST");
            musicList = (MusicList) getArguments().getSerializable("JSON_MUSIC_LIST");
            getArguments().getString("CATEGORY_NAME_PASS");
            multiPickerUri = getArguments().getString("FILE_MULTIPICKER_URI");
            if (!getArguments().getBoolean("IS_COME_FROM_RECORD", false)) {
                this.titleView.setText(musicTitle);
            } else {
                this.titleView.setText(getString(R.string.obaudiopicker_recording));
            }
            // Only a non-empty FILE_MULTIPICKER_URI sets parsedMultiPickerUri; otherwise it stays
            // null, and the Android Q app-folder branch below then prepares nothing.
            if (multiPickerUri != null && multiPickerUri.length() > 0) {
                parsedMultiPickerUri = Uri.parse(multiPickerUri);
            }

        }

        // Copies the credit strings into fields so the info dialog in onClick can reuse them. The
        // info button appears only when promoted text exists, and the whole credit block is hidden
        // when all four strings are null or empty.
        if (creditInfoList != null) {
            artistName = creditInfoList.getArtist();
            instrumentsName = creditInfoList.getInstruments();
            siteNameText = creditInfoList.getSiteName();
            musicPromotedText = creditInfoList.getMusicPromoted();

            if (artistName == null || artistName.isEmpty()) {
                artistLayout.setVisibility(View.GONE);
            } else {
                artistView.setText(artistName);
            }

            if (instrumentsName == null || instrumentsName.isEmpty()) {
                instrumentsLayout.setVisibility(View.GONE);
            } else {
                instrumentsView.setText(instrumentsName);
            }

            if (siteNameText == null || siteNameText.isEmpty()) {
                siteLayout.setVisibility(View.GONE);
            } else {
                siteView.setText(siteNameText);
            }

            if (musicPromotedText == null || musicPromotedText.isEmpty()) {
                infoButton.setVisibility(View.GONE);
            } else {
                infoButton.setVisibility(View.VISIBLE);
            }
            if ((artistName == null || artistName.isEmpty()) && (instrumentsName == null || instrumentsName.isEmpty()) && (siteNameText == null || siteNameText.isEmpty()) && (musicPromotedText == null || musicPromotedText.isEmpty())) {
                creditInfoLayout.setVisibility(View.GONE);
            }

        } else {
            creditInfoLayout.setVisibility(View.GONE);
            infoButton.setVisibility(View.GONE);
        }
        // Back key (BackKeyHandler kind 0 of the tree, whose body was left to this owner): the
        // key-up of BACK acts as the sheet's back button; other keys go on as usual.
        bottomSheetDialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            // Both the down and up events of BACK are consumed, so the dialog's default cancel
            // never runs, and onBackAction fires once per press.
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                onBackAction();
            }
            return true;
        });

        // Three modes: save-recording shows only the save button and loads the file at once;
        // download shows the add button only when trimEnabled is set; otherwise a plain preview
        // shows the download button and the 15-second message.
        if (isRecordAdd && trimEnabled) {
            this.addMusicButton.setText(R.string.obaudiopicker_btn_save_recording);
            this.addMusicButton.setVisibility(View.VISIBLE);
            this.downloadButton.setVisibility(View.GONE);
            this.previewMessageView.setVisibility(View.GONE);
            Uri uri = Uri.parse(fileUri);
            Logger3.trace();
            if (player != null) {
                MediaItem mediaItem;
                player.clearMediaItems();
                mediaItem = new MediaItem.Builder().setUri(uri).build();
                player.setMediaItem(mediaItem);
                player.prepare();
            }

        } else if (isDownload) {
            if (!trimEnabled) {
                this.addMusicButton.setVisibility(View.GONE);
                this.previewMessageView.setVisibility(View.GONE);
                this.downloadButton.setVisibility(View.GONE);
            } else {
                this.addMusicButton.setVisibility(View.VISIBLE);
                this.previewMessageView.setVisibility(View.GONE);
                this.downloadButton.setVisibility(View.GONE);
            }

        } else {
            this.addMusicButton.setVisibility(View.GONE);
            this.previewMessageView.setVisibility(View.VISIBLE);
            this.downloadButton.setVisibility(View.VISIBLE);
        }
        ImageView imageView = view.findViewById(R.id.back);
        imageView.setOnClickListener(this);
        // Runs after the mode branch in every mode, so the media item set by preparePlayer
        // replaces any that was set above.
        boolean alRedyAdd = false;
        // From Android Q on, a fileUri inside the app folder is played through
        // parsedMultiPickerUri instead of the path itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && fileUri != null && !fileUri.isEmpty()) {
            alRedyAdd = fileUri.contains(StorageHelper.getAppFolder());

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && alRedyAdd) {
            Uri uri = parsedMultiPickerUri;
            if (uri != null) {
                preparePlayer(uri);

            }

        } else {
            Uri uri = Uri.parse(fileUri);
            preparePlayer(uri);

        }

        return bottomSheetDialog;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closes a still-showing export or credit dialog, and with it the sheet, when the fragment
        // is destroyed.
        dismissProgressDialog();

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Deletes the source file whenever the sheet closes, converted or not, if FileUtils2
        // reports its extension as exactly amr; the comparison is case-sensitive.
        if (fileUri != null && fileUri.length() > 0) {
            String extension = FileUtils2.getFileExtension(fileUri);
            if (extension != null && !extension.isEmpty() && extension.equals("amr")) {
                FileUtils2.deleteFile(fileUri);
            }

        }
        if (player != null) {
            // Releases the player's resources; a later onCreateDialog builds a new player.
            player.release();
        }

        Logger3.trace();

    }

    @Override
    public final void onPause() {
        super.onPause();
        Logger3.trace();
        if (player != null) {
            Logger3.trace();
            // Pauses rather than stops, so the loaded item and its position are kept for when
            // playback resumes.
            player.setPlayWhenReady(false);

        }

    }

    @Override
    public final void onPlayerError(@NonNull PlaybackException error) {
        Logger3.trace();
        // The sheet closes with a toast only when the error coincides with no network; other
        // playback errors leave it open with no message.
        if (!NetworkUtils.isNetworkAvailable()) {
            if (ActivityUtils.isActivityAlive(activity) && isAdded()) {
                Toast.makeText(activity, R.string.obaudiopicker_err_no_internet, Toast.LENGTH_SHORT).show();
                dismissAllowingStateLoss();
            }

        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // In multi-select mode the ad area of the export dialog is hidden again; nativeAdLayout is
        // null until showExportDialog has run.
        if (AudioPickerConfig.getInstance().isMultiSelect) {
            if (nativeAdLayout != null) {
                nativeAdLayout.setVisibility(View.GONE);
            }
        }

    }

    /** Back button and back key of the sheet. */
    public final void onBackAction() {
        // In save-recording mode, back asks whether to save instead of closing; if fileUri is
        // empty or recordTime is 0 nothing happens and the sheet stays open. In other modes it
        // closes the sheet.
        Logger3.trace();
        if (isRecordAdd && trimEnabled) {
            if (fileUri != null && fileUri.length() > 0 && recordTime != 0) {
                showSaveRecordingDialog(fileUri, recordTime);
            }
            Logger3.trace();

        } else {
            if (ActivityUtils.isActivityAlive(activity) && isAdded()) {
                dismissAllowingStateLoss();
            }

        }
    }

    public final void dismissProgressDialog() {
        // The sheet is dismissed only together with a showing activeDialog; with no dialog up it
        // stays open.
        if (ActivityUtils.isActivityAlive(activity) && isAdded()) {
            Logger3.trace();
            if (activeDialog != null && activeDialog.isShowing()) {
                Logger3.trace();
                activeDialog.dismiss();
                dismissAllowingStateLoss();

            } else {
                Logger3.trace();
            }
        }

    }

    public final void convertToMp3(File input, String output, long recordTime) {
        // A missing input file only hides the progress bar; an unreadable one also shows a toast
        // while the fragment is attached.
        if (!input.exists()) {
            Logger3.trace();
            hideProgressBar();
            return;

        }
        if (!input.canRead()) {
            if (ActivityUtils.isActivityAlive(activity) && isAdded()) {
                Toast.makeText(activity, getString(R.string.obaudiopicker_msg_cant_read_file), Toast.LENGTH_LONG).show();
            }
            Logger3.trace();
            hideProgressBar();

        } else {
            // The -y flag lets FFmpeg overwrite an existing output file of the same name.
            String[] args = {"-y", "-i", input.getPath(), new File(output).getPath()};
            input.getPath();
            Logger3.trace();
            Logger3.trace();
            // Divides as longs first: 61500 ms gives 61 and then 61.0f, so fractions of a second
            // are dropped.
            this.duration = (float) (recordTime / 1000L);
            try {
                progressValue = 0;
                // Assigned before the asynchronous call so it is in place when the session starts.
                FFmpegKitConfig.g = new ProgressCallback(this, recordTime / 1000L, 3);
                Logger3.trace();
                hideProgressBar();
                // The export dialog becomes activeDialog, so its Cancel button and
                // dismissProgressDialog act on it.
                showExportDialog(output);

                System.currentTimeMillis();
                StringBuilder command = new StringBuilder();
                command.append(args[0]);
                for (int i = 1; i < args.length; i++) {
                    command.append(" ");
                    command.append(args[i]);
                }

                // Run the FFmpeg command
                trimTask = FFmpegKit.executeWithArgumentsAsync(args, new RecordingScreenHolder(this, output, recordTime / 1000L));

            } catch (Throwable throwable) {
                // If the session fails to start, the error is printed and only the progress bar is
                // hidden; the export dialog shown above stays up.
                Logger3.trace();
                throwable.printStackTrace();
                hideProgressBar();
            }

        }

    }

    /**
     * Empty: progress arriving through this override is dropped.
     */
    @Override
    public final void onProgress(long v, long v1) {

    }

    /**
     * The confirm dialog's result goes to a RecordingScreenHolder built with the source path and
     * recordTime in milliseconds, whereas the FFmpeg completion handler in convertToMp3 gets
     * seconds.
     */
    public final void showSaveRecordingDialog(String fileUri, long recordTime) {
        if (ActivityUtils.isActivityAlive(activity) && isAdded()) {
            AlertDialogFragment2 saveFragmentAlertDialog = AlertDialogFragment2.newInstance(getString(R.string.obaudiopicker_rec_save_dialog),
                    getString(R.string.obaudiopicker_rec_save_file), getString(R.string.obaudiopicker_save), getString(R.string.obaudiopicker_cancel));
            saveFragmentAlertDialog.resultCallback3 = new RecordingScreenHolder(this, fileUri, recordTime);
            AlertDialogFragment2.showDialog(saveFragmentAlertDialog, activity);
        }

    }

    /**
     * Does nothing until the player exists. Downloads play whole; other items longer than 15000
     * ms, as PermissionHelper.toMillis derives from fileTime, play only 0 to 15000 ms, so 200000
     * ms becomes a 15-second clip while 12000 ms plays whole.
     */
    public final void preparePlayer(Uri uri) {
        if (player != null) {
            Logger3.trace();

            long duration = PermissionHelper.toMillis(fileTime);
            player.clearMediaItems();
            MediaItem mediaItem;
            if (isDownload) {
                mediaItem = new MediaItem.Builder().setUri(uri).build();
                player.setMediaItem(mediaItem);

            } else {
                if (duration > 15000) {
                    Logger3.trace();
                    mediaItem = new MediaItem.Builder().setUri(uri).setClipStartPositionMs(0).setClipEndPositionMs(15000).build();
                    player.setMediaItem(mediaItem);

                } else {
                    Logger3.trace();
                    mediaItem = new MediaItem.Builder().setUri(uri).build();
                    player.setMediaItem(mediaItem);

                }

            }

            player.prepare();
        }

    }

    /**
     * The bar starts indeterminate until setProgress receives a non-zero value. The native ad
     * shows only in single-select mode with preview enabled; the loader's last argument is false
     * when audios are already selected and true otherwise.
     */
    public final void showExportDialog(String output) {
        if (ActivityUtils.isActivityAlive(activity) && isAdded()) {
            try {
                View view = getLayoutInflater().inflate(R.layout.obaudiopicker_dialog_download, null);
                FrameLayout adContainerView = view.findViewById(R.id.adView_F);
                TextView titleView = view.findViewById(R.id.txtTitle);
                titleView.setText(getString(R.string.obaudiopicker_exporting_title));
                progressBar = view.findViewById(R.id.progressBar);
                progressText = view.findViewById(R.id.txtProgress);
                progressBar.setIndeterminate(true);
                nativeAdLayout = view.findViewById(R.id.layoutNativeView);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert);
                if (!AudioPickerConfig.getInstance().isMultiSelect && AudioPickerConfig.getInstance().isPreviewEnabled) {
                    if (nativeAdLayout != null) {
                        nativeAdLayout.setVisibility(View.VISIBLE);
                        if (AudioPickerConfig.getInstance().getSelectedAudios() != null && AudioPickerConfig.getInstance().getSelectedAudios().size() > 0) {
                            AdsManager.getInstance().loadNativeAdWithParentView(activity, adContainerView, nativeAdLayout, false);


                        } else {
                            AdsManager.getInstance().loadNativeAdWithParentView(activity, adContainerView, nativeAdLayout, true);

                        }
                    }

                } else {
                    if (nativeAdLayout != null) {
                        nativeAdLayout.setVisibility(View.GONE);
                    }
                }
                // Cancel: stop the running conversion and drop its output.
                builder.setNegativeButton(getString(R.string.obaudiopicker_cancel), new DialogClickListener4(this, output, 0));
                // Not cancelable, so only the Cancel button or dismissProgressDialog closes it.
                builder.setCancelable(false);
                builder.setView(view);
                activeDialog = builder.show();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

        }

    }

    /**
     * Opens a new sheet with only FILE_URI, FILE_TITLE, FILE_TIME, the credits and an optional
     * FILE_MULTIPICKER_URI, so its download, trimmer and record flags read false and it takes the
     * plain preview branch. Any exception is logged and swallowed.
     */
    public final void showResultDialog(String musicPath, String musicTitle, String fileTime, Uri musicUri, CreditNote creditInfoList) {
        MusicPreviewDialog dialog = new MusicPreviewDialog();
        // Uses getActivity() rather than the inherited activity field.
        androidx.fragment.app.FragmentActivity activity = getActivity();

        try {
            if (ActivityUtils.isActivityAlive(activity) && activity.getSupportFragmentManager() != null && !activity.isFinishing()) {
                Bundle bundle = new Bundle();
                Logger3.trace();
                bundle.putString("FILE_URI", musicPath);
                bundle.putString("FILE_TITLE", musicTitle);
                if (musicUri != null) {
                    bundle.putString("FILE_MULTIPICKER_URI", musicUri.toString());
                }
                bundle.putString("FILE_TIME", fileTime);
                bundle.putSerializable("JSON_MUSIC_CREDIT_INFO_LIST", creditInfoList);
                dialog.setArguments(bundle);
                dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
            } else {
                Logger3.trace();
            }
        } catch (Exception e) {
            Logger3.trace();
        }
    }

    /**
     * A value of 0 switches the bar back to indeterminate and any other value makes it
     * determinate; the value goes to MiscUtils.setIntText with a % suffix. Calls made before
     * showExportDialog are ignored because both views are still null.
     */
    public final void setProgress(int progress) {
        Logger3.trace();
        if (progressBar != null && progressText != null) {
            progressBar.setProgress(progress);
            if (progress == 0) {
                progressBar.setIndeterminate(true);

            } else {
                progressBar.setIndeterminate(false);

            }
            MiscUtils.setIntText(progress, "%", progressText);

        }

    }

}
