/*
 * Registers three named parameters after base setup, then applies them with the same value.
 */
package unnamed;

public final class DepthFeatureOptions extends EffectOptions2 {
    @Override
    public final void applyOptions(int value) {
        super.applyOptions(value);
        this.registerParameter("reflection");
        this.registerParameter("perspective");
        this.registerParameter("depth");
        this.applyParameters(value);
    }
}
