package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File helpers of the app. An instance is the app's storage root (MarketingVideoMakerApplication
 * gives one to the font, shape-crop and audio-picker set-ups); the static helpers work on paths
 * ("file://" prefixes are accepted wherever a path is read). Other screens append the helpers
 * they call.
 */
public final class FileUtils2 {
    public static final String FILE_SCHEME = "file://";
    public final Context context;

    public FileUtils2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The app's private files folder. */
    public String getFilesPath() {
        return context.getFilesDir().getAbsolutePath();
    }

    /** Root of the app's own folders (the private files folder). */
    public String getRootPath() {
        return getFilesPath();
    }

    /** Creates the folder (and its parents) when missing; true when it exists afterwards. */
    public boolean createFolder(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File folder = new File(normalizePath(path));
        return folder.isDirectory() || folder.mkdirs();
    }

    /** The same for a shared-storage folder (e.g. Music); fails quietly where shared storage is not writable. */
    public boolean createPublicFolder(String path) {
        try {
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                return false;
            }
            return createFolder(path);
        } catch (Throwable e) {
            return false;
        }
    }

    // ---- static path helpers ----

    /** The path without a leading "file://". */
    public static String normalizePath(String path) {
        if (path == null) {
            return "";
        }
        return path.startsWith(FILE_SCHEME) ? path.substring(FILE_SCHEME.length()) : path;
    }

    public static String resolvePath(String path) {
        return normalizePath(path);
    }

    /** A local path as a "file://" URI: the design editor stores its saved and cropped pictures so (first commit: reads them back with replace("file://", "")). */
    public static String toPath(String path) {
        return toFileUri(path);
    }

    /** The path with a leading "file://" (content:// and http(s) URIs are returned unchanged). */
    public static String toFileUri(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        if (path.startsWith(FILE_SCHEME) || path.startsWith("content://") || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return FILE_SCHEME + path;
    }

    public static String toUriString(String path) {
        return toFileUri(path);
    }

    public static String toUriPath(String path) {
        return toFileUri(path);
    }

    public static String ensureFileScheme(String path) {
        return toFileUri(path);
    }

    /** Whether path already lies in the app's own storage (files folders), so an import need not copy it (AudioBank kind 1). */
    public static boolean isInStorage(String path, StorageHelper storage) {
        if (path == null || storage == null || storage.context == null || path.startsWith("content://")) {
            return false;
        }
        String file = normalizePath(path);
        File external = storage.context.getExternalFilesDir(null);
        return file.startsWith(storage.context.getFilesDir().getAbsolutePath())
                || (external != null && file.startsWith(external.getAbsolutePath()));
    }

    /** Display name of a content:// document (its OpenableColumns.DISPLAY_NAME), or "". */
    public static String getFileNameFromUri(Context context, android.net.Uri uri) {
        try (android.database.Cursor cursor = context.getContentResolver().query(uri,
                new String[]{android.provider.OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(0);
                return name == null ? "" : name;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    /** The file path a path or file:// URI names. */
    public static String getRealPath(String path) {
        return normalizePath(path);
    }

    /** Reduced width:height of a size, e.g. (1080, 1920) gives "9:16". */
    public static String getAspectRatio(int width, int height) {
        int a = Math.abs(width);
        int b = Math.abs(height);
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        int gcd = a == 0 ? 1 : a;
        return (width / gcd) + ":" + (height / gcd);
    }

    /** Whether a name carries the copy tag (ApiUrls.IMAGE_NAME_TAG) that marks repeated picks of one photo. */
    public static boolean isTaggedFile(String path) {
        return path != null && path.contains(ApiUrls.IMAGE_NAME_TAG);
    }

    /** The image path a design stores for a device photo: its file:// URI (DesignJson.createJsonFromBgImage). */
    public static String toImagePath(String path) {
        return toFileUri(path);
    }

    /** The folder (or file) a path names, as a File (DesignJson.deleteResourcesFromStorage). */
    public static File resolveFolder(String path) {
        return getFile(path);
    }

    /** A path on this device (a file path or file:// URI), not a web or content URL (PhotoPickerActivity). */
    public static boolean isLocalFile(String path) {
        return path != null && !path.isEmpty() && !path.startsWith("http://") && !path.startsWith("https://")
                && !path.startsWith("content://");
    }

    public static File getFile(String path) {
        return new File(normalizePath(path));
    }

    public static boolean exists(String path) {
        return path != null && !path.isEmpty() && getFile(path).exists();
    }

    public static boolean isFileExists(String path) {
        return exists(path);
    }

    /** An existing, non-empty file. */
    public static boolean isValidFile(String path) {
        if (!exists(path)) {
            return false;
        }
        File file = getFile(path);
        return file.isFile() && file.length() > 0;
    }

    /** Deletes a file, or a folder with its content; true when nothing is left. */
    public static boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        return deleteRecursively(getFile(path));
    }

    private static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /** The file name of a URL or path (FrameListFragment2). */
    public static String getFileNameFromUrl(String url) {
        return getFileName(url);
    }

    /** A file:// URI of a path (FrameListFragment2). */
    public static String getFileUri(String path) {
        return toFileUri(path);
    }

    /** The last path segment ("a/b/c.mp4" → "c.mp4"). */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        String clean = normalizePath(path);
        int slash = clean.lastIndexOf('/');
        return slash >= 0 ? clean.substring(slash + 1) : clean;
    }

    /** The extension without the dot, lower case; "" when there is none. */
    public static String getExtension(String path) {
        String name = getFileName(path);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int dot = name.lastIndexOf('.');
        return dot >= 0 && dot < name.length() - 1 ? name.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
    }

    public static String getFileExtension(String path) {
        return getExtension(path);
    }

    public static boolean hasExtension(String path) {
        return !getExtension(path).isEmpty();
    }

    /** "<prefix>_<yyyyMMdd_HHmmssSSS>", unique per millisecond. */
    public static String buildFileName(String prefix) {
        return prefix + "_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
    }

    public static String createFileName(String prefix) {
        return buildFileName(prefix);
    }

    public static String getUniqueFileName(String prefix) {
        return buildFileName(prefix);
    }

    public static String uniqueName(String prefix) {
        return buildFileName(prefix);
    }

    public static String generateFileName(String prefix) {
        return buildFileName(prefix);
    }

    /** "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatDuration(long millis) {
        long totalSeconds = Math.max(0L, millis) / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = (totalSeconds % 3600L) / 60L;
        long seconds = totalSeconds % 60L;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /** The app folder name under the private files folder, created when missing. */
    public static String getFolderPath(String folderName, Context context) {
        File folder = new File(context.getFilesDir(), folderName);
        if (!folder.isDirectory()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }

    public static String getDirectoryPath(Context context, String folderName) {
        return getFolderPath(folderName, context);
    }
    // ---- slideshow editors ----

    public static String getFilePath(String path) {
        return normalizePath(path);
    }

    /** A local audio/file path for a path or "file://" URI ("" for null). */
    public static String resolveFilePath(String path) {
        return normalizePath(path);
    }

    public static String resolveLocalPath(String path) {
        return normalizePath(path);
    }

    public static String resolveAudioPath(String path) {
        return normalizePath(path);
    }

    /** The canonical form of a local path (the path itself when it cannot be resolved). */
    public static String canonicalPath(String path) {
        String clean = normalizePath(path);
        try {
            return clean.isEmpty() ? clean : new File(clean).getCanonicalPath();
        } catch (java.io.IOException e) {
            return clean;
        }
    }

    public static File toFile(String path) {
        return getFile(path);
    }

    public static boolean fileExists(String path) {
        return exists(path);
    }

    public static boolean delete(String path) {
        return deleteFile(path);
    }

    public static boolean deletePath(String path) {
        return deleteFile(path);
    }

    public static boolean deleteRecursive(String path) {
        return deleteFile(path);
    }

    /** Writes the bitmap to file (PNG or JPEG, quality 100); returns the file path, or "" on failure. */
    public static String saveBitmap(Context context, android.graphics.Bitmap bitmap, File file, android.graphics.Bitmap.CompressFormat format) {
        if (bitmap == null || file == null) {
            return "";
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
            return file.getAbsolutePath();
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Copies a file; returns the copy's path, or the source path when the copy fails. */
    public static String copyImage(String sourcePath, String targetPath) {
        File source = getFile(sourcePath);
        File target = getFile(targetPath);
        try {
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory()) {
                parent.mkdirs();
            }
            java.nio.file.Files.copy(source.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            return target.getAbsolutePath();
        } catch (Throwable e) {
            e.printStackTrace();
            return normalizePath(sourcePath);
        }
    }

    /** Copies assets/&lt;assetFolder&gt;/&lt;fileName&gt; into targetFolder; returns the copy's path ("" on failure). */
    public static String copyAssetFile(Context context, String fileName, String assetFolder, String targetFolder) {
        File target = new File(targetFolder, fileName);
        try (java.io.InputStream in = context.getAssets().open(assetFolder + "/" + fileName)) {
            new File(targetFolder).mkdirs();
            java.nio.file.Files.copy(in, target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            return target.getAbsolutePath();
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Where an exported file is published: from Android 10 a MediaStore item (content:// URI,
     * RELATIVE_PATH = folder) when the media provider accepts it, otherwise the folder under the
     * app's external files (then a path of a folder, the caller adds the file name).
     */
    public static String createOutputLocation(Context context, String folder, String fileName, String mimeType, String caller) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q && mimeType != null && !mimeType.isEmpty()) {
            try {
                android.content.ContentValues values = new android.content.ContentValues();
                values.put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(android.provider.MediaStore.MediaColumns.MIME_TYPE, mimeType);
                String base = mimeType.startsWith("video") ? Environment.DIRECTORY_MOVIES
                        : mimeType.startsWith("audio") ? Environment.DIRECTORY_MUSIC : Environment.DIRECTORY_PICTURES;
                values.put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, base + File.separator + folder);
                android.net.Uri collection = mimeType.startsWith("video") ? android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : mimeType.startsWith("audio") ? android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                android.net.Uri uri = context.getContentResolver().insert(collection, values);
                if (uri != null) {
                    return uri.toString();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        File dir = new File(context.getExternalFilesDir(null), folder);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** The file path behind a content:// or file:// URI (null when the provider gives none). */
    public static String getPathFromUri(Context context, android.net.Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (android.database.Cursor cursor = context.getContentResolver().query(uri,
                new String[]{android.provider.MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return uri.toString();
    }

    // ---- home: Tools and My Videos tabs ----

    public static boolean isFileExist(String path) {
        return exists(path);
    }

    public static String getFolderPath(Context context, String folderName) {
        return getFolderPath(folderName, context);
    }

    /** A picked file the tool cannot handle (wrong format); logged for the crash report. */
    public static void logUnsupportedFile(String path) {
        android.util.Log.w("FileUtils2", "Unsupported file: " + path);
    }

    /** Video/GIF file by extension (mp4, mkv, 3gp, webm, mov, gif). */
    public static boolean isVideoFile(String path) {
        String ext = getExtension(path);
        return ext != null && java.util.Arrays.asList("mp4", "mkv", "3gp", "webm", "mov", "gif").contains(ext.toLowerCase(Locale.US));
    }

    /** content:// and file:// strings parse as they are; a plain path becomes a file URI. */
    public static android.net.Uri toUri(String path) {
        if (path != null && (path.startsWith("content://") || path.startsWith(FILE_SCHEME))) {
            return android.net.Uri.parse(path);
        }
        return android.net.Uri.fromFile(new File(normalizePath(path)));
    }

    /** Duration in ms read from the file's metadata; 0 when it cannot be read. */
    public static long getVideoDuration(Context context, File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        return getDurationFromUri(context, android.net.Uri.fromFile(file));
    }

    public static long getMediaDuration(Context context, File file) {
        return getVideoDuration(context, file);
    }

    public static long getDurationFromUri(Context context, android.net.Uri uri) {
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        try {
            if ("file".equals(uri.getScheme())) {
                retriever.setDataSource(uri.getPath());
            } else {
                retriever.setDataSource(context, uri);
            }
            String value = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0L : Long.parseLong(value);
        } catch (Throwable e) {
            return 0L;
        } finally {
            try {
                retriever.release();
            } catch (Throwable ignored) {
            }
        }
    }

    /** A readable local path for a picker result: content:// URIs are resolved, file:// stripped. */
    public static String resolveFilePath(Context context, String path, String caller) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        if (path.startsWith("content://")) {
            String resolved = getPathFromUri(context, android.net.Uri.parse(path));
            return resolved == null ? "" : resolved;
        }
        return normalizePath(path);
    }

    /** Copies source to target (either may be a content:// or file:// string); true on success. */
    public static boolean copyFile(Context context, String source, String target) {
        java.io.InputStream in = null;
        java.io.OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(toUri(source));
            File targetFile = new File(normalizePath(target));
            File parent = targetFile.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            out = new java.io.FileOutputStream(targetFile);
            byte[] buffer = new byte[8192];
            int read;
            while (in != null && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return in != null;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (java.io.IOException ignored) {
            }
        }
    }

    /** True when the content URI can be opened for reading (the app was granted access to it). */
    public static boolean hasUriAccess(Context context, android.net.Uri uri) {
        if (context == null || uri == null) {
            return false;
        }
        try (android.os.ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r")) {
            return descriptor != null;
        } catch (Throwable e) {
            return false;
        }
    }

    /** "image", "video", "audio", ... — the first part of the MIME type of the path's extension; "*" when unknown. */
    public static String getMimeCategory(String path) {
        String mimeType = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(path));
        if (mimeType == null || !mimeType.contains("/")) {
            return "*";
        }
        return mimeType.substring(0, mimeType.indexOf('/'));
    }

    // ---- audio tools ----

    /** "audio", "video" or "image" for a file extension (without the dot); "" for any other. */
    public static String getMediaType(String extension) {
        String ext = extension == null ? "" : extension.toLowerCase(Locale.US);
        switch (ext) {
            case "mp3": case "wav": case "aac": case "m4a": case "flac": case "ogg": case "amr": case "opus": case "wma":
                return "audio";
            case "mp4": case "mkv": case "3gp": case "webm": case "mov": case "avi":
                return "video";
            case "jpg": case "jpeg": case "png": case "gif": case "webp": case "bmp":
                return "image";
            default:
                return "";
        }
    }

    /**
     * Duration text of a track as the server or MediaStore gives it: "mm:ss"/"h:mm:ss" is kept,
     * a plain number of seconds becomes "mm:ss".
     */
    public static String formatDuration(String duration) {
        if (duration == null || duration.trim().isEmpty()) {
            return "";
        }
        String text = duration.trim();
        if (text.contains(":")) {
            return text;
        }
        try {
            return formatDuration((long) (Double.parseDouble(text) * 1000d));
        } catch (NumberFormatException e) {
            return text;
        }
    }

    /**
     * Publishes an audio tool's output: copies it into the public Music folder of the app
     * (Music/<app name>/<file name> under the storage root, where the audio folder screen looks
     * for it) and returns the copy's path; "" when the copy fails.
     */
    public static String resolveOutputPath(Context context, String path, String caller) {
        if (path == null || path.isEmpty() || !new File(normalizePath(path)).exists()) {
            return "";
        }
        File folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MUSIC
                + File.separator + com.ui.MarketingVideoMakerApplication.appName);
        folder.mkdirs();
        File target = new File(folder, getFileName(path));
        try (java.io.InputStream in = new java.io.FileInputStream(normalizePath(path));
             java.io.OutputStream out = new java.io.FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (java.io.IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    // ---- video tools and result screens ----

    /** The duration in ms as text, read from the file's metadata; null when it cannot be read. */
    public static String getDurationString(File file) {
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            return retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Throwable e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Throwable ignored) {
            }
        }
    }

    public static long getDurationFromFile(Context context, File file) {
        return getVideoDuration(context, file);
    }

    public static long getVideoDuration(Context context, android.net.Uri uri) {
        return getDurationFromUri(context, uri);
    }

    public static long getVideoDurationFromUri(Context context, android.net.Uri uri) {
        return getDurationFromUri(context, uri);
    }

    /** The file name without its extension ("clip.mp4" gives "clip"). */
    public static String getFileTitle(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** The folder under the app's private files folder, created when missing. */
    public static String getFolder(Context context, String folderName) {
        return getFolderPath(folderName, context);
    }

    /** "512.00 KB" below 1000 KB, otherwise "2.44 MB" (base 1024, two decimals). */
    public static String formatFileSize(long bytes) {
        return formatSize(bytes);
    }

    public static String formatSize(long bytes) {
        float kb = bytes / 1024f;
        return String.format(Locale.US, "%.2f %s", kb > 1000f ? kb / 1024f : kb, kb > 1000f ? "MB" : "KB");
    }

    /** formatSize without the space ("2.44MB"); CompressShareActivity reads the compressed size's unit from it (is_com_size). */
    public static String formatSizeValue(long bytes) {
        return formatSize(bytes).replace(" ", "");
    }

    /** A plain file path (no "file://") for a path or file URI string. */
    public static String toFilePath(String path) {
        return normalizePath(path);
    }

    public static String toFileUriString(String path) {
        return toFileUri(path);
    }

    public static String getSafePath(String path) {
        return normalizePath(path);
    }

    public static String getUniqueName(String prefix) {
        return buildFileName(prefix);
    }

    public static boolean isValidPath(String path) {
        return exists(path);
    }

    public static boolean isFileValid(String path) {
        return isValidFile(path);
    }

    /** The tools edit MP4 videos only. */
    public static boolean isSupportedVideo(String path) {
        return "mp4".equalsIgnoreCase(getExtension(path));
    }

    public static boolean uriExists(Context context, android.net.Uri uri) {
        return hasUriAccess(context, uri);
    }

    /** Text shown for a number or size: as it is (an empty text for null). */
    public static String toDisplayText(String text) {
        return text == null ? "" : text;
    }

    /** "W:H" reduced by the greatest common divisor (1920 x 1080 gives "16:9"). */
    public static String calculateAspectRatio(int width, int height) {
        int a = Math.abs(width);
        int b = Math.abs(height);
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        if (a == 0) {
            return width + ":" + height;
        }
        return (width / a) + ":" + (height / a);
    }

    /** The leading number of a size text ("12.50 MB" gives "12.50"); "" when there is none. */
    public static String extractNumber(String text) {
        if (text == null) {
            return "";
        }
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("\\d+(\\.\\d+)?").matcher(text);
        return matcher.find() ? matcher.group() : "";
    }

    // ---- design editor ----

    /**
     * Writes the bitmap as fileName (plus .png or .jpg) into the app folder folderName; returns
     * the file path, or "" on failure.
     */
    public static String saveBitmap(Context context, android.graphics.Bitmap bitmap, String folderName, String fileName,
                                    android.graphics.Bitmap.CompressFormat format) {
        String extension = format == android.graphics.Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
        return saveBitmap(context, bitmap, new File(getFolderPath(folderName, context), fileName + extension), format);
    }

    /** True when every one of the permissions is granted to the app. */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Hides the soft keyboard of the activity's window. */
    public static void hideSoftKeyboard(android.app.Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    // ---- dispatchers ----

    /** Tells the media scanner about a saved file (a content:// or file:// uri). */
    public static void notifyMediaUri(Context context, android.net.Uri uri) {
        if (context == null || uri == null) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /** The whole text of a file (UTF-8); "" when it cannot be read. */
    public static String readTextFile(String path) {
        if (path == null) {
            return "";
        }
        try {
            return new String(java.nio.file.Files.readAllBytes(new File(normalizePath(path)).toPath()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    // ---- CategoryMusicFragment (the other version of the category track list) ----
    /** Free space of the app's storage in MB (compared with a track's size in MB). */
    public static double getAvailableStorageSize() {
        return android.os.Environment.getDataDirectory().getUsableSpace() / 1048576.0d;
    }

    /** Stable name part for a downloaded track: hex MD5 of its URL. */
    public static String getFileHash(String url) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(url.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return String.valueOf(url.hashCode());
        }
    }

    public static boolean isOffline(Context context) {
        return !NetworkUtils.isNetworkAvailable(context);
    }

    // ---- AudioPreviewDialog (the other version of the preview sheet) ----
    /** Read access to the device's audio (READ_MEDIA_AUDIO from API 33, storage read below). */
    public static boolean hasStoragePermission(Context context) {
        return hasPermissions(context, android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.READ_EXTERNAL_STORAGE");
    }

    /** "mm:ss" / "hh:mm:ss" track time in ms (PermissionHelper.toMillis). */
    public static long parseDuration(String time) {
        return PermissionHelper.toMillis(time);
    }

    // ---- files of an unzipped template folder (AudioBank.onMessage) ----
    public static java.util.ArrayList<File> listFiles(String folderPath) {
        File[] files = new File(folderPath).listFiles();
        return files == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(java.util.Arrays.asList(files));
    }
}
