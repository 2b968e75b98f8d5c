package unnamed;

import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

public abstract class WindowInsetsControllerHelper
{
    public static void clearSystemBarsAppearance(WindowInsetsController controller)
    {
        // The mask 8 | 16 is 24, so both bits are set to 0 in one call while all other appearance
        // bits keep their values.
        controller.setSystemBarsAppearance(0,
                8 | 16);
    }

    public static void setLightStatusBars(WindowInsetsController controller)
    {
        controller.setSystemBarsAppearance(8, 8);
    }

    public static void clearLightStatusBars(WindowInsetsController controller)
    {
        controller.setSystemBarsAppearance(0, 8);
    }

    public static int getSdkExtensionVersion30()
    {
        // Returns the extension version the device reports for SDK level 30.
        return SdkExtensions.getExtensionVersion(
                30);
    }

    public static void setLightNavigationBars(WindowInsetsController controller)
    {
        controller.setSystemBarsAppearance(16, 16);
    }

    public static int getSdkExtensionVersion31()
    {
        return SdkExtensions.getExtensionVersion(
                31);
    }

    public static void clearLightNavigationBars(
            WindowInsetsController controller)
    {
        controller.setSystemBarsAppearance(0,
                16);
    }
}
