/*
 * Shader effect that sets zoom and corner_radius uniforms on a TransitionShaderProgram3 for type
 * 151 or 152; any other type sets nothing. createState must run before applyEffect, which casts
 * shaderProgram to that class.
 */
package unnamed;

import android.opengl.GLES20;

public final class ZoomShaderEffect extends EffectType {
    public final int type;

    public ZoomShaderEffect(String s, int i) {
        super(s, i);
        this.type = i;
    }

    @Override
    public void createState() {
        this.shaderProgram = new TransitionShaderProgram3();
    }

    @Override
    public void applyEffect() {
        // Each uniform write comes after glUseProgram, since GL uniform calls act on the bound
        // program; these calls belong on the thread that owns the GL context.
        switch (this.type) {
            case 151:
                TransitionShaderProgram3 tsp53 = (TransitionShaderProgram3) this.shaderProgram;
                GLES20.glUseProgram(tsp53.programId);
                EffectShader eff53 = (EffectShader) tsp53.shader;
                eff53.setFloat("zoom", 0.88f);
                TransitionShaderProgram3 tsp153 = (TransitionShaderProgram3) this.shaderProgram;
                GLES20.glUseProgram(tsp153.programId);
                EffectShader eff153 = (EffectShader) tsp153.shader;
                eff153.setFloat("corner_radius", 0.22f);
                break;
            case 152:
                TransitionShaderProgram3 tsp52 = (TransitionShaderProgram3) this.shaderProgram;
                GLES20.glUseProgram(tsp52.programId);
                EffectShader eff52 = (EffectShader) tsp52.shader;
                eff52.setFloat("zoom", 0.9f);
                TransitionShaderProgram3 tsp152 = (TransitionShaderProgram3) this.shaderProgram;
                GLES20.glUseProgram(tsp152.programId);
                EffectShader eff152 = (EffectShader) tsp152.shader;
                eff152.setFloat("corner_radius", 0.01f);
                break;
        }
    }
}
