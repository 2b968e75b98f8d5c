// Stand-in for the video composer library's Mp4Composer request (com.daasuu:mp4compose, not served),
// as the flattened start() job (TaskRunner kind 24) reads it: source path (tag), destination (url),
// listener (target), filter (createOptions), fill mode, output size (arg1), rotation (priority),
// time scale, bitrate (-1 = from the output size), mute (exifInfo), vertical / horizontal flip
// (composeOption / filters) and the executor the job runs on.
package unnamed;

import java.util.concurrent.ExecutorService;

public class ImageRequest2 {
    public final String tag;
    public final String url;
    public ComposeListener target;
    public VideoFilter createOptions;
    public FillMode fillMode;
    public Resolution arg1;
    public Rotation priority = Rotation.NORMAL;
    public int timeScale = 1;
    public int bitrate = -1;
    public boolean exifInfo;
    public boolean composeOption;
    public boolean filters;
    public ExecutorService executor;
    /**
     * The same request as the filter screen's export dialog builds it (MultiTypeHandler kind 24, another
     * version's names): fill mode (scaleMode), filter (model), mute / flips (debugEnabled,
     * memoryCacheEnabled, diskCacheEnabled) and the listener pair (callback).
     */
    public ScaleMode scaleMode;
    public Object model;
    public boolean debugEnabled;
    public boolean memoryCacheEnabled;
    public boolean diskCacheEnabled;
    public Object callback;

    public ImageRequest2(String sourcePath, String destinationPath) {
        this.tag = sourcePath;
        this.url = destinationPath;
    }
}
