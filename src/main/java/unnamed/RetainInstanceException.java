package unnamed;

import androidx.fragment.app.Fragment;

public final class RetainInstanceException extends FragmentException {
    public RetainInstanceException(Fragment fragment) {
        // A null fragment is rejected before the message is built.
        ArgChecks.checkNotNullParameter(fragment, "fragment");
        super(fragment, "Attempting to get retain instance for fragment " + fragment);
    }
}
