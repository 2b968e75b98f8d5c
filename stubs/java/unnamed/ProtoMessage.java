// Stand-in for protobuf-javalite MessageLite (flattened into the app; protobuf is not on the build):
// the message type the writer roles take.
package unnamed;

public interface ProtoMessage {
}
