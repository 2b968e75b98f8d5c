package unnamed;

/** Told by the microphone probe (SwitchRunnable2 kind 12) that recording cannot go on. */
public interface RecordCallback {
    void onRecordEnd();
}
