/*
 * Fly-eye transition program: loadShaders pairs the shared transition fragment shader with
 * flyeye.glsl, and the setters upload colorSeparation, size and zoom as float uniforms.
 */
package unnamed;

import android.opengl.GLES20;

public final class FlyEyeTransition extends GlProgramBase {
   @Override
   public final void loadShaders() {
      GlitchEffectParams params = new GlitchEffectParams();
      // 35632 is GL_FRAGMENT_SHADER
      params.setShaders(
         35632,
         new String[]{
            "transitions/TransitionMainFragmentShader.glsl", "transitions/flyeye.glsl"
         }
      );
      this.params = params;
   }

   public final void setColorSeparation(float value) {
      // programId must already name a linked program, and it is made current before the uniform is
      // set, because uniform calls apply to the current program.
      GLES20.glUseProgram(this.programId);
      ((GlitchEffectParams)this.params).setFloat("colorSeparation", value);
   }

   public final void setSize(float value) {
      GLES20.glUseProgram(this.programId);
      ((GlitchEffectParams)this.params).setFloat("size", value);
   }

   public final void setZoom(float value) {
      GLES20.glUseProgram(this.programId);
      ((GlitchEffectParams)this.params).setFloat("zoom", value);
   }
}
