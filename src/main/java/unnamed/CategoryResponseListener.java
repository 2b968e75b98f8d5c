/*
 * Handles a category sync reply for a CategoryFragment. It first hides the loading view. Then,
 * only if the activity check passes and the fragment is attached, it merges the reply's
 * non-featured categories into fragment.categoryList and picks which fragment refresh to run.
 * Categories are matched by catalog ID, so one already in the list before this reply is not added
 * again. The fragment's list is changed in place, and each branch ends in static CategoryFragment
 * calls.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

public final class CategoryResponseListener implements Response.Listener {
    public final CategoryFragment fragment;

    public CategoryResponseListener(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        CategorySyncResponse response = (CategorySyncResponse) obj;
        CategoryFragment fragment = this.fragment;
        View view = fragment.loadingView;
        if (view != null) {
            // 8 is View.GONE, so the loading view is hidden whether or not the rest of the method
            // runs.
            view.setVisibility(8);
        }

        response.getCode();
        response.toString();

        if (ActivityUtils.isValidActivity(fragment.activity) && fragment.isAdded()) {
            ArrayList<Category> arrayList = new ArrayList<>();
            boolean count = (response.getData() != null && response.getData().getCategoryList() != null) &&
                    response.getData().getCategoryList().size() != 0;

            if (count) {
                response.getData().getCategoryList().size();
                arrayList.clear();
                for (Category category : response.getData().getCategoryList()) {
                    // Only categories whose isFeatured is 0 are merged; any other value skips the
                    // category.
                    if (category.getIsFeatured().intValue() == 0) {
                        arrayList.add(category);
                    }
                }
            }

            if (arrayList.size() > 0) {
                ArrayList<Category> arrayList2 = new ArrayList<>();
                if (fragment.categoryList != null) {
                    // The snapshot is taken before anything is appended and does not grow, so two
                    // categories with the same ID in one reply are both added.
                    ArrayList<Category> arrayList3 = new ArrayList<>(fragment.categoryList);
                    fragment.categoryList.size();
                    // Example: with existing IDs 3 and 5 and a reply holding non-featured IDs 5
                    // and 7, 5 gets found 1 and 7 gets found 0, so only 7 is appended and
                    // showCategories runs.
                    for (Category category : arrayList) {
                        int catalogId = category.getCatalogId();
                        int found = 0;
                        for (Category existing : arrayList3) {
                            if (existing != null && existing.getCatalogId().intValue() == catalogId) {
                                found = 1;
                            }
                        }
                        category.getCatalogId();
                        if (found == 0) {
                            fragment.categoryList.add(category);
                            arrayList2.add(category);
                        }
                    }
                }

                if (arrayList2.size() > 0) {
                    CategoryFragment.showCategories(fragment);
                }
                // When categoryList is null nothing is merged, but these two refreshes still run.
                CategoryFragment.onCategoriesUpdated(fragment);
                CategoryFragment.updateEmptyState(fragment);
            }
            else if (fragment.categoryList == null || fragment.categoryList.size() == 0) {
                // A null categoryList counts as empty on this path.
                CategoryFragment.updateEmptyState(fragment);
            }
            else {
                // The reply brought nothing new but categories are already held, so they stay
                // shown.
                CategoryFragment.showCategories(fragment);
            }
        }
    }
}
