/*
 * Registers the divider effect's five parameter names after the base defaults, then initialises
 * them for the type.
 */
package unnamed;

public final class DividerEffectParams extends EffectOptions2
{
    @Override
    public final void applyDefaults(final int type) {
        super.applyDefaults(type);
        this.registerParam("size");
        this.registerParam("pause");
        this.registerParam("dividerWidth");
        this.registerParam("bgcolor");
        this.registerParam("randomness");
        this.initParams(type);
    }
}
