/*
 * Feeds an AutoCompleteTextView with words matching the typed prefix. The filter builds the match
 * list from allItems and then swaps it into items, resetting any selection. getCount, getItem and
 * getView read items, not the list handed to ArrayAdapter. Each bound row carries its own click
 * handler, which reports the word it shows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Search suggestions of SearchFragment's query box: the words of allItems that start with the
 * typed text (case-insensitive) are shown in the drop-down (rows of `resource`, word in
 * `textViewResourceId`). Picking one closes the drop-down and tells suggestionListener.
 */
public final class SuggestionAdapter extends ArrayAdapter<String> {
    public final int resource;
    public final int textViewResourceId;
    /**
     * Holds the last constraint exactly as published, without trimming or lower-casing.
     */
    public String filterPrefix = "";
    /**
     * A value of -1 means nothing is picked; every published filter result resets it.
     */
    public int selectedPosition = -1;
    public ArrayList<String> items = new ArrayList<>();
    /**
     * Holds the full word list. Only the constructor fills it; filtering never changes it.
     */
    public ArrayList<String> allItems = new ArrayList<>();
    public LayoutInflater inflater;
    public AutoCompleteTextView editText;
    public SuggestionClickListener suggestionListener;
    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            ArrayList<String> matches = new ArrayList<>();
            // The constraint is trimmed and lower-cased in Locale.ROOT, so " Ca" becomes "ca". A
            // null or blank constraint gives an empty prefix and no matches, so clearing the box
            // empties the list.
            String prefix = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
            if (!prefix.isEmpty()) {
                // Iterates over a snapshot copy of allItems rather than the live list.
                for (String word : new ArrayList<>(allItems)) {
                    // Null words are skipped. For example, with prefix "ca", "Cat" lower-cases to
                    // "cat" and is kept, while "Scar" is dropped because the match must be at the
                    // start.
                    if (word != null && word.toLowerCase(Locale.ROOT).startsWith(prefix)) {
                        matches.add(word);
                    }
                }
            }
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            filterPrefix = constraint == null ? "" : constraint.toString();
            // The unchecked cast holds because performFiltering always stores an ArrayList of
            // strings.
            items = results.values == null ? new ArrayList<String>() : (ArrayList<String>) results.values;
            selectedPosition = -1;
            // With one or more matches the rows are refreshed; with zero the data is marked
            // invalid instead of merely changed.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return resultValue == null ? "" : resultValue.toString();
        }
    };

    /**
     * Both lists start as separate copies of words, so later edits to the caller's list do not
     * show here. A null words argument leaves both lists empty.
     */
    public SuggestionAdapter(Context context, int resource, int textViewResourceId, List<String> words) {
        super(context, resource, textViewResourceId, words);
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
        if (words != null) {
            this.items = new ArrayList<>(words);
            this.allItems = new ArrayList<>(words);
        }
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public String getItem(int position) {
        // There is no bounds check, so position must be below getCount().
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it changes whenever filtering reorders the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : this.inflater.inflate(this.resource, parent, false);
        TextView wordView = (TextView) view.findViewById(this.textViewResourceId);
        final String word = getItem(position);
        if (wordView != null) {
            wordView.setText(word);
        }
        // The handler is replaced on every bind, so a recycled row reports the word of its latest
        // binding.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                if (editText != null) {
                    editText.dismissDropDown();
                }
                if (suggestionListener != null) {
                    suggestionListener.onSuggestionClick(word);
                }
            }
        });
        return view;
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }
}
