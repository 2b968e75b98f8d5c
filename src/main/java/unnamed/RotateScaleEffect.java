/*
 * GL effect whose applyTransforms sets the shader's rotation uniform to 6.0 and its scale uniform
 * to 1.2.
 */
package unnamed;

import android.opengl.GLES20;

public final class RotateScaleEffect extends EffectType {
    @Override
    public final void createState() {
        EffectState state = new EffectState();
        this.effectState = state;
    }

    @Override
    public final void applyTransforms() {
        EffectState state = (EffectState)this.effectState;
        // The program is bound before each uniform write, because uniform setters act on whichever
        // program is current.
        GLES20.glUseProgram(state.programId);
        ((RotationScaleTransform)((EffectState)this.effectState).shader).setFloat("rotation", 6.0f);
        EffectState state2 = (EffectState)this.effectState;
        GLES20.glUseProgram(state2.programId);
        ((RotationScaleTransform)((EffectState)this.effectState).shader).setFloat("scale", 1.2f);
    }

    public RotateScaleEffect(String name, int n) {
        super(name, n);
    }
}
