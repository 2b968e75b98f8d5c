/*
 * Three-argument function that returns a new ChannelSendBlock bound to the stored channel and to
 * its third argument.
 */
package unnamed;

public final class FlowBuilderLambda extends FunctionBase implements TriFunction {
    final ChannelImpl channel;

    public FlowBuilderLambda(ChannelImpl channel) {
        super(3);
        this.channel = channel;
    }

    @Override
    public Object invoke(Object scope, Object value, Object it) {
        CacheManager.verify(scope);
        // The untyped entry only checks the scope through CacheManager.verify. It then calls the
        // typed overload with a null scope, not the one it was given.
        return invoke((CollectorScope) null, value, it);
    }

    public final SuspendBlock invoke(CollectorScope scope, Object value, Object it) {
        return new ChannelSendBlock(it, this.channel, scope);
    }
}
