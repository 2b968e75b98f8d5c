// Stand-in for protobuf-javalite Schema (flattened into the app; the served datastore-preferences-core
// keeps its shaded Schema package-private): writes a message's fields through a writer (TaggedHolder's
// writer role, kind 11).
package unnamed;

import java.io.IOException;

public interface MessageSchema {
    void writeTo(Object message, TaggedHolder writer) throws IOException;
}
