/*
 * Builds the transition fragment shader from two GLSL asset paths, the main transition shader and
 * a linear blur, and stores the result as program.
 */
package unnamed;

import android.opengl.GLES20;

public final class TransitionShaderInitializer extends GlProgramBase {

    @Override
    public void initialize() {
        IntensityPassesSetting shader = new IntensityPassesSetting();

        shader.addShader(GLES20.GL_FRAGMENT_SHADER, new String[]{
                "transitions/TransitionMainFragmentShader.glsl",
                "transitions/LinearBlur.glsl",
        });
        program = shader;
    }
}
