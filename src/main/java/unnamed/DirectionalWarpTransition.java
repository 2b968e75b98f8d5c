/*
 * GL transition whose program links the shared transition main fragment shader with the
 * directional-warp shader, and which exposes a two-component direction uniform.
 */
package unnamed;

public final class DirectionalWarpTransition extends GlProgramBase {
    @Override
    public final void initProgram() {
        ShaderProgram3 shaderProgram = new ShaderProgram3();
        shaderProgram.loadShaders(35632, new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/directionalwarp.glsl"});
        this.program = shaderProgram;
    }

    /**
     * Must be called after initProgram has set program; before that, the setUniform call fails on
     * a null program.
     */
    public final void setDirection(float f, float f2) {
        ((ShaderProgram3) this.program).setUniform("direction", f, f2);
    }
}
