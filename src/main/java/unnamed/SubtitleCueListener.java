package unnamed;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.text.TextOutput;

public final class SubtitleCueListener implements TextOutput {
    @Override
    public final void onCues(CueGroup cues) {
        // DownloadHelper.a was R8's name of DownloadHelper's private no-op cue lambda (empty body).
    }
}
