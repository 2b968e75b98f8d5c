/*
 * Task whose model is a FixedEffectState built with the argument 20.
 */
package unnamed;

public final class ParticleEffect extends BaseTask
{
    public ParticleEffect(final String s, final int n) {
        super(s, n);
    }
    
    @Override
    public final void createModel() {
        this.model = new FixedEffectState(20);
    }
}
