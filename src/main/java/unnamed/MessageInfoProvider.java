package unnamed;

/**
 * Gives the message info of a protobuf message class (protobuf's MessageInfoFactory role;
 * DispatchHolder kind 1). isSupported tells whether this provider knows the class.
 */
public interface MessageInfoProvider {
    boolean isSupported(Class messageType);

    Object messageInfoFor(Class messageType);
}
