/*
 * Supplies one swatch card per entry of colorList to a RecyclerView. Each bind colours the card's
 * inner view and paints the card background with selectedCardColor or defaultCardColor, depending
 * on selectedPosition. It also attaches a MultiClickListener kind 3 for taps. colorList starts as
 * the parsed palette and is replaced through setColors; a null or empty list falls back to the
 * palette again. setSelectedColor moves the mark by colour value rather than by position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The colour strip of the design editor's colour panels: one card per colour; a tap
 * (MultiClickListener kind 3) marks the card and tells colorListener the colour. With no colours
 * given, the list is the colors.json palette the editor loaded (AppConfig2.primaryValue, else the
 * asset itself).
 */
public final class ColorAdapter extends RecyclerView.Adapter<CardViewHolder> {
    public final Context context;
    public ColorSelectedListener colorListener;
    public final int defaultCardColor;
    public final int selectedCardColor;
    public final ArrayList<Integer> colorList = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * -1 marks no card; any other value is an index into colorList that onBindViewHolder compares
     * against each position.
     */
    public int selectedPosition = -1;
    public View selectedView;

    public ColorAdapter(Context context, ColorSelectedListener colorListener, int defaultCardColor, int selectedCardColor) {
        this.context = context;
        this.colorListener = colorListener;
        this.defaultCardColor = defaultCardColor;
        this.selectedCardColor = selectedCardColor;
        // The palette until setColors gives other colours (BackgroundColorFragment gives none).
        colorList.addAll(parsePalette(context));
    }

    public void setColors(List<Integer> colors) {
        colorList.clear();
        // Null and empty behave the same: both reload the palette, which may itself be empty if no
        // JSON is found.
        if (colors != null && !colors.isEmpty()) {
            colorList.addAll(colors);
        } else {
            colorList.addAll(parsePalette(context));
        }
        notifyDataSetChanged();
    }

    /** Marks the card of this colour (none when it is not in the list). */
    public void setSelectedColor(int color) {
        // indexOf boxes the int and matches by equals, so the first equal entry is marked and an
        // absent colour gives -1.
        selectedPosition = colorList.indexOf(color);
        notifyDataSetChanged();
    }

    /** The colours of the colors.json palette ({"colors":[{"rgb":"#RRGGBB"}...]}). */
    public static ArrayList<Integer> parsePalette(Context context) {
        ArrayList<Integer> colors = new ArrayList<>();
        try {
            String json = AppConfig2.getInstance().primaryValue;
            if ((json == null || json.isEmpty()) && context != null) {
                json = BaseUtils.readAssetContent(context, "colors.json");
            }
            if (json != null && !json.isEmpty()) {
                JSONArray array = new JSONObject(json).getJSONArray("colors");
                // The catch sits outside the loop, so a malformed entry stops parsing and the
                // colours read before it are returned.
                for (int i = 0; i < array.length(); i++) {
                    // parseColor on "#RRGGBB" yields an opaque colour, e.g. "#FF0000" gives
                    // 0xFFFF0000.
                    colors.add(Color.parseColor(array.getJSONObject(i).getString("rgb")));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return colors;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView view) {
        super.onAttachedToRecyclerView(view);
        this.recyclerView = view;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = parent.getContext().getResources().getDisplayMetrics().density;
        // At density 2.0, size is 80 px and margin 8 px, so each card is 96 px square.
        int size = Math.round(40 * density);
        int margin = Math.round(4 * density);
        CardView card = new CardView(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size + 2 * margin, size + 2 * margin);
        card.setLayoutParams(params);
        card.setRadius(4 * density);
        // The padding leaves a margin-wide band of card background around the swatch, and that
        // band is where the selected colour shows.
        card.setContentPadding(margin, margin, margin, margin);
        View swatch = new View(parent.getContext());
        // The swatch is the card's only child, which is why onBindViewHolder reads getChildAt(0).
        card.addView(swatch, new ViewGroup.LayoutParams(size, size));
        CardViewHolder holder = new CardViewHolder(card);
        holder.cardView = card;
        return holder;
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        holder.cardView.getChildAt(0).setBackgroundColor(colorList.get(position));
        holder.cardView.setCardBackgroundColor(position == selectedPosition ? selectedCardColor : defaultCardColor);
        // A new listener is attached on every bind, replacing the one from the holder's previous
        // position.
        holder.itemView.setOnClickListener(new MultiClickListener(3, this, holder));
    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }
}
