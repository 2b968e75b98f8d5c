/*
 * Decodes an HTTP chunked body on top of BaseBodySource. Each read first parses a hex size line
 * (with optional ";" extensions) when no chunk is in progress, then reads at most the bytes left
 * in the current chunk, tracking them in remainingBytes. A zero-size chunk ends the body: trailer
 * headers are read and passed with the cookie jar to ResponseHeaderHandler, and the source is
 * ended as successful. close tries for up to 100 ms to discard whatever body remains and ends the
 * source as failed if that does not succeed.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

/**
 * A source that reads the HTTP body in chunks.
 */
public final class ChunkedBodySource extends BaseBodySource {

	public final HttpResponseReader reader;
	/**
	 * -1 means no chunk header has been read yet; 0 means the current chunk is used up and its
	 * trailing CRLF still has to be skipped.
	 */
	public long remainingBytes = -1L;
	public boolean hasMoreChunks = true;
	public final Trailers trailers;

	public ChunkedBodySource(HttpResponseReader connection, Trailers trailers) {
		super(connection);
		this.reader = connection;
		this.trailers = trailers;
	}

	@Override
	public final long read(BufferChunk sink, long byteCount) {
		try {
			if (byteCount < 0) {
				throw new IllegalArgumentException(TextJoiner.concat("byteCount < 0: ", byteCount));
			}
			if (super.closed) {
				throw new IllegalStateException("closed");
			}
			if (!hasMoreChunks) {
				return -1;
			}

			if (remainingBytes == 0L || remainingBytes == -1L) {
				// Read chunk size
				if (remainingBytes != -1L) {
					// Skip CRLF at the end of chunk.
					reader.source.readLine();
				}
				try {
					// A line such as "1a;name=val" gives 26 and is accepted; "1a junk" fails the
					// check below because the rest neither is empty nor starts with ";".
					remainingBytes = reader.source.readHexLong();
					String line = reader.source.readLine().trim();
					if (remainingBytes < 0 || (!line.isEmpty() && !line.startsWith(";"))) {
						throw new ProtocolException("expected chunk size and optional extensions but was \""
										+ remainingBytes + line + "\"");
					}
				} catch (NumberFormatException e) {
					throw new ProtocolException(e.getMessage());
				}

				// Size 0 marks the last chunk, so trailers are consumed here and no further bytes
				// are returned.
				if (remainingBytes == 0L) {
					hasMoreChunks = false;
					ResponseHeaderHandler.receive(reader.client.cookieJar, trailers, reader.readHeaders());
					endSource(true, null);
				}

				if (!hasMoreChunks) {
					return -1;
				}
			}

			// Clamping keeps a read from crossing a chunk boundary: with byteCount 8192 and
			// remainingBytes 26, at most 26 bytes are read.
			long read = super.read(sink, Math.min(byteCount, remainingBytes));
			// The stream ending inside a chunk is a protocol error; the source is ended as failed
			// before the error is thrown.
			if (read == -1) {
				ProtocolException e = new ProtocolException("unexpected end of stream");
				endSource(false, e);
				throw e;
			}

			remainingBytes -= read;
			return read;
		} catch (Throwable thrown) {
			// Passes ProtocolException and other checked exceptions through unchanged even though
			// read declares none.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final void close() {
		if (closed) {
			return;
		}

		if (hasMoreChunks) {
			boolean removed = false;
			try {
				// discard may throw IOException without declaring it
				if (false) {
					throw (IOException) null;
				}
				// Draining the unread chunks is bounded to 100 ms; a failed or unfinished drain
				// falls through to endSource(false, null).
				removed = BoundsUtil.discard(this, 100, TimeUnit.MILLISECONDS);
			} catch (IOException ignored) {
			}

			if (!removed) {
				endSource(false, null);
			}
		}

		super.closed = true;
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
