// Local CodedOutputStream of the app's flattened protobuf-javalite internals (the copy shaded into
// datastore-preferences-core, whose 1.0.0 jar is on the build): the abstract output the writer role
// (TaggedHolder kind 11) forwards to; writer is the back-link that TaggedHolder(CodedOutput) sets. Local
// because the served androidx.datastore.preferences.protobuf.CodedOutputStream keeps that back-link
// (wrapper, a package-private CodedOutputStreamWriter) and its logger out of reach. Concrete outputs
// implement the writes.
package unnamed;

import java.io.IOException;
import java.util.logging.Logger;

public abstract class CodedOutput {
    public static final Logger logger = Logger.getLogger(CodedOutput.class.getName());

    public TaggedHolder writer;

    public abstract void writeTag(int fieldNumber, int wireType) throws IOException;

    public abstract void writeInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeUInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeUInt64(int fieldNumber, long value) throws IOException;

    public abstract void writeFixed32(int fieldNumber, int value) throws IOException;

    public abstract void writeFixed64(int fieldNumber, long value) throws IOException;

    public abstract void writeBool(int fieldNumber, boolean value) throws IOException;

    public abstract void writeBytes(int fieldNumber, ByteSequence value) throws IOException;

    public abstract void writeMessage(int fieldNumber, ProtoMessage value, MessageSchema schema) throws IOException;
}
