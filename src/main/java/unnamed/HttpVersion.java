package unnamed;

/**
 * HTTP protocol version of a parsed status line (okhttp's Protocol role): "HTTP/1.0" (also used
 * for "ICY" lines) or "HTTP/1.1".
 */
public enum HttpVersion {
    HTTP_1_0,
    HTTP_1_1
}
