/*
 * Preset task whose createParams installs a FixedEffectState built with 5.
 */
package unnamed;

public final class DefaultPreset extends BaseTask {
    @Override
    public final void createParams() {
        super.state = new FixedEffectState(5);
    }

    public DefaultPreset(String name, int presetId) {
        super(name, presetId);
    }
}
