/*
 * A click handler bound to a SampleImageListFragment. Mode 0 scrolls its list back to the top. Any
 * other mode shows the fragment's progress bar again and reloads the list.
 */
package unnamed;

import android.view.View;

public final class EditorClickListener implements View.OnClickListener {
    public final int mode;
    public final SampleImageListFragment target;

    public EditorClickListener(SampleImageListFragment sampleImageListFragment, int i) {
        this.mode = i;
        this.target = sampleImageListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Jumps to the first item without a smooth-scroll animation.
                this.target.recyclerView.scrollToPosition(0);
                return;
            default:
                // Show the progress bar again and reload the list
                SampleImageListFragment sampleImageListFragment = this.target;
                sampleImageListFragment.errorProgressBar.setVisibility(View.VISIBLE);
                sampleImageListFragment.refreshList();
                return;
        }
    }
}
