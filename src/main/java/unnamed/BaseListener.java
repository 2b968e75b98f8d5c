package unnamed;

/**
 * Common part of the loader callbacks: a progress or status text while items load.
 */
public interface BaseListener {
    void onStatusMessage(String message);
}
