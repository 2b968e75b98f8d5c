/*
 * Maps kind to one field of the target: 0 sets isItemClickAllowed, 1 and 3 set isMenuClickAllowed,
 * and 2, 4 and every other value set isClickAllowed. Nothing else changes.
 */
package unnamed;

/** Sets one of the target's flags back to true; which one depends on the kind. */
public final class StateFlagRunnable implements Runnable {
    public final int kind;
    public final RecordingListFragment target;

    public StateFlagRunnable(RecordingListFragment target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.isItemClickAllowed = true;
                break;
            case 1:
                this.target.isMenuClickAllowed = true;
                break;
            case 2:
                this.target.isClickAllowed = true;
                break;
            case 3:
                this.target.isMenuClickAllowed = true;
                break;
            case 4:
                this.target.isClickAllowed = true;
                break;
            // Any unlisted kind, negatives included, lands here and sets isClickAllowed.
            default:
                this.target.isClickAllowed = true;
                break;
        }
    }
}
