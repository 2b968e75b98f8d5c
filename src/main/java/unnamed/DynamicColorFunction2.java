/*
 * A Function whose type code, fixed at construction, selects one MaterialDynamicColors accessor to
 * apply to a DynamicScheme. Codes 0 to 28 each map to their own accessor, and any other code,
 * including a negative one, falls to I1. The input must be a DynamicScheme or the cast throws
 * ClassCastException, and the result is returned untyped as Object.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction2 implements Function {
    public final int type;

    public DynamicColorFunction2(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        // Example: new DynamicColorFunction2(3).apply(scheme) returns
        // MaterialDynamicColors.l(scheme), and code 29 returns I1(scheme).
        switch (this.type) {
            case 0:
                return MaterialDynamicColors.n1((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.b2((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.N((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.l((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.n((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.n0((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.s((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.e((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.G((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.b0((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.e0((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.F0((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.i((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.E0((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.e2((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.C0((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.V((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.a2((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.r0((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.p((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.t1((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.T1((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.g0((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.z0((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.Y((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.W0((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.I((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.H((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.w((DynamicScheme) obj);
            default:
                return MaterialDynamicColors.I1((DynamicScheme) obj);
        }
    }
}
