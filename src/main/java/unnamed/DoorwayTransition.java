/*
 * Sets up a GL program for the doorway transition from a shared main fragment shader plus the
 * doorway shader. It exposes setters for the reflection, perspective and depth uniforms.
 */
package unnamed;

import android.opengl.GLES20;

public final class DoorwayTransition extends GlProgramBase {
    @Override
    public final void createShaders() {
        // This object is stored as shaderParams, and each setter casts it back to
        // DepthFeatureOptions.
        DepthFeatureOptions depth = new DepthFeatureOptions();
        String[] shaderFiles = {"transitions/TransitionMainFragmentShader.glsl", "transitions/doorway.glsl"};
        // 35632 is GL_FRAGMENT_SHADER
        depth.addShader(35632, shaderFiles);
        this.shaderParams = depth;
    }

    public final void setReflection(float x) {
        // The program is made current first because GL uniform writes go to the program in use.
        // The same holds in setPerspective and setDepth.
        GLES20.glUseProgram(this.programHandle);
        DepthFeatureOptions depth = (DepthFeatureOptions) this.shaderParams;
        depth.setFloat("reflection", x);
    }

    public final void setPerspective(float x) {
        GLES20.glUseProgram(this.programHandle);
        DepthFeatureOptions depth = (DepthFeatureOptions) this.shaderParams;
        depth.setFloat("perspective", x);
    }

    public final void setDepth(float x) {
        GLES20.glUseProgram(this.programHandle);
        DepthFeatureOptions depth = (DepthFeatureOptions) this.shaderParams;
        depth.setFloat("depth", x);
    }
}
