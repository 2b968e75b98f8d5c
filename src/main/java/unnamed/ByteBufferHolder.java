/*
 * Passes its service name and state up to BaseTask, and its initState installs a FixedEffectState
 * built with 16.
 */
package unnamed;

public final class ByteBufferHolder extends BaseTask {
    public ByteBufferHolder(String serviceName, int state) {
        super(serviceName, state);
    }

    @Override
    public final void initState() {
        this.effectState = new FixedEffectState(16);
    }
}
