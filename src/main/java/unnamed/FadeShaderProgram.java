/*
 * Sets up a GL transition program from two fragment shader assets and sets its center, fadeEdge
 * and threshold uniforms.
 */
package unnamed;

import android.opengl.GLES20;

public final class FadeShaderProgram extends GlProgramBase {
    @Override
    public final void initProgram() {
        ShaderConfig shaderConfig = new ShaderConfig();
        String[] shaderPaths = new String[2];
        shaderPaths[0] = "transitions/TransitionMainFragmentShader.glsl";
        shaderPaths[1] = "transitions/crosshatch.glsl";
        shaderConfig.setShaders(GLES20.GL_FRAGMENT_SHADER, shaderPaths);
        this.config = shaderConfig;
    }

    public final void setCenter(float x, float y) {
        // Each setter binds programId first, because uniform updates apply to the program
        // currently in use. They need a current GL context on the calling thread, and initProgram
        // must have set config.
        GLES20.glUseProgram(this.programId);
        ((ShaderConfig) this.config).setVec2("center", x, y);
    }

    public final void setDefaultFadeEdge() {
        GLES20.glUseProgram(this.programId);
        ((ShaderConfig) this.config).setFloat("fadeEdge", 0.7f);
    }

    public final void setThreshold(float threshold) {
        GLES20.glUseProgram(this.programId);
        ((ShaderConfig) this.config).setFloat("threshold", threshold);
    }
}
