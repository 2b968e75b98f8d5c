/*
 * Maps a Material DynamicScheme to one of two MaterialDynamicColors entries, chosen by the ordinal
 * given at construction.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    public final int variant;

    public DynamicColorFunction(int ordinal) {
        this.variant = ordinal;
    }

    @Override
    public final Object apply(Object obj) {
        int dynamicColor = this.variant;
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        // Ordinal 0 selects P1; every other value, negatives included, falls through to h1.
        switch (dynamicColor) {
            case 0:
                return MaterialDynamicColors.P1(dynamicScheme);

            default:
                return MaterialDynamicColors.h1(dynamicScheme);

        }
    }
}
