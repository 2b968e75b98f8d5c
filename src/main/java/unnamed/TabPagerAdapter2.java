/*
 * Pager adapter that serves pages from two parallel lists that callers fill, where index i of each
 * belongs to page i. The page count comes from the fragment list alone, so the title list must be
 * at least as long. It tracks the page the pager last made primary and saves no state.
 */
package unnamed;

import android.os.Parcelable;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class TabPagerAdapter2 extends androidx.fragment.app.FragmentStatePagerAdapter {

  /**
   * Updated by setPrimaryItem before the base class handles the call.
   */
  public androidx.fragment.app.Fragment currentPrimary;
  public final ArrayList fragments = new ArrayList();
  public final ArrayList titles = new ArrayList();

  public final MusicOptionsFragment owner;

  public TabPagerAdapter2(MusicOptionsFragment fragment, androidx.fragment.app.FragmentManager fragmentManager) {
    super(fragmentManager);
    this.owner = fragment;
  }

  @Override public androidx.fragment.app.Fragment getItem(int i) {
    return (androidx.fragment.app.Fragment) this.fragments.get(i);
  }

  @Override public int getCount() {
    return this.fragments.size();
  }

  @Override public CharSequence getPageTitle(int i) {
    return (CharSequence) this.titles.get(i);
  }

  /**
   * Returns null instead of the base class's saved fragment states, so no page state is kept with
   * the pager.
   */
  @Override public Parcelable saveState() {
    return null;
  }

  @Override public void setPrimaryItem(ViewGroup viewGroup, int position, Object object) {
    if (this.currentPrimary != object) {
      this.currentPrimary = (androidx.fragment.app.Fragment) object;
    }
    super.setPrimaryItem(viewGroup, position, object);
  }
}
