package com.ui.start;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * The device's media framework for the start host: MediaMetadataRetriever and MediaPlayer know every media
 * file the program names, as ffprobe reads it (length, streams, size), not only the file a pick answered with. The
 * program copies what was picked (FilePickerRequest) and measures and plays the copy, and reads back its own outputs.
 * {@link Microphone}: MediaRecorder writes what the microphone heard (a tone) for as long as it recorded.
 */
@Implements(MediaMetadataRetriever.class)
public class DeviceMedia extends ShadowMediaMetadataRetriever {
    private static final Set<String> KNOWN = new HashSet<>();

    /** MediaPlayer plays any file: its length is what ffprobe reads (0 for what ffprobe cannot read). */
    static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            String path = String.valueOf(source);
            try {
                Field field = source.getClass().getDeclaredField("dataSource");
                field.setAccessible(true);
                path = String.valueOf(field.get(source));
            } catch (ReflectiveOperationException ignored) {
            }
            if (path.startsWith("file://")) {
                path = Uri.parse(path).getPath();
            }
            int ms = 0;
            try {
                ms = (int) Math.round(com.ui.videotools.TestMedia.duration(new File(path)) * 1000);
            } catch (Exception ignored) {
            }
            return new ShadowMediaPlayer.MediaInfo(ms, 0);
        });
    }

    @Implementation
    @Override
    protected void setDataSource(String path) {
        know(path);
        super.setDataSource(path);
    }

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri) {
        if ("file".equals(uri.getScheme()) && know(uri.getPath())) {
            // the same facts under the Uri's key
            try {
                long ms = Math.round(com.ui.videotools.TestMedia.duration(new File(uri.getPath())) * 1000);
                addMetadata(DataSource.toDataSource(context, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
            } catch (Exception ignored) {
            }
        }
        super.setDataSource(context, uri);
    }

    private static boolean know(String path) {
        if (path == null || !new File(path).isFile()) {
            return false;
        }
        String key = path + "@" + new File(path).lastModified() + ":" + new File(path).length();
        if (KNOWN.contains(key)) {
            return true;
        }
        try {
            com.ui.videotools.TestMedia.registerMetadata(new File(path));
            KNOWN.add(key);
            return true;
        } catch (Exception notMedia) {
            return false;
        }
    }

    /**
     * The device's microphone: on stop the recording's file holds a tone as long as the recording ran (by the device's
     * clock). Debian's ffmpeg has no AMR encoder, so the file is MPEG-4 with AAC whatever format the program asked for.
     */
    @Implements(android.media.MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        private long startedAt;

        @Implementation
        @Override
        protected void start() {
            super.start();
            startedAt = android.os.SystemClock.elapsedRealtime();
        }

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            String path = getOutputPath();
            if (path == null) {
                return;
            }
            double seconds = Math.max(1000, android.os.SystemClock.elapsedRealtime() - startedAt) / 1000d;
            try {
                com.ui.videotools.TestMedia.run("ffmpeg", "-hide_banner", "-loglevel", "error", "-y", "-f", "lavfi",
                        "-i", "sine=frequency=330:duration=" + seconds, "-c:a", "aac", "-f", "mp4", path);
                System.out.println("the device's microphone recorded " + seconds + " s into " + path);
            } catch (Exception e) {
                System.out.println("the device's microphone could not write " + path + ": " + e.getMessage());
            }
        }
    }
}
