package unnamed;

import android.content.DialogInterface;

import com.digitalmarketing.slideshowmaker.R;

/**
 * "Save song" dialog of the mix screen: the positive button mixes the two tracks into outputPath
 * with ffmpeg (each input trimmed to its selected window in whole seconds, scaled to its volume
 * percentage, then amix with the duration of the longest or shortest input, stereo mp3); the
 * negative button closes the dialog. Taken from the tree's AudioBank.onDialogClick (the mix role
 * of that merged class, which also holds Glide/EGL internals and cannot be built), written against
 * this MixAudioFragment's members.
 */
public final class MixSaveDialogListener implements DialogClickListener7 {
    public final MixAudioFragment fragment;
    public final String songName;
    public final String outputPath;

    public MixSaveDialogListener(MixAudioFragment fragment, String songName, String outputPath) {
        this.fragment = fragment;
        this.songName = songName;
        this.outputPath = outputPath;
    }

    @Override
    public void onDialogClick(DialogInterface dialogInterface, int which, Object obj) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            dialogInterface.dismiss();
            return;
        }
        if (which != DialogInterface.BUTTON_POSITIVE) {
            return;
        }
        MixAudioFragment mix = this.fragment;
        mix.songname = songName;
        if (mix.songname == null || mix.songname.length() <= 0) {
            mix.showAlert(mix.getString(R.string.please_select_songs), mix.getString(R.string.alert));
            return;
        }
        if (mix.songname.charAt(0) == '.') {
            mix.showAlert(mix.getString(R.string.filename_special_char_alert), mix.getString(R.string.error));
            return;
        }
        MixAudioFragment.checkMemoryAvailable(mix);
        // Milliseconds are truncated to whole seconds, so 12500 becomes 12.
        int endTime1Sec = (int) (mix.end_time_value1 / 1000.0d);
        int endTime2Sec = (int) (mix.end_time_value2 / 1000.0d);
        int startTime1Sec = (int) (mix.start_time_value1 / 1000.0d);
        int startTime2Sec = (int) (mix.start_time_value2 / 1000.0d);
        // Volumes are percentages, so "80" becomes 0.8; any parse failure gives 0.5 to both.
        try {
            mix.firstsongvolume = MixAudioFragment.roundFormate(Float.parseFloat(mix.firstvalume) / 100.0f);
            mix.secondsongvolume = MixAudioFragment.roundFormate(Float.parseFloat(mix.secondvalume) / 100.0f);
        } catch (Throwable ignored) {
            mix.firstsongvolume = 0.5f;
            mix.secondsongvolume = 0.5f;
        }
        String duration = mix.mix_according_duration.equalsIgnoreCase("longest") ? "longest" : "shortest";
        String[] command = new String[]{"-i", MixAudioFragment.mixSongPath1, "-i", MixAudioFragment.mixSongPath2, "-filter_complex",
                "[0:a]atrim=" + startTime1Sec + ":" + endTime1Sec + "[aud1];[1:a]atrim=" + startTime2Sec + ":" + endTime2Sec
                        + "[aud2];[aud1]volume=" + mix.firstsongvolume + "[a0];[aud2]volume=" + mix.secondsongvolume
                        + "[a1];[a0][a1]amix=inputs=2:duration=" + duration + "[out]",
                "-map", "[out]", "-acodec", "libmp3lame", "-ac", "2", "-y", outputPath};
        MixAudioFragment.startMixProcess(mix, command, outputPath, MixAudioFragment.getTotalTime(mix));
    }
}
