/*
 * Selects one static MaterialDynamicColors accessor by a fixed integer kind and applies it to a
 * DynamicScheme, so a single Function class serves for many color roles.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorSelector implements Function {
    /**
     * Fixed at construction. Values 0 to 28 each choose their own accessor; any other value,
     * negatives included, falls through to U.
     */
    public final int kind;

    public DynamicColorSelector(int kind){
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        // The argument must be a DynamicScheme, or the cast throws ClassCastException before any
        // accessor runs.
        final DynamicScheme scheme = (DynamicScheme)o;
        switch (kind){
            case 0: return MaterialDynamicColors.x1(scheme);
            case 1: return MaterialDynamicColors.f2(scheme);
            case 2: return MaterialDynamicColors.O1(scheme);
            case 3: return MaterialDynamicColors.k(scheme);
            case 4: return MaterialDynamicColors.c1(scheme);
            case 5: return MaterialDynamicColors.G0(scheme);
            case 6: return MaterialDynamicColors.j(scheme);
            case 7: return MaterialDynamicColors.s1(scheme);
            case 8: return MaterialDynamicColors.c2(scheme);
            case 9: return MaterialDynamicColors.v(scheme);
            case 10: return MaterialDynamicColors.Z(scheme);
            case 11: return MaterialDynamicColors.m0(scheme);
            case 12: return MaterialDynamicColors.G1(scheme);
            case 13: return MaterialDynamicColors.r1(scheme);
            case 14: return MaterialDynamicColors.Q0(scheme);
            case 15: return MaterialDynamicColors.V1(scheme);
            case 16: return MaterialDynamicColors.t(scheme);
            case 17: return MaterialDynamicColors.B1(scheme);
            case 18: return MaterialDynamicColors.a0(scheme);
            case 19: return MaterialDynamicColors.d2(scheme);
            case 20: return MaterialDynamicColors.d1(scheme);
            case 21: return MaterialDynamicColors.w0(scheme);
            case 22: return MaterialDynamicColors.F1(scheme);
            case 23: return MaterialDynamicColors.g(scheme);
            case 24: return MaterialDynamicColors.u1(scheme);
            case 25: return MaterialDynamicColors.M(scheme);
            case 26: return MaterialDynamicColors.c0(scheme);
            case 27: return MaterialDynamicColors.K0(scheme);
            case 28: return MaterialDynamicColors.L0(scheme);
            // Default branch: kind 29, for example, ends here and returns what U gives for the
            // scheme.
            default: return MaterialDynamicColors.U(scheme);
        }
    }
}
