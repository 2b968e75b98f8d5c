package unnamed;

import android.view.View;

/**
 * Item callbacks of the app's list adapters. Each adapter calls the variant that carries what its
 * rows know: the position alone, with a view, a string (usually a path), an int, an object (the
 * row's model), or a checked state.
 */
public interface ItemClickListener4 {
    void onItemClick(int position);

    void onItemClick(int position, int value);

    void onItemClick(int position, String value);

    void onItemClick(int position, Object item);

    void onItemClick(View view, int position);

    void onItemChecked(int position, Boolean checked);
}
