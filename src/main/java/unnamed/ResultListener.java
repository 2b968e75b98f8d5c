package unnamed;

public interface ResultListener {
    /**
     * Single callback that receives the TrimTask.
     */
    void onResult3(TrimTask task);
}
