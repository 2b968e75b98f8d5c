/*
 * Shader effect that also looks up the "startingAngle" uniform once its program is linked.
 */
package unnamed;

import android.opengl.GLES20;

public final class StartingAngleFilter extends EffectOptions2 {
    public int startingAngleLocation;

    @Override
    public final void onProgramLinked(int program) {
        super.onProgramLinked(program);
        // The location must be looked up before applyUniforms runs. GLES returns -1 if the program
        // has no such uniform.
        this.startingAngleLocation = GLES20.glGetUniformLocation(program, "startingAngle");
        applyUniforms(program);
    }
}
