/*
 * Program setup for a squeeze transition. It compiles the main transition fragment shader together
 * with the squeeze shader into a new ShaderProgram and stores it as the program.
 */
package unnamed;

public final class TransitionShaderLoader extends GlProgramBase {

   // 35632 is GL_FRAGMENT_SHADER.
   @Override
   public final void createProgram() {
      ShaderProgram shader = new ShaderProgram();
      shader.loadShaders(35632, new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/squeeze.glsl"});
      this.program = shader;
   }
}
