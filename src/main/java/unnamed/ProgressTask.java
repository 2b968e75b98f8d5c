/*
 * A named BaseTask whose prepare() installs a FixedEffectState(14) as its complete state.
 */
package unnamed;

public final class ProgressTask extends BaseTask {
    @Override
    public void prepare() {
        complete = new FixedEffectState(14);
    }

    public ProgressTask(String taskName, int state) {
        super(taskName, state);
    }
}
