/*
 * Creates a ShaderProgram2 as its program; applying it binds that program with glUseProgram and
 * sets the colorSeparation uniform to 0.04 through the program's delegate.
 */
package unnamed;

import android.opengl.GLES20;

public final class ColorSeparationProgram extends BaseTask {
    @Override
    public final void createProgram() {
        this.program = new ShaderProgram2();
    }
    @Override
    public final void applyProgram() {
        ShaderProgram2 shprogram = (ShaderProgram2) this.program;
        GLES20.glUseProgram(shprogram.programId);
        ((UniformShader) shprogram.delegate).setFloat("colorSeparation", 0.04f);
    }
    public ColorSeparationProgram(String str, int i) {
        super(str, i);
    }
}
