/*
 * Single-method callback receiving a ViewPager and two PagerAdapter arguments.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

public interface OnAdapterChangedListener {
    void onAdapterChanged(ViewPager viewPager, PagerAdapter pagerAdapter, PagerAdapter pagerAdapter2);
}
