/*
 * Registers size, zoom and colorSeparation after the base defaults, then initialises them for the
 * type.
 */
package unnamed;

public final class GlitchEffectParams extends EffectOptions2
{
    @Override
    public final void applyDefaults(final int type) {
        super.applyDefaults(type);
        this.registerParam("size");
        this.registerParam("zoom");
        this.registerParam("colorSeparation");
        this.initParams(type);
    }
}
