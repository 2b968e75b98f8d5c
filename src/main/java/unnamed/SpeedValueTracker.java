/*
 * Effect options that add three parameters, speed, xval and yval, after the base initialize runs
 * and before finishInit completes setup for the same effect type.
 */
package unnamed;

public final class SpeedValueTracker extends EffectOptions2 {
    public SpeedValueTracker() {
    }

    @Override // unnamed.EffectOptions2
    public final void initialize(int effectType) {
        super.initialize(effectType);
        addParam("speed");
        addParam("xval");
        addParam("yval");
        finishInit(effectType);
    }
}
