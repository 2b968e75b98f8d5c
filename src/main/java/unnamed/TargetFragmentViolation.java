/*
 * A fragment strict-mode violation that records which target fragment and request code were being
 * set. It builds a message naming the fragment, the target and the code, and its two getters
 * expose those values to whatever handles the violation.
 */
package unnamed;

/**
 * Raised on an attempt to set a target fragment for a fragment.
 */
public final class TargetFragmentViolation extends androidx.fragment.app.strictmode.TargetFragmentUsageViolation {
	private final androidx.fragment.app.Fragment targetFragment;
	private final int requestCode;

	public TargetFragmentViolation(androidx.fragment.app.Fragment fragment, androidx.fragment.app.Fragment targetFragment, int requestCode) {
		super(fragment, "Attempting to set target fragment " + targetFragment + " with request code " + requestCode + " for fragment " + fragment);
		ArgChecks.checkNotNullParameter(fragment, "fragment");
		ArgChecks.checkNotNullParameter(targetFragment, "targetFragment");
		this.targetFragment = targetFragment;
		this.requestCode = requestCode;
	}

	public final int getRequestCode() {
		return this.requestCode;
	}

	public final androidx.fragment.app.Fragment getTargetFragment() {
		return targetFragment;
	}
}
