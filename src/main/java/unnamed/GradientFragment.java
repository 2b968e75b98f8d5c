/*
 * Shows a horizontal row: a "+" cell that asks the listener for a custom gradient, then a
 * RecyclerView of gradients read from a JSON asset into items. onCreateView loads the list,
 * attaches the anonymous adapter and calls refresh. refresh finds the entry matching
 * AppConfig.gradientConfig and stores its index in selectedPosition, which the adapter frames.
 * Cells are drawn through the static builderOf, and a tap hands the tapped GradientInfo to
 * listener.onGradientChanged.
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

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Gradient tab of the merge screen (VideoMergeActivity, tab 3): a "custom gradient" button (the
 * activity opens GradientEditorDialog) and the gradients of obColorPickerGradientColors.json. A
 * tapped gradient becomes the background (listener.onGradientChanged). refresh() marks
 * AppConfig.gradientConfig.
 */
public class GradientFragment extends Fragment {
    public BackgroundChangeListener listener;
    public RecyclerView recyclerView;
    public final ArrayList<GradientInfo> items = new ArrayList<>();
    /**
     * -1 means no entry is framed; only refresh sets it.
     */
    public int selectedPosition = -1;
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            float density = parent.getContext().getResources().getDisplayMetrics().density;
            View view = new View(parent.getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(Math.round(48 * density), Math.round(48 * density));
            params.setMargins(Math.round(4 * density), Math.round(4 * density), Math.round(4 * density), Math.round(4 * density));
            view.setLayoutParams(params);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GradientInfo info = items.get(position);
            // Each bind builds a new drawable, so a recycled cell never keeps the frame from an
            // earlier position.
            android.graphics.drawable.GradientDrawable drawable = builderOf(info).build();
            if (position == selectedPosition) {
                drawable.setStroke(Math.round(3 * holder.itemView.getResources().getDisplayMetrics().density), Color.DKGRAY);
            }
            holder.itemView.setBackground(drawable);
            holder.itemView.setOnClickListener(view -> {
                // Reads the position at click time rather than the bound one; the bounds check
                // drops NO_POSITION (-1) for a cell being removed.
                int pos = holder.getAdapterPosition();
                if (pos >= 0 && pos < items.size() && listener != null) {
                    listener.onGradientChanged(items.get(pos));
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    public GradientFragment() {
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
        int size = Math.round(48 * inflater.getContext().getResources().getDisplayMetrics().density);
        custom.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCustomGradientClick(1);
            }
        });
        root.addView(custom, new LinearLayout.LayoutParams(size, size));
        // Loading before the adapter is attached and refresh runs means the first layout already
        // has the items and the mark.
        loadGradients();
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // Width 0 with weight 1 lets the list take the room left after the 48 dp "+" cell.
        root.addView(recyclerView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        refresh();
        return root;
    }

    /** The asset's gradients: {"gradient_colors":[{"colors":["#RRGGBB",...], "angle", "gradientType", "isFree"}]}. */
    public void loadGradients() {
        // Cleared first so that a recreated view reloads rather than duplicates the entries.
        items.clear();
        // Any failure, such as a missing asset, bad JSON or an unparsable colour string, ends the
        // loop in the catch; entries added before it stay in items.
        try {
            JSONArray array = new JSONObject(BaseUtils.readAssetContent(getContext(), "obColorPickerGradientColors.json")).getJSONArray("gradient_colors");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                JSONArray colorArray = object.getJSONArray("colors");
                int[] colors = new int[colorArray.length()];
                for (int c = 0; c < colors.length; c++) {
                    colors[c] = Color.parseColor(colorArray.getString(c));
                }
                GradientInfo info = new GradientInfo();
                info.setColorList(colors);
                // Missing keys fall back to type 0 (linear), free 1, angle 0 and radius 100.
                info.setGradientType(object.optInt("gradientType", 0));
                info.setIsFree(object.optInt("isFree", 1));
                info.setAngle((float) object.optDouble("angle", 0));
                info.setGradientRadius((float) object.optDouble("gradientRadius", 100));
                items.add(info);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** The drawable of a gradient (type 0 linear at its angle, 1 radial, 2 sweep). */
    public static GradientDrawableBuilder builderOf(GradientInfo info) {
        Integer type = info.getGradientType();
        GradientDrawableBuilder builder;
        // A null or unknown type falls to linear; radial without a radius uses 100, which build
        // raises to at least 1.
        if (type != null && type == 1) {
            builder = GradientDrawableBuilder.createRadial(info.getGradientRadius() == null ? 100f : info.getGradientRadius());
        } else if (type != null && type == 2) {
            builder = GradientDrawableBuilder.createSweep();
        } else {
            builder = GradientDrawableBuilder.createLinear().setAngle(info.getAngle() == null ? 0f : info.getAngle());
        }
        return builder.setColors(info.getColorList());
    }

    /** Marks the gradient equal to the current background gradient (none when it is not listed). */
    public void refresh() {
        selectedPosition = -1;
        GradientInfo current = AppConfig.gradientConfig;
        if (current != null) {
            for (int i = 0; i < items.size(); i++) {
                GradientInfo item = items.get(i);
                // Matches on colours and type only, so angle and radius are ignored: with two
                // linear entries of equal colours at 0 and 90 degrees, the first one is marked.
                if (Arrays.equals(item.getColorList(), current.getColorList())
                        && java.util.Objects.equals(item.getGradientType(), current.getGradientType())) {
                    selectedPosition = i;
                    break;
                }
            }
        }
        // Rebinds every cell so the old frame is cleared and the new one drawn.
        adapter.notifyDataSetChanged();
    }
}
