package unnamed;

import android.view.View;

/**
 * SearchFragment's buttons by kind: 0 = clear the query (close button), 1 = back to the top of the
 * results, 2 = retry the search (result error view), 3 = reload the tags (tag error view).
 */
public final class ViewClickListener implements View.OnClickListener {
    public final SearchFragment fragment;
    public final int kind;

    public ViewClickListener(SearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SearchFragment f = this.fragment;
        switch (this.kind) {
            case 0:
                if (f.editTextSearch != null && f.editTextSearch.getText().length() > 0) {
                    // Emptying the box fires the text watcher, which returns the screen to the tags.
                    f.editTextSearch.getText().clear();
                }
                if (f.imageViewClose != null) {
                    f.imageViewClose.setVisibility(View.GONE);
                }
                if (f.layClose != null) {
                    f.layClose.setVisibility(View.GONE);
                }
                return;
            case 1:
                if (f.listBgImg != null) {
                    f.listBgImg.scrollToPosition(0);
                }
                return;
            case 2:
                if (f.errorProgressBar != null) {
                    f.errorProgressBar.setVisibility(View.VISIBLE);
                }
                f.performSearch();
                return;
            case 3:
                if (f.tagErrorProgressBar != null) {
                    f.tagErrorProgressBar.setVisibility(View.VISIBLE);
                }
                f.resetTagList();
                return;
            default:
                return;
        }
    }
}
