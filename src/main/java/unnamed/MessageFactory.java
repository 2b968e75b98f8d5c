package unnamed;

/**
 * Message info of generated lite messages (protobuf's GeneratedMessageInfoFactory role): the
 * default provider of DispatchHolder kind 1. Supports no class unless a subclass says otherwise;
 * asking for an unsupported class throws.
 */
public class MessageFactory implements MessageInfoProvider {
    public static final MessageFactory DEFAULT_INSTANCE = new MessageFactory(0);
    public final int kind;

    public MessageFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isSupported(Class messageType) {
        return false;
    }

    @Override
    public Object messageInfoFor(Class messageType) {
        throw new UnsupportedOperationException("This is supposed to be overridden by subclasses.");
    }
}
