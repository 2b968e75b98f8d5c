/*
 * Builds the merge screen's colour tab in code: a horizontal row with a "+" button that asks the
 * listener for the custom colour picker, then a horizontal ColorAdapter strip of the palette. The
 * fragment is the adapter's ColorSelectedListener, so a tapped swatch is forwarded to listener as
 * the new background. While listener is null, both taps do nothing.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Colour tab of the merge screen (VideoMergeActivity, tab 2): a "custom colour" button (the
 * activity opens its colour picker) and the colors.json palette. A tapped colour becomes the
 * background (listener.onBackgroundColorChange). refresh() marks AppConfig.backgroundColor.
 */
public class ColorFragment extends Fragment implements ColorSelectedListener {
    public BackgroundChangeListener listener;
    public RecyclerView recyclerView;
    public ColorAdapter adapter;

    public ColorFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        TextView custom = new TextView(inflater.getContext());
        custom.setText("+");
        custom.setTextSize(24);
        custom.setGravity(Gravity.CENTER);
        // 48 dp square, e.g. 144 px at density 3.0.
        int size = Math.round(48 * inflater.getContext().getResources().getDisplayMetrics().density);
        custom.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCustomColorClick(1);
            }
        });
        root.addView(custom, new LinearLayout.LayoutParams(size, size));
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new ColorAdapter(inflater.getContext(), this, Color.TRANSPARENT, Color.DKGRAY);
        // Passing null makes setColors reload the palette and notify, so the strip shows palette
        // colours even though the constructor already loaded them.
        adapter.setColors(null);
        recyclerView.setAdapter(adapter);
        // Zero width with weight 1 lets the strip take all the row's width left after the button.
        root.addView(recyclerView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // Marks the current background before the view is first shown.
        refresh();
        return root;
    }

    @Override
    public void onColorSelected(int color) {
        if (listener != null) {
            listener.onBackgroundColorChange(color);
        }
    }

    /** Marks the current background colour (none when the background is not a colour: -2). */
    public void refresh() {
        // Before onCreateView the adapter is null and the call does nothing.
        if (adapter != null) {
            adapter.setSelectedColor(AppConfig.backgroundColor);
        }
    }
}
