/*
 * A checked IOException raised when a CodedOutputStream writing into a flat byte array runs out of
 * room. All four constructors use one fixed message. The two that take an explanation build the
 * message with MiscUtils.concatStrings from that text, a colon and the explanation.
 */
package unnamed;

import java.io.IOException;

public final class OutOfSpaceException extends IOException {
    private static final long serialVersionUID = -6947486886997889499L;

    public OutOfSpaceException() {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.");
    }

    public OutOfSpaceException(String explanation) {
        super(MiscUtils.concatStrings("CodedOutputStream was writing to a flat byte array and ran out of space.: ", explanation));
    }

    public OutOfSpaceException(String explanation, Throwable cause) {
        super(MiscUtils.concatStrings("CodedOutputStream was writing to a flat byte array and ran out of space.: ", explanation), cause);
    }

    public OutOfSpaceException(Throwable cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }
}
