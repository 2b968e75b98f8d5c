/*
 * Volley error callback tied to one StickerListFragment; on a failed request it passes the error
 * to NetworkUtils and updates the fragment's error state, but only while its activity is valid and
 * it is added.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FragmentErrorListener3 implements Response.ErrorListener {
  public final StickerListFragment fragment;

  public FragmentErrorListener3(StickerListFragment stickerListFragment) {
    fragment = stickerListFragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    error.getMessage();
    StickerListFragment stickerListFragment = fragment;
    if (ActivityUtils.isActivityValid(stickerListFragment.activity) && stickerListFragment.isAdded()) {
      NetworkUtils.handleError(error);
      StickerListFragment.updateErrorState(stickerListFragment);
    }
  }
}
