// Local message type of the app's flattened protobuf-javalite internals (the copy shaded into
// datastore-preferences-core, whose 1.0.0 jar is on the build as androidx.datastore.preferences.protobuf):
// the message type the writer roles take (TaggedHolder / CodedOutput.writeMessage with a MessageSchema).
// Local because those roles pass it with the served Schema, which is package-private there, and the
// preferences holders (PreferencesProto) implement it; the served MessageLite is not used by these callers.
package unnamed;

public interface ProtoMessage {
    // ---- MessageLite's size/write, as the preferences serializer calls them ----
    default int getSerializedSize() {
        throw new UnsupportedOperationException("no wire format for " + getClass().getName());
    }

    default void writeTo(androidx.datastore.preferences.protobuf.CodedOutputStream output) throws java.io.IOException {
        throw new UnsupportedOperationException("no wire format for " + getClass().getName());
    }
}
