/*
 * A task whose initialize() sets its state to a new FixedEffectState built with 2.
 */
package unnamed;

public final class ReadyState extends BaseTask {
    @Override
    public final void initialize() {
         this.state = new FixedEffectState(2);
    }

    public ReadyState(String name, int value) {
        super(name, value);
    }
}
