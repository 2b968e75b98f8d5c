/*
 * Ties the custom-compression seek bar to the compress dialog's state. Every progress change
 * writes the chosen percentage and the frame size and estimated size derived from it into the
 * fragment's fields, then refreshes the labels. The views and the source file size are captured
 * once at construction, while the fragment's videoWidth, videoHeight and newSize are read on each
 * change.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.digitalmarketing.slideshowmaker.R;

import java.util.Locale;

/**
 * The custom-compression bar of the compress dialog (0..90 shown as 10 %..100 %): moving it
 * selects the custom option (i = 8) and sets percentage, the output frame (the source scaled by
 * the percentage, made even), the compression count and the estimated size (file size times the
 * percentage), and shows them.
 */
public final class CompressSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CompressVideoFragment fragment;
    public final RadioButton customRadio;
    public final RadioButton[] otherRadios;
    public final RadioButton customResolutionRadio;
    public final LinearLayout resolutionPanel;
    public final TextView percentageText;
    public final SeekBar seekBar;
    public final TextView resolutionText;
    public final float fileSize;
    public final TextView estimatedSize;
    public final TextView estimatedPercentage;

    public CompressSeekBarListener(CompressVideoFragment fragment, RadioButton customRadio, RadioButton smallGood,
                                   RadioButton mediumGood, RadioButton largeGood, RadioButton smallHigh,
                                   RadioButton mediumHigh, RadioButton largeHigh, RadioButton customResolutionRadio,
                                   LinearLayout resolutionPanel, TextView percentageText, SeekBar seekBar,
                                   TextView resolutionText, float fileSize, TextView estimatedSize,
                                   TextView estimatedPercentage) {
        this.fragment = fragment;
        this.customRadio = customRadio;
        // The six preset radios are kept together so each move can uncheck them all in one loop.
        this.otherRadios = new RadioButton[]{smallGood, mediumGood, largeGood, smallHigh, mediumHigh, largeHigh};
        this.customResolutionRadio = customResolutionRadio;
        this.resolutionPanel = resolutionPanel;
        this.percentageText = percentageText;
        this.seekBar = seekBar;
        this.resolutionText = resolutionText;
        this.fileSize = fileSize;
        this.estimatedSize = estimatedSize;
        this.estimatedPercentage = estimatedPercentage;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        CompressVideoFragment f = fragment;
        f.i = 8;
        customRadio.setChecked(true);
        customRadio.setSelected(true);
        for (RadioButton radio : otherRadios) {
            radio.setChecked(false);
        }
        customResolutionRadio.setChecked(false);
        // The custom-resolution option is unchecked and its panel hidden, so the percentage is the
        // only active choice.
        resolutionPanel.setVisibility(View.GONE);

        // Progress 0..90 maps to 10..100; for example, progress 40 gives percentage 50 and count
        // 50.
        f.percentage = progress + 10;
        f.count = 100 - f.percentage;
        // For a 1920x1080 source at 33 %, 633.6 floors to 633 and 356.4 floors to 356.
        int width = (int) Math.floor(f.videoWidth * f.percentage / 100f);
        int height = (int) Math.floor(f.videoHeight * f.percentage / 100f);
        // An odd side drops by one, so 633 becomes 632 and the frame is 632x356.
        if (width % 2 != 0) {
            width--;
        }
        if (height % 2 != 0) {
            height--;
        }
        f.Width = width;
        f.Height = height;
        // Formatting with Locale.US keeps a dot decimal that parseFloat accepts; for example,
        // fileSize 12.5 at 33 % gives 4.125, stored as 4.13.
        f.total_calculate = Float.parseFloat(String.format(Locale.US, "%.2f", fileSize * f.percentage / 100f));

        percentageText.setText(f.percentage + "%");
        resolutionText.setText("(" + width + "x" + height + ")");
        estimatedSize.setText(f.total_calculate + f.newSize);
        estimatedSize.setTypeface(estimatedSize.getTypeface(), Typeface.BOLD);
        estimatedPercentage.setText("(" + f.count + "% " + f.getString(R.string.compress_compression) + ")");
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
