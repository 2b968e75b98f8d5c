package unnamed;

/**
 * A value chosen or received (onValueSelected), or the failure of getting it (onError).
 */
public interface ValueCallback {
    void onValueSelected(String value);

    void onError(Exception exception);
}
