/*
 * Implements one TextWatcher whose behaviour is chosen by the integer kind fixed at construction.
 * Each branch casts the stored fragment to one concrete fragment type and reacts to edits in that
 * fragment's search or text field. afterTextChanged toggles close buttons and, after a media
 * permission check, filters audio or music adapters. onTextChanged updates a character counter,
 * rebuilds blog lists in place, toggles clear icons and restarts a delayed search. Kinds 0 to 6
 * have their own cases, and any other value falls to the default branch, which expects a
 * MyMusicFragment.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

public final class ConfigurableTextWatcher implements TextWatcher {

    /**
     * Selects the branch in every callback; values 0 to 6 have dedicated cases and any other value
     * takes the default branch.
     */
    public final int kind;
    /**
     * Fragment whose views and adapters the callbacks read and change; its runtime type must match
     * kind, or the cast in the chosen branch throws ClassCastException.
     */
    public final androidx.fragment.app.Fragment target;

    /**
     * Stores the fragment as target and i as kind without checking that the two agree.
     */
    public ConfigurableTextWatcher(androidx.fragment.app.Fragment filter, int i) {
        this.kind = i;
        this.target = filter;
    }

    private final void onEditableChanged(android.text.Editable editable) {
    }

    private final void onEditableUpdated(android.text.Editable editable) {
    }

    private final void onEditableSettled(android.text.Editable editable) {
    }

    private final void onEditableFinished(android.text.Editable editable) {
    }

    private final void onSequenceBeforeChange(CharSequence sequence, int start, int before, int count) {
    }

    private final void onSequenceChangeStart(CharSequence sequence, int start, int before, int count) {
    }

    private final void onSequenceChangeEnd(CharSequence sequence, int start, int before, int count) {
    }

    private final void onSequenceChanging(CharSequence sequence, int start, int before, int count) {
    }

    private final void onSequenceCommitted(CharSequence sequence, int start, int before, int count) {
    }

    private final void onSequenceRevised(CharSequence sequence, int start, int before, int count) {
    }

    private final void onSequenceStable(CharSequence sequence, int start, int before, int count) {
    }

    private final void onSequenceFlushed(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Kinds 0, 2, 3 and 5 do nothing after a change; kind 6 breaks out of the switch to the
        // final return.
        switch (this.kind) {
            case 0:
                return;
            case 1: {
                int len = s.length();
                SearchFragment p0 = (SearchFragment) target;
                // Requires both the edited text and the fragment's editTextSearch to be non-empty
                // before the close controls are shown; otherwise both are hidden.
                if (len > 0 && p0.editTextSearch.getText().length() > 0) {
                    p0.imageViewClose.setVisibility(View.VISIBLE);
                    p0.layClose.setVisibility(View.VISIBLE);
                    return;
                }
                p0.imageViewClose.setVisibility(View.GONE);
                p0.layClose.setVisibility(View.GONE);
                return;
            }
            case 2:
            case 3:
                return;
            case 4: {
                int sdk = Build.VERSION.SDK_INT;
                AudioPickerFragment p0 = (AudioPickerFragment) target;
                // The required storage/audio permission depends on the API level.
                boolean granted;
                // On API 30, for example, neither the first nor the second test holds, so only
                // READ_EXTERNAL_STORAGE is checked; API 28 needs both storage permissions and API
                // 33 needs READ_MEDIA_AUDIO.
                if (sdk >= 33) {
                    granted = FileUtils2.hasPermissions(p0.activity, "android.permission.READ_MEDIA_AUDIO");
                } else if (sdk < 29) {
                    granted = FileUtils2.hasPermissions(p0.activity, "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE");
                } else {
                    granted = FileUtils2.hasPermissions(p0.activity, "android.permission.READ_EXTERNAL_STORAGE");
                }
                // The query comes from the fragment's searchEditText rather than from the Editable
                // passed in.
                String query = p0.searchEditText.getText().toString();
                if (query != null && !query.isEmpty()) {
                    MultiListAdapter adapter = p0.adapter;
                    // Without the permission or an adapter, the filter is skipped but the method
                    // still returns, leaving the list as it was.
                    if (adapter != null && granted) {
                        adapter.filter(query);
                    }
                    return;
                }
                // An empty query resets the filter with an empty string, and the empty view
                // follows audioList: hidden when it has items, shown when it is null or empty.
                // Without permission the empty view is left untouched.
                MultiListAdapter adapter = p0.adapter;
                if (adapter != null && granted) {
                    adapter.filter("");
                    ArrayList list = p0.audioList;
                    if (list != null && list.size() > 0) {
                        p0.emptyView.setVisibility(View.GONE);
                        return;
                    }
                    p0.emptyView.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 5:
                break;
            case 6: {
                int len = s.toString().length();
                FontListFragment p0 = (FontListFragment) target;
                if (len > 0) {
                    // Non-empty text goes to onSearchTextEntered and empty text to
                    // onSearchTextCleared, both static methods that take the fragment.
                    FontListFragment.onSearchTextEntered(p0);
                    break;
                }
                FontListFragment.onSearchTextCleared(p0);
                break;
            }
            // Repeats the kind 4 logic for MyMusicFragment, using hostActivity, searchTemplate and
            // musicList, and logs through Logger3 at each stage.
            default: {
                int sdk = Build.VERSION.SDK_INT;
                MyMusicFragment p0 = (MyMusicFragment) target;
                // The required storage/audio permission depends on the API level.
                boolean granted;
                if (sdk >= 33) {
                    granted = FileUtils2.hasPermissions(p0.hostActivity, "android.permission.READ_MEDIA_AUDIO");
                } else if (sdk < 29) {
                    granted = FileUtils2.hasPermissions(p0.hostActivity, "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE");
                } else {
                    granted = FileUtils2.hasPermissions(p0.hostActivity, "android.permission.READ_EXTERNAL_STORAGE");
                }
                String query = p0.searchTemplate.getText().toString();
                if (query != null && !query.isEmpty()) {
                    Logger3.log();
                    MultiListAdapter adapter = p0.adapter;
                    if (adapter != null && granted) {
                        adapter.filter(query);
                    }
                } else {
                    Logger3.log();
                    MultiListAdapter adapter = p0.adapter;
                    if (adapter != null && granted) {
                        adapter.filter("");
                        ArrayList list = p0.musicList;
                        if (list != null && list.size() > 0) {
                            Logger3.log();
                            p0.emptyView.setVisibility(View.GONE);
                        } else {
                            Logger3.log();
                            p0.emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                return;
            }
        }
        return;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Both cases are empty, so this callback has no effect for any kind.
        switch (this.kind) {
                case 0:
                    break;
                case 6:
                    break;
            }
        return;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.kind) {
            case 0: {
                TextToSpeechFragment p0 = (TextToSpeechFragment) target;
                // Skips the refresh only when the edit neither removes nor adds characters.
                if (before == 0 && count == 0) {
                    break;
                }
                // Shows the current length of edittxt against a 4000 limit, for example
                // "120/4000".
                p0.counter.setText(p0.edittxt.getText().length() + "/4000");
                // At 3500 characters or more the counter turns red. Below that, the themed colour
                // is restored only while the activity is valid and the fragment is added;
                // otherwise the previous colour stays, which may still be red.
                if (p0.edittxt.getText().length() >= 3500) {
                    p0.counter.setTextColor(Color.RED);
                } else if (ActivityUtils.isContextValid(p0.baseActivity) && p0.isAdded()) {
                    p0.counter.setTextColor(androidx.core.content.ContextCompat.getColor(p0.baseActivity, ColorIds.obaudiopicker_color_tts_counter));
                }
                break;
            }
            case 1: {
                SearchFragment p0 = (SearchFragment) target;
                // Hides the back-to-top button as soon as the user types.
                if (p0.btnBottomTop.getVisibility() != View.GONE) {
                    p0.btnBottomTop.setVisibility(View.GONE);
                }

                String q = p0.editTextSearch.getText().toString().trim();
                // The text is trimmed first, so input made only of spaces counts as empty. It then
                // shows the search layout, clears categoryName and hides the close and error
                // views.
                if (q.equals("") || q.isEmpty()) {
                    p0.setSearchLayoutVisible(true);
                    p0.categoryName = "";
                    p0.imageViewClose.setVisibility(View.GONE);
                    p0.layClose.setVisibility(View.GONE);
                    p0.errorView.setVisibility(View.GONE);
                } else {
                    p0.imageViewClose.setVisibility(View.VISIBLE);
                    p0.layClose.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 2: {
                // Rebuilds the design list from the adapter's full loadedItems on every change.
                // Nothing is done when the adapter or the text is null.
                BlogPresenter adapter = ((DesignFragment) target).designListAdapter;
                if (adapter != null && s != null) {
                    // The query is stored upper-cased but compared lower-cased against each
                    // lower-cased title, so matching ignores case. For example, "Sale" is stored
                    // as "SALE", and "sale" matches the title "Summer Sale".
                    String query = s.toString().toUpperCase();
                    adapter.searchQuery = query;
                    
                    String lowerQuery = query.toLowerCase();
                    java.util.ArrayList<BlogItem> items = adapter.items;
                    // items is cleared and refilled each time while loadedItems stays the complete
                    // source, so removing characters widens the results again.
                    items.clear();

                    if (query.length() == 0) {
                        java.util.ArrayList<BlogItem> loaded = adapter.loadedItems;
                        items.addAll(loaded);
                    } else {
                        java.util.ArrayList<BlogItem> loaded = adapter.loadedItems;
                        for (BlogItem item : loaded) {
                            if (item != null && item.getTitle() != null) {
                                // Titles are parsed into a TextItem and matched on its text value;
                                // with a non-empty query, items whose parsed value is null or
                                // empty never match.
                                TextItem parsed = BlogPresenter.parseTextItem(item.getTitle());
                                if (parsed.getTextValue() != null) {
                                    String name = parsed.getTextValue();
                                    if (!name.isEmpty() && name.toLowerCase().contains(lowerQuery)) {
                                        items.add(item);
                                    }
                                }
                            }
                        }
                    }
                    // Notifies the adapter only after items is fully rebuilt, so the list redraws
                    // once per change.
                    adapter.notifyDataSetChanged();

                    // Reports position 0 to the listener with FALSE when something matched and
                    // TRUE when nothing did.
                    if (items.size() > 0) {
                        OnItemCheckedListener listener = adapter.listener;
                        if (listener != null) listener.onItemChecked(0, Boolean.FALSE);
                    } else {
                        OnItemCheckedListener listener = adapter.listener;
                        if (listener != null) listener.onItemChecked(0, Boolean.TRUE);
                    }
                }
                break;
            }
            case 3: {
                // Same in-place filtering as kind 2, applied to the tools adapter and parsing
                // titles with parseTextStyle.
                LearnToolsAdapter adapter = ((LoadMoreController) target).toolsListAdapter;
                if (adapter != null && s != null) {
                    String query = s.toString().toUpperCase();
                    adapter.searchQuery = query;
                    
                    String lowerQuery = query.toLowerCase();
                    java.util.ArrayList<BlogItem> items = adapter.items;
                    items.clear();

                    if (query.length() == 0) {
                        java.util.ArrayList<BlogItem> loaded = adapter.loadedItems;
                        items.addAll(loaded);
                    } else {
                        java.util.ArrayList<BlogItem> loaded = adapter.loadedItems;
                        for (BlogItem item : loaded) {
                            if (item != null && item.getTitle() != null) {
                                TextItem parsed = LearnToolsAdapter.parseTextStyle(item.getTitle());
                                if (parsed.getTextValue() != null) {
                                    String name = parsed.getTextValue();
                                    if (!name.isEmpty() && name.toLowerCase().contains(lowerQuery)) {
                                        items.add(item);
                                    }
                                }
                            }
                        }
                    }
                    items.size();
                    adapter.notifyDataSetChanged();

                    if (items.size() > 0) {
                        OnItemCheckedListener listener = adapter.listener;
                        if (listener != null) listener.onItemChecked(0, Boolean.FALSE);
                    } else {
                        OnItemCheckedListener listener = adapter.listener;
                        if (listener != null) listener.onItemChecked(0, Boolean.TRUE);
                    }
                }
                break;
            }
            case 4: {
                s.length();
                AudioPickerFragment p0 = (AudioPickerFragment) target;
                // Shows the clear-button layout while there is text and hides it when empty. The
                // view is null-checked because it may be absent.
                if (s.length() > 0) {
                    View v = p0.clearButtonLayout;
                    if (v != null) {
                        v.setVisibility(View.VISIBLE);
                    }
                } else {
                    View v = p0.clearButtonLayout;
                    if (v != null) {
                        v.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 5: {
                int len = s.length();
                // Kind 5 toggles the clear icon and the adapter's filterActive flag, filters
                // immediately, then schedules a delayed search.
                TextStyleData p0 = (TextStyleData) target;
                if (len > 0) {
                    ImageView v = p0.clearIcon;
                    if (v != null) {
                        v.setVisibility(View.VISIBLE);
                    }
                    ReorderAdapter adapter = p0.reorderAdapter;
                    if (adapter != null) {
                        // filterActive is true exactly while the text is non-empty.
                        adapter.filterActive = true;
                    }
                } else {
                    ReorderAdapter adapter = p0.reorderAdapter;
                    if (adapter != null) {
                        adapter.filterActive = false;
                    }
                    ImageView v = p0.clearIcon;
                    if (v != null) {
                        v.setVisibility(View.GONE);
                    }
                    // On empty text the placeholder is hidden and the list shown, but only when
                    // both views exist.
                    View ph = p0.placeholderView;
                    if (ph != null && p0.listView != null) {
                        ph.setVisibility(View.GONE);
                        p0.listView.setVisibility(View.VISIBLE);
                    }
                }
                // The upper-cased query is stored before applyFilter runs, so the filter sees the
                // current text.
                p0.searchQuery = s.toString().toUpperCase();
                p0.applyFilter();
                // Debounce: restart the delayed search on every change.
                p0.getSearchHandler().removeCallbacks(p0.searchRunnable);
                // Any pending search is cancelled first. When suppressSearch is set, no new one is
                // posted, and the flag is cleared right after, so it skips only this one change.
                // For example, after a programmatic edit with the flag set, no search runs after
                // 2000 ms.
                if (!p0.suppressSearch) {
                    p0.getSearchHandler().postDelayed(p0.searchRunnable, 2000L);
                }
                p0.suppressSearch = false;
                break;
            }
            case 6: {
                // Clearing the text also resets currSearchTag to an empty string; non-empty text
                // changes nothing here.
                if (s.length() == 0) {
                    FontListFragment p0 = (FontListFragment) target;
                    p0.currSearchTag = "";
                }
                break;
            }
            // Shows btnClearSearch while there is text and hides it when empty, null-checking the
            // view.
            default: {
                s.length();
                Logger3.log();
                MyMusicFragment p0 = (MyMusicFragment) target;
                if (s.length() > 0) {
                    ImageView v = p0.btnClearSearch;
                    if (v != null) {
                        v.setVisibility(View.VISIBLE);
                    }
                } else {
                    ImageView v = p0.btnClearSearch;
                    if (v != null) {
                        v.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
