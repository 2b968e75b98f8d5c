/*
 * Builds the parent's effects for index, appends four named effects in fixed order, then sets the
 * style for the same index.
 */
package unnamed;

public final class ZoomEffectSet extends EffectOptions2 {
    @Override
    public final void buildEffects(int index) {
        super.buildEffects(index);
        addEffect("persp");
        addEffect("unzoom");
        addEffect("reflection");
        addEffect("floating");
        setStyle(index);
    }
}
