/*
 * A GL transition filter whose fragment shader combines a shared transition main source with a
 * polka-dots curtain source. setCenter and setDots each bind the program and then set the matching
 * uniform.
 */
package unnamed;

import android.opengl.GLES20;

public final class PolkaDotsTransitionFilter extends GlProgramBase {

    @Override
    public final void initProgram() {
        ShaderProgram shaderProgram = new ShaderProgram();
        shaderProgram.loadShader(35632, new String[] {"transitions/TransitionMainFragmentShader.glsl", "transitions/PolkaDotsCurtain.glsl"});
        this.shader = shaderProgram;
    }

    /**
     * The program is made current first because GL uniform setters act on the program in use; this
     * must run on the thread that owns the GL context.
     */
    public final void setCenter(float center_x, float center_y) {
        GLES20.glUseProgram(this.programHandle);
        ((ShaderProgram) this.shader).setUniform2f("center", center_x, center_y);
    }

    public final void setDots(float dots) {
        GLES20.glUseProgram(this.programHandle);
        ((ShaderProgram) this.shader).setUniform1f("dots", dots);
    }
}
