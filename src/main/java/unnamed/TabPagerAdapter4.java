/*
 * Pager adapter that serves fragments and titles from two parallel lists filled through
 * addFragment. It stores the page the pager last made primary in currentFragment. The type passed
 * at construction only changes saveState: type 2 returns null so no page state is kept, while
 * other types keep FragmentStatePagerAdapter's saved state. All other type branches behave the
 * same. As a state pager adapter, pages that leave the offscreen range are destroyed and later
 * rebuilt from getItem with their saved state.
 */
package unnamed;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class TabPagerAdapter4 extends FragmentStatePagerAdapter {
    public Fragment currentFragment;
    public final ArrayList<Fragment> fragments;
    public final ArrayList<String> titles;
    public final int tabType;

    public TabPagerAdapter4(FragmentManager fragmentManager, int type) {
        super(fragmentManager);
        this.tabType = type;
        switch (tabType) {
            case 0: {
                this.fragments = new ArrayList<>();
                this.titles = new ArrayList<>();
                break;
            }
            case 1: {
                fragments = new ArrayList<>();
                titles = new ArrayList<>();
                break;
            }
            default: {
                fragments = new ArrayList<>();
                titles = new ArrayList<>();
                break;
            }
        }
    }

    /**
     * The two lists must stay the same length, because getPageTitle and getItem read the same
     * index. Pages appear in the order they are added. Additions made after the pager is attached
     * need notifyDataSetChanged before the pager sees them.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        switch (tabType) {
            case 0:
                return fragments.size();
            case 1:
                return fragments.size();
            default:
                return fragments.size();
        }
    }

    @Override
    public Fragment getItem(int position) {
        switch (tabType) {
            case 0:
                return fragments.get(position);
            case 1:
                return fragments.get(position);
            default:
                return fragments.get(position);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (tabType) {
            case 0:
                return titles.get(position);
            case 1:
                return titles.get(position);
            default:
                return titles.get(position);
        }
    }

    @Override
    public Parcelable saveState() {
        // With null, restoring gives the pager no saved fragment states, so type-2 pages start
        // fresh after recreation.
        switch (tabType) {
            case 2:
                return null;
            default:
                return super.saveState();
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Every branch records the primary object before calling the superclass. The cast holds
        // because getItem only supplies Fragments.
        switch (tabType) {
            case 0:
                if (currentFragment != object) {
                    currentFragment = (Fragment) object;
                }
                super.setPrimaryItem(container, position, object);
                break;
            case 1:
                if (currentFragment != object) {
                    currentFragment = (Fragment) object;
                }
                super.setPrimaryItem(container, position, object);
                break;
            default:
                if (currentFragment != object) {
                    currentFragment = (Fragment) object;
                }
                super.setPrimaryItem(container, position, object);
                break;
        }
    }
}
