package unnamed;

/** The downloaded music item of TaskHolder kind 2 (marked downloaded once the file is saved). */
public abstract class AnalyticsHelper {
    public boolean downloaded;

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
