package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Industry preferences for the Templates tab's For You feed. show() offers the industries (the
 * stored list, else the built-in one from ProjectConfig) with the chosen ones ticked; Save stores
 * the list as industry_preference_list and tells listener, which rebuilds the feed.
 * (CategorySyncListener, AuthErrorListener and RequestErrorListener use the category-sync side of
 * this class — context, categories, gradientIndex, gson, imageLoader, holder, callback, retry(),
 * handleError(); the owner of the category sync adds those.)
 */
public final class CategoryManager {
    public static boolean isRequesting = false;

    public final Activity activity;
    public final Context context;
    public CategoryHolder listener;
    public CategoryHolder categoryHolder;
    public final ArrayList categories = new ArrayList();
    public int gradientIndex = 0;
    public Gson gson;
    public AlertDialog dialog;

    public CategoryManager(Activity activity) {
        this.activity = activity;
        this.context = activity;
        this.gson = new Gson();
    }

    // ---- category sync (MarketingVideoMakerApplication starts it, the tree also
    // calls this StickerCategorySyncer) ----

    public static boolean syncing = false;
    public int requestType;
    public CategorySyncCallback holder;
    public CategorySyncCallback callback;
    public GlideImageLoader imageLoader;

    /** Application-side sync (no screen). */
    public CategoryManager(Context context) {
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.context = context;
        this.gson = new Gson();
    }

    /**
     * Syncs the template categories (sticker_sub_cat_id) with their sample templates since the
     * last sync ("category_last_sync"); CategorySyncListener stores the answer
     * ("all_category_sync", "category_with_sample_sync") and AuthErrorListener handles 400/401.
     * Without a session token a guest login comes first.
     */
    public final void dispatchSync(int requestType) {
        this.requestType = requestType;
        if (syncing || this.context == null) {
            return;
        }
        syncing = true;
        isRequesting = true;
        AppPreferences preferences = AppPreferences.getInstance();
        String token = preferences.getSessionToken();
        if (token == null || token.isEmpty()) {
            ApiRequest<ApiResponse> login = new ApiRequest<>(ApiUrls.GUEST_LOGIN, "{}", ApiResponse.class, null,
                    new com.android.volley.Response.Listener<ApiResponse>() {
                        @Override
                        public void onResponse(ApiResponse response) {
                            syncing = false;
                            isRequesting = false;
                            if (response != null && response.getResponse() != null
                                    && response.getResponse().getSessionToken() != null
                                    && !response.getResponse().getSessionToken().isEmpty()) {
                                AppPreferences.getInstance().setSessionToken(response.getResponse().getSessionToken());
                                dispatchSync(CategoryManager.this.requestType);
                            }
                        }
                    }, new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(com.android.volley.VolleyError error) {
                            syncing = false;
                            isRequesting = false;
                        }
                    });
            TaggedHolder.getInstance(this.context).addRequest(login);
            return;
        }
        CatalogQuery query = new CatalogQuery();
        query.setSubCategoryId(Integer.valueOf(this.context.getString(com.digitalmarketing.slideshowmaker.R.string.sticker_sub_cat_id)));
        query.setLastSyncTime(preferences.prefs != null ? preferences.prefs.getString("category_last_sync", "0") : "0");
        query.setIsCacheEnable(preferences.isCacheEnabled() ? 1 : 0);
        java.util.HashMap<String, String> headers = new java.util.HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        ApiRequest<SampleListResponse> request = new ApiRequest<>(ApiUrls.syncEndpoint, this.gson.toJson(query),
                SampleListResponse.class, headers, new CategorySyncListener(this, "dispatchSync"), new AuthErrorListener(this));
        TaggedHolder.getInstance(this.context).addRequest(request);
    }

    /** Again after a 401 stored the new token. */
    public final void retry() {
        syncing = false;
        dispatchSync(this.requestType);
    }

    /** 400: the session is gone; log in again and repeat the sync. */
    public final void handleError(int requestType) {
        syncing = false;
        AppPreferences.getInstance().setSessionToken("");
        dispatchSync(requestType);
    }

    /**
     * The industries to offer: the stored choice, or the built-in list when nothing is stored.
     */
    public final ArrayList<IndustryPreference> getIndustries() {
        ArrayList<IndustryPreference> industries = new ArrayList<>();
        List<IndustryPreference> stored = AppPreferences.getInstance().getIndustryPreferences();
        if (stored != null && !stored.isEmpty()) {
            industries.addAll(stored);
        } else {
            for (Object item : ProjectConfig.getIndustryCategories()) {
                industries.add((IndustryPreference) item);
            }
        }
        return industries;
    }

    public final void show() {
        if (!ActivityUtils.isActivityAlive(this.activity) || (this.dialog != null && this.dialog.isShowing())) {
            return;
        }
        final ArrayList<IndustryPreference> industries = getIndustries();
        String[] names = new String[industries.size()];
        final boolean[] checked = new boolean[industries.size()];
        for (int i = 0; i < industries.size(); i++) {
            names[i] = industries.get(i).getName();
            checked[i] = Boolean.TRUE.equals(industries.get(i).getPreferenceAdded());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("Select your industries");
        builder.setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
                checked[which] = isChecked;
            }
        });
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                save(industries, checked);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        this.dialog = builder.create();
        this.dialog.show();
    }

    public final void save(ArrayList<IndustryPreference> industries, boolean[] checked) {
        for (int i = 0; i < industries.size(); i++) {
            industries.get(i).setPreferenceAdded(checked[i]);
        }
        String json = this.gson.toJson(industries);
        AppPreferences preferences = AppPreferences.getInstance();
        String before = preferences.prefs != null ? preferences.prefs.getString("industry_preference_list", "") : "";
        preferences.editor.putString("industry_preference_list", json);
        preferences.editor.apply();
        CategoryHolder target = this.listener != null ? this.listener : this.categoryHolder;
        if (!json.equalsIgnoreCase(before) && target != null) {
            target.onIndustryPreferenceChanged();
        }
    }
}
