/*
 * Builds the transition shader program from the main transition fragment shader plus the morph
 * shader and stores it in program.
 */
package unnamed;

public final class TransitionProgramSetup extends GlProgramBase {
   @Override
   public final void initPrograms() {
      ShaderProgram shaderProgram = new ShaderProgram();
      String[] files = new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/morph.glsl"};
      // 35632 is GL_FRAGMENT_SHADER
      shaderProgram.addShaders(35632, files);
      this.program = shaderProgram;
   }
}
