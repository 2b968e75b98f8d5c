package unnamed;

/**
 * Role type of SwitchRunnable2 kind 12 (microphone probe of a level meter): probe state
 * (3 probing, 1 unavailable), the callback told when the microphone is unavailable, and the level
 * values passed to update. Nothing in the program builds kind 12.
 */
public abstract class AudioMeter {
    public int state;
    public RecordCallback callback;
    public int amplitude;
    public int base;
    public int peak;
    public int noiseFloor;

    public abstract void update(int amplitude, int level, int peak, int range);
}
