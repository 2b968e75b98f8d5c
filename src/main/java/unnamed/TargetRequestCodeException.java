/*
 * Strict-mode violation reported when a fragment's target request code is requested, naming the
 * fragment.
 */
package unnamed;

public final class TargetRequestCodeException extends androidx.fragment.app.strictmode.TargetFragmentUsageViolation {
    public TargetRequestCodeException(androidx.fragment.app.Fragment fragment) {
        super(fragment, "Attempting to get target request code from fragment " + fragment);
    }
}
