package com.ui.videotools;

import android.media.MediaMetadataRetriever;

import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test media made with Debian's ffmpeg (lavfi test sources) and read back with ffprobe, plus the
 * platform metadata the app's MediaMetadataRetriever calls see on a device (Robolectric's retriever
 * knows nothing by itself, so the test registers what ffprobe reports).
 */
public final class TestMedia {
    private TestMedia() {
    }

    /** An H.264/AAC mp4 of the given length (320x240, 10 fps, a sine tone). */
    public static File video(File dir, String name, double seconds) throws Exception {
        File out = new File(dir, name);
        run("ffmpeg", "-hide_banner", "-loglevel", "error", "-y",
                "-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=320x240:rate=10",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                "-shortest", "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p",
                "-c:a", "aac", out.getAbsolutePath());
        registerMetadata(out);
        return out;
    }

    /** An mp3 tone of the given length. */
    public static File audio(File dir, String name, int seconds) throws Exception {
        File out = new File(dir, name);
        run("ffmpeg", "-hide_banner", "-loglevel", "error", "-y", "-f", "lavfi",
                "-i", "sine=frequency=660:duration=" + seconds, "-c:a", "libmp3lame", out.getAbsolutePath());
        registerMetadata(out);
        return out;
    }

    /** Duration in seconds as ffprobe reads it; an image has none ("N/A"): 0. */
    public static double duration(File file) throws Exception {
        String value = run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "default=noprint_wrappers=1:nokey=1", file.getAbsolutePath()).trim();
        return "N/A".equals(value) ? 0 : Double.parseDouble(value);
    }

    /** "codec_type" of every stream, in order (e.g. [video, audio]). */
    public static List<String> streams(File file) throws Exception {
        String out = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type",
                "-of", "default=noprint_wrappers=1:nokey=1", file.getAbsolutePath());
        List<String> list = new ArrayList<>();
        for (String line : out.split("\n")) {
            if (!line.trim().isEmpty()) {
                list.add(line.trim());
            }
        }
        return list;
    }

    /** "WxH" of the first video stream. */
    public static String size(File file) throws Exception {
        return run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height",
                "-of", "csv=s=x:p=0", file.getAbsolutePath()).trim();
    }

    /** Tells Robolectric's MediaMetadataRetriever what a device would read from the file. */
    public static void registerMetadata(File file) throws Exception {
        long ms = Math.round(duration(file) * 1000);
        List<String> streams = streams(file);
        DataSource source = DataSource.toDataSource(file.getAbsolutePath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO,
                streams.contains("audio") ? "yes" : null);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO,
                streams.contains("video") ? "yes" : null);
        if (streams.contains("video")) {
            String[] wh = size(file).split("x");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, wh[0]);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, wh[1]);
            // The first frame, as the platform decoder gives it (getFrameAtTime: thumbnails, frame size), also
            // when the program opens the file by descriptor: descriptors are named by the file they point to.
            File png = File.createTempFile("frame", ".png");
            run("ffmpeg", "-hide_banner", "-loglevel", "error", "-y", "-i", file.getAbsolutePath(), "-frames:v", "1", png.getAbsolutePath());
            android.graphics.Bitmap frame = android.graphics.BitmapFactory.decodeFile(png.getAbsolutePath());
            png.delete();
            for (long timeUs : new long[]{-1, 0, 1}) {
                ShadowMediaMetadataRetriever.addFrame(source, timeUs, frame);
            }
            DataSource.setFileDescriptorTransform((fd, offset) -> {
                try {
                    java.lang.reflect.Field number = java.io.FileDescriptor.class.getDeclaredField("fd");
                    number.setAccessible(true);
                    return java.nio.file.Files.readSymbolicLink(java.nio.file.Paths.get("/proc/self/fd/" + number.getInt(fd))).toString();
                } catch (Exception unreadable) {
                    return fd + ":" + offset;
                }
            });
        }
    }

    public static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(Arrays.asList(command)).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line).append('\n');
            }
        }
        int rc = process.waitFor();
        if (rc != 0) {
            throw new IllegalStateException(String.join(" ", command) + " failed (" + rc + "): " + out);
        }
        return out.toString();
    }
}
