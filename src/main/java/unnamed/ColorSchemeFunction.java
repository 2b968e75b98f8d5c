/*
 * Function whose result depends on kind. Kind 0 returns the stored TonalPalette and kind 1 returns
 * the tone of the stored Hct, both ignoring the input. Any other kind returns TemperatureCache's
 * raw temperature of the input.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;

import java.util.function.Function;

public final class ColorSchemeFunction implements Function {
    public final int kind;
    public final Object argument;

    public ColorSchemeFunction(Object obj, int i) {
        this.kind = i;
        this.argument = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return (TonalPalette) this.argument;
            case 1:
                return ((Hct) this.argument).getTone();
            default:
                // Only this branch reads obj, which must be an Hct or the cast throws
                // ClassCastException.
                return TemperatureCache.rawTemperature((Hct) obj);
        }
    }
}
