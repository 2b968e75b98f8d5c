package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class AudioRepository {
    public final DatabaseHelper dbHelper;

    public AudioRepository(Context context) {
        this.dbHelper = new DatabaseHelper(context);
        new AudioFileInfo();
    }

    /**
     * Returns rows whose DATA file passes the check. IDs of failing rows are deleted from
     * AUDIO_TABLE after the scan. Any exception is printed, and the rows collected so far are
     * returned.
     */
    public final ArrayList<AudioFileInfo> loadAudioFiles() {
        ArrayList<AudioFileInfo> audioList = new ArrayList<>();
        ArrayList<Integer> idsToDelete = new ArrayList<>(); // Danh sách chứa ID của các mục cần xóa

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = null;
        try {
            if (db != null) {
                cursor = db.rawQuery("SELECT  * FROM AUDIO_TABLE", null);
            }
            // An empty table skips both the loop and the delete.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                try {
                    do {
                        AudioFileInfo audio = new AudioFileInfo();

                        // Lấy dữ liệu từ Cursor
                        String audioPath = cursor.getString(cursor.getColumnIndexOrThrow("DATA"));

                        // A null DATA value makes File throw, which ends the scan through the
                        // outer catch.
                        File audioFile = new File(audioPath);

                        // Kiểm tra tính hợp lệ của file
                        boolean isValidFile = false;
                        // A missing file is invalid on every version. On API 29 and up, an
                        // existing file whose absolute path contains the external storage root is
                        // also invalid.
                        if (audioFile.exists()) {
                            // Trên Android 10+, file nằm trong bộ nhớ ngoài dùng chung bị coi là không hợp lệ
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                String filePath = audioFile.getAbsolutePath();
                                isValidFile = !(filePath != null && (!filePath.isEmpty()) && filePath.contains(Environment.getExternalStorageDirectory().getAbsolutePath()));
                            } else {
                                // Trên Android < 10, chỉ cần kiểm tra nếu file tồn tại
                                isValidFile = true;
                            }
                        }

                        // ARTIST is stored in the album name field.
                        if (!isValidFile) {
                            // Lưu ID của file không hợp lệ vào danh sách
                            idsToDelete.add(cursor.getInt(cursor.getColumnIndexOrThrow("ID")));
                        } else {
                            // Gán giá trị cho các trường khác trong AnalyticsHelper
                            audio.setId(cursor.getInt(cursor.getColumnIndexOrThrow("ID")));
                            audio.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("TITLE")));
                            audio.setAlbum_name(cursor.getString(cursor.getColumnIndexOrThrow("ARTIST")));
                            audio.setData(cursor.getString(cursor.getColumnIndexOrThrow("DATA")));
                            audio.setDuration(cursor.getString(cursor.getColumnIndexOrThrow("DURATION")));
                            audio.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("URL")));

                            audioList.add(audio);
                        }
                    } while (cursor.moveToNext());

                    Objects.toString(idsToDelete);
                    // Xóa các mục không hợp lệ khỏi bảng trong một thao tác duy nhất
                    String idsList = TextUtils.join(", ", idsToDelete); // Tạo chuỗi các ID cách nhau bằng dấu phẩy
                    SQLiteDatabase writableDb = dbHelper.getWritableDatabase();
                    writableDb.execSQL("delete from AUDIO_TABLE where ID IN (" + idsList + ")"); // Sử dụng câu lệnh delete duy nhất
                    cursor.close(); // Đóng cursor
                } finally {
                    cursor.close();
                }
            }

            audioList.toString();
            Logger3.trace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return audioList;
    }
}
