/*
 * GL transition whose program, an EffectOptions, is built from the shared transition main fragment
 * shader combined with the undulating burn-out shader source.
 */
package unnamed;

public final class UndulatingBurnOutTransition extends GlProgramBase {
    @Override
    public final void initProgram() {
        EffectOptions effectOptions = new EffectOptions();
        effectOptions.loadShaders(35632, new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/undulatingBurnOut1.glsl"});
        this.program = effectOptions;
    }
}
