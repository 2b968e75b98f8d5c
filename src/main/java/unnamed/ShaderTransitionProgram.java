/*
 * GL transition program built from a shared main fragment shader and a window-slice transition
 * shader, with setters for its two float uniforms.
 */
package unnamed;

import android.opengl.GLES20;

public final class ShaderTransitionProgram extends GlProgramBase {
    @Override
    public final void createProgram() {
        ShaderProgramLoader loader = new ShaderProgramLoader();
        loader.load(35632, new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/windowslice.glsl"});
        this.shader = loader;
    }

    public final void setFirstUniform(float progress) {
        // Binds the program first, because glUniform1f writes to the program currently in use.
        GLES20.glUseProgram(this.programId);
        GLES20.glUniform1f(((ShaderProgramLoader)this.shader).firstUniform, progress);
    }

    public final void setSecondUniform(float value) {
        GLES20.glUseProgram(this.programId);
        GLES20.glUniform1f(((ShaderProgramLoader)this.shader).secondUniform, value);
    }
}
