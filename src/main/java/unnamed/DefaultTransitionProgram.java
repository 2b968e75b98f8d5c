/*
 * Sets up a transition program whose effect state is a FixedEffectState built with 4.
 */
package unnamed;

public final class DefaultTransitionProgram extends BaseTask
{
    public DefaultTransitionProgram(String textureSwitcher, int resId)
    {
        super(textureSwitcher, resId);
    }

    @Override
    public final void initState()
    {
        this.state = new FixedEffectState(4);
    }
}
