package com.ui.templates;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Test-side support of the area-2 tests: the stand-in server on a free port (the URL holders are
 * pointed at it), letting the main looper and the worker threads (Volley, downloads, loaders) run,
 * and a device MediaStore with a few real photos.
 */
public final class TemplatesTestSupport {
    private TemplatesTestSupport() {
    }

    /**
     * Starts stubserver on a free port and points the URL holders' "127.0.0.1:<port>" at it (the
     * holders keep their values from one test to the next, so any earlier port is replaced).
     */
    public static int startServer() throws Exception {
        int port = stubserver.StubServer.start(0);
        String to = "127.0.0.1:" + port;
        for (String name : new String[]{"unnamed.ServerConfig", "unnamed.ApiUrls", "unnamed.AppConstants",
                "unnamed.AppConstants2", "unnamed.ApiConfig", "unnamed.Urls", "unnamed.UrlConstants"}) {
            for (Field field : Class.forName(name).getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) && !Modifier.isFinal(mod) && field.getType() == String.class) {
                    field.setAccessible(true);
                    String value = (String) field.get(null);
                    if (value != null && value.contains("127.0.0.1:")) {
                        field.set(null, value.replaceAll("127\\.0\\.0\\.1:\\d+", to));
                    }
                }
            }
        }
        return port;
    }

    static String baseUrl() {
        return unnamed.ServerConfig.bucketName;
    }

    /** Runs main-looper work for about rounds * 100 ms, giving worker threads time in between. */
    public static void settle(int rounds) throws InterruptedException {
        idleUntil(() -> false, rounds * 100L);
    }

    /** idleUntil with the main looper's clock standing still (only work already due runs). */
    public static boolean idleUntil(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        return idleUntil(done, timeoutMs, 0);
    }

    /**
     * Runs main-looper work (its clock moved clockStepMs a round, so delayed tasks fall due) with
     * 100 ms for the worker threads (Volley, ffmpeg, downloads, loaders) after each round, until
     * done() holds (then the looper once more) or timeoutMs of such pauses have passed; says which.
     */
    public static boolean idleUntil(BooleanSupplier done, long timeoutMs, long clockStepMs) throws InterruptedException {
        for (long waited = 0; !done.getAsBoolean(); waited += 100) {
            if (waited >= timeoutMs) {
                return false;
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(clockStepMs, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /**
     * Robolectric never opens the permission screen (DexterActivity) that a Dexter request starts for
     * a permission not yet granted, so a request an earlier test in this JVM left waiting for it stays
     * open in Dexter's one static instance, and Dexter refuses every later request (REQUEST_ONGOING,
     * to the error listener) -- the picker then never gets past its permission prompt. Dropping that
     * instance lets the next request start afresh, as on a device once the screen has closed.
     */
    public static void forgetOpenPermissionRequests() throws Exception {
        Field instance = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The device's MediaStore ("media" authority): real JPEG files in albums (buckets), or songs. */
    public static class DeviceMediaStore extends ContentProvider {
        static final String[] COLUMNS = {"_id", "_data", "bucket_id", "bucket_display_name", "date_added", "_size", "mime_type", "media_type",
                "title", "artist", "duration"};
        static final List<Object[]> ROWS = new ArrayList<>();

        static void addPhotos(File folder, String bucketId, String bucketName, int count, int firstId) throws Exception {
            folder.mkdirs();
            for (int i = 0; i < count; i++) {
                File file = new File(folder, bucketName + "_" + i + ".jpg");
                Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(0xFF000000 | (0x203040 * (i + 1)));
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                ROWS.add(new Object[]{(long) (firstId + i), file.getAbsolutePath(), bucketId, bucketName,
                        1000L + firstId + i, file.length(), "image/jpeg", 1});
            }
        }

        /** The start host's device: the JPEG and PNG files of a folder, one album per sub-folder, as the media store. */
        public static void list(File folder) {
            ROWS.clear();
            File[] files = folder.listFiles();
            java.util.Arrays.sort(files);
            for (File file : files) {
                if (file.isDirectory()) {
                    for (File photo : file.listFiles((d, n) -> n.matches("(?i).*\\.(jpe?g|png)"))) {
                        // bucket_id is a number, as the real store gives it (the hash of the folder's path)
                        ROWS.add(new Object[]{(long) ROWS.size() + 1, photo.getAbsolutePath(), String.valueOf(file.getAbsolutePath().toLowerCase().hashCode()), file.getName(),
                                photo.lastModified() / 1000, photo.length(), "image/jpeg", 1});
                    }
                }
            }
            org.robolectric.Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
        }

        /** The device's one song, as the media store lists its audio (title, artist, duration in ms, file). */
        public static void listSong(File song, String title, String artist, long durationMs) {
            ROWS.clear();
            ROWS.add(new Object[]{1L, song.getAbsolutePath(), null, null, song.lastModified() / 1000, song.length(), "audio/mpeg", 2,
                    title, artist, durationMs});
            org.robolectric.Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String[] columns = projection == null ? COLUMNS : projection;
            MatrixCursor cursor = new MatrixCursor(columns);
            List<Object[]> rows = new ArrayList<>(ROWS);
            rows.sort((a, b) -> Long.compare((Long) b[4], (Long) a[4]));
            for (Object[] row : rows) {
                if (selection != null && selection.contains("bucket_id = ?") && args != null && !row[2].equals(args[args.length - 1])) {
                    continue;
                }
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    int k = Arrays.asList(COLUMNS).indexOf(columns[i]);
                    values[i] = k >= 0 && k < row.length ? row[k] : null;
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "vnd.android.cursor.dir/image";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
