package unnamed;

import java.util.ArrayList;

/**
 * The converter's bitrate levels, the labels of its SeekbarWithIntervals: index 0 is a fifth of
 * the source bitrate, 1 half of it, 2 the source plus 128 kbps (see AudioConverterFragment.convert).
 * Same shape as VideoToolsFragment's PlaybackSpeedOptions.
 */
public final class IntervalsListener extends ArrayList<String> {
    final AudioConverterFragment owner;

    public IntervalsListener(AudioConverterFragment fragment) {
        this.owner = fragment;
        add("Low");
        add("Medium");
        add("High");
    }
}
