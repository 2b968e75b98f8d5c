package unnamed;

import java.util.ArrayList;

/** Keeps the frame players that were started, so all of them can be stopped together. */
public final class FrameSequenceManager {
    public static final FrameSequenceManager INSTANCE = new FrameSequenceManager();
    public ArrayList<FrameSequencePlayer> players;

    public void stopAll() {
        if (players != null) {
            for (FrameSequencePlayer player : players) {
                player.stop();
            }
            players.clear();
        }
    }
}
