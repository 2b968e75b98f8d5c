/*
 * Gson maps the JSON keys quot_category and quote_list onto the two fields; the getters and
 * setters hand the same references in and out, with no copying.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** One quote category of QuoteResponse.all_quotes: its name and its quotes. */
public class QuoteCategory implements Serializable {
    @SerializedName("quot_category")
    @Expose
    private String quot_category;

    @SerializedName("quote_list")
    @Expose
    private ArrayList<String> quote_list = new ArrayList<>();

    public String getQuot_category() {
        return quot_category;
    }

    public void setQuot_category(String quot_category) {
        this.quot_category = quot_category;
    }

    public ArrayList<String> getQuote_list() {
        return quote_list;
    }

    public void setQuote_list(ArrayList<String> quote_list) {
        this.quote_list = quote_list;
    }
}
