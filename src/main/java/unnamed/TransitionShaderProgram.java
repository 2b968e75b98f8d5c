/*
 * GL program wrapper whose fragment shader joins a main transition source with a perlin source,
 * with setters for three float inputs.
 */
package unnamed;

import android.opengl.GLES20;

public final class TransitionShaderProgram extends GlProgramBase {
    @Override
    public final void createShader() {
        GlShader shader = new GlShader();
        shader.load(GLES20.GL_FRAGMENT_SHADER, new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/perlin.glsl"});
        this.shader = shader;
    }

    public final void setScale(float f) {
        // Each setter makes this program current with glUseProgram before handing the value to the
        // shader, and leaves it current afterwards.
        GLES20.glUseProgram(this.programId);
        ((GlShader) this.shader).setFloat("scale", f);
    }

    public final void setSeed(float f) {
        GLES20.glUseProgram(this.programId);
        ((GlShader) this.shader).setFloat("seed", f);
    }

    public final void setSmoothness(float f) {
        GLES20.glUseProgram(this.programId);
        ((GlShader) this.shader).setFloat("smoothness", f);
    }
}
