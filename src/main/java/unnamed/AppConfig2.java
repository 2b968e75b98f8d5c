package unnamed;

/**
 * App-wide values kept for the session. The design editor keeps the colour lists it reads from
 * its assets here: primaryValue = colors.json, secondaryValue = obColorPickerGradientColors.json
 * (PermissionCallbacks kinds 23/22 store them). Other areas append their members.
 */
public final class AppConfig2 {
    private static AppConfig2 instance;

    public String primaryValue;
    public String secondaryValue;

    public static synchronized AppConfig2 getInstance() {
        if (instance == null) {
            instance = new AppConfig2();
        }
        return instance;
    }
}
