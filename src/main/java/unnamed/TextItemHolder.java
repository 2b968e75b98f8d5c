/*
 * Wraps a RecyclerView row; the constructor leaves textView null, so it must be assigned before
 * use.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextItemHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public TextItemHolder(View view) {
        super(view);
    }
}
