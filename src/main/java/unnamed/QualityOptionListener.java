/*
 * Click handler whose fixed index picks one branch, and each branch writes into a shared
 * CompressVideoFragment. Branches come in pairs that act the same: 0/1, 2/3, 4/5, 6/7, 8/9, 10/11,
 * 12/13, and 14 with any other index. Every branch sets the fragment's i field, checks and selects
 * firstButton, unchecks the other seven buttons, and shows or hides optionsPanel. Most branches
 * then derive a size from videoWidth and videoHeight at full, half or one-third scale. They round
 * each side down to even and store it as a WxH string in final_large, final_medium or final_small.
 * Branches 8 to 11 compute no size.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public final class QualityOptionListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and is fixed at construction, so one instance always repeats
     * the same action. Values 0 to 14 have their own cases, and any other value, negatives
     * included, runs the block after the switch, which matches case 14.
     */
    public final int index;
    /**
     * Every branch checks and selects this button and unchecks secondButton through eighthButton,
     * whatever the index. No branch resets the selected state of any button.
     */
    public final RadioButton firstButton;
    /**
     * Shared mutable state. onClick reads videoWidth and videoHeight from this fragment and writes
     * i, width, height, change_width, change_height and one final string directly on it. The video
     * size must therefore hold the source dimensions before a size-computing branch runs.
     */
    public final CompressVideoFragment settings;
    /**
     * Shown only by indexes 10 and 11. Every other branch sets it to GONE, which also removes it
     * from layout.
     */
    public final LinearLayout optionsPanel;
    public final RadioButton secondButton;
    public final RadioButton thirdButton;
    public final RadioButton fourthButton;
    public final RadioButton fifthButton;
    public final RadioButton sixthButton;
    public final RadioButton seventhButton;
    public final RadioButton eighthButton;

    /**
     * Only stores references. The buttons and panel are first used on a click, so a null passed
     * here fails at that point rather than at construction.
     */
    public QualityOptionListener(CompressVideoFragment settings, RadioButton firstButton, RadioButton secondButton, RadioButton thirdButton, RadioButton fourthButton, RadioButton fifthButton, RadioButton sixthButton, RadioButton seventhButton, RadioButton eighthButton, LinearLayout optionsPanel, int index) {
        this.index = index;
        this.settings = settings;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.eighthButton = eighthButton;
        this.optionsPanel = optionsPanel;
    }

    /**
     * Every case ends in return, so the code after the switch runs only for an index outside 0 to
     * 14.
     */
    @Override
    public final void onClick(View v) {
        switch (this.index) {
            // Full-size branch that records 3 in i. For example, a 1921x1081 video floors to 1921
            // and 1081. Both are odd, so each drops by one and final_large becomes 1920x1080.
            case 0: {
                CompressVideoFragment settings = this.settings;
                settings.i = 3;
                this.firstButton.setChecked(true);
                this.firstButton.setSelected(true);
                this.secondButton.setChecked(false);
                this.thirdButton.setChecked(false);
                this.fourthButton.setChecked(false);
                this.fifthButton.setChecked(false);
                this.sixthButton.setChecked(false);
                this.seventhButton.setChecked(false);
                this.eighthButton.setChecked(false);
                this.optionsPanel.setVisibility(View.GONE);
                // Math.floor takes a double, so the value is widened, floored and narrowed back to
                // float. The int cast that follows truncates a number that is already whole.
                settings.width = (float) Math.floor(settings.videoWidth);
                settings.height = (float) Math.floor(settings.videoHeight);
                settings.change_width = (int) settings.width;
                settings.change_height = (int) settings.height;
                // An odd side drops by one to the even number below, so 1081 becomes 1080. Even
                // sides and 0 stay unchanged, so a 0x0 video gives 0x0. A negative odd value has
                // remainder -1, also passes this test, and moves one further from zero.
                if (settings.change_width % 2 != 0) {
                    settings.change_width = settings.change_width - 1;
                }
                if (settings.change_height % 2 != 0) {
                    settings.change_height = settings.change_height - 1;
                }
                // Concatenation gives width, the letter x, then height, as in 1920x1080. Only
                // final_large changes here. final_medium and final_small keep whatever earlier
                // clicks stored.
                settings.final_large = settings.change_width + "x" + settings.change_height;
                return;
            }
            // Same as index 0, including i = 3 and the full-size final_large.
            case 1: {
                CompressVideoFragment settings = this.settings;
                settings.i = 3;
                this.firstButton.setChecked(true);
                this.firstButton.setSelected(true);
                this.secondButton.setChecked(false);
                this.thirdButton.setChecked(false);
                this.fourthButton.setChecked(false);
                this.fifthButton.setChecked(false);
                this.sixthButton.setChecked(false);
                this.seventhButton.setChecked(false);
                this.eighthButton.setChecked(false);
                this.optionsPanel.setVisibility(View.GONE);
                settings.width = (float) Math.floor(settings.videoWidth);
                settings.height = (float) Math.floor(settings.videoHeight);
                settings.change_width = (int) settings.width;
                settings.change_height = (int) settings.height;
                if (settings.change_width % 2 != 0) {
                    settings.change_width = settings.change_width - 1;
                }
                if (settings.change_height % 2 != 0) {
                    settings.change_height = settings.change_height - 1;
                }
                settings.final_large = settings.change_width + "x" + settings.change_height;
                return;
            }
            // One-third branch that records 4. Each side is divided by 3.0F before flooring. For
            // example, 1280x720 gives about 426.67 and 240, floored to 426 and 240, both even, so
            // final_large is 426x240. 1920x1080 gives exactly 640x360.
            case 2: {
                CompressVideoFragment settings = this.settings;
                settings.i = 4;
                this.firstButton.setChecked(true);
                this.firstButton.setSelected(true);
                this.secondButton.setChecked(false);
                this.thirdButton.setChecked(false);
                this.fourthButton.setChecked(false);
                this.fifthButton.setChecked(false);
                this.sixthButton.setChecked(false);
                this.seventhButton.setChecked(false);
                this.eighthButton.setChecked(false);
                this.optionsPanel.setVisibility(View.GONE);
                settings.width = (float) Math.floor(settings.videoWidth / 3.0F);
                settings.height = (float) Math.floor(settings.videoHeight / 3.0F);
                settings.change_width = (int) settings.width;
                settings.change_height = (int) settings.height;
                if (settings.change_width % 2 != 0) {
                    settings.change_width = settings.change_width - 1;
                }
                if (settings.change_height % 2 != 0) {
                    settings.change_height = settings.change_height - 1;
                }
                settings.final_large = settings.change_width + "x" + settings.change_height;
                return;
            }
            // Same as index 2.
            case 3: {
                CompressVideoFragment settings = this.settings;
                settings.i = 4;
                this.firstButton.setChecked(true);
                this.firstButton.setSelected(true);
                this.secondButton.setChecked(false);
                this.thirdButton.setChecked(false);
                this.fourthButton.setChecked(false);
                this.fifthButton.setChecked(false);
                this.sixthButton.setChecked(false);
                this.seventhButton.setChecked(false);
                this.eighthButton.setChecked(false);
                this.optionsPanel.setVisibility(View.GONE);
                settings.width = (float) Math.floor(settings.videoWidth / 3.0F);
                settings.height = (float) Math.floor(settings.videoHeight / 3.0F);
                settings.change_width = (int) settings.width;
                settings.change_height = (int) settings.height;
                if (settings.change_width % 2 != 0) {
                    settings.change_width = settings.change_width - 1;
                }
                if (settings.change_height % 2 != 0) {
                    settings.change_height = settings.change_height - 1;
                }
                settings.final_large = settings.change_width + "x" + settings.change_height;
                return;
            }
            // Half-size branch that records 5. For example, 854x480 halves to 427 and 240. 427 is
            // odd and becomes 426, so final_large is 426x240.
            case 4: {
                CompressVideoFragment settings = this.settings;
                settings.i = 5;
                this.firstButton.setChecked(true);
                this.firstButton.setSelected(true);
                this.secondButton.setChecked(false);
                this.thirdButton.setChecked(false);
                this.fourthButton.setChecked(false);
                this.fifthButton.setChecked(false);
                this.sixthButton.setChecked(false);
                this.seventhButton.setChecked(false);
                this.eighthButton.setChecked(false);
                this.optionsPanel.setVisibility(View.GONE);
                settings.width = (float) Math.floor(settings.videoWidth / 2.0F);
                settings.height = (float) Math.floor(settings.videoHeight / 2.0F);
                settings.change_width = (int) settings.width;
                settings.change_height = (int) settings.height;
                if (settings.change_width % 2 != 0) {
                    settings.change_width = settings.change_width - 1;
                }
                if (settings.change_height % 2 != 0) {
                    settings.change_height = settings.change_height - 1;
                }
                settings.final_large = settings.change_width + "x" + settings.change_height;
                return;
            }
            // Same as index 4.
            case 5: {
                CompressVideoFragment settings = this.settings;
                settings.i = 5;
                this.firstButton.setChecked(true);
                this.firstButton.setSelected(true);
                this.secondButton.setChecked(false);
                this.thirdButton.setChecked(false);
                this.fourthButton.setChecked(false);
                this.fifthButton.setChecked(false);
                this.sixthButton.setChecked(false);
                this.seventhButton.setChecked(false);
                this.eighthButton.setChecked(false);
                this.optionsPanel.setVisibility(View.GONE);
                settings.width = (float) Math.floor(settings.videoWidth / 2.0F);
                settings.height = (float) Math.floor(settings.videoHeight / 2.0F);
                settings.change_width = (int) settings.width;
                settings.change_height = (int) settings.height;
                if (settings.change_width % 2 != 0) {
                    settings.change_width = settings.change_width - 1;
                }
                if (settings.change_height % 2 != 0) {
                    settings.change_height = settings.change_height - 1;
                }
                settings.final_large = settings.change_width + "x" + settings.change_height;
                return;
            }
            // Same arithmetic and final_large result as index 0, but records 6 in i, so only i
            // tells the two apart afterwards.
            case 6: {
                CompressVideoFragment settings = this.settings;
                settings.i = 6;
                this.firstButton.setChecked(true);
                this.firstButton.setSelected(true);
                this.secondButton.setChecked(false);
                this.thirdButton.setChecked(false);
                this.fourthButton.setChecked(false);
                this.fifthButton.setChecked(false);
                this.sixthButton.setChecked(false);
                this.seventhButton.setChecked(false);
                this.eighthButton.setChecked(false);
                this.optionsPanel.setVisibility(View.GONE);
                settings.width = (float) Math.floor(settings.videoWidth);
                settings.height = (float) Math.floor(settings.videoHeight);
                settings.change_width = (int) settings.width;
                settings.change_height = (int) settings.height;
                if (settings.change_width % 2 != 0) {
                    settings.change_width = settings.change_width - 1;
                }
                if (settings.change_height % 2 != 0) {
                    settings.change_height = settings.change_height - 1;
                }
                settings.final_large = settings.change_width + "x" + settings.change_height;
                return;
            }
            // Same as index 6.
            case 7: {
                CompressVideoFragment settings = this.settings;
                settings.i = 6;
                this.firstButton.setChecked(true);
                this.firstButton.setSelected(true);
                this.secondButton.setChecked(false);
                this.thirdButton.setChecked(false);
                this.fourthButton.setChecked(false);
                this.fifthButton.setChecked(false);
                this.sixthButton.setChecked(false);
                this.seventhButton.setChecked(false);
                this.eighthButton.setChecked(false);
                this.optionsPanel.setVisibility(View.GONE);
                settings.width = (float) Math.floor(settings.videoWidth);
                settings.height = (float) Math.floor(settings.videoHeight);
                settings.change_width = (int) settings.width;
                settings.change_height = (int) settings.height;
                if (settings.change_width % 2 != 0) {
                    settings.change_width = settings.change_width - 1;
                }
                if (settings.change_height % 2 != 0) {
                    settings.change_height = settings.change_height - 1;
                }
                settings.final_large = settings.change_width + "x" + settings.change_height;
                return;
            }
            // Records 7 and touches no size field or final string. Values from an earlier click
            // stay in the fragment unchanged.
            case 8: {
                this.settings.i = 7;
                this.firstButton.setChecked(true);
                this.firstButton.setSelected(true);
                this.secondButton.setChecked(false);
                this.thirdButton.setChecked(false);
                this.fourthButton.setChecked(false);
                this.fifthButton.setChecked(false);
                this.sixthButton.setChecked(false);
                this.seventhButton.setChecked(false);
                this.eighthButton.setChecked(false);
                // Setting GONE here means choosing 8 or 9 after 10 or 11 closes the panel again.
                this.optionsPanel.setVisibility(View.GONE);
                return;
            }
            // Same as index 8.
            case 9: {
                this.settings.i = 7;
                this.firstButton.setChecked(true);
                this.firstButton.setSelected(true);
                this.secondButton.setChecked(false);
                this.thirdButton.setChecked(false);
                this.fourthButton.setChecked(false);
                this.fifthButton.setChecked(false);
                this.sixthButton.setChecked(false);
                this.seventhButton.setChecked(false);
                this.eighthButton.setChecked(false);
                this.optionsPanel.setVisibility(View.GONE);
                return;
            }
            // Records 8. Together with index 11, the only branch that shows optionsPanel. No size
            // is computed.
            case 10: {
                this.settings.i = 8;
                this.firstButton.setChecked(true);
                this.firstButton.setSelected(true);
                this.secondButton.setChecked(false);
                this.thirdButton.setChecked(false);
                this.fourthButton.setChecked(false);
                this.fifthButton.setChecked(false);
                this.sixthButton.setChecked(false);
                this.seventhButton.setChecked(false);
                this.eighthButton.setChecked(false);
                // The panel stays visible until a click on some other index sets it back to GONE.
                this.optionsPanel.setVisibility(View.VISIBLE);
                return;
            }
            // Same as index 10.
            case 11: {
                this.settings.i = 8;
                this.firstButton.setChecked(true);
                this.firstButton.setSelected(true);
                this.secondButton.setChecked(false);
                this.thirdButton.setChecked(false);
                this.fourthButton.setChecked(false);
                this.fifthButton.setChecked(false);
                this.sixthButton.setChecked(false);
                this.seventhButton.setChecked(false);
                this.eighthButton.setChecked(false);
                this.optionsPanel.setVisibility(View.VISIBLE);
                return;
            }
            // One-third branch that records 1 and writes final_small instead of final_large. For
            // example, 1920x1080 stores 640x360 in final_small and leaves final_large as it was.
            case 12: {
                CompressVideoFragment settings = this.settings;
                settings.i = 1;
                this.firstButton.setChecked(true);
                this.firstButton.setSelected(true);
                this.secondButton.setChecked(false);
                this.thirdButton.setChecked(false);
                this.fourthButton.setChecked(false);
                this.fifthButton.setChecked(false);
                this.sixthButton.setChecked(false);
                this.seventhButton.setChecked(false);
                this.eighthButton.setChecked(false);
                this.optionsPanel.setVisibility(View.GONE);
                settings.width = (float) Math.floor(settings.videoWidth / 3.0F);
                settings.height = (float) Math.floor(settings.videoHeight / 3.0F);
                settings.change_width = (int) settings.width;
                settings.change_height = (int) settings.height;
                if (settings.change_width % 2 != 0) {
                    settings.change_width = settings.change_width - 1;
                }
                if (settings.change_height % 2 != 0) {
                    settings.change_height = settings.change_height - 1;
                }
                // Even rounding happens before formatting, so for a non-negative video size this
                // string never holds an odd side.
                settings.final_small = settings.change_width + "x" + settings.change_height;
                return;
            }
            // Same as index 12.
            case 13: {
                CompressVideoFragment settings = this.settings;
                settings.i = 1;
                this.firstButton.setChecked(true);
                this.firstButton.setSelected(true);
                this.secondButton.setChecked(false);
                this.thirdButton.setChecked(false);
                this.fourthButton.setChecked(false);
                this.fifthButton.setChecked(false);
                this.sixthButton.setChecked(false);
                this.seventhButton.setChecked(false);
                this.eighthButton.setChecked(false);
                this.optionsPanel.setVisibility(View.GONE);
                settings.width = (float) Math.floor(settings.videoWidth / 3.0F);
                settings.height = (float) Math.floor(settings.videoHeight / 3.0F);
                settings.change_width = (int) settings.width;
                settings.change_height = (int) settings.height;
                if (settings.change_width % 2 != 0) {
                    settings.change_width = settings.change_width - 1;
                }
                if (settings.change_height % 2 != 0) {
                    settings.change_height = settings.change_height - 1;
                }
                settings.final_small = settings.change_width + "x" + settings.change_height;
                return;
            }
            // Half-size branch that records 2 and writes final_medium. For example, 1280x720
            // stores 640x360.
            case 14: {
                CompressVideoFragment settings = this.settings;
                settings.i = 2;
                this.firstButton.setChecked(true);
                this.firstButton.setSelected(true);
                this.secondButton.setChecked(false);
                this.thirdButton.setChecked(false);
                this.fourthButton.setChecked(false);
                this.fifthButton.setChecked(false);
                this.sixthButton.setChecked(false);
                this.seventhButton.setChecked(false);
                this.eighthButton.setChecked(false);
                this.optionsPanel.setVisibility(View.GONE);
                settings.width = (float) Math.floor(settings.videoWidth / 2.0F);
                settings.height = (float) Math.floor(settings.videoHeight / 2.0F);
                settings.change_width = (int) settings.width;
                settings.change_height = (int) settings.height;
                if (settings.change_width % 2 != 0) {
                    settings.change_width = settings.change_width - 1;
                }
                if (settings.change_height % 2 != 0) {
                    settings.change_height = settings.change_height - 1;
                }
                settings.final_medium = settings.change_width + "x" + settings.change_height;
                return;
            }
        }
        // Reached by any index outside 0 to 14. Repeats index 14: records 2 and writes the
        // half-size final_medium.
        CompressVideoFragment settings = this.settings;
        settings.i = 2;
        this.firstButton.setChecked(true);
        this.firstButton.setSelected(true);
        this.secondButton.setChecked(false);
        this.thirdButton.setChecked(false);
        this.fourthButton.setChecked(false);
        this.fifthButton.setChecked(false);
        this.sixthButton.setChecked(false);
        this.seventhButton.setChecked(false);
        this.eighthButton.setChecked(false);
        this.optionsPanel.setVisibility(View.GONE);
        // For example, 1281x721 halves to 640.5 and 360.5, which floor to 640 and 360. Both are
        // already even, so final_medium becomes 640x360.
        settings.width = (float) Math.floor(settings.videoWidth / 2.0F);
        settings.height = (float) Math.floor(settings.videoHeight / 2.0F);
        settings.change_width = (int) settings.width;
        settings.change_height = (int) settings.height;
        if (settings.change_width % 2 != 0) {
            settings.change_width = settings.change_width - 1;
        }
        if (settings.change_height % 2 != 0) {
            settings.change_height = settings.change_height - 1;
        }
        settings.final_medium = settings.change_width + "x" + settings.change_height;
    }
}
