/*
 * Handles the category-list reply for HomeCategoryFragment. It stops the refresh spinner and
 * stores the received list as JSON, plus the sync time, in AppPreferences. Then, if the fragment
 * is still attached, it refills the category list from the stored cache, renumbers the items and
 * pushes them into the adapter. The data is stored before the liveness check, so a reply that
 * arrives after the screen closed still updates the cache.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Category list response of the Category tab. The list and its sync time are stored (the same
 * keys the category sync uses), then the shown list is rebuilt from it. kind is the request's
 * tag in the tree (18 for this list).
 */
public final class CategorySuccessListener implements Response.Listener<CategorySyncResponse> {
    public final int kind;
    public final HomeCategoryFragment fragment;
    public final Gson gson;

    public CategorySuccessListener(int kind, HomeCategoryFragment fragment, Gson gson) {
        this.kind = kind;
        this.fragment = fragment;
        this.gson = gson;
    }

    @Override
    public final void onResponse(CategorySyncResponse response) {
        HomeCategoryFragment owner = this.fragment;
        // Runs first so the spinner stops on every reply, including empty ones.
        if (owner.refreshLayout != null) {
            owner.refreshLayout.setRefreshing(false);
        }
        if (response == null || response.getData() == null) {
            // With no data the shown list is kept; only the empty view is re-evaluated.
            if (owner.categories != null) {
                owner.updateEmptyState();
            }
            return;
        }
        ArrayList<Category> received = response.getData().getCategoryList();
        AppPreferences preferences = AppPreferences.getInstance();
        // An empty or missing list is not written, so the previously cached categories stay in
        // place.
        if (received != null && received.size() > 0) {
            String json = this.gson.toJson(received);
            // The comparison ignores case and skips the write when the cache already holds the
            // same JSON.
            if (!json.equalsIgnoreCase(preferences.getAllCategoriesJson())) {
                preferences.editor.putString("all_category_sync", json);
            }
        }
        if (response.getData().getLastSyncTime() != null) {
            preferences.editor.putString("category_last_sync", response.getData().getLastSyncTime());
        }
        // One apply commits both puts; it runs even when neither key was written.
        preferences.editor.apply();

        if (!ActivityUtils.isActivityAvailable(owner.activity) || !owner.isAdded()
                || owner.categories == null || owner.adapter == null) {
            return;
        }
        ArrayList cached = owner.loadCachedCategories();
        owner.categories.clear();
        owner.categories.addAll(cached);
        // Indexes become the list positions, e.g. three cached categories get 0, 1 and 2.
        for (int i = 0; i < owner.categories.size(); i++) {
            ((Category) owner.categories.get(i)).setIndex(i);
        }
        // filteredList is overwritten with the full rebuilt list, not merged, before the adapter
        // is notified.
        owner.adapter.filteredList.clear();
        owner.adapter.filteredList.addAll(owner.categories);
        owner.adapter.notifyDataSetChanged();
        if (owner.categories.size() > 0) {
            owner.hideErrorAndLoading();
            if (owner.emptyView != null) {
                owner.emptyView.setVisibility(View.GONE);
            }
            if (owner.recyclerView != null) {
                owner.recyclerView.setVisibility(View.VISIBLE);
            }
            owner.playListAnimation();
        } else {
            owner.updateEmptyState();
        }
    }
}
