/*
 * Creates a ColorPhaseState for this shader task, and its default uniforms bind the state's GL
 * program, then set color to black (0, 0, 0) and colorPhase to 0.4.
 */
package unnamed;

import android.opengl.GLES20;

public final class ColorPhaseShaderProgram extends BaseTask {

    @Override
    public final void createState() {
        this.state = new ColorPhaseState();
    }

    @Override
    public final void setDefaultUniforms() {
        var state = (ColorPhaseState) this.state;
        GLES20.glUseProgram(state.programId);
        ((UniformSetter) state.shader).setUniformVec3(0.0F, 0.0F, 0.0F, "color");

        // The program is bound again before the second uniform; both casts read the same state
        // object.
        var state1 = (ColorPhaseState) this.state;
        GLES20.glUseProgram(state1.programId);
        ((UniformSetter) state1.shader).setUniformFloat("colorPhase", 0.4F);
    }

    public ColorPhaseShaderProgram(final String name, final int colorPhase) {
        super(name, colorPhase);
    }

}
