package unnamed;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.text.TextOutput;

public final class SubtitleCueListener implements TextOutput {
    @Override
    public final void onCues(CueGroup cues) {
        DownloadHelper.a(cues);
    }
}
