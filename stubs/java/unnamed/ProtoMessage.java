// Stand-in for protobuf-javalite MessageLite (flattened into the app; protobuf is not on the build):
// the message type the writer roles take.
package unnamed;

public interface ProtoMessage {
    // ---- appended by helper-23: MessageLite's size/write, as the preferences serializer calls them ----
    default int getSerializedSize() {
        throw new UnsupportedOperationException("no wire format for " + getClass().getName());
    }

    default void writeTo(BufferedCodedOutput output) throws java.io.IOException {
        throw new UnsupportedOperationException("no wire format for " + getClass().getName());
    }
}
