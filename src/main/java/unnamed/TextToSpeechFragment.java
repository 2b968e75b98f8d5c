package unnamed;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Role type of the audio picker's text-to-speech page (ConfigurableTextWatcher kind 0: the
 * "n/4000" counter under the text box, red from 3500). No screen of the tree builds this page;
 * the members are the ones the watcher reads.
 */
public abstract class TextToSpeechFragment extends Fragment {
    public Activity baseActivity;
    public TextView counter;
    public EditText edittxt;

    // ---- the page's saved-text role (TaskHolder.onDialogButtonClick, the
    // "save text" dialog: update the stored text file row, then save the text under the name) ----

    /** The text file being edited (a row of the page's text-file table). */
    public TextFile textToSpeechTextFile;
    public TextFileDao textToSpeechDAO;

    public abstract void showMessage(String message);

    /** Saves text as the page's text file called name. */
    public abstract void saveTextFile(String name, String text);

    public static void saveTextFile(TextToSpeechFragment fragment, String name, String text) {
        fragment.saveTextFile(name, text);
    }

    /** A stored text file: its title and text. */
    public static class TextFile {
        public String title;
        public String data;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setData(String data) {
            this.data = data;
        }
    }

    /** Writes a changed text file row. */
    public interface TextFileDao {
        void update(TextFile file);
    }
}
