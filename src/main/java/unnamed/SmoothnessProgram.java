/*
 * Shader task whose program is a plain ShaderProgram and whose only uniform, smoothness, is set to
 * 1.0 every time uniforms are applied.
 */
package unnamed;

import android.opengl.GLES20;

public final class SmoothnessProgram extends BaseTask {
    public SmoothnessProgram(String str, int i) {
        super(str, i);
    }

    @Override // unnamed.BaseTask
    public final void createShader() {
        this.shader = new ShaderProgram();
    }

    @Override // unnamed.BaseTask
    public final void applyUniforms() {
        ShaderProgram shaderProgram = (ShaderProgram) this.shader;
        // The program is bound first because uniform writes go to whichever GL program is current.
        GLES20.glUseProgram(shaderProgram.programId);
        ((UniformSetter) shaderProgram.uniforms).setFloat("smoothness", 1.0f);
    }
}
