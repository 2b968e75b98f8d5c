/*
 * Shows a horizontal list of theme entries and keeps one of them marked as selected, in step with
 * the shared ProjectConfig instance. onCreate fetches that config. onViewCreated fills themeItems
 * either from the config's saved transitions list or from a default layout built from its effects,
 * then wraps that same list in a ThemeAdapter. Each onResume runs refreshThemeList, which selects
 * the entry matching the config's rotation value, appends it if absent, and saves a copy back to
 * the config. notifyThemeSelected moves the highlight to selectedPosition and reports the chosen
 * item to the attaching context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Iterator;

public class VideoThemeFragment extends BaseProgressFragment {
    public BackgroundListener themeSelectionListener;
    public RecyclerView themeList;
    public ThemeAdapter themeAdapter;
    public ArrayList themeItems = new ArrayList<>();
    public BusinessCardResolver themeManager;
    public TextView emptyView;
    public ProjectConfig themeData;
    public ThemeType selectedItem;
    public GlideImageLoader imageLoader;
    public int selectionType;
    public String themeName;
    public int selectedPosition;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The attaching context must implement BackgroundListener, otherwise this cast throws
        // ClassCastException.
        this.themeSelectionListener = (BackgroundListener) context;
        ProjectConfig.init();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.themeManager = new BusinessCardResolver(this.hostActivity, 2);
        // Initialize global ProjectConfig singleton
        ProjectConfig.init();
        this.themeData = ProjectConfig.getInstance();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_theme, container, false);
        this.imageLoader = new GlideImageLoader(getContext());
        this.themeList = (RecyclerView) view.findViewById(R.id.listAllTheme);
        this.emptyView = (TextView) view.findViewById(R.id.emptyView);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.themeList != null) {
            this.themeList = null;
        }
        if (this.emptyView != null) {
            this.emptyView = null;
        }
        if (this.themeSelectionListener != null) {
            this.themeSelectionListener = null;
        }
        // refreshThemeList stores a copy in themeData.transitions, so clear() leaves that list
        // intact.
        if (this.themeItems != null) {
            // The adapter's items field refers to this same list object, so clearing here also
            // empties the adapter's data.
            this.themeItems.clear();
            this.themeItems = null;
        }
        if (this.themeManager != null) {
            this.themeManager = null;
        }
        if (this.imageLoader != null) {
            this.imageLoader = null;
        }
        if (this.selectedItem != null) {
            this.selectedItem = null;
        }
        if (this.themeAdapter != null) {
            this.themeAdapter = null;
        }
        if (this.themeData != null) {
            this.themeData = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshThemeList();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.themeList != null) {
            // Entries scroll sideways, not in a column.
            this.themeList.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        if (this.themeItems != null && this.imageLoader != null) {
            if (this.themeData != null) {
                // A non-empty saved list comes from an earlier refreshThemeList, so the previous
                // selection flags and any appended theme are restored.
                ArrayList transitions = this.themeData.transitions;
                if (transitions != null && transitions.size() > 0) {
                    this.themeItems.clear();
                    this.themeItems.addAll(this.themeData.transitions);
                } else {
                    // With no saved list, the default layout is a -2 entry at each end, the entry
                    // built with 2 and marked selected, then one entry per effect; for example, 3
                    // effects give 6 items at indices 0 to 5.
                    this.themeItems.add(0, new ThemeType(-2, false));
                    this.themeItems.add(1, new ThemeType(2, true));
                    for (Object next : this.themeData.effects) {
                        TransitionTheme dc = (TransitionTheme) next;
                        this.themeItems.add(new ThemeType(dc, false));
                    }
                    this.themeItems.add(new ThemeType(-2, false));
                }
            }
        }
        if (this.themeItems != null && this.themeItems.size() > 0 && this.emptyView != null && this.themeManager != null) {
            this.emptyView.setVisibility(View.GONE);
            Activity context = this.hostActivity;
            GlideImageLoader loader = new GlideImageLoader(context);
            ArrayList listOfTransitions = this.themeItems;
            ArrayList themeNames = this.themeManager.getThemeNames();
            ThemeAdapter adapter = new ThemeAdapter();
            adapter.items = new ArrayList();
            new ArrayList();
            adapter.showMoreItem = true;
            adapter.activity = context;
            adapter.themeLoader = loader;
            // The adapter keeps this same list object, so later changes made by refreshThemeList
            // appear once notifyDataSetChanged runs.
            adapter.items = listOfTransitions;
            adapter.purchasedThemeNames = themeNames;
            themeAdapter = adapter;
            this.themeAdapter.viewCache = new ThemeItemClickHandler(this);
            this.themeList.setAdapter(this.themeAdapter);
        } else if (this.emptyView != null && this.themeList != null) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.themeList.setVisibility(View.GONE);
        }
    }

    /**
     * Clears every item's selection, selects the one at selectedPosition and redraws, then reports
     * selectedItem, selectionType and themeName to the listener.
     */
    public final void notifyThemeSelected() {
        int position = this.selectedPosition;
        ThemeAdapter themeAdapter = this.themeAdapter;
        if (themeAdapter != null) {
            ArrayList purchasedThemes = this.themeManager.getThemeNames();
            ArrayList items = themeAdapter.items;
            if (position < 0) {
                // no-op
            } else {
                try {
                    Iterator itemIterator = items.iterator();
                    while (itemIterator.hasNext()) {
                        ThemeType themeType = (ThemeType) itemIterator.next();
                        themeType.setSelected(false);
                    }
                    // A position past the end leaves every item unselected and skips the redraw.
                    if (items.size() <= position) {
                        // no-op
                    } else {
                        ThemeType themeType = (ThemeType) items.get(position);
                        // Every flag was just cleared by the loop above, so this toggle turns the
                        // flag on.
                        themeType.setSelected(!themeType.isSelected());
                        themeAdapter.purchasedThemeNames = purchasedThemes;
                        themeAdapter.notifyDataSetChanged();
                    }
                } catch (Throwable th) {
                    // Any failure while updating the adapter is logged and recorded to Crashlytics
                    // instead of propagated.
                    if (FirebaseCrashlytics.getInstance() != null) {
                        FirebaseCrashlytics.getInstance().log("TransitionAdapter_NEWMarketing Video maker:- ThemeAdapter " +
                                "ArrayIndexOutOfBound occurred !! ");
                        FirebaseCrashlytics.getInstance().recordException(th);
                    }
                }
            }
        }
        // Runs even when there is no adapter or the position was out of range.
        if (this.themeSelectionListener != null && this.selectedItem != null) {
            this.themeSelectionListener.onThemeSelected(this.selectedItem, this.selectionType, this.themeName);
        }
    }

    /**
     * Marks the entry matching the config's rotation value, appends one if none matches, scrolls
     * to it, and stores a copy of the list in the config for onViewCreated to reuse.
     */
    public final void refreshThemeList() {
        try {
            if (this.themeItems != null) {
                ProjectConfig themeData = this.themeData;
                int id = themeData.rotation;
                String thumbnail = themeData.label;
                String data = themeData.tag;
                Integer duration = themeData.duration;
                duration.intValue();
                int selected;
                // A negative id changes no flags and just scrolls to the start.
                if (id >= 0) {
                    for (ThemeType item : (ArrayList<ThemeType>) this.themeItems) {
                        item.setSelected(false);
                    }
                    boolean found = false;
                    selected = 1;
                    // A type 2 entry matches when id is 0, and a type 3 entry matches when its
                    // transition id equals id; if several match, the last index is kept in
                    // selected.
                    for (int i = 0; i < this.themeItems.size(); i++) {
                        int type = ((ThemeType) this.themeItems.get(i)).getType();
                        if (type != 2) {
                            if (type != 3 || ((ThemeType) this.themeItems.get(i)).getThemesnew().getTransitionId().intValue() != id) {
                                continue;
                            }
                            ((ThemeType) this.themeItems.get(i)).setSelected(true);
                        } else {
                            if (id != 0) {
                                continue;
                            }
                            ((ThemeType) this.themeItems.get(i)).setSelected(true);
                        }
                        selected = i;
                        found = true;
                    }
                    // Current theme is not in the list: replace the trailing entries and append it
                    if (!found && this.themeItems.size() > 0) {
                        if (this.themeItems.size() > 33) {
                            // The last entry is removed twice, so the two original trailing
                            // entries are removed.
                            this.themeItems.remove(this.themeItems.size() - 1);
                            this.themeItems.remove(this.themeItems.size() - 1);
                        } else {
                            this.themeItems.remove(this.themeItems.size() - 1);
                        }
                        // The new entry is built from the config's label, tag and duration and is
                        // marked selected.
                        TransitionTheme dc = new TransitionTheme(id, thumbnail, data, "", Integer.valueOf(0), duration, true);
                        this.themeItems.add(new ThemeType(dc, true));
                        this.themeItems.add(new ThemeType(-2, false));
                        // Worked example: with 10 items and no match, the last entry is removed
                        // (9), the theme is added (10) and a -2 entry is added (11), so selected
                        // is 9; with 34 items, two are removed (32) and two are added (34), so
                        // selected is 32.
                        selected = this.themeItems.size() - 2;
                    }
                } else {
                    selected = 1;
                }
                // Index 1 is the first entry after the leading one, so scrolling to 0 shows the
                // list from its very start; selected also stays 1 when the list is empty.
                if (selected == 1) {
                    this.themeList.scrollToPosition(0);
                } else {
                    this.themeList.scrollToPosition(selected);
                }
                // Storing this copy lets a recreated view rebuild the same list, including its
                // selection flags.
                this.themeData.transitions = new ArrayList(this.themeItems);
                if (this.themeAdapter != null) {
                    this.themeAdapter.purchasedThemeNames = this.themeManager.getThemeNames();
                    this.themeAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
