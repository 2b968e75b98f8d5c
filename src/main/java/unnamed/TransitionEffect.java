/*
 * A GL program for a swap-style transition. initShaders builds a ShaderProgram from two
 * fragment-shader assets and stores it in program. Each setter makes programId current and then
 * writes one float uniform through that ShaderProgram, so initShaders must run before any setter.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * 转场着色器效果，可设置深度、透视和反射参数。
 */
public final class TransitionEffect extends GlProgramBase {

         @Override
         public final void initShaders ()  {
             ShaderProgram shaderProgram = new ShaderProgram();
             // Both asset paths are passed together, in this order, as one fragment-shader load.
             shaderProgram.loadShaders(GLES20.GL_FRAGMENT_SHADER, new String[]{
                     "transitions/TransitionMainFragmentShader.glsl",

                     "transitions/swap.glsl"});
             program = shaderProgram;
         }

        //深度
         public final void setDepth(float depth) {
             // The program is made current first, because uniform writes apply to the current
             // program. This must run on the thread that owns the GL context.
             GLES20.glUseProgram(programId);

             ShaderProgram program1 = (ShaderProgram) program;
                    program1.setFloat("depth", depth);


         }

        //透视
        public final void setPerspective(float perspective) {
            // Same sequence as setDepth: bind the program, then write the uniform.
            GLES20.glUseProgram(programId);

            ShaderProgram program1 = (ShaderProgram) program;
                    program1.setFloat("perspective", perspective);

        }

        //反射（始终写入 0.5）
        public final void setReflection(float reflection) {
            GLES20.glUseProgram(programId);

            ShaderProgram program1 = (ShaderProgram) program;
                    program1.setFloat("reflection", 0.5f);

        }

}
