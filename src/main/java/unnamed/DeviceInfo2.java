/*
 * Shared singleton that passes through the value of MediaParserCompat.sdkExtensionVersion().
 */
package unnamed;

public final class DeviceInfo2 {
    public static final DeviceInfo2 instance = new DeviceInfo2();

    public final int getApiLevel() {
        return MediaParserCompat.sdkExtensionVersion();
    }
}
