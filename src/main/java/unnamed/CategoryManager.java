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
