/*
 * Click listener shared by several buttons of a music options screen. The type given at
 * construction picks the action: closing the screen, retrying the catalog load, or opening an
 * export sheet.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ClickHandler2 implements View.OnClickListener {

    /**
     * 0 closes the host activity, 1 retries loading, and any other value opens the export sheet.
     */
    public final int type;
    public final MusicOptionsFragment fragment;

    public ClickHandler2(MusicOptionsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch(type) {
            // 关闭页面
            case 0:
                MusicOptionsFragment fragment = this.fragment;
                // Finishing is skipped when the activity is already gone, so a late click does
                // nothing.
                if(ActivityUtils.isAlive(fragment.activity)) {
                    fragment.activity.finish();
                }
                break;

            // 重试加载
            case 1:
                MusicOptionsFragment fragment1 = this.fragment;
                // The progress bar is made visible before the reload starts, so the retry shows
                // progress right away.
                fragment1.errorProgressBar.setVisibility(View.VISIBLE);
                fragment1.updateCatalogs();
                break;

            default:
                MusicOptionsFragment fragment2 = this.fragment;
                if (ActivityUtils.isAlive(fragment2.activity)) {
                    // The bundle tags the sheet with the screen it was opened from.
                    Bundle newBundle = StringUtils.newBundleWith("come_from", "music_list_screen");
                    androidx.fragment.app.FragmentActivity activity = fragment2.getActivity();
                    Navigator.getInstance().showBottomExportSheet(activity, newBundle, new PermissionCallbacks(12));
                }
                break;
        }
    }

}
