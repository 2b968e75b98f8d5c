/*
 * Reacts to tab selection in BusinessCardMainActivity by logging a category_click analytics event
 * with the selected tab's catalog id and page title. A nonzero suppressTabEvent on the activity
 * makes one selection pass without logging and clears the flag. Otherwise the flag is set from
 * suppressTabEventValue before the event is built. Reselect and unselect callbacks have no effect.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.ui.activity.BusinessCardMainActivity;

import java.util.ArrayList;

public final class BusinessCardTabListener implements TabLayout.OnTabSelectedListener {
    public final BusinessCardMainActivity activity;

    public BusinessCardTabListener(BusinessCardMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        int i = BusinessCardMainActivity.defaultTabIndex;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int i = BusinessCardMainActivity.defaultTabIndex;
        BusinessCardMainActivity businessCardMainActivity = this.activity;
        int i2 = businessCardMainActivity.suppressTabEvent;
        businessCardMainActivity.getClass();
        // A pending suppression swallows exactly this one selection and resets the flag to 0, so
        // the next selection is handled normally.
        if (i2 != 0) {
            businessCardMainActivity.getClass();
            businessCardMainActivity.suppressTabEvent = 0;
            return;
        }
        // Setting the flag here means that if suppressTabEventValue is nonzero, the following
        // selection is skipped.
        businessCardMainActivity.suppressTabEvent = businessCardMainActivity.suppressTabEventValue;
        ConvertedMediaPagerAdapter convertedMediaPagerAdapter = businessCardMainActivity.pagerAdapter;
        if (convertedMediaPagerAdapter == null || tab == null) {
            return;
        }
        String valueOf = String.valueOf(convertedMediaPagerAdapter.getPageTitle(tab.getPosition()));
        ConvertedMediaPagerAdapter convertedMediaPagerAdapter2 = businessCardMainActivity.pagerAdapter;
        int position = tab.getPosition();
        BusinessCardMainActivity businessCardMainActivity2 = (BusinessCardMainActivity) convertedMediaPagerAdapter2.activity;
        ArrayList arrayList = businessCardMainActivity2.categoryList;
        // Looks up the catalog id of the category at the tab's position, using the activity held
        // by the pager adapter. A null list, a null entry or a null id all yield -1. Example: a
        // tab at position 2 whose category has catalog id 57 gives 57.
        int intValue = (arrayList == null || arrayList.get(position) == null || ((Category) businessCardMainActivity2.categoryList.get(position)).getCatalogId() == null) ? -1 : ((Category) businessCardMainActivity2.categoryList.get(position)).getCatalogId().intValue();
        // No event is sent without a catalog id.
        if (intValue == -1) {
            return;
        }
        businessCardMainActivity.getClass();
        Bundle bundle = new Bundle();
        bundle.putString("category_id", String.valueOf(intValue));
        bundle.putString("category_name", valueOf);
        bundle.putString("category_click_from", "category_screen");
        TaggedHolder.getDefault().logAnalyticsEvent("category_click", bundle);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        int i = BusinessCardMainActivity.defaultTabIndex;
    }
}
