/*
 * Extends LifecycleProvider with access to the back-press dispatcher.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

public interface OnBackPressedOwner extends LifecycleProvider {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
