/*
 * Lets the user pick an audio file, choose a span of it and cut that span into an mp3 for the
 * caller. The system chooser's URI is copied into the private temp_audio folder and its length
 * read, and a two-thumb bar sets the start and end as percentages of that length. Trim runs an
 * asynchronous FFmpeg command; its completion body, run through PermissionHelper.execute, returns
 * the path, whole-second duration and title as RESULT_TRIMMED. sourcePath, sourceDurationMs and
 * the two percentages are shared by the picker result, the bar listener and trim, which does
 * nothing until setSource has succeeded. isTrimming blocks a second run and lets onDestroy cancel
 * one in flight.
 */
package com.talrono.audiopicker.ui.activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;
import com.digitalmarketing.slideshowmaker.R;
import com.ui.audiovideoeditor.view.WindowedSeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.AppPreferences2;
import unnamed.AudioPickerConfig;
import unnamed.FileUtils2;
import unnamed.PermissionHelper;

/**
 * The audio-picker library's main screen in trim mode (the maker's library, not served: written
 * from its callers). It is opened by AudioPickerConfig.openAudioPicker with request 111 (Tools →
 * Trim audio): the user chooses a song, selects the part to keep on the range bar and trims it;
 * the trimmed mp3 goes back to the caller as result 44444 with TRIM_FILE_PATH, TRIM_FILE_DURATION
 * (seconds) and TRIM_FILE_TITLE, which AudioVideoToolsFragment opens in the result screen.
 * "None" returns 33333 (no music), as the library's lists do.
 */
public class ObAudioPickerMainActivity extends AppCompatActivity {
    /**
     * Request code for the system chooser; onActivityResult acts only on this code with RESULT_OK
     * and a non-null data URI.
     */
    public static final int REQUEST_PICK_AUDIO = 9777;
    /**
     * RESULT_TRIMMED carries the three TRIM_FILE_* extras; RESULT_NONE carries an empty intent.
     */
    public static final int RESULT_TRIMMED = 44444;
    public static final int RESULT_NONE = 33333;

    public String sourcePath;
    public String sourceTitle;
    public long sourceDurationMs;
    public TextView titleText;
    public TextView rangeText;
    public TextView messageText;
    public WindowedSeekBar rangeBar;
    public Button trimButton;
    /**
     * Selection bounds as percentages of sourceDurationMs, reset to 0..100 by setSource and
     * overwritten by each thumb move.
     */
    public double startPercent = 0d;
    public double endPercent = 100d;
    /**
     * Kept so onDestroy can cancel a running trim; isTrimming stays true from the start of the
     * command until its completion body runs.
     */
    public FFmpegSession session;
    public boolean isTrimming;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 16dp in pixels, reused below so the range bar's width matches the padded content width.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView header = new TextView(this);
        header.setText(AudioPickerConfig.getInstance().getTrimTitle());
        header.setTextSize(20f);
        root.addView(header);

        Button chooseButton = new Button(this);
        chooseButton.setId(R.id.PickMusicOtherApp);
        chooseButton.setText(R.string.obaudiopicker_action_my_music);
        chooseButton.setOnClickListener(v -> chooseAudio());
        root.addView(chooseButton);

        titleText = new TextView(this);
        root.addView(titleText);

        rangeBar = new WindowedSeekBar(this);
        rangeBar.setId(R.id.windowedseekbar);
        // The bar gets its width explicitly: screen width minus padding on both sides, e.g. 1080
        // px at density 3 gives 1080 - 2 * 48 = 984.
        rangeBar.setViewWidth(getResources().getDisplayMetrics().widthPixels - 2 * pad);
        // Each thumb move stores both percentages and refreshes the time label; the mode argument
        // is not read.
        rangeBar.setSeekBarChangeListener((start, end, mode) -> {
            startPercent = start;
            endPercent = end;
            showRange();
        });
        root.addView(rangeBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density)));

        rangeText = new TextView(this);
        rangeText.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(rangeText);

        trimButton = new Button(this);
        trimButton.setId(R.id.btnTrim);
        trimButton.setId(R.id.btnTrim);
        trimButton.setText(R.string.trim_audio);
        // Stays disabled until setSource has loaded a file with a positive duration.
        trimButton.setEnabled(false);
        trimButton.setOnClickListener(v -> trim());
        root.addView(trimButton);

        Button noneButton = new Button(this);
        noneButton.setText(R.string.label_cancel);
        // Cancel answers RESULT_NONE with an empty intent and closes.
        noneButton.setOnClickListener(v -> {
            setResult(RESULT_NONE, new Intent());
            finish();
        });
        root.addView(noneButton);

        messageText = new TextView(this);
        root.addView(messageText);
        setContentView(root);
    }

    /** Opens the device's file chooser for an audio file. */
    public void chooseAudio() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK_AUDIO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick leaves the current source untouched.
        if (requestCode == REQUEST_PICK_AUDIO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            setSource(data.getData());
        }
    }

    /** The chosen song: a local copy of it is what gets trimmed. */
    public void setSource(Uri uri) {
        try {
            // The copy takes the final name part of the URI's last segment, e.g.
            // "primary:Music/song.mp3" gives "song.mp3"; with no segment it is named "audio".
            String name = uri.getLastPathSegment() == null ? "audio" : new File(uri.getLastPathSegment()).getName();
            File folder = new File(getFilesDir(), "temp_audio");
            folder.mkdirs();
            File copy = new File(folder, name);
            // A byte-for-byte copy in 8 KB chunks; a null stream becomes an IOException, which the
            // outer catch turns into the error message.
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
                if (in == null) {
                    throw new java.io.IOException("cannot open " + uri);
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // A zero duration (unreadable or not audio) rejects the file before any field changes,
            // so an earlier source stays usable.
            long duration = durationOf(copy.getAbsolutePath());
            if (duration <= 0) {
                showErrorMessage(getString(R.string.err_audio_not_found));
                return;
            }
            sourcePath = copy.getAbsolutePath();
            // The title drops only the last extension: "a.b.mp3" gives "a.b".
            sourceTitle = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
            sourceDurationMs = duration;
            // A new source selects the whole file again and puts the thumbs back to match.
            startPercent = 0d;
            endPercent = 100d;
            rangeBar.initThumbs();
            titleText.setText(sourceTitle);
            trimButton.setEnabled(true);
            showRange();
        } catch (Exception e) {
            showErrorMessage(getString(R.string.err_audio_not_found));
        }
    }

    private void showRange() {
        if (sourceDurationMs > 0) {
            rangeText.setText(FileUtils2.formatDuration(startMs()) + " - " + FileUtils2.formatDuration(endMs()));
        }
    }

    private long startMs() {
        // Percent to milliseconds, truncated: 200000 ms at 12.5 gives 25000.
        return (long) (sourceDurationMs * startPercent / 100d);
    }

    private long endMs() {
        return (long) (sourceDurationMs * endPercent / 100d);
    }

    /** Cuts the selected part into an mp3 in the picker's trim folder and returns it. */
    public void trim() {
        if (sourcePath == null || isTrimming) {
            return;
        }
        // Example: 180000 ms with 10 to 10.4 percent gives 18000..18720, a 720 ms span, rejected
        // as shorter than one second.
        long lengthMs = endMs() - startMs();
        if (lengthMs < 1000L) {
            showErrorMessage(getString(R.string.less_duration));
            return;
        }
        // The folder comes from preferences, with audio_trim under the app's external files dir
        // when it is unset or empty.
        String folder = AppPreferences2.getInstance().audioTrimPath;
        if (folder == null || folder.isEmpty()) {
            folder = new File(getExternalFilesDir(null), "audio_trim").getAbsolutePath();
        }
        new File(folder).mkdirs();
        final String title = "trim_" + sourceTitle;
        final String output = folder + File.separator + FileUtils2.getUniqueFileName(title) + ".mp3";
        // -ss before -i seeks the input to the start, -t limits the output to the span, -vn drops
        // any picture stream and libmp3lame writes mp3; -y overwrites, and both paths are quoted
        // for spaces.
        String command = "-y -ss " + PermissionHelper.toFfmpegTime(startMs()) + " -t " + PermissionHelper.toFfmpegTime(lengthMs)
                + " -i \"" + sourcePath + "\" -vn -acodec libmp3lame \"" + output + "\"";
        isTrimming = true;
        trimButton.setEnabled(false);
        // Reported in whole seconds, truncated: 12999 ms gives 12.
        final int seconds = (int) (lengthMs / 1000L);
        // The completion body clears the busy state first, then returns a result only when FFmpeg
        // succeeded and the output file exists.
        session = FFmpegKit.executeAsync(command, finished -> PermissionHelper.execute(() -> {
            isTrimming = false;
            trimButton.setEnabled(true);
            if (ReturnCode.isSuccess(finished.returnCode) && new File(output).exists()) {
                Intent result = new Intent();
                result.putExtra("TRIM_FILE_PATH", output);
                result.putExtra("TRIM_FILE_DURATION", seconds);
                result.putExtra("TRIM_FILE_TITLE", title);
                setResult(RESULT_TRIMMED, result);
                finish();
            } else if (!ReturnCode.isCancel(finished.returnCode)) {
                showErrorMessage(getString(R.string.err_process_audio));
            }
        }));
    }

    /** A message for the user (the library's lists report unusable files here). */
    public void showErrorMessage(String message) {
        // Empty messages are ignored, and nothing is shown once the screen is finishing.
        if (message == null || message.isEmpty() || isFinishing()) {
            return;
        }
        messageText.setText(message);
        messageText.setVisibility(View.VISIBLE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancels only a session that is still running.
        if (session != null && isTrimming) {
            session.cancel();
        }
        super.onDestroy();
    }

    /**
     * Duration in milliseconds from the file's metadata; any exception or missing key gives 0,
     * which setSource rejects, and the retriever is released on every path.
     */
    private static long durationOf(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (value != null) {
                return Long.parseLong(value);
            }
        } catch (Exception ignored) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return 0L;
    }
}
