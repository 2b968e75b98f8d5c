package unnamed;

/**
 * Asks its providers in order (protobuf's CompositeMessageInfoFactory role; DispatchHolder kind 1):
 * the first one that supports a class gives its message info.
 */
public final class CompositeMessageFactory implements MessageInfoProvider {
    public MessageInfoProvider[] factories = new MessageInfoProvider[0];

    @Override
    public boolean isSupported(Class messageType) {
        for (MessageInfoProvider factory : factories) {
            if (factory != null && factory.isSupported(messageType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object messageInfoFor(Class messageType) {
        for (MessageInfoProvider factory : factories) {
            if (factory != null && factory.isSupported(messageType)) {
                return factory.messageInfoFor(messageType);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: " + messageType.getName());
    }
}
