package unnamed;

/**
 * A solver variable of the constraint solver's goal row (MixedHandler kind 21 prints its nine
 * strength weights). The served SolverVariable keeps these fields package-private.
 */
public class RowVariable {
    public final float[] weights = new float[9];
}
