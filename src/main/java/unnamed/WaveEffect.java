/*
 * Shader effect that registers its three wave uniforms after linking, then applies them.
 */
package unnamed;

public final class WaveEffect extends EffectOptions2 {
    @Override
    public final void onProgramLinked(int program) {
        super.onProgramLinked(program);
        registerUniform("amplitude");
        registerUniform("waves");
        registerUniform("colorSeparation");
        applyUniforms(program);
    }
}
