package unnamed;

import android.content.DialogInterface;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.MarketingVideoMakerApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

public final class MergeAudioDialogListener implements DialogButtonCallback, Consumer2 {
    public final MergeAudioFragment fragment;
    public final String outputPath;

    public MergeAudioDialogListener(MergeAudioFragment mergeAudioFragment, String str) {
        this.fragment = mergeAudioFragment;
        this.outputPath = str;
    }

    /**
     * onResult does no work itself. It posts the session log and outputPath in a RunnableTask.
     */
    @Override
    public void onResult(FFmpegSession session) {
        BillingLogger log = session.log;
        String str = this.outputPath;
        Downloader.post(new RunnableTask(this, 1, log, str));
    }

    @Override
    public void onDialogClick(DialogInterface dialogInterface, int i, Object obj) {
        // -2 is DialogInterface.BUTTON_NEGATIVE and only dismisses. -1 is BUTTON_POSITIVE and
        // starts the merge. Other buttons are ignored.
        if (i != -2) {
            if (i == -1) {
                String str = this.outputPath;
                ArrayList extensions = new ArrayList();
                ArrayList urls = new ArrayList();
                ArrayList durations = new ArrayList();
                MergeAudioFragment mergeAudioFragment = this.fragment;
                // The export dialog is closed before any check, so the storage and folder error
                // dialogs appear without it.
                MergeAudioFragment.dismissExportDialog(mergeAudioFragment);
                if (mergeAudioFragment.isMemoryAvailable) {
                    for (int index = 0; index < mergeAudioFragment.musicArrayList.size(); index++) {
                        String url = ((AudioFileModel) mergeAudioFragment.musicArrayList.get(index)).getUrl();
                        // Takes the text after the last dot. A path with no dot yields the whole
                        // trimmed path.
                        extensions.add(url.trim().substring(url.trim().lastIndexOf(".") + 1, url.trim().length()));
                        urls.add(url);
                        durations.add(Long.valueOf(PermissionUtils.durationToMillis(((AudioFileModel) mergeAudioFragment.musicArrayList.get(index)).getDuration())));
                    }
                    long totalDuration = 0;
                    for (int index = 0; index < durations.size(); index++) {
                        totalDuration += ((Long) durations.get(index)).longValue();
                    }
                    // Integer division floors the total, so 2,500 ms plus 1,700 ms gives 4
                    // seconds.
                    long totalSeconds = totalDuration / 1000;
                    String outputFolder = MergeAudioFragment.getOutputFolder(mergeAudioFragment);
                    if (outputFolder != null && outputFolder.length() != 0) {
                        String inputArgs = "";
                        if (mergeAudioFragment.storage == null && ActivityUtils.isActivityAlive(mergeAudioFragment.baseActivity)) {
                            mergeAudioFragment.storage = new StorageHelper(mergeAudioFragment.baseActivity);
                        }
                        String filterArgs = inputArgs;
                        String command = "";
                        // inputArgs and filterArgs grow on each pass and command is rebuilt from
                        // them, so only the last command, naming every track, is used. An empty
                        // list leaves command empty and passes one empty argument.
                        for (int index = 0; index < mergeAudioFragment.musicArrayList.size(); index++) {
                            String url = ((AudioFileModel) mergeAudioFragment.musicArrayList.get(index)).getUrl();
                            // Paths with commas, whitespace or @...@ are copied to internal storage before use
                            if (Pattern.compile("[,\\s]|@.*@").matcher(url).find()) {
                                String tempName = FileUtils.createFileName("temp_audio");
                                // Each copied track overwrites internalStoragePath, so the field
                                // holds only the last temp path.
                                mergeAudioFragment.internalStoragePath = FileUtils.getInternalDirectory(mergeAudioFragment.baseActivity, MarketingVideoMakerApplication.folderName) + File.separator + tempName + FileUtils.getFileExtension(url);
                                StorageHelper.copyFile(url, mergeAudioFragment.internalStoragePath);
                                if (mergeAudioFragment.internalStoragePath != null) {
                                    inputArgs = StringUtils.concat2(inputArgs, " -i " + mergeAudioFragment.internalStoragePath);
                                }
                            } else {
                                inputArgs = StringUtils.concat2(inputArgs, DateUtils.concatStrings(" -i ", url));
                            }
                            filterArgs = StringUtils.concat2(filterArgs, StringUtils.concatWithInt("[", index, ":0]"));
                            StringBuilder commandBuilder = DateUtils.newStringBuilderOf5("-y", inputArgs, " -filter_complex ", filterArgs, "concat=n=");
                            commandBuilder.append(mergeAudioFragment.musicArrayList.size());
                            commandBuilder.append(":v=0:a=1[out] -map [out] ");
                            commandBuilder.append(str);
                            command = commandBuilder.toString();
                        }
                        // The command is split on single spaces, so outputPath must contain no
                        // spaces.
                        MergeAudioFragment.runMergeCommand(mergeAudioFragment, command.split(" "), str, totalSeconds);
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
        dialogInterface.dismiss();
    }
}
