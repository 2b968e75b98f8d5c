package unnamed;

/** What RatioFragment reports to its host: the picked ratio (x:y) and its number in ratio_custom.json. */
public interface RatioListener {
    void onRatioChanged(float ratioX, float ratioY, int ratioNo);
}
