/*
 * Selects and sets up one of two GL shader programs by programType: 0 uses ShadowProgram and any
 * other value uses StrengthProgram. initProgram creates the program and must run before
 * applyUniforms, which casts it back to the same class and sets fixed uniform values. Both calls
 * need a GL context current on the calling thread.
 */
package unnamed;

import android.opengl.GLES20;

public final class EffectProgram extends EffectType {
    public final int programType;

    public EffectProgram(String str, int i, int programType) {
        super(str, i);
        this.programType = programType;
    }

    @Override // unnamed.EffectType
    public final void applyUniforms() {
        switch (this.programType) {
            case 0:
                // Shadow settings are black at 0.6 alpha, a height of 0.075 and 3 bounces, and the
                // program is made current again before each one.
                ShadowProgram shadowProgram = (ShadowProgram) this.program;
                GLES20.glUseProgram(shadowProgram.programId);
                ((ShadowUniforms) shadowProgram.uniforms).setVec4("shadow_colour", 0.0f, 0.0f, 0.0f, 0.6f);
                ShadowProgram shadowProgram2 = (ShadowProgram) this.program;
                GLES20.glUseProgram(shadowProgram2.programId);
                ((ShadowUniforms) shadowProgram2.uniforms).setFloat("shadow_height", 0.075f);
                ShadowProgram shadowProgram3 = (ShadowProgram) this.program;
                GLES20.glUseProgram(shadowProgram3.programId);
                ((ShadowUniforms) shadowProgram3.uniforms).setFloat("bounces", 3.0f);
                return;
            default:
                // The strength program gets a fixed strength of 0.4.
                StrengthProgram strengthProgram = (StrengthProgram) this.program;
                GLES20.glUseProgram(strengthProgram.programId);
                ((StrengthUniforms) strengthProgram.uniforms).setFloat("strength", 0.4f);
                return;
        }
    }

    @Override // unnamed.EffectType
    public final void initProgram() {
        switch (this.programType) {
            case 0:
                this.program = new ShadowProgram();
                return;
            default:
                this.program = new StrengthProgram();
                return;
        }
    }
}
