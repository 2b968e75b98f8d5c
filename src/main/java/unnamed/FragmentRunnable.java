/*
 * Runnable that does one of two deferred jobs on an EditorFragment, chosen by mode. Mode 0 applies
 * the pending state, then refreshes once if the fragment is ready and flagged. Any other mode
 * clears the shared menu-update flag and redraws the options menu if the activity and fragment are
 * still usable.
 */
package unnamed;

public final class FragmentRunnable implements Runnable
{
    public final int mode;
    public final EditorFragment fragment;
    
    public FragmentRunnable(final EditorFragment editorFragment, final int mode) {
        this.mode = mode;
        this.fragment = editorFragment;
    }
    
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                EditorFragment.applyPendingState(this.fragment, this.fragment.pendingState);
                if (this.fragment.isReady && this.fragment.needsRefresh) {
                    this.fragment.refresh(true);
                    // Clearing the flag after the refresh means a repeat run applies the state
                    // again but does not refresh.
                    this.fragment.needsRefresh = false;
                }
                break;
            }
            default: {
                // Cleared before the checks, so a new menu update can be requested even when this
                // one is skipped.
                EditorFragment.menuUpdatePending = false;
                if (ActivityUtils.isActivityValid(this.fragment.activity) && this.fragment.isAdded()) {
                    this.fragment.activity.supportInvalidateOptionsMenu();
                }
                break;
            }
        }
    }
}
