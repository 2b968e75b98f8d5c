/*
 * Shows or hides the activity's mixingLayout as tabs change. The layout is shown only when the
 * static audioOption is 1 and a tab past the first two is selected. Every other case hides it, and
 * unselect and reselect do nothing.
 */
package unnamed;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.ui.audiovideoeditor.activity.AudioPickerMainActivity;

public final class AudioPickerTabListener implements TabLayout.OnTabSelectedListener {
    public final AudioPickerMainActivity activity;

    public AudioPickerTabListener(AudioPickerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // For example, with audioOption 2 even tab 3 hides the layout, and a null mixingLayout
        // makes the tab change do nothing.
        if (AudioPickerMainActivity.audioOption == 1) {
            View view;
            if (tab.getPosition() == 0 || tab.getPosition() == 1) {
                view = this.activity.mixingLayout;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            } else {
                view = this.activity.mixingLayout;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        } else {
            View view = this.activity.mixingLayout;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}
}
