/*
 * Writes the intensity and passes uniforms of a transition shader program, choosing values by
 * effect type. Type 104 sets intensity 0.05 and type 105 sets 0.3, both with 5 passes; any other
 * type writes nothing.
 */
package unnamed;

import android.opengl.GLES20;

public final class ShaderEffect extends BaseTask {
    /**
     * Also passed to BaseTask's constructor. applyUniforms acts only on 104 and 105.
     */
    public final int effectType;

    public ShaderEffect(String text, int i) {
        super(text, i);
        this.effectType = i;
    }

    /**
     * createFilter creates the filter that applyUniforms casts to TransitionShaderInitializer, so it
     * must run first.
     */
    public final void createFilter() {
        this.filter = new TransitionShaderInitializer();
    }

    public final void applyUniforms() {
        int i = this.effectType;
        if (i != 104) {
            if (i == 105) {
                // GL uniform writes go to the program currently in use, so the program is bound
                // before each setter.
                GLES20.glUseProgram(((TransitionShaderInitializer) this.filter).program);
                ((IntensityPassesSetting) ((TransitionShaderInitializer) this.filter).uniforms).setFloat("intensity", 0.3f);
                GLES20.glUseProgram(((TransitionShaderInitializer) this.filter).program);
                ((IntensityPassesSetting) ((TransitionShaderInitializer) this.filter).uniforms).setInt(5, "passes");
            }
        } else {
            GLES20.glUseProgram(((TransitionShaderInitializer) this.filter).program);
            ((IntensityPassesSetting) ((TransitionShaderInitializer) this.filter).uniforms).setFloat("intensity", 0.05f);
            GLES20.glUseProgram(((TransitionShaderInitializer) this.filter).program);
            ((IntensityPassesSetting) ((TransitionShaderInitializer) this.filter).uniforms).setInt(5, "passes");
        }
    }
}
