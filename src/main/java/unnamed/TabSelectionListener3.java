/*
 * Prints the session referrer when one of the first three tabs is selected and the referrer is
 * non-empty. Other tab positions, reselection and unselection do nothing. The AppSessionConfig
 * singleton is read on each selection, so the current value is used.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener3 implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Tabs 0, 1 and 2 take the same path. Selecting tab 1 with referrer "x" prints "x", while
        // tab 3 prints nothing.
        switch (tab.getPosition()) {
            case 0:
                if (AppSessionConfig.getInstance().referrer == null || AppSessionConfig.getInstance().referrer.isEmpty()) {
                    return;
                }
                logReferrer();
                return;
            case 1:
                if (AppSessionConfig.getInstance().referrer == null || AppSessionConfig.getInstance().referrer.isEmpty()) {
                    return;
                }
                logReferrer();
                return;
            case 2:
                if (AppSessionConfig.getInstance().referrer == null || AppSessionConfig.getInstance().referrer.isEmpty()) {
                    return;
                }
                logReferrer();
                return;
            default:
                return;
        }
    }

    private static void logReferrer() {
        String referrer = AppSessionConfig.getInstance().referrer;
        // (an unused read of a sessionData field AppSessionConfig does not have stood here)
        Logger3.print(referrer);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
