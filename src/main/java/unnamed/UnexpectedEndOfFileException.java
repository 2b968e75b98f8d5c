package unnamed;

import java.io.IOException;

/**
 * Indicates that a file reached its end even though there was
 * data expected afterwards.
 */
public final class UnexpectedEndOfFileException extends IOException
{
    /**
     * Serial ID.
     */
    private static final long serialVersionUID = 1L;

    public UnexpectedEndOfFileException()
    {
        // The message is fixed. No cause or file position is recorded.
        super("Unexpectedly reached end of a file");
    }
}
