/*
 * An effect that adds a single strength uniform to the base set before binding them for the given
 * id.
 */
package unnamed;

public final class StrengthEffect extends EffectOptions2 {
    @Override // unnamed.EffectOptions2
    public final void initUniforms(int i) {
        super.initUniforms(i);
        addUniform("strength");
        bindUniforms(i);
    }
}
