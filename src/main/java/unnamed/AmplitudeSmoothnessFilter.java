/*
 * An effect that adds the uniforms a, b, amplitude and smoothness to the base set, then binds them
 * all for the given id.
 */
package unnamed;

public final class AmplitudeSmoothnessFilter extends EffectOptions2 {
    @Override // unnamed.EffectOptions2
    public final void initUniforms(int i) {
        super.initUniforms(i);
        addUniform("a");
        addUniform("b");
        addUniform("amplitude");
        addUniform("smoothness");
        bindUniforms(i);
    }
}
