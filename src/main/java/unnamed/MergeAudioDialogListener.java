/*
 * Confirms and runs an audio merge for MergeAudioFragment. The negative button dismisses the
 * dialog and other non-positive buttons are ignored. The positive button checks free storage, sums
 * the track durations, and builds one ffmpeg concat command from every track in musicArrayList. It
 * hands that command to startMerge with the output path and the total length in seconds. As the
 * session-complete callback, the same object passes the finished session to CompletionCallback.
 */
package unnamed;

import android.content.DialogInterface;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.MarketingVideoMakerApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

public final class MergeAudioDialogListener implements DialogClickListener7, FFmpegSessionCompleteCallback {
    public final MergeAudioFragment fragment;
    public final String outputPath;

    public MergeAudioDialogListener(MergeAudioFragment mergeAudioFragment, String str) {
        this.fragment = mergeAudioFragment;
        this.outputPath = str;
    }

    /**
     * End of the merge run: handled on the main thread (published output, result screen, or the
     * error), see CompletionCallback kind 1.
     */
    @Override
    public void apply(FFmpegSession session) {
        new CompletionCallback(1, this.fragment, this.outputPath).apply(session);
    }

    @Override
    public void onDialogClick(DialogInterface dialogInterface, int i, Object obj) {
        if (i != DialogInterface.BUTTON_NEGATIVE) {
            if (i == DialogInterface.BUTTON_POSITIVE) {
                String str = this.outputPath;
                ArrayList extensions = new ArrayList();
                ArrayList urls = new ArrayList();
                ArrayList durations = new ArrayList();
                MergeAudioFragment mergeAudioFragment = this.fragment;
                // Measures the free space before any check (the static call on the fragment that
                // sets isMemoryAvailable).
                MergeAudioFragment.checkMemoryAvailable(mergeAudioFragment);
                if (mergeAudioFragment.isMemoryAvailable) {
                    for (int index = 0; index < mergeAudioFragment.musicArrayList.size(); index++) {
                        String url = mergeAudioFragment.musicArrayList.get(index).getUrl();
                        extensions.add(url.trim().substring(url.trim().lastIndexOf(".") + 1, url.trim().length()));
                        urls.add(url);
                        // Durations pass through PermissionHelper.toMillis and are summed, and the
                        // total is cut to whole seconds; for example, 2500 ms and 4000 ms give 6.
                        durations.add(Long.valueOf(PermissionHelper.toMillis(mergeAudioFragment.musicArrayList.get(index).getDuration())));
                    }
                    long totalDuration = 0;
                    for (int index = 0; index < durations.size(); index++) {
                        totalDuration += ((Long) durations.get(index)).longValue();
                    }
                    long totalSeconds = totalDuration / 1000;
                    // A null or empty folder from createAudioListFile stops the merge with the
                    // merge error dialog.
                    String outputFolder = MergeAudioFragment.createAudioListFile(mergeAudioFragment);
                    if (outputFolder != null && outputFolder.length() != 0) {
                        String inputArgs = "";
                        // storage is created here only if it is unset and the activity is still
                        // alive.
                        if (mergeAudioFragment.storage == null && ActivityUtils.isActivityAlive(mergeAudioFragment.baseActivity)) {
                            mergeAudioFragment.storage = new StorageHelper(mergeAudioFragment.baseActivity);
                        }
                        String filterArgs = inputArgs;
                        String command = "";
                        for (int index = 0; index < mergeAudioFragment.musicArrayList.size(); index++) {
                            String url = mergeAudioFragment.musicArrayList.get(index).getUrl();
                            // Paths with commas, whitespace, apostrophes or @...@ are copied to internal storage before use
                            if (Pattern.compile("[,\\s']|@.*@").matcher(url).find()) {
                                // The command is later split on single spaces, so a path with
                                // whitespace would break into several arguments. The copy lands in
                                // the app temp folder under a name from FileUtils2.createFileName
                                // and keeps the source's extension.
                                String tempName = FileUtils2.createFileName("temp_audio");
                                mergeAudioFragment.internalStoragePath = FileUtils2.getFolderPath(mergeAudioFragment.baseActivity, MarketingVideoMakerApplication.tempFolder) + File.separator + tempName + "." + FileUtils2.getFileExtension(url);
                                StorageHelper.copyFile(url, mergeAudioFragment.internalStoragePath);
                                if (mergeAudioFragment.internalStoragePath != null) {
                                    inputArgs = StringUtils.concat2(inputArgs, " -i " + mergeAudioFragment.internalStoragePath);
                                }
                            } else {
                                inputArgs = StringUtils.concat2(inputArgs, StringUtils.concat(" -i ", url));
                            }
                            // Each input adds a stream label, so two tracks give [0:0][1:0] ahead
                            // of concat=n=2.
                            filterArgs = StringUtils.concat2(filterArgs, StringUtils.concatWithInt("[", index, ":0]"));
                            // The command is rebuilt on every pass and only the one from the last
                            // pass is used. In it, v=0:a=1 asks ffmpeg's concat filter for audio
                            // only, and -y lets ffmpeg overwrite an existing output.
                            StringBuilder commandBuilder = MiscUtils.newStringBuilderOf5("-y", inputArgs, " -filter_complex ", filterArgs, "concat=n=");
                            commandBuilder.append(mergeAudioFragment.musicArrayList.size());
                            commandBuilder.append(":v=0:a=1[out] -map [out] ");
                            commandBuilder.append(str);
                            command = commandBuilder.toString();
                        }
                        // With an empty track list the loops do not run, so command stays empty
                        // and startMerge gets a single empty argument and a length of 0.
                        MergeAudioFragment.startMerge(mergeAudioFragment, command.split(" "), str, totalSeconds);
                        return;
                    }
                    mergeAudioFragment.showErrorDialog(mergeAudioFragment.getString(R.string.merge_audio_error), mergeAudioFragment.getString(R.string.error));
                    return;
                }
                mergeAudioFragment.showErrorDialog(mergeAudioFragment.getString(R.string.no_sufficient_storage), mergeAudioFragment.getString(R.string.error));
                return;
            }
            return;
        }
        // Only the negative button dismisses the dialog in this method.
        dialogInterface.dismiss();
    }
}
