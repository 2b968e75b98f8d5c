/*
 * Reacts to tab changes in the font picker activity. On each new selection it first lets the
 * activity handle the switch, then hides the soft keyboard if the activity is still valid and has
 * an input view. Reselect and unselect events do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.tabs.TabLayout;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;

public final class FontTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final ObFontMainActivity activity;

    public FontTabSelectedListener(ObFontMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        ObFontMainActivity activity = this.activity;
        // This runs before the validity check, so the activity handles the tab change even when it
        // is no longer valid for the keyboard step.
        ObFontMainActivity.onTabChanged(activity);
        // Hide the soft keyboard when switching tabs
        if (ActivityUtils.isActivityValid(activity) && activity.inputView != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.inputView.getWindowToken(), 0);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
