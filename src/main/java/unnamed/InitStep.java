/*
 * EffectType whose initialize step installs a FixedEffectState built with 21.
 */
package unnamed;

public final class InitStep extends EffectType {
    public InitStep(String name, int ordinal) {
        super(name, ordinal);
    }

    @Override
    public final void initialize() {
        this.state = new FixedEffectState(21);
    }
}
