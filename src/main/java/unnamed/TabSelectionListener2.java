/*
 * On tab selection, logs the session referrer through Logger3 when it is non-empty and the tab is
 * at position 0 or 1. Other positions, reselection and unselection do nothing.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener2 implements TabLayout.BaseOnTabSelectedListener {
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();

        // Position 0 and position 1 log the same way, and only on a non-empty referrer.
        if (position != 0) {
            if (position == 1 && AppSessionConfig.getInstance().referrer != null && !AppSessionConfig.getInstance().referrer.isEmpty())
            {
                String message = AppSessionConfig.getInstance().referrer;
                StickerCropFragment productCode = AppSessionConfig.getInstance().config;
                Logger3.logMessage(message);
            }
        } else if (AppSessionConfig.getInstance().referrer != null && !AppSessionConfig.getInstance().referrer.isEmpty()) {
            String message = AppSessionConfig.getInstance().referrer;
            StickerCropFragment productCode = AppSessionConfig.getInstance().config;
            Logger3.logMessage(message);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
