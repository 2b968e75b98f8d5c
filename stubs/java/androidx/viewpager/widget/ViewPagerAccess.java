// Access to package-private members of the served viewpager 1.0.0 ViewPager (not public API): the end-of-scroll
// runnable body (idle state, then populate) that the app's flattened copy (SwitchRunnable kind 22) inlines.
package androidx.viewpager.widget;

public final class ViewPagerAccess {
    private ViewPagerAccess() {
    }

    public static void setScrollState(ViewPager pager, int state) {
        pager.setScrollState(state);
    }

    public static void populate(ViewPager pager) {
        pager.populate();
    }
}
