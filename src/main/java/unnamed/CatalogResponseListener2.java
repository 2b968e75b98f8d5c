/*
 * Applies one page of catalog templates to a category fragment. The page is used only while the
 * activity is valid, the fragment is added, the fragment's current subcategory still matches the
 * requested catalog, and the response carries an isNextPage value. Otherwise it is dropped once
 * the loading indicators are cleared. A present prefix URL replaces the stored base URL and the
 * resource and font URLs, while a missing one is reported to Crashlytics with the response JSON.
 * New templates are appended to the fragment's list, the adapter is told the inserted range, and
 * its paging state follows isNextPage.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.android.volley.Response;
import com.digitalmarketing.slideshowmaker.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class CatalogResponseListener2 implements Response.Listener {

    /**
     * A one-element array, so the flag set here is seen by whoever passed the array in. Element 0
     * becomes true after the first page-one insert.
     */
    public final boolean[] animationPlayed;
    public final CatalogQuery catalog;

    public final CategoryFragment2 fragment;

    public final Integer page;

    public final String requestTag;

    public CatalogResponseListener2(CategoryFragment2 fragment, CatalogQuery catalog, String requestTag, Integer page, boolean[] animationPlayed) {
        this.fragment = fragment;
        this.catalog = catalog;
        this.requestTag = requestTag;
        this.page = page;
        this.animationPlayed = animationPlayed;
    }

    @Override
    public final void onResponse(Object obj) {
        ArrayList templates;
        SampleListResponse templateResponse = (SampleListResponse) obj;
        // These views are cleared before any check, so even a stale or empty response stops the
        // refresh and footer indicators.
        this.fragment.hideRefreshing();
        this.fragment.removeLoadingFooter();
        this.fragment.hideErrorView();
        if (ActivityUtils.isActivityValid(this.fragment.activity)) {
            CategoryFragment2 categoryFragment2 = this.fragment;
            // This guards against stale pages: if lastSubCategoryId has changed since the request
            // was made, the response is ignored. The null check on isNextPage also makes its later
            // unboxing possible.
            if (categoryFragment2.isAdded() && categoryFragment2.lastSubCategoryId == this.catalog.getCatalogId().intValue() && templateResponse != null && templateResponse.getData() != null && templateResponse.getData().getIsNextPage() != null) {
                if (templateResponse.getData().getTemplateList() != null && templateResponse.getData().getTemplateList().size() > 0) {
                    // A null or empty prefix keeps the previous base URLs and only reports the
                    // whole response.
                    if (templateResponse.getData().getPrefixUrl() == null || templateResponse.getData().getPrefixUrl().isEmpty()) {
                        String prefix = ApiUrls.crashPrefix;
                        String hasPrefixUrl = templateResponse.getData().getPrefixUrl() != null ? "true" : "false";
                        String prefixUrlEmpty = "false";
                        if (templateResponse.getData().getPrefixUrl() != null && templateResponse.getData().getPrefixUrl().isEmpty()) {
                            prefixUrlEmpty = "true";
                        }
                        String json = new Gson().toJson(templateResponse, SampleListResponse.class);
                        String message = ActivityUtils.joinStrings(prefix, this.requestTag, hasPrefixUrl, prefixUrlEmpty, json);
                        if (FirebaseCrashlytics.getInstance() != null) {
                            StringUtils.logToCrashlytics(message, FirebaseCrashlytics.getInstance());
                        }
                    } else {
                        AppPreferences.getInstance().setBaseUrl(templateResponse.getData().getPrefixUrl());
                        // Both derived URLs are rebuilt from the value read back from preferences,
                        // not from the raw prefix.
                        ApiUrls.resourceBaseUrl = AppPreferences.getInstance().getBaseUrl() + "resource/";
                        ApiUrls.fontBaseUrl = AppPreferences.getInstance().getBaseUrl() + "fonts/";
                    }
                    this.fragment.templateAdapter.isLoading = Boolean.FALSE;
                    templateResponse.getData().getTemplateList().size();
                    templateResponse.getData().getTemplateList().toString();
                    // The result of filterNewTemplates is copied into a new list, and only these
                    // templates are appended.
                    ArrayList newTemplates = new ArrayList(CategoryFragment2.filterNewTemplates(this.fragment, templateResponse.getData().getTemplateList()));
                    if (this.page.intValue() == 1) {
                        if (newTemplates.size() > 0) {
                            newTemplates.size();
                            newTemplates.toString();
                            this.fragment.templateList.addAll(newTemplates);
                            this.fragment.templateList.toString();
                            TemplateAdapter templateAdapter = this.fragment.templateAdapter;
                            // The start is items' size minus the added count, read after addAll.
                            // If items then holds 20 and 5 were added, positions 15 to 19 are
                            // reported.
                            templateAdapter.notifyItemRangeInserted(templateAdapter.items.size() - newTemplates.size(), newTemplates.size());
                            boolean[] played = this.animationPlayed;
                            // The layout animation runs only for the first non-empty page-one
                            // insert. The flag is set even when the recycler is null.
                            if (!played[0]) {
                                View view = this.fragment.templateRecycler;
                                if (view != null) {
                                    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(view.getContext(), R.anim.layout_animation_from_bottom);
                                    this.fragment.templateRecycler.setLayoutAnimation(controller);
                                    this.fragment.templateRecycler.scheduleLayoutAnimation();
                                }
                                played[0] = true;
                            }
                        } else {
                            // If page one has nothing left after filtering, it is handed to
                            // onTemplatesLoaded with the isNextPage value.
                            CategoryFragment2.onTemplatesLoaded(this.fragment, this.page, templateResponse.getData().getIsNextPage());
                        }
                    } else {
                        templates = this.fragment.templateList;
                        templates.addAll(newTemplates);
                        TemplateAdapter templateAdapter2 = this.fragment.templateAdapter;
                        templateAdapter2.notifyItemRangeInserted(templateAdapter2.items.size() - newTemplates.size(), newTemplates.size());
                    }
                } else {
                    CategoryFragment2.onTemplatesLoaded(this.fragment, this.page, templateResponse.getData().getIsNextPage());
                }
                // If true, the next request page is this page plus one, so page 3 sets nextPage to
                // 4.
                if (templateResponse.getData().getIsNextPage()) {
                    this.fragment.templateAdapter.nextPage = this.page.intValue() + 1;
                    this.fragment.templateAdapter.hasMore = Boolean.TRUE;
                } else {
                    this.fragment.templateAdapter.hasMore = Boolean.FALSE;
                }
            }
        }
    }
}
