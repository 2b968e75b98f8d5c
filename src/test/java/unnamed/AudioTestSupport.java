package unnamed;

import static com.ui.templates.TemplatesTestSupport.idleUntil;
import static com.ui.templates.TemplatesTestSupport.settle;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test-side support of the area-6 (audio) tests: the stand-in server on a free port, sine tones made
 * with ffmpeg (lavfi) and read back with ffprobe, the metadata a device's retriever would report for
 * them, and running the main looper while ffmpeg / Volley work on their threads.
 */
final class AudioTestSupport {
    private AudioTestSupport() {
    }

    /** Starts stubserver on a free port and points the URL holders' "127.0.0.1:<port>" at it. */
    static int startServer() throws Exception {
        if (System.getenv("AUDIO_TEST_LOG") != null) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        return com.ui.templates.TemplatesTestSupport.startServer();
    }

    /** An mp3 sine tone of the given length, registered with the platform's retriever. */
    static File tone(File dir, String name, int seconds, int frequency) throws Exception {
        File out = new File(dir, name);
        run("ffmpeg", "-hide_banner", "-loglevel", "error", "-y", "-f", "lavfi",
                "-i", "sine=frequency=" + frequency + ":duration=" + seconds, "-c:a", "libmp3lame", out.getAbsolutePath());
        registerMetadata(out);
        return out;
    }

    /** Duration in seconds as ffprobe reads it. */
    static double duration(File file) throws Exception {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "default=noprint_wrappers=1:nokey=1", file.getAbsolutePath()).trim());
    }

    /** "key=value" of the first audio stream (codec_name, bit_rate, sample_rate...). */
    static String audioStream(File file, String key) throws Exception {
        return run("ffprobe", "-v", "error", "-select_streams", "a:0", "-show_entries", "stream=" + key,
                "-of", "default=noprint_wrappers=1:nokey=1", file.getAbsolutePath()).trim();
    }

    /** The format ffprobe detects (e.g. "mp3", "wav", "ogg"). */
    static String format(File file) throws Exception {
        return run("ffprobe", "-v", "error", "-show_entries", "format=format_name",
                "-of", "default=noprint_wrappers=1:nokey=1", file.getAbsolutePath()).trim();
    }

    /** Tells Robolectric's MediaMetadataRetriever what a device would read from the file. */
    static void registerMetadata(File file) throws Exception {
        long ms = Math.round(duration(file) * 1000);
        registerMetadata(file.getAbsolutePath(), ms);
    }

    static void registerMetadata(String path, long ms) {
        DataSource source = DataSource.toDataSource(path);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
    }

    /** The first fragment of the given class anywhere in the activity's fragment tree. */
    static <T> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        for (Fragment f : fragments) {
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager().getFragments(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /**
     * The picker's "My music" page (AudioPickerFragment, page 3): its pick button opens the device's
     * file chooser, which answers with the song's Uri.
     */
    static void pickFromDevice(com.ui.audiovideoeditor.activity.AudioPickerMainActivity picker, File song) throws InterruptedException {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        picker.viewPager.setCurrentItem(3);
        settle(1);
        AudioPickerFragment myMusic = find(picker, AudioPickerFragment.class);
        myMusic.getView().findViewById(com.digitalmarketing.slideshowmaker.R.id.PickMusicOtherApp).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(picker).getNextStartedActivityForResult();
        if (chooser == null || !android.content.Intent.ACTION_CHOOSER.equals(chooser.intent.getAction())) {
            throw new AssertionError("file chooser not opened");
        }
        shadowOf(picker).receiveResult(chooser.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(song)));
        settle(1);
    }

    /** The next screen the activity started (the file chooser it opened before is skipped). */
    static android.content.Intent nextStartedScreen(android.app.Activity activity) {
        android.content.Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && intent.getComponent() == null && System.getenv("AUDIO_TEST_LOG") != null) {
                System.out.println("started without component: " + intent + " extras " + intent.getExtras());
            }
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Runs the main looper until the activity starts the given screen (others it started are skipped). */
    static android.content.Intent waitForScreen(android.app.Activity activity, Class<?> screen, long timeoutMs) throws InterruptedException {
        final android.content.Intent[] found = new android.content.Intent[1];
        assertTrue(idleUntil(() -> {
            android.content.Intent next;
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        }, timeoutMs));
        return found[0];
    }

    /** The next intent the activity started, chooser included. */
    static android.content.Intent nextStartedScreenOrChooser(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks a button (DialogInterface.BUTTON_*) of the dialog shown last. */
    static void clickLatestDialogButton(int which) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null) {
            throw new AssertionError("no dialog shown");
        }
        android.widget.Button button;
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            button = ((androidx.appcompat.app.AlertDialog) dialog).getButton(which);
        } else {
            button = ((android.app.AlertDialog) dialog).getButton(which);
        }
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Robolectric's MediaPlayer plays any file: its length is what ffprobe reads (else 0). */
    static void mediaPlayerKnowsFiles() {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> {
            String path;
            try {
                Field field = source.getClass().getDeclaredField("dataSource");
                field.setAccessible(true);
                path = String.valueOf(field.get(source));
            } catch (ReflectiveOperationException e) {
                path = source.toString();
            }
            if (path.startsWith("file://")) {
                path = android.net.Uri.parse(path).getPath();
            }
            int ms = 0;
            try {
                ms = (int) Math.round(duration(new File(path)) * 1000);
            } catch (Exception ignored) {
            }
            return new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(ms, 0);
        });
    }

    static String run(String... command) throws Exception {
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

    static List<String> titles(List<?> items, java.util.function.Function<Object, String> title) {
        List<String> out = new ArrayList<>();
        for (Object o : items) {
            if (o != null) {
                out.add(title.apply(o));
            }
        }
        return out;
    }
}
