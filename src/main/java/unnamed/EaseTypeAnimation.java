/*
 * Tunes a transition shader to one of eight presets of scale, smoothness and seed, picked by the
 * ease-type code given at construction. init creates the shader program and configure then sets
 * its parameters, so init has to run before configure.
 */
package unnamed;

public final class EaseTypeAnimation extends EffectType {
    public final int easeType;

    public EaseTypeAnimation(String str, int easeType) {
        // The code goes to the superclass as well and is also kept here, because configure
        // switches on it.
        super(str, easeType);
        this.easeType = easeType;
    }

    @Override
    public final void init() {
        // Each call replaces the program, so a later configure tunes the new instance.
        this.program = new TransitionShaderProgram();
    }

    @Override
    public final void configure() {
        // Codes 255 to 262 come in pairs that share scale and seed; the first of each pair has
        // smoothness 0 and the second a small positive one. Any other code leaves the program's
        // parameters untouched.
        switch (this.easeType) {
            // Only 255 and 256 use seed 100 with scale 1; the rest use seed 1.
            case 255:
                ((TransitionShaderProgram) this.program).setScale(1.0f);
                ((TransitionShaderProgram) this.program).setSmoothness(0.0f);
                ((TransitionShaderProgram) this.program).setSeed(100.0f);
                break;
            case 256:
                ((TransitionShaderProgram) this.program).setScale(1.0f);
                ((TransitionShaderProgram) this.program).setSmoothness(0.1f);
                ((TransitionShaderProgram) this.program).setSeed(100.0f);
                break;
            case 257:
                ((TransitionShaderProgram) this.program).setScale(4.0f);
                ((TransitionShaderProgram) this.program).setSmoothness(0.0f);
                ((TransitionShaderProgram) this.program).setSeed(1.0f);
                break;
            case 258:
                ((TransitionShaderProgram) this.program).setScale(4.0f);
                ((TransitionShaderProgram) this.program).setSmoothness(0.1f);
                ((TransitionShaderProgram) this.program).setSeed(1.0f);
                break;
            case 259:
                ((TransitionShaderProgram) this.program).setScale(20.0f);
                ((TransitionShaderProgram) this.program).setSmoothness(0.0f);
                ((TransitionShaderProgram) this.program).setSeed(1.0f);
                break;
            // 260 and 262 use smoothness 0.2, while 256 and 258 use 0.1.
            case 260:
                ((TransitionShaderProgram) this.program).setScale(20.0f);
                ((TransitionShaderProgram) this.program).setSmoothness(0.2f);
                ((TransitionShaderProgram) this.program).setSeed(1.0f);
                break;
            case 261:
                ((TransitionShaderProgram) this.program).setScale(70.0f);
                ((TransitionShaderProgram) this.program).setSmoothness(0.0f);
                ((TransitionShaderProgram) this.program).setSeed(1.0f);
                break;
            case 262:
                ((TransitionShaderProgram) this.program).setScale(70.0f);
                ((TransitionShaderProgram) this.program).setSmoothness(0.2f);
                ((TransitionShaderProgram) this.program).setSeed(1.0f);
                break;
        }
    }
}
