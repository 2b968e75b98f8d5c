/*
 * A TabLayout listener whose three callbacks do nothing, so tab selection, unselection and
 * reselection events are all ignored.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

public final class EmptyTabSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabReselected(final TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(final TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(final TabLayout.Tab tab) {
    }
}
