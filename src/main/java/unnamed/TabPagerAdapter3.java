package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class TabPagerAdapter3 extends androidx.fragment.app.FragmentStatePagerAdapter {
  /**
   * fragments and titles are parallel lists: entry i of one matches entry i of the other, and getCount()
   * counts only fragments.
   */
  public final ArrayList fragments;
  public final ArrayList titles;
  public final ArrayList extraList;
  public final CatalogFragment2 host;
  public androidx.fragment.app.Fragment currentFragment;

  public TabPagerAdapter3(CatalogFragment2 host, androidx.fragment.app.FragmentManager fm) {
    super(fm);
    this.fragments = new ArrayList();
    this.titles = new ArrayList();
    this.extraList = new ArrayList();
    this.host = host;
  }

  // Returns the page at the given position.
  @Override
  public final androidx.fragment.app.Fragment getItem(int position) {
    return (androidx.fragment.app.Fragment) this.fragments.get(position);
  }

  // Returns the number of pages.
  @Override
  public final int getCount() {
    return this.fragments.size();
  }

  // Returns the title of the page at the given position.
  @Override
  public final CharSequence getPageTitle(int position) {
    // Titles must be Strings, and a position past the end of titles throws
    // IndexOutOfBoundsException.
    return (String) this.titles.get(position);
  }

  // Remembers the page currently shown.
  @Override
  public final void setPrimaryItem(ViewGroup container, int position, Object object) {
    if (this.currentFragment != object) {
      this.currentFragment = (androidx.fragment.app.Fragment) object;
    }

    super.setPrimaryItem(container, position, object);
  }
}
