/*
 * Pattern tab of the merge screen. It holds two views stacked in one frame, and only one of them
 * is visible at a time: a four-column grid of the pattern assets, and a row with a size bar. The
 * choice lives in static AppConfig fields (textureName, textureType and patternSelected), which
 * are shared with the activity and the listener. onPatternClick passes a tapped pattern on to the
 * listener. It opens the bar only once AppConfig names that pattern. refresh() brings the grid
 * tick, the bar position and the visible view back in line with AppConfig.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

/**
 * Pattern tab of the merge screen (VideoMergeActivity, tab 4). listContainer holds the patterns
 * (the images in assets/pattern); a tap tiles that pattern over the background
 * (listener.onImageChanged(asset path, tile size)) and switches to opacityContainer, a bar for the
 * tile size (texture types 1-5: 87, 170, 260, 350, 430 px). The activity's close button
 * (btnCloseContainer) turns back to the list; AppConfig.patternSelected is true while the bar shows.
 */
public class PatternFragment extends Fragment {
    public static final String PATTERN_FOLDER = "pattern";
    /**
     * Tile size used when AppConfig.textureType is outside 1-5.
     */
    public static final int DEFAULT_TEXTURE_TYPE = 3;

    public PatternChangeListener listener;
    public ViewGroup listContainer;
    public LinearLayout opacityContainer;
    public SeekBar sizeBar;
    public RecyclerView recyclerView;
    public PatternAdapter adapter;

    public PatternFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        listContainer = new FrameLayout(inflater.getContext());
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 4));
        adapter = new PatternAdapter(this);
        try {
            // The asset names are sorted so the grid order is alphabetical and the same on every
            // run. Each entry becomes "pattern/<name>". If listing fails, the grid stays empty.
            String[] names = inflater.getContext().getAssets().list(PATTERN_FOLDER);
            if (names != null) {
                Arrays.sort(names);
                for (String name : names) {
                    adapter.items.add(PATTERN_FOLDER + "/" + name);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        recyclerView.setAdapter(adapter);
        listContainer.addView(recyclerView);
        root.addView(listContainer);

        opacityContainer = new LinearLayout(inflater.getContext());
        opacityContainer.setOrientation(LinearLayout.HORIZONTAL);
        opacityContainer.setGravity(Gravity.CENTER_VERTICAL);
        TextView label = new TextView(inflater.getContext());
        label.setText(com.digitalmarketing.slideshowmaker.R.string.ob_cs_size);
        opacityContainer.addView(label);
        sizeBar = new SeekBar(inflater.getContext());
        // Progress 0-4 maps onto texture types 1-5 by adding one.
        sizeBar.setMax(4);
        sizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser check keeps refresh()'s own setProgress calls from reporting a
                // change. Nothing is reported until a pattern has been chosen: a null or empty
                // textureName blocks it.
                if (fromUser && listener != null && AppConfig.textureName != null && !AppConfig.textureName.isEmpty()) {
                    // Dragging to progress 2, for example, asks for texture type 3 with the
                    // current pattern.
                    listener.onImageChanged(AppConfig.textureName, progress + 1);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        opacityContainer.addView(sizeBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // The bar starts hidden; refresh() shows the grid again unless AppConfig says the bar was
        // open.
        opacityContainer.setVisibility(View.GONE);
        root.addView(opacityContainer);
        refresh();
        return root;
    }

    /** A pattern was tapped: it becomes the background and the size bar opens. */
    public void onPatternClick(String pattern) {
        // Keeps the tile size already in use, so the new pattern appears at the same size. An
        // out-of-range value, such as the initial 0, falls back to type 3.
        int type = AppConfig.textureType >= 1 && AppConfig.textureType <= 5 ? AppConfig.textureType : DEFAULT_TEXTURE_TYPE;
        if (listener != null) {
            listener.onImageChanged(pattern, type);
        }
        // The bar opens only if the listener has recorded this pattern in AppConfig.textureName.
        // If it has not, the grid stays visible and only the tick is refreshed.
        if (pattern.equals(AppConfig.textureName)) {
            AppConfig.patternSelected = true;
            if (listContainer != null) {
                listContainer.setVisibility(View.GONE);
            }
            if (opacityContainer != null) {
                opacityContainer.setVisibility(View.VISIBLE);
            }
            if (listener != null) {
                listener.setControlsVisible(true);
            }
        }
        refresh();
    }

    /** Marks the current pattern and shows the list or the size bar as AppConfig says. */
    public void refresh() {
        if (adapter != null) {
            adapter.selectedItem = AppConfig.textureName == null ? "" : AppConfig.textureName;
            adapter.notifyDataSetChanged();
        }
        // Puts the bar where the stored type is: type 4 means progress 3. An out-of-range type
        // leaves the bar where it is.
        if (sizeBar != null && AppConfig.textureType >= 1 && AppConfig.textureType <= 5) {
            sizeBar.setProgress(AppConfig.textureType - 1);
        }
        // This only ever switches back to the grid; while patternSelected is true it leaves the
        // views as onPatternClick set them.
        if (!AppConfig.patternSelected && listContainer != null && opacityContainer != null) {
            listContainer.setVisibility(View.VISIBLE);
            opacityContainer.setVisibility(View.GONE);
        }
    }
}
