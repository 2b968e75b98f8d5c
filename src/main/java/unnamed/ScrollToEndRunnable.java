package unnamed;

import android.view.View;

import com.ui.obgallarylib.activity.PhotoPickerActivity;

/**
 * Scrolls the picker's selection strip to its end, where the newest thumbnail is.
 */
public final class ScrollToEndRunnable implements Runnable {
    public final PhotoPickerActivity activity;

    public ScrollToEndRunnable(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.selectedScrollView != null) {
            this.activity.selectedScrollView.fullScroll(View.FOCUS_RIGHT);
        }
    }
}
