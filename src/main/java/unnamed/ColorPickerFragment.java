/*
 * Builds a colour-picking dialog in code: a preview panel, a hex label, a six-column grid of
 * ColorAdapter swatches, and Cancel and OK buttons. A tapped swatch reaches onColorSelected, which
 * records its position and calls applyColor to update selectedColor, the preview and the hex text.
 * OK hands selectedColor to listener.onPositionChanged and dismisses; Cancel only dismisses.
 * create refuses a missing or finishing activity. The static defaultSelection, shared by every
 * picker, decides the colour shown first.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The colour picker dialog of the design editor (background, text or sticker colour): a grid of
 * the palette's colours, a preview of the chosen one with its hex value, and OK/Cancel. OK gives
 * the colour to listener (MultiClickListener2 kind 9 routes it by the picker's purpose).
 */
public class ColorPickerFragment extends Dialog implements ColorSelectedListener {
    public static final int DEFAULT_TYPE = 0;
    /** Palette position preselected when the picker opens (-1: none). */
    public static int defaultSelection = -1;

    public final Activity activity;
    public final int type;
    /** ArgChecks.TYPE_COLOR or TYPE_PATTERN (the pattern colours are the same palette). */
    public int colorMode = ArgChecks.TYPE_COLOR;
    public ErrorCallback2 listener;
    public RecyclerView colorRecyclerView;
    public View colorPanel;
    public TextView hexText;
    public int selectedColor = Color.WHITE;
    public String selectedColorHex = "#FFFFFF";
    public int selectedPosition = -1;
    public int selectedIndex = -1;
    /**
     * True when the colour was set from code rather than by a tap in this dialog; applyColor sets
     * it on every call.
     */
    public boolean pendingUpdate;
    private ColorAdapter adapter;

    public ColorPickerFragment(Activity activity, int type) {
        super(activity);
        this.activity = activity;
        this.type = type;
    }

    public static ColorPickerFragment create(Activity activity, int type) {
        if (activity == null || activity.isFinishing()) {
            // Callers get null here and must check before showing the dialog.
            return null;
        }
        return new ColorPickerFragment(activity, type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = Math.round(12 * density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        colorPanel = new View(activity);
        root.addView(colorPanel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(48 * density)));
        hexText = new TextView(activity);
        root.addView(hexText);
        colorRecyclerView = new RecyclerView(activity);
        colorRecyclerView.setLayoutManager(new GridLayoutManager(activity, 6));
        adapter = new ColorAdapter(activity, this, Color.TRANSPARENT, Color.DKGRAY);
        colorRecyclerView.setAdapter(adapter);
        // The list is copied into a new ArrayList; an empty ArgChecks.colorList makes setColors
        // fall back to the palette.
        adapter.setColors(new ArrayList<>(ArgChecks.colorList));
        root.addView(colorRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(activity);
        Button cancel = new Button(activity);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(view -> dismiss());
        Button ok = new Button(activity);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(view -> {
            if (listener != null) {
                // Only OK reports a colour; Cancel and the back key dismiss without calling the
                // listener.
                listener.onPositionChanged(selectedColor);
            }
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        setContentView(root);
        // An index outside the palette makes applySelection change nothing, so neither branch sets
        // the preview.
        if (defaultSelection >= 0) {
            applySelection(defaultSelection);
        } else {
            setColor(selectedColor, false);
        }
    }

    @Override
    public void onColorSelected(int color) {
        // indexOf finds the first equal colour, so with duplicate swatches the earlier position is
        // recorded.
        selectedPosition = adapter != null ? adapter.colorList.indexOf(color) : -1;
        selectedIndex = selectedPosition;
        applyColor(color, true, false);
    }

    /** Shows color as the chosen one (fromUser: picked in this dialog; scroll: bring its swatch into view). */
    public void applyColor(int color, boolean fromUser, boolean scroll) {
        selectedColor = color;
        // Masking drops alpha, e.g. 0xFF336699 becomes "#336699"; %06X pads with zeros, so
        // 0xFF0000FF gives "#0000FF".
        selectedColorHex = String.format("#%06X", 0xFFFFFF & color);
        if (colorPanel != null) {
            colorPanel.setBackgroundColor(color);
        }
        if (hexText != null) {
            hexText.setText(selectedColorHex);
        }
        // Scrolling is skipped while selectedPosition is negative, as before any selection.
        if (scroll && colorRecyclerView != null && selectedPosition >= 0) {
            colorRecyclerView.scrollToPosition(selectedPosition);
        }
        pendingUpdate = !fromUser;
    }

    public void setColor(int color, boolean fromUser) {
        applyColor(color, fromUser, false);
    }

    /** Chooses the palette colour at index. */
    public void applySelection(int index) {
        if (adapter != null && index >= 0 && index < adapter.colorList.size()) {
            selectedIndex = index;
            selectedPosition = index;
            // Setting the adapter's position directly marks exactly this index, even if the same
            // colour appears earlier in the list.
            adapter.selectedPosition = index;
            adapter.notifyDataSetChanged();
            // fromUser false sets pendingUpdate, and scroll true brings the swatch into view.
            applyColor(adapter.colorList.get(index), false, true);
        }
    }
}
