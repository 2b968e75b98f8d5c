/*
 * Runnable that sets armed on the given DownloadCallbackHolder when run; mode 0 and any other
 * value do the same.
 */
package unnamed;

public final class FlagSetTask implements Runnable {
    public final int mode;
    public final DownloadCallbackHolder target;

    public FlagSetTask(DownloadCallbackHolder downloadCallbackHolder, int mode) {
        this.mode = mode;
        this.target = downloadCallbackHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
            default:
                this.target.armed = true;
                return;
        }
    }
}
