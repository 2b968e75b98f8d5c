package unnamed;

public abstract class SdkVersion {

    /**
     * Read once at class load. Null when Build.VERSION is missing or SDK_INT is not a positive
     * Integer.
     */
    public static final Integer sdkInt = getSdkInt();

    private static Integer getSdkInt() {
        Integer rtnSdkInt = null;
        try {
            // Reflection lets this class load without the Android framework, for example on a
            // plain JVM.
            Object versionObj = Class.forName("android.os.Build$VERSION")
                    .getField("SDK_INT").get(null);

            if (versionObj instanceof Integer) {
                rtnSdkInt = (Integer) versionObj;
            }
        } catch (Throwable ignored) {
            // Nothing to do; catch and return null.
        }
        // Only return the sdkInt if it's valid.
        return rtnSdkInt != null && rtnSdkInt > 0 ? rtnSdkInt : null;
    }
}
