/*
 * Click handler for an ErrorRetryFragment. Mode 0 finishes the host activity if it is still valid;
 * any other mode shows the error progress bar and calls retry.
 */
package unnamed;

import android.view.View;

public final class ErrorClickListener implements View.OnClickListener
{
    public final int mode;
    public final ErrorRetryFragment fragment;
    
    public ErrorClickListener(final ErrorRetryFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                final ErrorRetryFragment b2 = this.fragment;
                if (FileUtils.isActivityValid(b2.activity)) {
                    b2.activity.finish();
                }
                return;
            }
            default: {
                final ErrorRetryFragment b = this.fragment;
                // 0 is View.VISIBLE, so the spinner shows while the retry runs.
                b.errorProgressBar.setVisibility(0);
                b.retry();
                return;
            }
        }
    }
}
