/*
 * Registers the "amplitude" and "speed" shader uniforms after the parent's own, then resolves them
 * against the given program.
 */
package unnamed;

public final class AmplitudeSpeedParams extends EffectOptions2
{

    @Override
    public final void initParameters(int shaderProgram)
    {
        super.initParameters(shaderProgram);
        addUniform("amplitude");
        addUniform("speed");
        resolveUniforms(shaderProgram);
    }
}
