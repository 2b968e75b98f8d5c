package unnamed;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Rows of the saved text-to-speech texts (TextToSpeech_table) of another version of the audio
 * picker (VideoListFragment's page, built nowhere); dbHelper opens their database.
 */
public final class TextToSpeechRepository {
    public SQLiteOpenHelper dbHelper;
}
