/*
 * Represents a lexicon element that holds only uri and type attributes and has no children. It can
 * be built from a stack during a parent's parse, from an element or a parsed document, or directly
 * from a file, URL, stream, reader or string. Each of these last sources is parsed namespace-aware
 * into a document, whose root element then goes to init. Output goes either into a DOM tree or
 * into XML text. The text path makeTextDocument briefly detaches the parent link while rendering,
 * and toString uses it.
 */
package renrilio.relaxer.vxml20;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * VxmlLexicon - &lt;lexicon&gt; empty element.
 */
public class VxmlLexicon
    implements Serializable, Cloneable, IRNSContainer, IRVisitable, IRNode, IVxmlGrammarChoice
{
    /**
     * Namespace context read by both writers. Unlike the other element classes here, this one can
     * be replaced through rSetRNSContext.
     */
    private RNSContext rNSContext_ = new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
    private String uri_;
    private String type_;
    private IRNode parentRNode_;
    public VxmlLexicon(VxmlLexicon source) { setup(source); }
    public VxmlLexicon(RStack stack) { setup(stack); }
    /**
     * Copies the two attribute strings only; there is no child content to copy.
     */
    public void setup(VxmlLexicon source) {
        uri_ = source.uri_;
        type_ = source.type_; }
    /**
     * A Document is reduced to its root element, which must itself be the lexicon element for init
     * to read its attributes.
     */
    public void setup(Document document) { setup(document.getDocumentElement()); }
    public void setup(Element element) { init(element); }
    public void setup(RStack stack) { init(stack.popElement()); }
    /**
     * Only the attributes are read; any children of the element are not looked at here.
     */
    private void init(Element $element) {
        rNSContext_.declareNamespace($element);
        uri_ = URelaxer.getAttributePropertyAsString($element, "uri");
        type_ = URelaxer.getAttributePropertyAsString($element, "type"); }
    public Object clone() { return new VxmlLexicon(this); }
    /**
     * Uses the parent when it is a Document, otherwise the parent's owner document, and appends
     * the finished element last.
     */
    public void makeElement(Node parent) {
        Document $document;
        if (parent instanceof Document) {
            $document = (Document)parent; }
        else {
            $document = parent.getOwnerDocument(); }
        Element $element = $document.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "lexicon");
        rNSContext_.setupNamespace($element);
        if (uri_ != null) {
            URelaxer.setAttributePropertyByString($element, "uri", uri_); }
        if (type_ != null) {
            URelaxer.setAttributePropertyByString($element, "type", type_); }
        parent.appendChild($element); }
    public void setup(File file)
        throws IOException, SAXException, ParserConfigurationException {
        // A File is turned into a URL and parsed the same way as a URL.
        setup(file.toURI().toURL()); }
    public void setup(String uri)
        throws IOException, SAXException, ParserConfigurationException {
        // Every parsing overload passes the namespace-aware flag, which the namespace-qualified
        // checks and attribute reads here depend on.
        setup(UJAXP.getDocument(uri, UJAXP.FLAG_NAMESPACE_AWARE)); }
    public void setup(URL url)
        throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(url, UJAXP.FLAG_NAMESPACE_AWARE)); }
    public void setup(InputStream in)
        throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(in, UJAXP.FLAG_NAMESPACE_AWARE)); }
    public void setup(InputSource source)
        throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(source, UJAXP.FLAG_NAMESPACE_AWARE)); }
    public void setup(Reader reader)
        throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(reader, UJAXP.FLAG_NAMESPACE_AWARE)); }
    /**
     * Creates a new document with this lexicon as its root element.
     */
    public Document makeDocument() throws ParserConfigurationException {
        Document $document = UJAXP.makeDocument();
        makeElement($document);
        return $document; }
    public RNSContext rGetRNSContext() { return rNSContext_; }
    public void rSetRNSContext(RNSContext rNSContext) { rNSContext_ = rNSContext; }
    public String makeTextDocument() {
        StringBuffer $buffer = new StringBuffer();
        IRNode parentRNode = parentRNode_;
        parentRNode_ = null;		// the top of a document declares its namespace
        // The try/finally puts the original parent back even if rendering throws, so the node's
        // place in its tree is kept.
        try { makeTextElement($buffer); } finally { parentRNode_ = parentRNode; }
        return new String($buffer); }
    /**
     * Writes an explicit start and end tag with nothing between them, not a self-closing tag.
     */
    public void makeTextElement(StringBuffer $buffer) {
        String $prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        $buffer.append("<");
        URelaxer.makeQName($prefix, "lexicon", $buffer);
        rNSContext_.makeNSMappings($buffer);
        if (uri_ != null) {
            $buffer.append(" uri=\"").append(URelaxer.escapeAttrQuot(uri_)).append("\""); }
        if (type_ != null) {
            $buffer.append(" type=\"").append(URelaxer.escapeAttrQuot(type_)).append("\""); }
        $buffer.append(">");
        $buffer.append("</");
        URelaxer.makeQName($prefix, "lexicon", $buffer);
        $buffer.append(">"); }
    public void makeTextElement(Writer $buffer) throws IOException { $buffer.write(toString()); }
    public void makeTextElement(PrintWriter $buffer) { $buffer.print(toString()); }
    public void makeTextAttribute(StringBuffer $buffer) {  }
    public void makeTextAttribute(Writer $buffer) throws IOException {  }
    public void makeTextAttribute(PrintWriter $buffer) {  }
    /**
     * Because of this, the Writer and PrintWriter forms of makeTextElement also produce the
     * document form with the parent link cleared.
     */
    public String toString() { return makeTextDocument(); }
    public boolean enter(IRVisitor visitor) { return visitor.enter(this); }
    public void leave(IRVisitor visitor) { visitor.leave(this); }
    public IRNode rGetParentRNode() { return parentRNode_; }
    public void rSetParentRNode(IRNode parent) { parentRNode_ = parent; }
    /**
     * Always returns a new empty array, since this element has no child nodes.
     */
    public IRNode[] rGetRNodes() { return new IRNode[0]; }
    public static boolean isMatch(Element $element) {
        if (!URelaxer2.isTargetElement($element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "lexicon")) {
            return false; }
        RStack $stack = new RStack($element);
        // Accepts a lexicon element only if the stack over its children reports it empty from the
        // start.
        return $stack.isEmptyElement(); }
    public static boolean isMatch(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        return isMatch($element); }
    /**
     * Peeks and pops only on a match, so a non-matching element stays on the stack for the
     * caller's next test.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        if (isMatch($element)) {
            stack.popElement(); return true; }
        return false; }
}
