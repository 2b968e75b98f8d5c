package unnamed;

import android.opengl.GLES20;

public final class StepTransitionProgram extends BaseTask
{
    public StepTransitionProgram(String textureSwitcher, int resId)
    {
        super(textureSwitcher, resId);
    }

    @Override
    public final void initState()
    {
        this.state = new TransitionState();
    }

    @Override
    public final void applyUniforms()
    {
        TransitionState transition = (TransitionState) this.state;
        // glUseProgram must run first because GLES20 uniform calls apply to whichever program is
        // currently in use.
        GLES20.glUseProgram(transition.programId);
        ((StepRangeConfig) transition.uniforms).setVec4("fromStep", 0.0f, 0.2f,
                0.4f, 0.0f);
        TransitionState transition2 = (TransitionState) this.state;
        GLES20.glUseProgram(transition2.programId);
        ((StepRangeConfig) transition2.uniforms).setVec4("toStep", 0.6f, 0.8f, 1.0f, 1.0f);
    }
}
