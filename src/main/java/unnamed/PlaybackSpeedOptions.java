/*
 * Fixed list of four playback speed labels, fastest first from 2.0x down to 0.5x, tied to the
 * owning VideoToolsFragment.
 */
package unnamed;

import java.util.ArrayList;

public final class PlaybackSpeedOptions extends ArrayList {
  final VideoToolsFragment owner;

  public PlaybackSpeedOptions(VideoToolsFragment fragment) {
    this.owner = fragment;
    this.add("2.0x");
    this.add("1.5x");
    this.add("1.0x");
    this.add("0.5x");
  }
}
