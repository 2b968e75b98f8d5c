/*
 * Single-argument predicate, shared through INSTANCE, that returns true when an AudioSegment's
 * remaining value is zero or negative. A null segment fails the parameter check.
 */
package unnamed;

public final class NoRemainingFilter extends FunctionBase implements FunctionInvoke {

    public static final NoRemainingFilter INSTANCE = new NoRemainingFilter();

    public NoRemainingFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((AudioSegment) o);
    }

    public final Boolean invoke(AudioSegment it) {
        ArgChecks.checkNotNullParameter(it, "it");
        return it.remaining <= 0;
    }
}
