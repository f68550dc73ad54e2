/*
 * Models the rule element of the VXML namespace: optional id and scope attributes plus an ordered
 * list of mixed children that may be RString, VxmlToken, VxmlRuleref, VxmlItem, VxmlOneOf, VxmlTag
 * or VxmlExample nodes. It can be built from an RStack, an Element, a whole Document, or a file,
 * URI, URL, stream, input source or reader that UJAXP parses namespace-aware before the root
 * element is read. init walks the children in order and adds each one as a typed node whose parent
 * link points back here. makeElement, makeTextElement and makeTextDocument walk content_ in the
 * same order to write DOM or markup. The static isMatch tests whether an element is a rule whose
 * child elements all fit the allowed types, and isMatchHungry also pops it.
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
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * VxmlRule - &lt;rule&gt; element with mixed content.
 */
public class VxmlRule
    implements Serializable, Cloneable, IRNSContainer, IRVisitable, IRNode, IVxmlGrammarChoice
{
    private RNSContext rNSContext_ = new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
    private String id_;
    private String scope_;
    /**
     * Children in document order, each an IVxmlRuleMixed; output keeps this order, and addContent
     * is the entry point that also sets each child's parent link.
     */
    private List content_ = new ArrayList();		// IVxmlRuleMixed
    private IRNode parentRNode_;
    public VxmlRule(VxmlRule source) { setup(source); }
    public VxmlRule(RStack stack) { setup(stack); }
    /**
     * Deep copy: each child is cloned and re-added so that the copies point to this rule as their
     * parent; clearing first makes setup replace the existing content rather than append to it.
     */
    public void setup(VxmlRule source) {
        id_ = source.id_;
        scope_ = source.scope_;
        content_.clear();
        for (int i = 0, s = source.content_.size(); i < s; ++i) {
            addContent((IVxmlRuleMixed)((IVxmlRuleMixed)source.content_.get(i)).clone()); } }
    /**
     * Treats the document's root element as the rule, whatever its name, because no isMatch check
     * runs on this path.
     */
    public void setup(Document document) { setup(document.getDocumentElement()); }
    public void setup(Element element) { init(element); }
    public void setup(RStack stack) { init(stack.popElement()); }
    /**
     * Running init again on an existing object replaces id, scope and all content, since content_
     * is cleared before the child loop starts.
     */
    private void init(Element $element) {
        RStack $stack = new RStack($element);
        rNSContext_.declareNamespace($element);
        id_ = URelaxer.getAttributePropertyAsString($element, "id");
        scope_ = URelaxer.getAttributePropertyAsString($element, "scope");
        content_.clear();
        // Each pass tries the types in a fixed order and builds the first one that matches, which
        // pops that child off $stack. The first child that none of the seven accepts ends the
        // loop, and neither it nor any later child is read. Example: for the children token, an
        // element none accept, then ruleref, only a VxmlToken is added and the ruleref is dropped.
        while (true) {
            if (RString.isMatch($stack)) {
                addContent(new RString($stack)); }
            else if (VxmlToken.isMatch($stack)) {
                addContent(new VxmlToken($stack)); }
            else if (VxmlRuleref.isMatch($stack)) {
                addContent(new VxmlRuleref($stack)); }
            else if (VxmlItem.isMatch($stack)) {
                addContent(new VxmlItem($stack)); }
            else if (VxmlOneOf.isMatch($stack)) {
                addContent(new VxmlOneOf($stack)); }
            else if (VxmlTag.isMatch($stack)) {
                addContent(new VxmlTag($stack)); }
            else if (VxmlExample.isMatch($stack)) {
                addContent(new VxmlExample($stack)); }
            else {
                break; } } }
    public Object clone() { return new VxmlRule(this); }
    /**
     * Children are built into the new element, in content_ order, before that element is appended
     * to the parent.
     */
    public void makeElement(Node parent) {
        Document $document;
        if (parent instanceof Document) {
            $document = (Document)parent; }
        else {
            $document = parent.getOwnerDocument(); }
        Element $element = $document.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "rule");
        rNSContext_.setupNamespace($element);
        if (id_ != null) {
            URelaxer.setAttributePropertyByString($element, "id", id_); }
        if (scope_ != null) {
            URelaxer.setAttributePropertyByString($element, "scope", scope_); }
        for (int i = 0, s = content_.size(); i < s; ++i) {
            ((IVxmlRuleMixed)content_.get(i)).makeElement($element); }
        parent.appendChild($element); }
    /**
     * A File is converted to a URL and then read like any other URL.
     */
    public void setup(File file)
        throws IOException, SAXException, ParserConfigurationException {
        setup(file.toURI().toURL()); }
    public void setup(String uri)
        throws IOException, SAXException, ParserConfigurationException {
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
     * Returns a new document whose root element is this rule.
     */
    public Document makeDocument() throws ParserConfigurationException {
        Document $document = UJAXP.makeDocument();
        makeElement($document);
        return $document; }
    public RNSContext rGetRNSContext() { return rNSContext_; }
    /**
     * Replaces the namespace context that supplies prefixes and xmlns mappings on output.
     */
    public void rSetRNSContext(RNSContext rNSContext) { rNSContext_ = rNSContext; }
    /**
     * A null item is still stored in content_; only a non-null item gets its parent link set to
     * this rule.
     */
    public void addContent(IVxmlRuleMixed item) {
        content_.add(item);
        if (item != null) {
            item.rSetParentRNode(this); } }
    public String makeTextDocument() {
        StringBuffer $buffer = new StringBuffer();
        IRNode parentRNode = parentRNode_;
        parentRNode_ = null;		// the top of a document declares its namespace
        // The finally block restores the parent link even if writing throws, so the node stays
        // linked into its tree afterwards.
        try { makeTextElement($buffer); } finally { parentRNode_ = parentRNode; }
        return new String($buffer); }
    public void makeTextElement(StringBuffer $buffer) {
        String $prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        $buffer.append("<");
        URelaxer.makeQName($prefix, "rule", $buffer);
        rNSContext_.makeNSMappings($buffer);
        if (id_ != null) {
            $buffer.append(" id=\"").append(URelaxer.escapeAttrQuot(id_)).append("\""); }
        if (scope_ != null) {
            $buffer.append(" scope=\"").append(URelaxer.escapeAttrQuot(scope_)).append("\""); }
        // Before the start tag closes, each child may add attributes through makeTextAttribute;
        // the element children add none. The children's own markup then follows in order.
        for (int i = 0, s = content_.size(); i < s; ++i) {
            ((IVxmlRuleMixed)content_.get(i)).makeTextAttribute($buffer); }
        $buffer.append(">");
        for (int i = 0, s = content_.size(); i < s; ++i) {
            ((IVxmlRuleMixed)content_.get(i)).makeTextElement($buffer); }
        $buffer.append("</");
        URelaxer.makeQName($prefix, "rule", $buffer);
        $buffer.append(">"); }
    /**
     * Writer and PrintWriter output goes through toString and therefore through makeTextDocument,
     * so the parent link is cleared while the text is written.
     */
    public void makeTextElement(Writer $buffer) throws IOException { $buffer.write(toString()); }
    public void makeTextElement(PrintWriter $buffer) { $buffer.print(toString()); }
    public void makeTextAttribute(StringBuffer $buffer) {  }
    public void makeTextAttribute(Writer $buffer) throws IOException {  }
    public void makeTextAttribute(PrintWriter $buffer) {  }
    /**
     * Delegates to makeTextDocument, so a rule renders as a document top even when it has a
     * parent.
     */
    public String toString() { return makeTextDocument(); }
    public boolean enter(IRVisitor visitor) { return visitor.enter(this); }
    public void leave(IRVisitor visitor) { visitor.leave(this); }
    public IRNode rGetParentRNode() { return parentRNode_; }
    public void rSetParentRNode(IRNode parent) { parentRNode_ = parent; }
    /**
     * Returns a new array of the children, so changing that array leaves content_ alone.
     */
    public IRNode[] rGetRNodes() { return (IRNode[])content_.toArray(new IRNode[content_.size()]); }
    public static boolean isMatch(Element $element) {
        if (!URelaxer2.isTargetElement($element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "rule")) {
            return false; }
        RStack $stack = new RStack($element);
        // Each pass pops at most one child, because the || chain stops at the first hungry matcher
        // that consumes it. The loop ends when none accepts the next child, and the rule matches
        // only if the stack is then empty. Example: with children token and ruleref, the first
        // pass takes the token, the second takes the ruleref, and the third finds nothing, leaving
        // isEmptyElement to decide. No RString step takes part in this loop.
        while (VxmlToken.isMatchHungry($stack)
               || VxmlRuleref.isMatchHungry($stack)
               || VxmlItem.isMatchHungry($stack)
               || VxmlOneOf.isMatchHungry($stack)
               || VxmlTag.isMatchHungry($stack)
               || VxmlExample.isMatchHungry($stack)) {}
        return $stack.isEmptyElement(); }
    public static boolean isMatch(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        return isMatch($element); }
    /**
     * Pops only on a match, so a failed test leaves the caller's stack unchanged.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        if (isMatch($element)) {
            stack.popElement(); return true; }
        return false; }
}
