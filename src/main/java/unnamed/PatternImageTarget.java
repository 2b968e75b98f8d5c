/*
 * Glide target for a pattern picked in BackgroundListFragment. A loaded bitmap is written as a PNG
 * file and its path is handed to the fragment, while failures release the fragment's click lock so
 * another item can be picked. The fragment's activity, isAdded state, itemClickLocked flag and
 * patternImagePath field are the state shared with the fragment.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The pattern chosen in BackgroundListFragment, loaded as a bitmap: it is saved as a PNG in the
 * app's "pattern" folder and that file goes back to the caller (patternImagePath,
 * returnSelectedPattern). A failed load frees the click lock and shows the error.
 */
public final class PatternImageTarget extends CustomTarget<Bitmap> {
    public final BackgroundListFragment fragment;
    /**
     * The picked item's index, used only in the saved file's name.
     */
    public final int index;

    public PatternImageTarget(BackgroundListFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // If the activity is gone or the fragment is detached, the bitmap is dropped and nothing
        // is saved.
        if (!ActivityUtils.isActivityValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        try {
            File base = fragment.activity.getExternalFilesDir(null);
            // Uses the app's external files folder, or its internal one when external storage
            // gives null.
            File folder = new File(base != null ? base : fragment.activity.getFilesDir(), "pattern");
            folder.mkdirs();
            // The name carries the index and the current time in milliseconds, so picking again
            // writes a new file instead of overwriting one that may still be in use.
            File file = new File(folder, "pattern_" + index + "_" + System.currentTimeMillis() + ".png");
            // try-with-resources closes the stream before the path is handed over, so the file is
            // complete when the fragment reads it.
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                resource.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            fragment.patternImagePath = file.getAbsolutePath();
            fragment.returnSelectedPattern();
        } catch (Throwable e) {
            e.printStackTrace();
            // Any failure while saving unlocks item clicks so another pick can be tried; no alert
            // is shown on this path.
            fragment.itemClickLocked = false;
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // The lock is freed even when the fragment is detached; the alert is shown only while it
        // is still attached to a valid activity.
        fragment.itemClickLocked = false;
        if (ActivityUtils.isActivityValid(fragment.activity) && fragment.isAdded()) {
            ActivityUtils.showAlert(fragment.activity, fragment.getString(com.digitalmarketing.slideshowmaker.R.string.err_no_unable_to_connect),
                    fragment.getString(com.digitalmarketing.slideshowmaker.R.string.error));
        }
    }

    /**
     * The bitmap is written out and not kept here, so there is nothing to release when the request
     * is cleared.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
