package com.ui.audiovideoeditor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

/**
 * A seek bar with one step per interval label and the labels shown under it (the converter's
 * bitrate levels, the video speed choices). getProgress()/setProgress(int) are the selected
 * interval's index. Written from its callers (AudioConverterFragment, VideoToolsFragment).
 */
public class SeekbarWithIntervals extends LinearLayout {
    private final SeekBar seekBar;
    private final LinearLayout labels;

    public SeekbarWithIntervals(Context context) {
        this(context, null);
    }

    public SeekbarWithIntervals(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        seekBar = new SeekBar(context);
        labels = new LinearLayout(context);
        labels.setOrientation(HORIZONTAL);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(labels, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** One step per label; the labels are spread evenly under the bar. */
    public void setIntervals(List<?> intervals) {
        labels.removeAllViews();
        int count = intervals == null ? 0 : intervals.size();
        seekBar.setMax(Math.max(0, count - 1));
        for (int i = 0; i < count; i++) {
            TextView label = new TextView(getContext());
            label.setText(String.valueOf(intervals.get(i)));
            label.setGravity(i == 0 ? Gravity.START : (i == count - 1 ? Gravity.END : Gravity.CENTER_HORIZONTAL));
            labels.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public int getProgress() {
        return seekBar.getProgress();
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }
}
