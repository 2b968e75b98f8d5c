/*
 * Callbacks for page scroll progress, page selection and scroll state changes.
 */
package unnamed;

public interface PageChangeListener2 {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
    void onPageSelected(int position);
    void onPageScrollStateChanged(int state);
}
