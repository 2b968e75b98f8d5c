/*
 * Reads an SVG document from a stream and wraps the parser's resulting document in a loader. The
 * stream is buffered if it cannot mark, and decompressed if it starts with the gzip signature. Its
 * first bytes are then checked for an entity declaration. If one is found, a SAX reader with
 * external entities disabled feeds SvgSaxHandler; otherwise the parser's own parseXml reads the
 * stream. The stream is closed on exit, whether parsing returns or throws.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public final class SvgLoader {
    public SvgDocument document;

    public static SvgLoader parse(InputStream inputStream) throws SvgParseException {
        SvgParser parser = new SvgParser();
        // The parser's state is reset field by field before use. Setting checkForEntities to true
        // enables the entity check below.
        parser.document = null;
        parser.currentElement = null;
        parser.ignoring = false;
        parser.inMetadataElement = false;
        parser.metadataTag = null;
        parser.metadataContents = null;
        parser.inStyleElement = false;
        parser.styleContents = null;
        parser.checkForEntities = true;
        // Peeking at header bytes needs mark and reset, so a stream without mark support is
        // wrapped in a buffer first.
        if (!inputStream.markSupported()) {
            inputStream = new BufferedInputStream(inputStream);
        }
        // A gzip stream starts with the bytes 0x1f 0x8b (read little-endian as 35615)
        try {
            inputStream.mark(3);
            int low = inputStream.read();
            // If fewer than two bytes are available, read returns -1 and the sum cannot equal
            // 35615, so the stream is left as it is.
            int magic = (inputStream.read() << 8) + low;
            inputStream.reset();
            if (magic == 35615) {
                // GZIPInputStream does not support mark, so it is buffered again for the later
                // entity check on the decompressed bytes.
                inputStream = new BufferedInputStream(new GZIPInputStream(inputStream));
            }
        } catch (IOException ignored) {
        }
        try {
            try {
                if (parser.checkForEntities) {
                    // The mark limit equals the buffer size, so reset stays valid after one read
                    // of up to 4096 bytes. A single read may return fewer bytes, and only those
                    // are searched.
                    inputStream.mark(4096);
                    byte[] head = new byte[4096];
                    int read = inputStream.read(head);
                    // Math.max turns the -1 from an empty stream into an empty prefix. The bytes
                    // are decoded with the platform's default charset.
                    String prefix = new String(head, 0, Math.max(read, 0));
                    inputStream.reset();
                    if (prefix.contains("<!ENTITY ")) {
                        // Documents declaring entities are read with SAX, external entities disabled
                        try {
                            SAXParserFactory factory = SAXParserFactory.newInstance();
                            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                            XMLReader xmlReader = factory.newSAXParser().getXMLReader();
                            SvgSaxHandler handler = new SvgSaxHandler(parser);
                            xmlReader.setContentHandler(handler);
                            // Registering the handler as the lexical handler too means it also
                            // receives comment, CDATA and DTD events.
                            xmlReader.setProperty("http://xml.org/sax/properties/lexical-handler", handler);
                            xmlReader.parse(new InputSource(inputStream));
                        } catch (ParserConfigurationException e) {
                            // Each failure is rethrown as SvgParseException with the original
                            // exception as its cause.
                            throw new SvgParseException("XML parser problem", e);
                        } catch (SAXException e) {
                            throw new SvgParseException("SVG parse error", e);
                        } catch (IOException e) {
                            throw new SvgParseException("Stream error", e);
                        }
                        SvgLoader loader = new SvgLoader();
                        loader.document = parser.document;
                        return loader;
                    }
                }
                // Reached when no entity declaration appears in the inspected prefix.
                parser.parseXml(inputStream);
            } catch (IOException e) {
                // Sniffing the stream failed; parse it directly
                parser.parseXml(inputStream);
            }
            SvgLoader loader = new SvgLoader();
            loader.document = parser.document;
            return loader;
        } finally {
            try {
                // Runs after the loader is built or an exception is thrown, closing the outermost
                // wrapper and, through it, the wrapped streams. A failure to close is ignored.
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
