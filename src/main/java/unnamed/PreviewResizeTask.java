/*
 * Runnable posted against a CompressShareActivity that does one of two jobs, picked by the mode
 * given at construction. Mode 0 reads the original and compressed size texts and their unit labels
 * from the activity and converts both to kilobytes. It then sizes the compressed-size view as a
 * share of the size container's width, while the original-size view fills the whole container. Any
 * other mode just asks the activity to refresh its UI through updateUi.
 */
package unnamed;

import com.ui.audiovideoeditor.activity.CompressShareActivity;

public final class PreviewResizeTask implements Runnable {
    /**
     * 0 selects the bar-resizing work; any other value goes straight to updateUi.
     */
    public final int mode;
    public final CompressShareActivity activity;

    public PreviewResizeTask(CompressShareActivity activity, int num) {
        this.mode = num;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        CompressShareActivity compressShareActivity = this.activity;
        switch (i) {
            case 0:
                try {
                    // Bails out quietly if any view or text it needs is missing, or if the
                    // container has not been laid out yet (width 0), because the bar width is
                    // worked out from that width.
                    if (compressShareActivity.compressedSizeView == null || compressShareActivity.originalSize == null || compressShareActivity.originalSize.isEmpty() || compressShareActivity.compressedSize == null || compressShareActivity.compressedSize.isEmpty() || compressShareActivity.sizeContainer == null || compressShareActivity.sizeContainer.getWidth() == 0 || compressShareActivity.originalSizeLabel == null || compressShareActivity.originalSizeLabel.isEmpty() || compressShareActivity.compressedSizeLabel == null || compressShareActivity.compressedSizeLabel.isEmpty()) {
                        return;
                    }

                    compressShareActivity.sizeContainerWidth = compressShareActivity.sizeContainer.getWidth();
                    String str = compressShareActivity.originalSize;
                    // Each size text is passed through FileUtils2.getSizeValue, and the result is
                    // only used when it is wholly numeric; otherwise that size stays 0.
                    String sizeBeforeText = FileUtils2.getSizeValue(str);

                    String str2 = compressShareActivity.compressedSize;
                    String str3 = FileUtils2.getSizeValue(str2);

                    float sizeBeforeValueInKb = 0.0f;
                    // matches needs the whole string to be digits with an optional dot and digits,
                    // so "12.5" and "12" both parse.
                    if (sizeBeforeText.matches("^\\d+(\\.\\d+)?")) {
                        sizeBeforeValueInKb = Float.parseFloat(sizeBeforeText);
                    }

                    float sizeAfterValueInKb = 0.0f;
                    // A compressed size that does not parse stays 0, which later gives the
                    // compressed bar zero width.
                    if (str3.matches("^\\d+(\\.\\d+)?")) {
                        sizeAfterValueInKb = Float.parseFloat(str3);
                    }

                    // Both values are brought to kilobytes using the separate label strings, not
                    // the size strings: for example "2.5" with an "MB" label becomes 2560, and
                    // "GB" multiplies by 1048576. Any other label leaves the number as it is, so
                    // it is treated as KB. Only all-upper or all-lower unit spellings are matched.
                    if (compressShareActivity.originalSizeLabel.contains("MB") || compressShareActivity.originalSizeLabel.contains("mb")) {
                        sizeBeforeValueInKb = sizeBeforeValueInKb * 1024.0f;
                    } else if (compressShareActivity.originalSizeLabel.contains("GB") || compressShareActivity.originalSizeLabel.contains("gb")) {
                        sizeBeforeValueInKb = sizeBeforeValueInKb * 1024.0f * 1024.0f;
                    }

                    if (compressShareActivity.compressedSizeLabel.contains("MB") || compressShareActivity.compressedSizeLabel.contains("mb")) {
                        sizeAfterValueInKb = sizeAfterValueInKb * 1024.0f;
                    } else if (compressShareActivity.compressedSizeLabel.contains("GB") || compressShareActivity.compressedSizeLabel.contains("gb")) {
                        sizeAfterValueInKb = sizeAfterValueInKb * 1024.0f * 1024.0f;
                    }

                    // The zero check avoids dividing by zero. Width = containerWidth × after /
                    // before, truncated by the int cast: a 600 px container with 10 MB (10240 KB)
                    // before and 2560 KB after gives 600 × 2560 / 10240 = 150 px. An "after"
                    // larger than "before" makes the bar wider than the container.
                    if (sizeBeforeValueInKb != 0.0f) {
                        int newWidth = (int) ((compressShareActivity.sizeContainerWidth * sizeAfterValueInKb) / sizeBeforeValueInKb);
                        compressShareActivity.compressedSizeView.getLayoutParams().width = newWidth;
                        compressShareActivity.compressedSizeView.getLayoutParams().height = compressShareActivity.sizeContainer.getHeight();
                        compressShareActivity.compressedSizeView.requestLayout();
                        // The original-size view takes the full container size, so it is the 100%
                        // reference the compressed bar is measured against.
                        compressShareActivity.originalSizeView.getLayoutParams().width = compressShareActivity.sizeContainer.getWidth();
                        compressShareActivity.originalSizeView.getLayoutParams().height = compressShareActivity.sizeContainer.getHeight();
                        compressShareActivity.originalSizeView.requestLayout();
                    }
                    return;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                } catch (Throwable e2) {
                    e2.printStackTrace();
                    return;
                }
        }
        // Only reached when mode is not 0, because every path in case 0 returns.
        int defaultMode = CompressShareActivity.DEFAULT_MODE;
        compressShareActivity.updateUi();
    }
}
