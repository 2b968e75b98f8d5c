package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A pager adapter backed by two parallel lists: the fragment and the title at the same index
 * describe one page. Titles must be filled alongside fragments, or getPageTitle() throws
 * IndexOutOfBoundsException.
 */
public final class FragmentTabAdapter extends androidx.fragment.app.FragmentPagerAdapter
{
    public final ArrayList fragments;
    public androidx.fragment.app.Fragment currentFragment;
    public final ArrayList titles;
    
    public FragmentTabAdapter(final androidx.fragment.app.FragmentManager t) {
        super(t);
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }
    
    @Override
    public final int getCount() {
        return this.fragments.size();
    }
    
    @Override
    public final CharSequence getPageTitle(final int n) {
        return (CharSequence)this.titles.get(n);
    }
    
    @Override
    public final void setPrimaryItem(final ViewGroup viewGroup, final int n, final Object currentFragment) {
        // Records the latest object passed here as currentFragment, then always delegates to
        // super.
        if (this.currentFragment != currentFragment) {
            this.currentFragment = (androidx.fragment.app.Fragment)currentFragment;
        }
        super.setPrimaryItem(viewGroup, n, currentFragment);
    }
    
    @Override
    public final androidx.fragment.app.Fragment getItem(final int n) {
        return (androidx.fragment.app.Fragment)this.fragments.get(n);
    }
}
