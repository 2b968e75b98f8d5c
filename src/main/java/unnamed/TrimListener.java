package unnamed;

/**
 * The screen that hosts a VideoTrimmerView and takes its results (VideoTrimmerActivity). The view
 * and the ffmpeg callbacks cast it to that activity to report start, progress and the output.
 */
public interface TrimListener {
}
