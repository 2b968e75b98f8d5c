/*
 * Click handler that makes a pair of options act like radio buttons. The selected option's
 * checkbox is checked and its layout gets the gradient border. The other option's checkbox is
 * cleared and its layout gets the light gray border. The mode given at construction picks a switch
 * branch, but every branch, default included, runs the same four steps, so the result does not
 * depend on mode.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.digitalmarketing.slideshowmaker.R;

public final class SelectionClickListener implements View.OnClickListener {
    public final CheckBox selectedBox;
    public final CheckBox otherBox;
    public final RelativeLayout selectedLayout;
    public final RelativeLayout otherLayout;
    /**
     * Any int is accepted; values outside 0 to 3 go to the default branch.
     */
    public final int mode;

    /**
     * Which views are passed as selected and which as other decides the outcome, and swapping them
     * reverses it. No null checks are made, so a null view fails only when clicked.
     */
    public SelectionClickListener(CheckBox selectedBox, CheckBox otherBox, RelativeLayout selectedLayout, RelativeLayout otherLayout, int mode) {
        this.mode = mode;
        this.selectedBox = selectedBox;
        this.otherBox = otherBox;
        this.selectedLayout = selectedLayout;
        this.otherLayout = otherLayout;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                String tag = SettingFragment.tag;
                this.selectedBox.setChecked(true);
                this.otherBox.setChecked(false);
                this.selectedLayout.setBackgroundResource(R.drawable.border_circular_gradient);
                this.otherLayout.setBackgroundResource(R.drawable.border_circular_gradient_light_gray);
                break;
            }
            case 1: {
                String tag = SettingFragment.tag;
                this.selectedBox.setChecked(true);
                this.otherBox.setChecked(false);
                this.selectedLayout.setBackgroundResource(R.drawable.border_circular_gradient);
                this.otherLayout.setBackgroundResource(R.drawable.border_circular_gradient_light_gray);
                break;
            }
            case 2:
                this.selectedBox.setChecked(true);
                this.otherBox.setChecked(false);
                this.selectedLayout.setBackgroundResource(R.drawable.border_circular_gradient);
                this.otherLayout.setBackgroundResource(R.drawable.border_circular_gradient_light_gray);
                break;
            case 3:
                this.selectedBox.setChecked(true);
                this.otherBox.setChecked(false);
                this.selectedLayout.setBackgroundResource(R.drawable.border_circular_gradient);
                this.otherLayout.setBackgroundResource(R.drawable.border_circular_gradient_light_gray);
                break;
            default:
                this.selectedBox.setChecked(true);
                this.otherBox.setChecked(false);
                this.selectedLayout.setBackgroundResource(R.drawable.border_circular_gradient);
                this.otherLayout.setBackgroundResource(R.drawable.border_circular_gradient_light_gray);
                break;
        }
    }
}
