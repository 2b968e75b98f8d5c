/*
 * Callback that receives a Fragment through onFragment.
 */
package unnamed;

public interface FragmentCallback {
    void onFragment(androidx.fragment.app.Fragment fragment);
}
