/*
 * Each time a tab is selected, hides the soft keyboard if the owner's activity is still valid,
 * then clears the search text of the page the owner's adapter currently reports. Reselecting or
 * unselecting a tab does nothing.
 */
package unnamed;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
   public final HowToUseFragment owner;

   public TabSelectionListener(HowToUseFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onTabReselected(TabLayout.Tab tab) {
   }

   @Override
   public final void onTabSelected(TabLayout.Tab tab) {
      HowToUseFragment fragment = this.owner;
      if (ActivityUtils.isContextValid(fragment.baseActivity)) {
         ActivityUtils3.hideKeyboard(fragment.baseActivity);
      }

      // Only those two page types have their search text cleared; a missing adapter or page, or
      // any other page type, is left unchanged. Setting empty text also notifies any TextWatcher
      // attached to that field.
      if (fragment.adapter != null) {
         androidx.fragment.app.Fragment current = fragment.adapter.currentFragment;
         if (current != null) {
            TextView searchText;
            if (current instanceof LoadMoreController) {
               searchText = ((LoadMoreController)current).searchText;
               if (searchText != null) {
                  searchText.setText("");
               }
            } else if (current instanceof DesignFragment) {
               searchText = ((DesignFragment)current).searchText;
               if (searchText != null) {
                  searchText.setText("");
               }
            }
         }
      }

   }

   @Override
   public final void onTabUnselected(TabLayout.Tab tab) {
   }
}
