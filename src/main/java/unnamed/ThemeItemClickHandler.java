package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.digitalmarketing.slideshowmaker.R;

import java.text.DateFormat;
import java.util.ArrayList;

/**
 * A theme or transition picked in an editor's theme strip (the tree's TaggedHolder2 kinds 14 and
 * 16, extracted: that class joins many unrelated screens). The item is selected and reported to
 * the editor, unless it is a locked premium item (pro theme, or transition with is_free 0) that
 * was neither unlocked nor rewarded since the last reward: then the Pro sheet opens.
 * ThemeListFragment is the classic editor's theme tab, VideoThemeFragment the new editor's.
 */
public final class ThemeItemClickHandler implements ItemClickListener4 {
    public final Object fragment;

    public ThemeItemClickHandler(Object fragment) {
        this.fragment = fragment;
    }

    /** True when no reward is stored ("0") or the stored reward day is before today. */
    static boolean isRewardExpired() {
        String stored = AppPreferences.getInstance().prefs.getString("reward_time", "0");
        if (stored.equals("0")) {
            return true;
        }
        try {
            DateFormat dateFormat = ActivityUtils.dateFormat;
            return dateFormat.parse(stored).before(dateFormat.parse(ActivityUtils.getCurrentDate()));
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onItemClick(int position, Object object) {
        if (!(object instanceof ThemeType)) {
            return;
        }
        ThemeType themeType = (ThemeType) object;
        if (fragment instanceof ThemeListFragment) {
            ThemeListFragment themeList = (ThemeListFragment) fragment;
            themeList.selectedTag = themeType.findThemeNameFromType();
            boolean isPro;
            switch (themeType.getType()) {
                case 0:
                    isPro = themeType.getThemes().isPro();
                    break;
                case 1:
                    isPro = themeType.getThemes3D().isPro();
                    break;
                case 2:
                    isPro = themeType.getThemenone().isPro();
                    break;
                default:
                    isPro = false;
                    break;
            }
            ArrayList unlocked = themeList.requestHelper.getThemeNames();
            boolean isUnlocked = unlocked.contains(themeList.selectedTag);
            themeList.selectedIndex = position;
            themeList.selectedItem = themeType;
            if (isPro && !AppPreferences.getInstance().isPremium() && !isUnlocked && !isRewardExpired()) {
                openProSheet(themeList.getActivity(), "theme");
            } else {
                themeList.notifySelectionChanged();
            }
        } else if (fragment instanceof VideoThemeFragment) {
            VideoThemeFragment themeStrip = (VideoThemeFragment) fragment;
            int isFree;
            // Type 2 is the "none" entry (effect id 0). Only type 3 (catalog transition) can be
            // locked, through is_free 0.
            if (themeType.getType() == 2) {
                themeStrip.selectionType = 0;
                if (ActivityUtils.isContextValid(themeStrip.hostActivity)) {
                    themeStrip.themeName = themeStrip.getString(R.string.none);
                }
                isFree = -1;
            } else if (themeType.getType() == 3) {
                themeStrip.selectionType = themeType.getThemesnew().getTransitionId();
                isFree = themeType.getThemesnew().getIsFree();
                themeStrip.themeName = themeType.findThemeNameFromType();
            } else {
                isFree = -1;
            }
            themeStrip.selectedItem = themeType;
            ArrayList unlocked = themeStrip.themeManager.getThemeNames();
            boolean isUnlocked = unlocked.contains(themeStrip.themeName);
            themeStrip.selectedPosition = position;
            if (isFree == 0 && !AppPreferences.getInstance().isPremium() && !isUnlocked && !isRewardExpired()) {
                openProSheet(themeStrip.getActivity(), "transition");
            } else {
                themeStrip.notifyThemeSelected();
            }
        }
    }

    private static void openProSheet(FragmentActivity activity, String comeFrom) {
        Bundle bundle = StringUtils.newBundleWith("come_from", comeFrom);
        Navigator.getInstance().showBottomExportSheet(activity, bundle, null);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onItemClick(int position, int value) {
    }

    @Override
    public void onItemClick(int position, String value) {
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemChecked(int position, Boolean checked) {
    }
}
