/*
 * Function that maps a Material DynamicScheme to a MaterialDynamicColors result, chosen by the
 * classId given at construction. Each id from 0 to 28 selects one fixed static method, and every
 * other id falls to the default case. The result is returned as a plain Object.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeColorFunction implements Function {
    /**
     * Final, so each instance always calls the same color method.
     */
    public final int classId;

    public SchemeColorFunction(int i) {
        this.classId = i;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument must be a DynamicScheme; anything else throws ClassCastException before the
        // switch runs.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (this.classId) {
            // Ids are tied to methods only by this switch, so moving or renumbering a case changes
            // the color returned to every caller that built an instance with that id.
            case 0:
                return MaterialDynamicColors.a1(dynamicScheme);
            case 1:
                return MaterialDynamicColors.N1(dynamicScheme);
            case 2:
                return MaterialDynamicColors.p1(dynamicScheme);
            case 3:
                return MaterialDynamicColors.c(dynamicScheme);
            case 4:
                return MaterialDynamicColors.O0(dynamicScheme);
            case 5:
                return MaterialDynamicColors.j0(dynamicScheme);
            case 6:
                return MaterialDynamicColors.H1(dynamicScheme);
            case 7:
                return MaterialDynamicColors.R1(dynamicScheme);
            case 8:
                return MaterialDynamicColors.b(dynamicScheme);
            case 9:
                return MaterialDynamicColors.l0(dynamicScheme);
            case 10:
                return MaterialDynamicColors.Y0(dynamicScheme);
            case 11:
                return MaterialDynamicColors.F(dynamicScheme);
            case 12:
                return MaterialDynamicColors.T0(dynamicScheme);
            case 13:
                return MaterialDynamicColors.w1(dynamicScheme);
            case 14:
                return MaterialDynamicColors.P0(dynamicScheme);
            case 15:
                return MaterialDynamicColors.X(dynamicScheme);
            case 16:
                return MaterialDynamicColors.C1(dynamicScheme);
            case 17:
                return MaterialDynamicColors.R(dynamicScheme);
            case 18:
                return MaterialDynamicColors.t0(dynamicScheme);
            case 19:
                return MaterialDynamicColors.v0(dynamicScheme);
            case 20:
                return MaterialDynamicColors.L(dynamicScheme);
            case 21:
                return MaterialDynamicColors.Y1(dynamicScheme);
            case 22:
                return MaterialDynamicColors.P(dynamicScheme);
            case 23:
                return MaterialDynamicColors.d(dynamicScheme);
            case 24:
                return MaterialDynamicColors.K(dynamicScheme);
            case 25:
                return MaterialDynamicColors.S0(dynamicScheme);
            case 26:
                return MaterialDynamicColors.X0(dynamicScheme);
            case 27:
                return MaterialDynamicColors.p0(dynamicScheme);
            case 28:
                return MaterialDynamicColors.h0(dynamicScheme);
            // The default covers every unlisted id, such as 29 or -1, so no id makes this switch
            // fail.
            default:
                return MaterialDynamicColors.W1(dynamicScheme);
        }
    }
}
