/*
 * Holds a list row's name TextView and main LinearLayout, looked up once when the holder is
 * created so that binding can reuse them without repeated findViewById calls.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final LinearLayout mainLayout;

    public CategoryViewHolder(View view) {
        super(view);
        this.nameText = (TextView) view.findViewById(R.id.textCatelogNameTag);
        this.mainLayout = (LinearLayout) view.findViewById(R.id.layMain);
    }
}
