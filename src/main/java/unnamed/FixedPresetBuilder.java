/*
 * A BaseTask whose state is a FixedEffectState built with 22, with no preset step of its own.
 */
package unnamed;

public final class FixedPresetBuilder extends BaseTask {

    public FixedPresetBuilder(final String str, final int n) {
        super(str, n);
    }

    @Override
    public final void createState() {
        state = new FixedEffectState(22);
    }
}
