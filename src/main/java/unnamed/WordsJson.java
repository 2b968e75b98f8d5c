/*
 * Gson model of the suggestion word list; the getter and setter only pass the list through.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** The search suggestion words (assets/en_words.json: {"en_words": [...]}). */
public class WordsJson implements Serializable {
    @SerializedName("en_words")
    @Expose
    private ArrayList<String> enWords;

    public ArrayList<String> getEnWords() {
        // Null when the JSON has no en_words key, since Gson then leaves the field unset.
        return enWords;
    }

    public void setEnWords(ArrayList<String> enWords) {
        this.enWords = enWords;
    }
}
