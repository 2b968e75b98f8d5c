/*
 * Stores converted audio as rows in a content provider and lists audio files found on disk.
 * Inserts and updates both build their columns the same way and stamp both timestamps with the
 * current time. queryAudioByType returns the rows of one type, but only those whose file still
 * exists in two places. Any row that fails that check is deleted, together with its stored file,
 * while the query runs. getDownloadedMusicList does not use the provider. It scans the audio
 * download folder set in AppPreferences2 and builds AudioFileInfo items from the files it finds
 * there.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.core.database.providers.BusinessCardContentProvider;
import com.ui.MarketingVideoMakerApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class AudioDao {
    /**
     * Used only in queryAudioByType, which builds the music folder path from StorageHelper's
     * static base directory.
     */
    public final StorageHelper fileStore;
    public final ContentResolver resolver;

    public AudioDao(Context context) {
        this.resolver = context.getContentResolver();
        this.fileStore = new StorageHelper(context);
    }

    /**
     * Maps each field onto the provider's column names. Both created_time and updated_time take
     * the current time, so a row written here counts as both created and updated now.
     */
    public static ContentValues toContentValues(ConvertedAudio dg) {
        Objects.toString(dg);
        ContentValues contentValues = new ContentValues();
        contentValues.put("key_audio_type", Integer.valueOf(dg.getAudioType()));
        contentValues.put("key_audio_path", dg.getAudioPath());
        contentValues.put("audio_title", dg.getAudioTitle());
        contentValues.put("audio_duration", dg.getAudioDuration());
        contentValues.put("audio_size", dg.getAudioSize());
        contentValues.put("created_time", ContentHelper.currentTimestamp());
        contentValues.put("updated_time", ContentHelper.currentTimestamp());
        return contentValues;
    }

    /**
     * Returns the new row's id, taken from the last path segment of the Uri the provider returns:
     * a Uri ending in /12 gives "12". Any throwable is caught and yields "-1", including the
     * NullPointerException from a null Uri.
     */
    public final String insertAudio(ConvertedAudio dg) {
        try {
            Uri insert = this.resolver.insert(BusinessCardContentProvider.audioUri, toContentValues(dg));
            Objects.toString(insert);
            insert.getLastPathSegment();
            return insert.getLastPathSegment();
        } catch (Throwable th) {
            th.printStackTrace();
            return "-1";
        }
    }

    /**
     * The tracks the audio picker has downloaded: the audio files in its download folder, each
     * with its file name as title and its path as data and url.
     */
    public final ArrayList<AudioFileInfo> getDownloadedMusicList() {
        ArrayList<AudioFileInfo> list = new ArrayList<>();
        // An unset or empty folder path, or a folder that listFiles cannot read, leaves files null
        // and the list empty.
        String folder = AppPreferences2.getInstance().audioDownloadPath;
        File[] files = folder == null || folder.isEmpty() ? null : new File(folder).listFiles();
        if (files != null) {
            for (File file : files) {
                // Subfolders are skipped. A file is kept only when FileUtils2 maps its extension
                // to the media type "audio", and its title keeps the extension.
                if (file.isFile() && "audio".equals(FileUtils2.getMediaType(FileUtils2.getExtension(file.getName())))) {
                    AudioFileInfo info = new AudioFileInfo();
                    info.setTitle(file.getName());
                    info.setData(file.getAbsolutePath());
                    info.setUrl(file.getAbsolutePath());
                    list.add(info);
                }
            }
        }
        return list;
    }

    public final ArrayList queryAudioByType(int i) {
        ArrayList arrayList = new ArrayList();
        // Matches rows by type and returns them with the most recently updated first.
        Cursor query = this.resolver.query(BusinessCardContentProvider.audioUri, null, "key_audio_type = ?", new String[]{String.valueOf(i)}, "updated_time DESC");
        if (query != null) {
            if (query.moveToFirst()) {
                do {
                    ConvertedAudio dg = new ConvertedAudio();
                    String string = query.getString(query.getColumnIndex("key_audio_path"));
                    File file = new File(string);
                    this.fileStore.getClass();
                    // A row counts as live only if its stored path exists and a file with the same
                    // name also exists in the app's folder under Music in the base directory. For
                    // example, /x/song.mp3 also needs <base>/Music/<appName>/song.mp3.
                    File file2 = new File(StorageHelper.getBaseDirectory() + File.separator + Environment.DIRECTORY_MUSIC + File.separator + MarketingVideoMakerApplication.appName + File.separator + FileUtils2.getFileName(string));
                    if (file.exists() && file2.exists()) {
                        dg.setId(query.getInt(query.getColumnIndex("id")));
                        dg.setAudioType(query.getInt(query.getColumnIndex("key_audio_type")));
                        dg.setAudioPath(query.getString(query.getColumnIndex("key_audio_path")));
                        dg.setAudioDuration(query.getString(query.getColumnIndex("audio_duration")));
                        dg.setAudioSize(query.getString(query.getColumnIndex("audio_size")));
                        dg.setAudioCreate(query.getString(query.getColumnIndex("created_time")));
                        dg.setAudioUpdate(query.getString(query.getColumnIndex("updated_time")));
                        dg.setAudioTitle(query.getString(query.getColumnIndex("audio_title")));
                        dg.toString();
                        arrayList.add(dg);
                    } else {
                        // The audio file is missing: drop the stale row and its file
                        dg.setId(query.getInt(query.getColumnIndex("id")));
                        dg.setAudioPath(string);
                        // Deletes the row by its integer id. The file at the stored path is then
                        // deleted as well, even when only the copy in the music folder was
                        // missing.
                        this.resolver.delete(BusinessCardContentProvider.audioUri, "id = " + dg.getId(), null);
                        dg.getAudioPath();
                        FileUtils2.deleteFile(dg.getAudioPath());
                    }
                } while (query.moveToNext());
            }
            // The cursor is closed only when the provider returned one; a null cursor gives an
            // empty list.
            query.close();
        }
        String.valueOf(arrayList.size());
        arrayList.toString();
        return arrayList;
    }

    /**
     * Overwrites every column of row i with the audio's values. created_time is reset to now along
     * with updated_time.
     */
    public final void updateAudio(ConvertedAudio dg, int i) {
        Objects.toString(dg);
        Uri uri = BusinessCardContentProvider.audioUri;
        ContentValues contentValues = new ContentValues();
        contentValues.put("key_audio_type", Integer.valueOf(dg.getAudioType()));
        contentValues.put("key_audio_path", dg.getAudioPath());
        contentValues.put("audio_title", dg.getAudioTitle());
        contentValues.put("audio_duration", dg.getAudioDuration());
        contentValues.put("audio_size", dg.getAudioSize());
        contentValues.put("created_time", ContentHelper.currentTimestamp());
        contentValues.put("updated_time", ContentHelper.currentTimestamp());
        String[] strArr = {String.valueOf(i)};
        this.resolver.update(uri, contentValues, "id =?", strArr);
        // Announces the change on the provider's base Uri, so observers registered there are told
        // to reload.
        this.resolver.notifyChange(BusinessCardContentProvider.baseUri, null);
    }

    // ---- name CategoryMusicFragment uses for the same list ----
    public final ArrayList<AudioFileInfo> getAllAudio() {
        return getDownloadedMusicList();
    }
}
