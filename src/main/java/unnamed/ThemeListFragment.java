/*
 * Shows a horizontal list of every sticker, filter and text theme and reports the chosen one to
 * the host. onAttach casts the host context to BackgroundListener, onCreate builds requestHelper,
 * and onViewCreated fills the adapter, marks the item at ProjectConfig's selectedTrackIndex and
 * scrolls to it. notifySelectionChanged pushes selectedIndex into the adapter and passes
 * selectedItem, selectedIndex and selectedTag to the listener.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class ThemeListFragment extends BaseProgressFragment {

    public RecyclerView themeList;
    public TextView emptyView;
    public BusinessCardResolver requestHelper;
    public FontThemeAdapter adapter;
    public BackgroundListener listener;
    public ThemeType selectedItem;
    public int selectedIndex;
    public String selectedTag;

    public ThemeListFragment() {
        new ArrayList<>();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement BackgroundListener fails here with a ClassCastException.
        listener = (BackgroundListener) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestHelper = new BusinessCardResolver(hostActivity, 2);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video_theme, container, false);
        themeList = rootView.findViewById(R.id.listAllTheme);
        emptyView = rootView.findViewById(R.id.emptyView);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        themeList.setLayoutManager(layoutManager);
        emptyView.setVisibility(View.GONE);

        Activity host = hostActivity;
        ImageLoader imageLoader = new GlideImageLoader(host);

        ArrayList themeNames = requestHelper.getThemeNames();
        adapter = new FontThemeAdapter(1);
        adapter.items = new ArrayList<>();
        new ArrayList<>();
        adapter.showFontName = true;
        adapter.imageLoader = imageLoader;
        adapter.activity = host;
        // The adapter receives the theme names from requestHelper as its selected set;
        // notifySelectionChanged fetches them again on each selection.
        adapter.selectedThemes = themeNames;

        // The order is every StickerTheme value, then every FilterTheme, then every TextTheme,
        // each in declaration order. With 4 stickers, index 4 is the first filter, and
        // selectedTrackIndex indexes into this combined order.
        for (StickerTheme sticker : new ArrayList<>(Arrays.asList(StickerTheme.values()))) {
            adapter.items.add(new ThemeType(sticker));
        }
        for (FilterTheme filter : new ArrayList<>(Arrays.asList(FilterTheme.values()))) {
            adapter.items.add(new ThemeType(filter));
        }
        for (TextTheme textTheme : new ArrayList<>(Arrays.asList(TextTheme.values()))) {
            adapter.items.add(new ThemeType(textTheme));
        }

        int trackIndex = ProjectConfig.getInstance().selectedTrackIndex;
        // An index past the end, or -1 (none: ProjectConfig.reset), falls back to marking the
        // first item.
        if(trackIndex >= 0 && adapter.items.size() > trackIndex){
            ((ThemeType)adapter.items.get(trackIndex)).setSelected(true);
        } else{
            ((ThemeType)adapter.items.get(0)).setSelected(true);
        }

        // Item clicks are routed to ThemeItemClickHandler, which holds this fragment.
        adapter.selectedHolder = new ThemeItemClickHandler(this);

        // The index is read again so the scroll targets the same stored index used for marking.
        trackIndex = ProjectConfig.getInstance().selectedTrackIndex;
        themeList.setAdapter(adapter);
        themeList.scrollToPosition(trackIndex);
    }

    public final void notifySelectionChanged()
    {
        // Uses selectedIndex, selectedItem and selectedTag as last stored; the adapter update and
        // the listener call are each skipped when their target is null.
        int index = selectedIndex;
        if(adapter != null){
            adapter.selectItem(index,requestHelper.getThemeNames());
        }
        if(listener != null){
            ThemeType item = selectedItem;
            Objects.toString(item);
            String tag = selectedTag;
            listener.onThemeSelected(item,selectedIndex,tag);
        }
    }
}
