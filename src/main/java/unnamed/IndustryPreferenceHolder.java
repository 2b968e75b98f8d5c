package unnamed;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the industry-preference list (settings screen): the industry name with a tick when it
 * is one of the user's preferences.
 */
public final class IndustryPreferenceHolder extends RecyclerView.ViewHolder {
    public final CheckedTextView txtName;

    public IndustryPreferenceHolder(CheckedTextView itemView) {
        super(itemView);
        this.txtName = itemView;
    }

    public final void bind(IndustryPreference preference, View.OnClickListener clickListener) {
        this.txtName.setText(preference.getName());
        this.txtName.setChecked(Boolean.TRUE.equals(preference.getPreferenceAdded()));
        this.itemView.setOnClickListener(clickListener);
    }
}
