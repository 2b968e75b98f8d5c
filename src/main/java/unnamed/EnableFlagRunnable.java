/*
 * Runnable that sets armed to true on the DownloadCallbackHolder it was given; mode 0 and every
 * other mode do exactly the same.
 */
package unnamed;

public final class EnableFlagRunnable implements Runnable {
    public final int mode;
    public final DownloadCallbackHolder target;

    public EnableFlagRunnable(DownloadCallbackHolder ref, int mode) {
        this.mode = mode;
        this.target = ref;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DownloadCallbackHolder ref1 = this.target;
                ref1.armed = true;
                break;
            default:
                ref1 = this.target;
                ref1.armed = true;
        }
    }
}
