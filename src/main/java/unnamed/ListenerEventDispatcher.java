/*
 * Callback object with two uses. As an ExoPlayer ListenerSet event, it delivers a one-boolean
 * analytics change to an AnalyticsListener. As a Volley error listener, it handles a failed
 * category fetch for a HomeCategoryFragment. source is an AnalyticsListener.EventTime in the first
 * use and the fragment in the second, and flag is either the event value or the argument passed
 * back to the fragment's fetch methods.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ListenerEventDispatcher implements ListenerSet.Event, Response.ErrorListener {
    public final int kind;
    public final boolean flag;

    /**
     * Cast differently by each interface method, so an instance built with the wrong source type
     * fails with ClassCastException when invoked.
     */
    public final Object source;

    public ListenerEventDispatcher(int kind, Object source, boolean flag) {
        this.kind = kind;
        this.source = source;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 0-3 are ExoPlayer's analytics events with one boolean (flattened from the library's
        // DefaultAnalyticsCollector lambdas q0/G/x/L, which the real jar keeps private); they call the
        // public AnalyticsListener callbacks. Which lambda was which cannot be recovered; no app code
        // builds these kinds. Kinds 3 and up all go to the last one.
        switch (kind) {
            case 0:
                ((AnalyticsListener) obj).onIsLoadingChanged((AnalyticsListener.EventTime) source, flag);
                break;
            case 1:
                ((AnalyticsListener) obj).onShuffleModeChanged((AnalyticsListener.EventTime) source, flag);
                break;
            case 2:
                ((AnalyticsListener) obj).onIsPlayingChanged((AnalyticsListener.EventTime) source, flag);
                break;
            default:
                ((AnalyticsListener) obj).onSkipSilenceEnabledChanged((AnalyticsListener.EventTime) source, flag);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        HomeCategoryFragment homeCategoryFragment = (HomeCategoryFragment) source;
        // All handling requires the fragment's activity to be alive and the fragment to be added;
        // otherwise the error is dropped.
        if (ActivityUtils.isAlive(homeCategoryFragment.activity) && homeCategoryFragment.isAdded()) {
            if (volleyError instanceof VolleyRequestError) {
                VolleyRequestError apiError = (VolleyRequestError) volleyError;
                int codeOf = MiscUtils.codeOf(apiError);
                // Status 400 fetches again with fetchCategories and then still shows the alert and
                // resets the UI; 401 stores the token and fetches with auth, or stops when there
                // is none; other codes only show the alert and reset.
                if (codeOf != 400) {
                    if (codeOf == 401) {
                        // a 401 carries a fresh session token; store it and repeat the request
                        String str = apiError.getErrCause();
                        if (str != null && !str.isEmpty()) {
                            AppPreferences.getInstance().setSessionToken(str);
                            homeCategoryFragment.fetchCategoriesWithAuth(flag);
                        }
                        // Returns before the refresh indicator is stopped or the empty state is
                        // updated.
                        return;
                    }
                } else {
                    homeCategoryFragment.fetchCategories(flag);
                }
                apiError.getMessage();
                if (homeCategoryFragment.errorView != null && ActivityUtils.isAlive(homeCategoryFragment.activity) && homeCategoryFragment.isAdded()) {
                    homeCategoryFragment.showAlert(volleyError.getMessage(), homeCategoryFragment.getString(R.string.error));
                }
                homeCategoryFragment.categories.size();
                // Stops the pull-to-refresh indicator before updateEmptyState runs; a fragment
                // without a refresh layout skips that step.
                SwipeRefreshLayout swipeRefreshLayout = homeCategoryFragment.refreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                homeCategoryFragment.updateEmptyState();
            } else if (ActivityUtils.isAlive(homeCategoryFragment.activity) && homeCategoryFragment.isAdded()) {
                ActivityUtils.logException(volleyError);
                if (homeCategoryFragment.errorView != null) {
                    homeCategoryFragment.showAlert(homeCategoryFragment.getString(R.string.err_no_internet_categories), homeCategoryFragment.getString(R.string.error));
                }
                homeCategoryFragment.categories.size();
                SwipeRefreshLayout swipeRefreshLayout2 = homeCategoryFragment.refreshLayout;
                if (swipeRefreshLayout2 != null) {
                    swipeRefreshLayout2.setRefreshing(false);
                }
                homeCategoryFragment.updateEmptyState();
            }
        }
    }
}
