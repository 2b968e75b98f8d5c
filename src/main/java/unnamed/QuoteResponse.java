/*
 * A Gson model whose two lists are read from the JSON keys "quote_list" and "all_quotes".
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class QuoteResponse implements Serializable {

    @SerializedName("quote_list")
    @Expose
    private ArrayList<String> quoteList = null;

    @SerializedName("all_quotes")
    @Expose
    public ArrayList<QuoteCategory> quoteByCatList = null;

    public ArrayList<QuoteCategory> getQuoteByCatList() {
        return quoteByCatList;
    }

    public void setQuoteByCatList(ArrayList<QuoteCategory> quoteByCatList) {
        this.quoteByCatList = quoteByCatList;
    }

    public ArrayList<String> getQuoteList() {
        return quoteList;
    }

    public void setQuoteList(ArrayList<String> quoteList) {
        this.quoteList = quoteList;
    }
}
