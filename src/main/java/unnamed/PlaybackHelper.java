package unnamed;

/**
 * Role type of SwitchRunnable2 kind 1: a helper whose periodic tick is posted as a runnable.
 * Nothing in the program builds kind 1.
 */
public abstract class PlaybackHelper {
    public static void tick(PlaybackHelper helper) {
        helper.onTick();
    }

    protected abstract void onTick();
}
