/*
 * GL transition whose program, an IntensityEffect, is built from the shared transition main
 * fragment shader combined with the fade-grayscale shader source.
 */
package unnamed;

public final class FadeGrayscaleTransition extends GlProgramBase {
    @Override
    public final void initProgram() {
        IntensityEffect intensityEffect = new IntensityEffect();
        intensityEffect.loadShaders(35632, new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/fadegrayscale.glsl"});
        this.program = intensityEffect;
    }
}
