package unnamed;

/** Holder of a player whose ready flag DelayedAction kind 5 sets. Built nowhere in the first commit. */
public class PlaybackHolder {
    public State player;

    public static class State {
        public boolean ready;
    }
}
