package unnamed;

/**
 * The view that owns a trimmer's PlayerListener (VideoTrimmerView); the listener keeps it as its
 * controller while it schedules progress updates.
 */
public interface TrimPlayerHost {
}
