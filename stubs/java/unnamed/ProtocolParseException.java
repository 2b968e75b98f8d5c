// Stand-in for protobuf-javalite InvalidProtocolBufferException (not served): malformed bytes in a
// message being parsed.
package unnamed;

import java.io.IOException;

public class ProtocolParseException extends IOException {
    public ProtocolParseException(String message) {
        super(message);
    }
}
