/*
 * Previews one audio file and re-encodes it with FFmpegKit into a chosen format, at a bitrate
 * derived from the source. onCreate reads the song's path, title and length from the arguments.
 * onCreateView builds an ExoPlayer preview and wires the format and use-as radio buttons.
 * onViewCreated loads the source, copying it to internal storage first when it sits outside
 * app-specific storage. The checked-change listeners keep convertType and useAs in step with the
 * buttons, and the convert button turns them into an output path for convert, which shows a
 * cancellable export dialog and starts an asynchronous FFmpeg session; updateExportProgress turns
 * FFmpeg's time= log output into the dialog's percentage.
 */
package unnamed;

import com.arthenica.ffmpegkit.Log;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ui.MarketingVideoMakerApplication;
import com.ui.activity.ShareImgActivity;
import com.ui.audiovideoeditor.view.SeekbarWithIntervals;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Scanner;
import java.util.regex.Pattern;

/**
 * Serves as click, radio-group, compound-button and player listener for its own views;
 * onPlayerError is the only player callback it overrides.
 */
public class AudioConverterFragment extends BaseFragment2 implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, Player.Listener {

    /**
     * Source bitrate in kbps: the bits-per-second value from getBitrate2 divided by 1000, so
     * 320000 becomes 320. convert scales it by the seekbar position, and it stays 0 until a source
     * has been read.
     */
    int bitrate;
    private FrameLayout frameLayout;
    FFmpegSession fFmpegSession;
    /**
     * Seekbar whose position 0, 1 or 2 picks the output bitrate. convert and onCreateView look it
     * up on the activity when it is still null.
     */
    private SeekbarWithIntervals SeekbarWithIntervals = null;
    private float totalDurationInSec;
    private ProgressDialog progressPer, progress;
    private int Min, Med, Max;
    private RelativeLayout re_aac, re_wav, re_mp3, re_m4a, re_flac, re_ogg;
    String exportPath;
    /**
     * Read from the "audio_opt" argument and passed on under the same key when the share screen is
     * opened.
     */
    private int selectedOpt;
    private String fileoutputpath;
    private PlayerView musicPlayerView;


    private String songTitle = "";
    String songUrl = "";
    private String songTime = "";
    private String songduraction = "";
    /**
     * Output extension, and through it FFmpeg's output format. It tracks the format buttons, and
     * onClick overrides it for every use other than music.
     */
    private String convertType = "mp3";
    /**
     * One of "music", "ringtone", "notification" or "alarm". Only "music" keeps the format the
     * user picked.
     */
    private String useAs = "music";

    private SimpleExoPlayer musicPlayer;
    private TextView txtTitle;
    private TextView txtDuration;
    private TextView txtFileName;
    private TextView txtDisplayPath;
    private TextView editBitrate;
    private ImageView imgchmagemusic;

    private RadioGroup selectConvertType;
    private RadioGroup useAsAudio;
    private RadioButton radioM4A, radioMP3, radioAAC, radioOGG, radioWAV, radioFLAC;
    private RelativeLayout re_music, re_ringtone, re_alarm, re_notification;
    private RadioButton typeMUSIC, typeRINGTONE, typeALARM, typeNOTI;


    private CardView btnConvert;


    private StorageHelper storage;
    boolean isFail = false;
    /**
     * Highest percentage shown so far. updateExportProgress ignores lower values, so log updates
     * never move the bar backwards; convert resets it to 0 at each start.
     */
    int tempProgress = 0;

    long startTime = 0, endTime = 0;

    /**
     * Set true when a conversion starts; cleared by the dialog's cancel button and by
     * openShareActivity.
     */
    boolean isSaveProcessStart = false;
    private boolean isFromShare = false;
    long SystemTimeMillisecond;

    Activity baseActivity;


    /**
     * Builds an intent for ShareImgActivity carrying both paths, the orientation and selectedOpt,
     * then either returns it as the activity result or starts it. It is static and takes the
     * fragment, so it works on that instance's fields. Any failure clears isSaveProcessStart and
     * shows a retry alert if the fragment is still attached.
     */
    public static void openShareActivity(AudioConverterFragment fragment, String imagePath, String imagePath1) {
        try {
            Intent intent = new Intent(fragment.baseActivity, ShareImgActivity.class);
            intent.putExtra("img_path", imagePath);
            intent.putExtra("img_path1", imagePath1);
            intent.putExtra("orientation", fragment.getResources().getConfiguration().orientation);
            intent.putExtra("audio_opt", fragment.selectedOpt);
            intent.putExtra("is_from_video", 1);
            fragment.isSaveProcessStart = false;
            if (fragment.isFromShare) {
                fragment.baseActivity.setResult(Activity.RESULT_OK, intent);
            } else {
                fragment.startActivity(intent);
            }
            // Runs after both branches, so the converter screen closes whether the result was
            // returned or a new screen was started.
            fragment.baseActivity.finish();
        } catch (Throwable e) {
            e.printStackTrace();
            fragment.isSaveProcessStart = false;
            if (ActivityUtils.isActivityAvailable(fragment.baseActivity) && fragment.isAdded()) {
                fragment.showErrorDialog(fragment.getString(R.string.please_try_again), fragment.getString(R.string.alert));
            }
        }
    }

    /**
     * Reads the container's bitrate metadata in bits per second. Any failure, such as a missing
     * key, an unreadable source or a non-numeric value, returns 32 instead. Callers divide the
     * result by 1000 to get kbps.
     */
    public static int getBitrate2(String videoPath) {
        int bitrate;
        String bitrateSTR;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(FileUtils2.normalizePath(videoPath));
            bitrateSTR = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            // extractMetadata returns null when the key is absent, and parseInt(null) throws
            // NumberFormatException, which lands in the 32 fallback.
            bitrate = Integer.parseInt(bitrateSTR);
        } catch (NumberFormatException nfe) {
            bitrate = 32;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            bitrate = 32;
        } catch (Throwable t) {
            ActivityUtils.logThrowable(new Throwable("AudioConvertFragment: getBitrate() " + t));
            bitrate = 32;
        } finally {
            try {
                // The retriever is released on every path. An IOException from release is rethrown
                // unchecked, so it still reaches the caller.
                retriever.release();
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
        }
        return bitrate;

    }

    /**
     * Used for ringtone, notification and alarm to lock the format choice; the caller re-enables
     * the one permitted format afterwards.
     */
    public void AllRadioDisable() {
        radioM4A.setEnabled(false);
        radioMP3.setEnabled(false);
        radioAAC.setEnabled(false);

        radioOGG.setEnabled(false);
        radioWAV.setEnabled(false);
        radioFLAC.setEnabled(false);
    }

    public void AllRadioEnable() {
        radioM4A.setEnabled(true);
        radioMP3.setEnabled(true);
        radioAAC.setEnabled(true);
        radioOGG.setEnabled(true);
        radioWAV.setEnabled(true);
        radioFLAC.setEnabled(true);
    }

    /**
     * Clears all six format buttons, so the following setChecked(true) leaves a single format
     * selected.
     */
    public void AllRadioUnChecked() {
        radioMP3.setChecked(false);
        radioOGG.setChecked(false);
        radioFLAC.setChecked(false);
        radioWAV.setChecked(false);
        radioAAC.setChecked(false);
        radioM4A.setChecked(false);
    }


    /**
     * Takes a percentage from 0 to 100. A value of 0 switches the bar to indeterminate, because no
     * time has been reported yet. Nothing happens until showExportDialog has created the bar and
     * its label.
     */
    public final void setExportProgress(int progress) {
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

    public void TypeRadioUnChecked() {
        typeMUSIC.setChecked(false);
        typeRINGTONE.setChecked(false);
        typeALARM.setChecked(false);
        typeNOTI.setChecked(false);
    }

    /**
     * Returns silently when the file exists but can't be read, and shows an error when it is null
     * or missing. Otherwise it builds the FFmpeg arguments, opens the export dialog and starts an
     * asynchronous session. A CompletionCallback that holds the output path receives the session's
     * result.
     */
    public void convert(File videoFile, String format, String convertAs, String path) {
        if (videoFile != null && videoFile.exists()) {

            if (!videoFile.canRead()) {
                return;
            }

            File audio_output_dir = new File(path);
            // Song length in whole seconds: songTime converted to milliseconds, then divided by
            // 1000, so 185500 ms gives 185. It is handed to ProgressCallback.
            long endDurection = PermissionHelper.toMillis(songTime) / 1000;

            if (SeekbarWithIntervals == null) {
                SeekbarWithIntervals = baseActivity.findViewById(R.id.seekbarWithIntervals);
            }

            // The seekbar position picks the bitrate. For a 320 kbps source, 0 gives 320/5 = 64k,
            // 1 gives 320/2 = 160k and 2 gives 320+128 = 448k. Any other position leaves 0 and
            // sends "0k".
            int selectedSeekbarPosition = SeekbarWithIntervals.getProgress();
            int bitrateOfAudio = 0;
            if (selectedSeekbarPosition == 0) {
                bitrateOfAudio = bitrate / 5;
            } else if (selectedSeekbarPosition == 1) {
                bitrateOfAudio = bitrate / 2;
            } else if (selectedSeekbarPosition == 2) {
                bitrateOfAudio = bitrate + 128;
            }

            String bitrateToStr = String.valueOf(bitrateOfAudio).toString().concat("k");
            // -y overwrites an existing output, -vn drops any video stream, -vsync 2 selects
            // variable frame-rate sync, and -b:a sets the audio bitrate. FFmpeg picks the output
            // format from the extension of the last argument.
            String[] cmd = new String[]{"-i", videoFile.getPath(), "-y", "-vsync", "2", "-vn", "-b:a", bitrateToStr, audio_output_dir.getPath()};

            Arrays.toString(cmd);

            // Kept so the export dialog's cancel button can delete the partial output.
            outPathVideoToMp3 = path;
            try {
                FFmpegKitConfig.g = new ProgressCallback(this, endDurection, 0);
                // The flag and the progress reset must be in place before the dialog appears and
                // FFmpeg starts reporting.
                isSaveProcessStart = true;
                hideDefaultProgressBar();
                tempProgress = 0;
                showExportDialog();
                startTime = System.currentTimeMillis();
                StringBuilder command = new StringBuilder();
                command.append(quoteArgument(cmd[0]));
                // Joins exactly the nine entries of cmd into one quoted command string. Adding an
                // argument to cmd also means raising this bound, or the new argument is silently
                // left out.
                for (int i = 1; i < 9; i++) {
                    command.append(" ").append(quoteArgument(cmd[i]));
                }
                // executeAsync returns at once. The session is kept so cancelConversion and the
                // dialog's cancel button can stop it.
                fFmpegSession = FFmpegKit.executeAsync(command.toString(), new CompletionCallback(0, this, path));

            } catch (Throwable e) {
                // A failure to start only closes the progress and progressPer dialogs; the export
                // dialog stays up with its own Cancel button.
                e.printStackTrace();
                hideDefaultProgressBar();
            }


        } else {
            // Reached for a null or missing source file.
            if (ActivityUtils.isActivityAvailable(baseActivity) && isAdded()) {
                showErrorDialog(getString(R.string.err_audio_not_found), getString(R.string.error));
            }


        }
    }


    /**
     * Output path of the running conversion. convert sets it, and cancelling from the export
     * dialog deletes the file.
     */
    String outPathVideoToMp3 = "";

    /**
     * Wraps the argument in double quotes and turns each embedded double quote into "'"'", so the
     * joined command splits back into the same arguments. For example, a"b becomes "a"'"'"b", and
     * a path containing spaces stays one argument.
     */
    private static String quoteArgument(String argument) {
        return "\"" + argument.replace("\"", "\"'\"'\"") + "\"";
    }


    /**
     * Copies the listed files through FileCopyHelper with the audio/mpeg type and carries on in
     * its callback. A null or empty list does nothing, which leaves any spinner the caller showed
     * still up.
     */
    public void copyExternalFilesToInternal(Activity activity, String[] list) {
        final List<String> notCopiedFilesList = new ArrayList<>();
        String[] mimeTypes = new String[]{"audio/mpeg"};
        if (list != null && list.length > 0) {
            // AudioBank's converter role (TaskHolder2 kind 4): the copy becomes the song, its
            // bitrate (kbps) is read, then the preview plays it.
            FileCopyHelper.copyFiles(activity, list, mimeTypes, copiedPaths -> {
                if (copiedPaths == null || copiedPaths.size() <= 0) {
                    // UI work goes through runOnUiThread, so it runs on the main thread whichever
                    // thread delivers the callback. An empty result only hides the spinner, and
                    // songUrl keeps the original path.
                    baseActivity.runOnUiThread(this::hideProgressBar);
                    return;
                }
                // Only the first copied path is used; onViewCreated passes a single file.
                songUrl = copiedPaths.get(0);
                int sourceBitrate = getBitrate2(songUrl);
                // getBitrate2 falls back to 32 rather than 0, so this guard only skips a source
                // whose metadata reads exactly 0.
                if (sourceBitrate != 0) {
                    bitrate = sourceBitrate / 1000;
                }
                baseActivity.runOnUiThread(() -> {
                    hideProgressBar();
                    setPlayerUri(Uri.parse(FileUtils2.normalizePath(songUrl)));
                });
            });
        }

    }


    /**
     * Resets and dismisses progressPer and dismisses progress, skipping whichever is null.
     */
    public void hideDefaultProgressBar() {
        hideProgressBar_();
        if (progressPer != null) {
            progressPer.setProgress(0);
            progressPer.dismiss();
        }
    }

    public void hideProgressBar_() {
        if (progress != null) {
            progress.dismiss();
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Stored before any other lifecycle callback runs; onCreate, onCreateView and convert all
        // read baseActivity.
        baseActivity = context;
        storage = new StorageHelper(baseActivity);


    }

    /**
     * Group-level listener. It maps the checked button of selectConvertType to convertType and
     * that of useAsAudio to useAs. When a group is cleared, checkedId is -1, findViewById returns
     * null and nothing changes.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int id = group.getId();
        if (id != R.id.selectConvertType) {
            if (id == R.id.useAsAudio) {
                RadioButton checkedRadioButton = useAsAudio.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    switch (checkedRadioButton.getId()) {

                        case R.id.music:

                            useAs = "music";

                            break;
                        case R.id.rington:
                            useAs = "ringtone";


                            break;
                        case R.id.notification:
                            useAs = "notification";

                            break;
                        case R.id.alarm:
                            useAs = "alarm";

                            break;
                    }
                }
            }
        } else {
            RadioButton checkedRadioButton2 = selectConvertType.findViewById(checkedId);
            if (checkedRadioButton2 != null) {
                switch (checkedRadioButton2.getId()) {
                    case R.id.aac:
                        convertType = "aac";
                        Objects.toString(checkedRadioButton2.getText());
                        break;
                    case R.id.flac:
                        convertType = "flac";
                        Objects.toString(checkedRadioButton2.getText());

                        break;
                    case R.id.m4a:
                        convertType = "m4a";
                        Objects.toString(checkedRadioButton2.getText());

                        break;
                    case R.id.mp3:
                        convertType = "mp3";
                        Objects.toString(checkedRadioButton2.getText());

                        break;
                    case R.id.ogg:
                        convertType = "ogg";
                        Objects.toString(checkedRadioButton2.getText());


                        break;
                    case R.id.wav:
                        convertType = "wav";
                        Objects.toString(checkedRadioButton2.getText());

                        break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnConvert:
                // Pauses the preview so it doesn't keep playing while FFmpeg runs.
                if (musicPlayer != null) {
                    musicPlayer.setPlayWhenReady(false);
                }
                File srcFile = new File(songUrl);


                // Output goes into the project video directory, under a generated name plus the
                // current extension.
                fileoutputpath = ProjectConfig.getVideoDirectory(baseActivity);

                String fileName = FileUtils2.generateFileName("convert_audio");
                // Music keeps the user's format. Notification and alarm force m4a and ringtone
                // forces wav, and the forced value is written back into convertType. An
                // unrecognised useAs starts nothing.
                if (useAs.equalsIgnoreCase("music")) {
                    String path = fileoutputpath + File.separator + fileName + "." + convertType;
                    convert(srcFile, convertType, useAs, path);
                } else if (useAs.equalsIgnoreCase("notification")) {
                    convertType = "m4a";
                    String path = fileoutputpath + File.separator + fileName + "." + convertType;
                    convert(srcFile, convertType, useAs, path);
                } else if (useAs.equalsIgnoreCase("ringtone")) {
                    convertType = "wav";
                    String path = fileoutputpath + File.separator + fileName + "." + convertType;
                    convert(srcFile, convertType, useAs, path);
                } else if (useAs.equalsIgnoreCase("alarm")) {
                    convertType = "m4a";
                    String path = fileoutputpath + File.separator + fileName + "." + convertType;
                    convert(srcFile, convertType, useAs, path);
                }
                break;
            case R.id.img_chnagemusic:

                // The change-music button closes the screen rather than picking another file here.
                getActivity().finish();

                break;


            // Tapping the row around a format button checks that button; the button's own listener
            // then updates convertType.
            case R.id.re_aac:
                AllRadioUnChecked();
                radioAAC.setChecked(true);
                break;
            case R.id.re_flac:
                AllRadioUnChecked();
                radioFLAC.setChecked(true);
                break;
            case R.id.re_m4a:
                AllRadioUnChecked();
                radioM4A.setChecked(true);
                break;

            case R.id.re_mp3:
                AllRadioUnChecked();
                radioMP3.setChecked(true);
                break;
            case R.id.re_ogg:
                AllRadioUnChecked();
                radioOGG.setChecked(true);
                break;
            case R.id.re_wav:

                AllRadioUnChecked();

                radioWAV.setChecked(true);
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null) {
            selectedOpt = bundle.getInt("audio_opt");

            songTitle = bundle.getString("FILE_TITLE");
            songUrl = bundle.getString("FILE_URI");
            songTime = bundle.getString("FILE_TIME");
            songduraction = bundle.getString("END_DURATION");


            String dirPath = baseActivity.getFilesDir().getAbsolutePath() + File.separator + MarketingVideoMakerApplication.tempFolder;
            if (StorageHelper.checkDirectory(dirPath)) {
                StorageHelper.prepareDirectory(dirPath);
            }


        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_audioconvert_main, container, false);
        btnConvert = view.findViewById(R.id.btnConvert);
        useAsAudio = view.findViewById(R.id.useAsAudio);
        selectConvertType = view.findViewById(R.id.selectConvertType);
        musicPlayerView = new PlayerView(baseActivity);
        musicPlayerView = view.findViewById(R.id.audioconvert_player_view);
        // A player left from an earlier view is cleared and released first, so only one instance
        // stays alive.
        if (musicPlayer != null) {
            musicPlayer.clearMediaItems();
            musicPlayer.stop();
            musicPlayer.release();
            musicPlayer = null;

        }

        musicPlayer = new SimpleExoPlayer.Builder(baseActivity).build();
        musicPlayer.addListener(this);
        // REPEAT_MODE_ALL loops the preview until the user pauses or leaves.
        musicPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        musicPlayerView.setPlayer(musicPlayer);


        txtTitle = view.findViewById(R.id.txtTitle);
        txtDuration = view.findViewById(R.id.txt_duration);
        imgchmagemusic = view.findViewById(R.id.img_chnagemusic);
        SeekbarWithIntervals = view.findViewById(R.id.seekbarWithIntervals);
        radioM4A = selectConvertType.findViewById(R.id.m4a);
        radioMP3 = selectConvertType.findViewById(R.id.mp3);
        radioAAC = selectConvertType.findViewById(R.id.aac);
        radioOGG = selectConvertType.findViewById(R.id.ogg);
        radioWAV = selectConvertType.findViewById(R.id.wav);
        radioFLAC = selectConvertType.findViewById(R.id.flac);
        re_m4a = selectConvertType.findViewById(R.id.re_m4a);
        re_mp3 = selectConvertType.findViewById(R.id.re_mp3);
        re_wav = selectConvertType.findViewById(R.id.re_wav);
        re_aac = selectConvertType.findViewById(R.id.re_aac);
        re_flac = selectConvertType.findViewById(R.id.re_flac);
        re_ogg = selectConvertType.findViewById(R.id.re_ogg);
        frameLayout = view.findViewById(R.id.bannerAdView);


        typeMUSIC = useAsAudio.findViewById(R.id.music);
        typeRINGTONE = useAsAudio.findViewById(R.id.rington);
        typeALARM = useAsAudio.findViewById(R.id.alarm);
        typeNOTI = useAsAudio.findViewById(R.id.notification);

        re_m4a.setOnClickListener(this);
        re_mp3.setOnClickListener(this);
        re_wav.setOnClickListener(this);
        re_aac.setOnClickListener(this);
        re_flac.setOnClickListener(this);
        re_ogg.setOnClickListener(this);

        // These button-level listeners fire alongside the group listeners that onViewCreated
        // registers; both paths update convertType and useAs.
        radioM4A.setOnCheckedChangeListener(this);
        radioMP3.setOnCheckedChangeListener(this);
        radioAAC.setOnCheckedChangeListener(this);
        radioOGG.setOnCheckedChangeListener(this);
        radioWAV.setOnCheckedChangeListener(this);
        radioFLAC.setOnCheckedChangeListener(this);

        typeMUSIC.setOnCheckedChangeListener(this);
        typeRINGTONE.setOnCheckedChangeListener(this);
        typeALARM.setOnCheckedChangeListener(this);
        typeNOTI.setOnCheckedChangeListener(this);


        txtTitle.setSelected(true);


        IntervalsListener listener = new IntervalsListener(this);
        // Falls back to the activity's view tree when the fragment layout has no seekbar with this
        // id.
        if (SeekbarWithIntervals == null) {
            SeekbarWithIntervals = baseActivity.findViewById(R.id.seekbarWithIntervals);
        }
        SeekbarWithIntervals.setIntervals(listener);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelConversion();
        FFmpegKitConfig.g = null;
        ActivityUtils.releaseResources();
        try {
            if (musicPlayer != null) {
                if (musicPlayer.isPlaying()) {
                    musicPlayer.stop();
                }
                musicPlayer.release();
                musicPlayer = null;
            }
            if (musicPlayerView != null) {
                musicPlayerView.setPlayer(null);
                musicPlayerView = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (musicPlayer != null) {
            musicPlayer.setPlayWhenReady(false);
        }
    }


    @Override
    public void onPlayerError(PlaybackException error) {
        error.getLocalizedMessage();
        String extension = FileUtils2.getExtension(songUrl);
        if (ActivityUtils.isActivityAvailable(baseActivity) && isAdded()) {
            if (extension.equalsIgnoreCase("flac")) {
                AlertDialogFragment alert = AlertDialogFragment.newInstance(getString(R.string.alert),
                        getString(R.string.flac_file_error), getString(R.string.ok));
                alert.setCancelable(false);
                // Only dismisses. The missing-file alert in setPlayerUri closes the screen
                // instead.
                alert.listener = (dialog, which, obj) -> dialog.dismiss();
                Dialog dialog = alert.createDialog(baseActivity);
                if (dialog != null) {
                    dialog.show();
                }
            }
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        // For ad-free users, the banner container is hidden each time the screen resumes.
        if (AppPreferences.getInstance().isAdFree()) {
            if (frameLayout != null)
                frameLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FileUtils2.normalizePath(songUrl);
        if (FileUtils2.isValidFile(songUrl)) {
            // Files already under app-specific external storage are played and measured in place.
            // Other valid files go through copyExternalFilesToInternal, whose callback loads the
            // copy. A path that isValidFile rejects is still handed to the player directly.
            if (songUrl.contains("storage/emulated/0/Android/data")) {
                setPlayerUri(Uri.parse(FileUtils2.normalizePath(songUrl)));
                int bitRate = getBitrate2(FileUtils2.normalizePath(songUrl));
                if (bitRate != 0) {
                    bitrate = bitRate / 1000;
                }

            } else {
                // The spinner stays up until the copy callback hides it.
                showProgressBarWithoutHide();
                String[] files = new String[1];
                files[0] = songUrl;
                copyExternalFilesToInternal(baseActivity, files);
            }
        } else {
            setPlayerUri(Uri.parse(FileUtils2.normalizePath(songUrl)));
            int bitRate = getBitrate2(FileUtils2.normalizePath(songUrl));
            if (bitRate != 0) {
                bitrate = bitRate / 1000;
            }
        }


        String songtitle = "";
        // Spaces become underscores, then titles longer than seven characters are cut to their
        // first six. "My Favourite Song" becomes "My_Fav", while a seven-character title stays
        // whole. The shortened form replaces songTitle.
        if (songTitle != null && !songTitle.isEmpty()) {
            songtitle = songTitle.replaceAll(" ", "_");
            if (!songtitle.isEmpty()) {
                if(songtitle.length() > 7){
                    songtitle = songtitle.substring(0, 6);
                }
            }
        }

        songTitle = songtitle;

        txtTitle.setText(songtitle);
        txtDuration.setText(songTime);

        setToolbarTitle(R.string.action_audio_converter);
        // Position 1 is the default, which gives half the source bitrate.
        SeekbarWithIntervals.setProgress(1);

        // The group listeners are registered only after the default seekbar position and texts are
        // set.
        selectConvertType.setOnCheckedChangeListener(this);
        useAsAudio.setOnCheckedChangeListener(this);
        btnConvert.setOnClickListener(this);
        imgchmagemusic.setOnClickListener(this);


        System.currentTimeMillis();

        if (!AppPreferences.getInstance().isAdFree()) {
            if (frameLayout != null) {
                AdsManager.getInstance().loadAdaptiveBannerAd(frameLayout, baseActivity, AdDisplayMode.BOTH);


            }
        }
    }

    /**
     * Closes the export dialog and cancels the FFmpeg session, but only while that dialog is
     * showing; otherwise the session is left alone. Failures are logged.
     */
    public final void cancelConversion() {
        if (dialog != null && dialog.isShowing()) {
            try {

                dialog.dismiss();

                if (fFmpegSession != null) {
                    fFmpegSession.cancel();
                }

            } catch (Throwable e) {
                ActivityUtils.logThrowable(e);
            }
        }
    }

    /**
     * Probes songUrl with MediaMetadataRetriever. If it can't be opened, it shows a
     * non-cancellable alert whose button closes the screen. Either way, the given uri is then
     * loaded into the preview, and playback starts once it is prepared. Nothing happens while the
     * fragment is detached.
     */
    public final void setPlayerUri(Uri uri) {
        if (ActivityUtils.isActivityAvailable(baseActivity) && isAdded()) {

            MediaMetadataRetriever metaRetriver = new MediaMetadataRetriever();

            try {
                // The probe reads songUrl, not the uri argument; callers build uri from songUrl.
                metaRetriver.setDataSource(songUrl);
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialogFragment alert = AlertDialogFragment.newInstance(getString(R.string.alert), getString(R.string.err_audio_not_found), getString(R.string.label_ok));
                alert.setCancelable(false);
                // DispatchHolder kind 6: closes the screen.
                alert.listener = (dialog, which, obj) -> baseActivity.finish();
                Dialog dialog = alert.createDialog(baseActivity);
                if (dialog != null) {
                    dialog.show();
                }
            } finally {
                try {
                    metaRetriver.release();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            if (baseActivity != null && musicPlayer != null) {
                musicPlayer.clearMediaItems();
                MediaItem mediaItem = new MediaItem.Builder()
                        .setUri(uri)
                        .build();

                musicPlayer.setMediaItem(mediaItem);
                // Preparing and then setting play-when-ready starts playback as soon as the item
                // has buffered.
                musicPlayer.prepare();
                musicPlayer.setPlayWhenReady(true);
            }
        }

    }

    /**
     * Posts an alert to the main thread, only while the fragment is attached and only when both
     * message and title are non-empty.
     */
    public final void showErrorDialog(String string, String title) {
        if (ActivityUtils.isActivityAvailable(baseActivity) && isAdded()) {
            if (!(string == null || string.isEmpty() || title == null || title.isEmpty())) {
                baseActivity.runOnUiThread(() -> ActivityUtils.showAlertDialog(baseActivity, string, title));
            }
        }
    }

    /**
     * Export dialog built by showExportDialog; cancelConversion checks whether it is showing
     * before it acts.
     */
    private AlertDialog dialog;

    private ProgressBar exportProgressBar;
    private TextView exportProgressText;

    /**
     * Inflates the exporting layout, starts the bar indeterminate, and shows a non-cancellable
     * dialog whose only exit is its Cancel button. exportProgressBar and exportProgressText are
     * replaced on each call, so setExportProgress targets the latest dialog.
     */
    public final void showExportDialog() {
        if (ActivityUtils.isActivityAvailable(baseActivity) && isAdded()) {
            try {
                View modalBottomSheet = getLayoutInflater().inflate(R.layout.dialog_exporting, null);
                exportProgressBar = modalBottomSheet.findViewById(R.id.progressBar);
                exportProgressText = modalBottomSheet.findViewById(R.id.txtProgress);
                exportProgressBar.setIndeterminate(true);
                AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity, R.style.CustomAlertDialogStyle);
                builder.setCancelable(false);
                builder.setView(modalBottomSheet);

                if (ActivityUtils.isActivityAvailable(baseActivity) && isAdded()) {
                    builder.setNegativeButton(getString(R.string.label_cancel), (dialog, which) -> {
                        // DialogClickHandler kind 0: cancel the conversion and drop its output.
                        dialog.dismiss();
                        isSaveProcessStart = false;
                        if (fFmpegSession != null) {
                            fFmpegSession.cancel();
                        }
                        // Removes the partial output at the path convert recorded.
                        FileUtils2.deleteFile(outPathVideoToMp3);
                    });
                }
                dialog = builder.show();
                // Tints all three buttons. Any exception here, as elsewhere in this method, is
                // only printed.
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setTextColor(ContextCompat.getColor(baseActivity, R.color.alert_dialog_negative_btn_text_color));
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(baseActivity, R.color.alert_dialog_negative_btn_text_color));
                dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                        .setTextColor(ContextCompat.getColor(baseActivity, R.color.alert_dialog_negative_btn_text_color));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked)

        {

            if (buttonView.getId() == R.id.m4a) {
                convertType = "m4a";
                // The uncheck-then-check doesn't recurse, because setChecked calls made while this
                // button is already broadcasting don't call the listener again.
                AllRadioUnChecked();
                radioM4A.setChecked(true);
            }

            if (buttonView.getId() == R.id.mp3) {
                convertType = "mp3";
                AllRadioUnChecked();

                radioMP3.setChecked(true);
            }

            if (buttonView.getId() == R.id.aac) {
                convertType = "aac";
                AllRadioUnChecked();
                radioAAC.setChecked(true);
            }

            if (buttonView.getId() == R.id.ogg) {
                convertType = "ogg";
                AllRadioUnChecked();
                radioOGG.setChecked(true);
            }
            if (buttonView.getId() == R.id.wav) {
                convertType = "wav";
                AllRadioUnChecked();
                radioWAV.setChecked(true);
            }

            if (buttonView.getId() == R.id.flac) {
                convertType = "flac";
                AllRadioUnChecked();
                radioFLAC.setChecked(true);
            }


            if (buttonView.getId() == R.id.music) {
                TypeRadioUnChecked();
                AllRadioEnable();
                TypeRadioUnChecked();
                typeMUSIC.setChecked(true);


            }

            if (buttonView.getId() == R.id.rington) {

                TypeRadioUnChecked();
                AllRadioUnChecked();
                AllRadioDisable();
                typeRINGTONE.setChecked(true);
                // Checking WAV here fires WAV's own listener, which sets convertType to "wav"; the
                // M4A checks below do the same for "m4a".
                radioWAV.setEnabled(true);
                radioWAV.setChecked(true);


            }
            if (buttonView.getId() == R.id.notification) {

                TypeRadioUnChecked();
                AllRadioUnChecked();
                AllRadioDisable();
                typeNOTI.setChecked(true);
                radioM4A.setChecked(true);
                radioM4A.setEnabled(true);
            }

            if (buttonView.getId() == R.id.alarm) {

                TypeRadioUnChecked();
                AllRadioUnChecked();
                AllRadioDisable();
                typeALARM.setChecked(true);
                radioM4A.setChecked(true);
                radioM4A.setEnabled(true);
            }
        }

    }


    /**
     * Pulls the time= value from an FFmpeg log message and turns it into a percentage of the total
     * length. A non-zero totalDuration replaces the stored total. For example, time=00:01:30.50
     * with a 180 s total gives 90.5 / 180 * 100 = 50.27, truncated to 50.
     */
    public static void updateExportProgress(AudioConverterFragment fragment, Log m, long totalDuration) {
        String output = m.message;
        if (output == null || output.isEmpty()) return;
        if (totalDuration != 0) {
            fragment.totalDurationInSec = totalDuration;
        }

        int progressPercentage = 0;
        // The lookbehind matches only the digits, colons and dots right after "time=", for example
        // 00:01:30.50.
        Pattern timePattern = Pattern.compile("(?<=time=)[\\d:.]*"); // Regex
        try {
            Scanner sc = new Scanner(m.message);
            // Find occurrence of pattern above in given string
            String match = sc.findWithinHorizon(timePattern, 0);
            if (match != null) {
                String[] matchSplit = match.split(":");
                // With no total known, progress stays 0. A malformed match, such as fewer than
                // three fields or an empty value, throws into the catch and also leaves 0.
                if (fragment.totalDurationInSec != 0) {
                    progressPercentage = (int) ((Integer.parseInt(matchSplit[0]) * 3600 +
                                    Integer.parseInt(matchSplit[1]) * 60 +
                                    Float.parseFloat(matchSplit[2])) /
                            fragment.totalDurationInSec * 100);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Applies only values at or above the last one shown, and caps the display at 98, so log
        // output alone never shows 100. A 0 that passes keeps the bar indeterminate.
        if (progressPercentage >= fragment.tempProgress) {
            fragment.tempProgress = progressPercentage;
            fragment.setExportProgress(Math.min(progressPercentage, 98));
        }
    }
}
