package unnamed;

import android.view.View;

/**
 * The custom font page's "add font" button (kind 0) and its row (kind 1): both start adding a font
 * (CustomFontFragment.onAddFontClicked: Pro check, one-time note, then the file picker).
 */
public final class CustomFontClickListener implements View.OnClickListener {
    public final CustomFontFragment fragment;
    public final int kind;

    public CustomFontClickListener(CustomFontFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CustomFontFragment.onAddFontClicked(fragment);
    }
}
