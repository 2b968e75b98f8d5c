/*
 * Draws one texture onto a quad inside a viewport with a single shader program. Each draw rebuilds
 * the scale and translate matrices from its arguments, resets projection to identity and uploads
 * them. It then points the position and texture coordinate attributes at their buffers, binds the
 * texture, draws and disables both attribute arrays again. The program, texture, buffers and
 * matrices are not set by the constructor and must be assigned before draw is called.
 */
package unnamed;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.Buffer;
import java.nio.FloatBuffer;

public final class QuadRenderer extends BaseRenderer {
    public FloatBuffer vertexCoords;
    public FloatBuffer texCoords;
    /**
     * Used instead of texCoords when draw is called with flipTexture true.
     */
    public FloatBuffer flippedTexCoords;
    public ShaderProgram4 program;
    public TextureHandle texture;
    /**
     * Each must hold 16 floats; a matrix of any other length is not uploaded to the program.
     */
    public float[] scaleMatrix;
    public float[] translateMatrix;
    public float[] projectionMatrix;

    public final void draw(
            int textureHandle,
            int x,
            int y,
            int viewWidth,
            int viewHeight,
            boolean flipTexture,
            float scaleX,
            float scaleY,
            float translateX,
            float translateY) {
        GLES20.glUseProgram(this.programId);
        // Limits output to the given pixel rectangle of the current render target.
        GLES20.glViewport(x, y, viewWidth, viewHeight);
        Matrix.setIdentityM(this.scaleMatrix, 0);
        Matrix.setIdentityM(this.translateMatrix, 0);
        // Projection is identity on every draw, so only scale and translate change vertex
        // positions.
        Matrix.setIdentityM(this.projectionMatrix, 0);
        Matrix.scaleM(this.scaleMatrix, 0, scaleX, scaleY, 1.0f);
        Matrix.translateM(this.translateMatrix, 0, translateX, translateY, 0.0f);
        ShaderProgram4 shaderProgram4 = this.program;
        float[] fArr = this.scaleMatrix;
        if (fArr != null && fArr.length == 16) {
            GLES20.glUniformMatrix4fv(shaderProgram4.scaleMatrixHandle, 1, false, fArr, 0);
        }
        float[] fArr2 = this.translateMatrix;
        if (fArr2 != null && fArr2.length == 16) {
            GLES20.glUniformMatrix4fv(shaderProgram4.translateMatrixHandle, 1, false, fArr2, 0);
        }
        float[] fArr3 = this.projectionMatrix;
        if (fArr3 != null && fArr3.length == 16) {
            GLES20.glUniformMatrix4fv(shaderProgram4.projectionMatrixHandle, 1, false, fArr3, 0);
        }
        GLES20.glEnableVertexAttribArray(shaderProgram4.positionHandle);
        FloatBuffer floatBuffer = this.vertexCoords;
        // Rewinds the buffer so GL reads from the first vertex whatever earlier use moved its
        // position; each vertex is 2 tightly packed floats.
        floatBuffer.position(0);
        GLES20.glVertexAttribPointer(shaderProgram4.positionHandle, 2, 5126, false, 0, (Buffer) floatBuffer);
        if (flipTexture) {
            FloatBuffer floatBuffer2 = this.flippedTexCoords;
            GLES20.glEnableVertexAttribArray(shaderProgram4.texCoordHandle);
            floatBuffer2.position(0);
            GLES20.glVertexAttribPointer(shaderProgram4.texCoordHandle, 2, 5126, false, 0, (Buffer) floatBuffer2);
        } else {
            FloatBuffer floatBuffer3 = this.texCoords;
            GLES20.glEnableVertexAttribArray(shaderProgram4.texCoordHandle);
            floatBuffer3.position(0);
            GLES20.glVertexAttribPointer(shaderProgram4.texCoordHandle, 2, 5126, false, 0, (Buffer) floatBuffer3);
        }
        TextureHandle textureHandle2 = this.texture;
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, textureHandle);
        // The sampler uniform is set to unit 0, where textureHandle was just bound.
        GLES20.glUniform1i(textureHandle2.samplerHandle, 0);
        // Four vertices from the two attribute arrays make up the quad.
        GLES20.glDrawArrays(5, 0, 4);
        // Disabling the arrays afterwards keeps them from affecting later draws with other
        // programs.
        GLES20.glDisableVertexAttribArray(shaderProgram4.positionHandle);
        GLES20.glDisableVertexAttribArray(shaderProgram4.texCoordHandle);
    }

    public QuadRenderer() {
        super(0);
    }
}
