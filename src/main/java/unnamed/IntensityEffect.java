/*
 * Effect options whose intensity setter also records the value as the named "intensity" parameter.
 */
package unnamed;

public final class IntensityEffect extends EffectOptions2 {
    @Override
    public final void setIntensity(int i) {
        super.setIntensity(i);
        setParameterName("intensity");
        setParameterValue(i);
    }
}
