package unnamed;

/** A search suggestion was picked (SearchFragment: search by that word). */
public interface SuggestionClickListener {
    void onSuggestionClick(String value);
}
