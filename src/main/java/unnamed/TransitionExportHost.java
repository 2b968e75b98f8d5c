package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Export state of another version of the transition editor, as SwitchRunnable kind 14 (the
 * encoder's "rendered file ready" step) reads it: export/cancel flags, music and overlay inputs,
 * zoom settings, slide timing, frame rate, bitrate, and the ffmpeg step that finishes the file.
 * The editor in use (VideoEditorNewTransitionActivity) does the same step in onEncoderFinished;
 * nothing in the program builds this host.
 */
public abstract class TransitionExportHost extends AppCompatActivity {
    public boolean isExporting;
    public boolean isExportCancelled;
    public boolean isDirectExport;
    public boolean isZoomEnabled;
    public int zoomType;
    public float maxZoom = 1.0f;
    public float slideDuration;
    public float transitionDuration;
    public float frameRate = 25.0f;
    public String musicPath;
    public String overlayPath;
    public String videoBitrate;
    public ArrayList imageList;
    public SlideShowJson slideShowJson;

    public static void dismissExport(TransitionExportHost host) {
        host.dismissExportDialog();
    }

    public abstract void dismissExportDialog();

    public abstract void stopExportProgress();

    public abstract void runFfmpegCommand(String[] command, String inputPath, int width, int height, String outputPath);
}
