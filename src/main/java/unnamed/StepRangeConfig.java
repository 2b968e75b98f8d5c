/*
 * applyStep runs the parent step, adds fromStep and toStep parameters, then calls updateStep with
 * the same id.
 */
package unnamed;

public final class StepRangeConfig extends EffectOptions2 {
    @Override
    public final void applyStep(int presetId) {
        super.applyStep(presetId);
        addParameter("fromStep");
        addParameter("toStep");
        updateStep(presetId);
    }
}
