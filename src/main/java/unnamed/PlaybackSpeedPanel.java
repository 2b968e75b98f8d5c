package unnamed;

/**
 * Panel with a 5-step level bar (positions 0/25/50/75/100 → levels 1..5, TaggedHolder.onRangeChanged):
 * the editor controls it reports to and the media the level applies to. No screen of the first
 * commit builds it.
 */
public class PlaybackSpeedPanel {
    public PlayerControls playerControls;
    public Object mediaSource;
}
