/*
 * Recolours tab icons as TabLayout reports selection changes. SRC_IN keeps the icon's shape and
 * replaces its colour, and the colour is looked up from the activity on each call.
 */
package unnamed;

import android.app.Activity;
import android.graphics.PorterDuff;

import androidx.core.content.ContextCompat;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.material.tabs.TabLayout;

/** Tints the selected editor tab's icon with colorStart and an unselected one with videoEditorIconColor. */
public final class TabIconColorListener implements TabLayout.OnTabSelectedListener {
    public final Activity activity;

    public TabIconColorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs without an icon are skipped.
        if (tab.getIcon() != null) {
            tab.getIcon().setColorFilter(ContextCompat.getColor(activity, R.color.colorStart), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getIcon() != null) {
            tab.getIcon().setColorFilter(ContextCompat.getColor(activity, R.color.videoEditorIconColor), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Reselecting a tab leaves its existing tint in place.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
