/*
 * Configures a shader task that draws a vignette around a centre. initState creates the shader
 * program, and applyParams binds it and sets the centre to (0.5, 0.5), smoothness to 0.03 and
 * colour to black. initState must run first, or program is still unset when it is cast.
 */
package unnamed;

import android.opengl.GLES20;

public final class RadialVignetteFilter extends BaseTask {
  public RadialVignetteFilter(String glslName, int resourceId) {
    super(glslName, resourceId);
  }

  @Override
  public final void initState() {
    this.program = new ShaderProgram();
  }

  @Override
  public final void applyParams() {
    ShaderProgram centerShader =
        (ShaderProgram) this.program;
    // Each uniform is set with the program bound through glUseProgram, because GL uniform calls
    // act on the current program. All three reads fetch the same program.
    GLES20.glUseProgram(centerShader.programId);
    ((UniformSetter) centerShader.uniforms).setVec2("center", 0.5f, 0.5f);
    ShaderProgram smoothnessShader =
        (ShaderProgram) this.program;
    GLES20.glUseProgram(smoothnessShader.programId);
    ((UniformSetter) smoothnessShader.uniforms).setFloat("smoothness", 0.03f);
    ShaderProgram colorShader =
        (ShaderProgram) this.program;
    GLES20.glUseProgram(colorShader.programId);
    ((UniformSetter) colorShader.uniforms).setVec3(0.0f, 0.0f, 0.0f, "color");
  }
}
