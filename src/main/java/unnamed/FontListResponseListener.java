/*
 * Handles a font-list reply from a Volley request: it hides the progress indicator, then either
 * gives the fonts to the fragment or puts the fragment into its error state.
 */
package unnamed;

import com.android.volley.Response;

public final class FontListResponseListener implements Response.Listener {
    public final FontListFragment fragment;

    public FontListResponseListener(FontListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
        FontListResponse fontListResponse = (FontListResponse) obj;
        FontListFragment.logResponse();
        fontListResponse.toString();
        ScreenUtils2.hideProgress();
        FontListFragment fontListFragment = this.fragment;
        // The list is shown only while the fragment's activity is alive and the fragment is added.
        if (ActivityUtils3.isAlive(fontListFragment.activity) && fontListFragment.isAdded()) {
            // Null data, a null list or an empty list all count as failure.
            if (fontListResponse.getData() == null || fontListResponse.getData().getFontList() == null || fontListResponse.getData().getFontList().size() <= 0) {
                fontListFragment.setErrorState(true);
            } else {
                FontListFragment.showFontList(fontListFragment, fontListResponse.getData().getFontList());
            }
        } else {
            fontListFragment.setErrorState(true);
        }
    }
}
