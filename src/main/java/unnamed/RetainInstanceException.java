/*
 * Strict-mode violation for reading a fragment's retain-instance setting; the message names the
 * fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class RetainInstanceException extends androidx.fragment.app.strictmode.RetainInstanceUsageViolation {
    public RetainInstanceException(Fragment fragment) {
        super(fragment, "Attempting to get retain instance for fragment " + fragment);
    }
}
