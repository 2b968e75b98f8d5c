/*
 * Writer that collects characters into a line buffer and empties it at each newline, flush or
 * close.
 */
package unnamed;

import java.io.Writer;

/**
 * Writer that buffers characters and takes each completed line out of the buffer.
 */
public final class LineBufferWriter extends Writer {
    public final StringBuilder lineBuffer = new StringBuilder(128);

    public final void flushLine() {
        if (lineBuffer.length() > 0) {
            lineBuffer.toString();
            lineBuffer.delete(0, lineBuffer.length());
        }
    }

    @Override
    public void close() {
        flushLine();
    }

    @Override
    public void flush() {
        flushLine();
    }

    /**
     * Newline characters are never stored; each one ends the current line, while carriage returns
     * are kept. A trailing partial line waits until flush or close.
     */
    @Override
    public void write(char[] cbuf, int off, int len) {
        for (int i = 0; i < len; i++) {
            char c = cbuf[off + i];
            if (c == '\n') {
                flushLine();
            } else {
                lineBuffer.append(c);
            }
        }
    }
}
