/*
 * Builds its shader program from the main transition fragment shader plus the kaleidoscope GLSL
 * asset, and stores the loader in the inherited program field.
 */
package unnamed;

import android.opengl.GLES31;

public final class TransitionShaderProgram2 extends GlProgramBase {
    @Override
    public final void createProgram() {

        ShaderLoader program = new ShaderLoader();
        program.loadShader(GLES31.GL_FRAGMENT_SHADER,
                new String[]{"transitions/TransitionMainFragmentShader.glsl",
                        "transitions/kaleidoscope.glsl"});
        this.program = program;

    }

}
