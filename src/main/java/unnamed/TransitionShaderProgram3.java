/*
 * Shader program whose initShaders builds an EffectShader from two fragment-shader assets, since
 * 35632 is GL_FRAGMENT_SHADER, and stores it as shader.
 */
package unnamed;

public final class TransitionShaderProgram3 extends GlProgramBase {
    @Override // unnamed.GlProgramBase
    public final void initShaders() {
        EffectShader effectShader = new EffectShader();
        effectShader.addShaders(35632, new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/StereoViewer.glsl"});
        this.shader = effectShader;
    }
}
