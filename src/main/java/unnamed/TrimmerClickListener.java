/*
 * Click handler whose action code, fixed at construction, picks the trimmer operation: 0 toggles
 * playback, 2 trims the video, and 1 or any other code closes the screen.
 */
package unnamed;

import android.view.View;

import com.ui.videotrim.features.trim.VideoTrimmerActivity;
import com.ui.videotrim.widget.VideoTrimmerView;

public final class TrimmerClickListener implements View.OnClickListener {
    public final VideoTrimmerView trimmerView;
    public final int action;

    public TrimmerClickListener(VideoTrimmerView trimmerView, int action) {
        this.action = action;
        this.trimmerView = trimmerView;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> VideoTrimmerView.togglePlayback(trimmerView);
            case 2 -> VideoTrimmerView.trimVideo(trimmerView);
            case 1 -> {
                // Closing requires trimListener to be a VideoTrimmerActivity; the trimmer view in
                // its binding is released, then the activity finishes.
                VideoTrimmerView trimmer = trimmerView;
                ((VideoTrimmerActivity) trimmer.trimListener).binding.trimmerView.release();
                ((VideoTrimmerActivity) trimmer.trimListener).finish();
            }
            default -> {
                // Unknown codes close the screen exactly as code 1 does.
                VideoTrimmerView trimmer = trimmerView;
                ((VideoTrimmerActivity) trimmer.trimListener).binding.trimmerView.release();
                ((VideoTrimmerActivity) trimmer.trimListener).finish();
            }
        }
    }
}
