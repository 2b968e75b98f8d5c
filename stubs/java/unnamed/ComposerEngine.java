// Stand-in for the video composer library's Mp4ComposerEngine (com.daasuu:mp4compose, not served):
// re-encodes the input (inputFileDescriptor) into destPath with the output size, fill mode,
// rotation, filter, bitrate, time scale, mute and flips asked for. Without GL/MediaCodec on the host
// it runs Debian's ffmpeg (as ThumbnailRequestTask does) and reports progress (0..1) to
// progressCallback when that is a ProgressCallback.
package unnamed;

import com.arthenica.ffmpegkit.FFmpegProcess;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ComposerEngine {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");

    public FileDescriptor inputFileDescriptor;
    public Object progressCallback;

    /** Told how far the encode is (0..1). */
    public interface ProgressCallback {
        void onProgress(double progress);
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }

    /**
     * The input as a file ffmpeg can open: the descriptor's file under /proc/self/fd when that link
     * resolves, else a temporary copy read through the descriptor.
     */
    private String inputPath() throws IOException {
        try {
            Field field = FileDescriptor.class.getDeclaredField("fd");
            field.setAccessible(true);
            int fd = field.getInt(inputFileDescriptor);
            java.nio.file.Path link = Paths.get("/proc/self/fd/" + fd);
            if (Files.isSymbolicLink(link)) {
                String target = Files.readSymbolicLink(link).toString();
                if (new java.io.File(target).isFile()) {
                    return target;
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Not readable on this runtime: copy through the descriptor instead.
        }
        java.io.File copy = java.io.File.createTempFile("compose_input", ".mp4");
        copy.deleteOnExit();
        java.io.FileInputStream in = new java.io.FileInputStream(inputFileDescriptor);
        Files.copy(in, copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return copy.getAbsolutePath();
    }

    public void compose(String destPath, Resolution outputResolution, VideoFilter filter, int bitrate, boolean mute,
                        Rotation rotation, Resolution inputResolution, FillMode fillMode, int timeScale,
                        boolean flipVertical, boolean flipHorizontal) throws Exception {
        if (inputFileDescriptor == null) {
            throw new IllegalStateException("Input file descriptor not set");
        }
        // Odd sizes are rounded down to even, because libx264 with yuv420p rejects odd dimensions;
        // an output of 721x405 becomes 720x404.
        int w = outputResolution.width - outputResolution.width % 2;
        int h = outputResolution.height - outputResolution.height % 2;
        List<String> chain = new ArrayList<>();
        switch (rotation == null ? Rotation.NORMAL : rotation) {
            case ROTATION_90:
                chain.add("transpose=1");
                break;
            case ROTATION_180:
                chain.add("hflip,vflip");
                break;
            case ROTATION_270:
                chain.add("transpose=2");
                break;
            default:
                break;
        }
        if (fillMode == FillMode.PRESERVE_ASPECT_CROP) {
            chain.add("scale=" + w + ":" + h + ":force_original_aspect_ratio=increase,crop=" + w + ":" + h);
        } else if (fillMode == FillMode.CUSTOM) {
            chain.add("scale=" + w + ":" + h);
        } else {
            chain.add("scale=" + w + ":" + h + ":force_original_aspect_ratio=decrease,pad=" + w + ":" + h + ":(ow-iw)/2:(oh-ih)/2");
        }
        if (filter != null && filter.ffmpegFilter != null && !filter.ffmpegFilter.isEmpty()) {
            chain.add(filter.ffmpegFilter);
        }
        if (flipHorizontal) {
            chain.add("hflip");
        }
        if (flipVertical) {
            chain.add("vflip");
        }
        if (timeScale > 1) {
            chain.add("setpts=PTS/" + timeScale);
        }
        List<String> args = new ArrayList<>();
        args.add("-y");
        args.add("-i");
        args.add(inputPath());
        args.add("-vf");
        args.add(String.join(",", chain));
        args.add("-c:v");
        args.add("libx264");
        args.add("-preset");
        args.add("ultrafast");
        args.add("-pix_fmt");
        args.add("yuv420p");
        if (bitrate > 0) {
            args.add("-b:v");
            args.add(String.valueOf(bitrate));
        }
        if (mute || timeScale > 1) {
            args.add("-an");
        } else {
            args.add("-c:a");
            args.add("aac");
        }
        args.add(destPath);
        final double[] total = {0};
        int rc = new FFmpegProcess().run("ffmpeg", 0L, args.toArray(new String[0]), line -> {
            Matcher d = DURATION.matcher(line);
            if (total[0] == 0 && d.find()) {
                total[0] = seconds(d);
            }
            Matcher t = TIME.matcher(line);
            if (total[0] > 0 && t.find() && progressCallback instanceof ProgressCallback) {
                ((ProgressCallback) progressCallback).onProgress(Math.min(1.0, seconds(t) / total[0]));
            }
        });
        if (rc != 0) {
            throw new IOException("ffmpeg exited with " + rc);
        }
    }
}
