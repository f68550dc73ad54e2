/*
 * Builds a fresh DocumentBuilder for each call and hands the source to it, returning the parsed
 * DOM tree or an empty document.
 */
package renrilio.relaxer.vxml20;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * UJAXP - parses documents through JAXP. Flag 2 asks for a namespace aware
 * parser, 0 for a plain one.
 */
public class UJAXP {
    public static final int FLAG_NAMESPACE_AWARE = 2;
    private static DocumentBuilder getBuilder(int flags) throws ParserConfigurationException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Only the bit with value 2 is tested, so flags 3 is namespace aware too. Without that
        // bit, elements carry no namespace URI or local name, and the URI-based isMatch tests of
        // the element classes reject them.
        factory.setNamespaceAware((flags & FLAG_NAMESPACE_AWARE) != 0);
        return factory.newDocumentBuilder(); }
    /** Parses the document at a URI or a file path. */
    public static Document getDocument(String uri, int flags)
        throws IOException, SAXException, ParserConfigurationException {
        return getBuilder(flags).parse(uri); }
    public static Document getDocument(URL url, int flags)
        throws IOException, SAXException, ParserConfigurationException {
        // The URL is passed on in its string form, so the builder opens it itself.
        return getBuilder(flags).parse(url.toExternalForm()); }
    public static Document getDocument(InputStream in, int flags)
        throws IOException, SAXException, ParserConfigurationException {
        return getBuilder(flags).parse(in); }
    public static Document getDocument(InputSource source, int flags)
        throws IOException, SAXException, ParserConfigurationException {
        return getBuilder(flags).parse(source); }
    public static Document getDocument(Reader reader, int flags)
        throws IOException, SAXException, ParserConfigurationException {
        return getBuilder(flags).parse(new InputSource(reader)); }
    /**
     * Flags are 0 here; elements that the classes create with createElementNS still get their
     * namespace.
     */
    public static Document makeDocument() throws ParserConfigurationException {
        return getBuilder(0).newDocument(); }
}
