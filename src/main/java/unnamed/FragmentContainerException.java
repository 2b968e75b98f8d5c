/*
 * A fragment strict-mode violation reporting that a fragment tag tried to add the given fragment
 * into the given container. The container is kept and can be read back through getParentContainer.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentContainerException extends androidx.fragment.app.strictmode.Violation {

    private final ViewGroup parentContainer;

    public FragmentContainerException(Fragment fragment, ViewGroup parentContainer) {
        super(fragment, "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + parentContainer);
        this.parentContainer = parentContainer;
    }

    public final ViewGroup getParentContainer() {
        return this.parentContainer;
    }
}
