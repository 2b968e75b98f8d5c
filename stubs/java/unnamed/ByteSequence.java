// Stand-in for protobuf-javalite ByteString (flattened into the app; not on the build): the bytes
// type the writer roles take.
package unnamed;

public abstract class ByteSequence {
}
