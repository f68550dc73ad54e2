/*
 * Maps a <native> element, with an optional with attribute and text content, to an object and
 * back. Parsing pops one element from the caller's RStack and copies the attribute and the text.
 * makeElement and makeTextElement emit them again, and the text form escapes the content as
 * character data. It is a leaf: no child nodes, an empty rGetRNodes, and makeTextAttribute hooks
 * that do nothing.
 */
package renrilio.relaxer.vxml20;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * VxmlNative - &lt;native&gt; element with text content.
 */
public class VxmlNative
    implements Serializable, Cloneable, IRNSContainer, IRVisitable, IRNode, IVxmlFilledMixed,
               IVxmlCatchMixed, IVxmlErrorMixed, IVxmlHelpMixed, IVxmlIfMixed
{
    private RNSContext rNSContext_ = new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
    /**
     * Value of the with attribute; null drops it from both outputs.
     */
    private String with_;
    /**
     * The element's text content as a single string.
     */
    private String content_;
    private IRNode parentRNode_;
    public VxmlNative(VxmlNative source) { setup(source); }
    public VxmlNative(RStack stack) { setup(stack); }
    /**
     * Both fields are immutable Strings, so sharing them makes an independent copy; the parent is
     * not copied.
     */
    public void setup(VxmlNative source) {
        with_ = source.with_;
        content_ = source.content_; }
    /**
     * Pops the caller's top element without checking it, so isMatch should be called first.
     */
    public void setup(RStack stack) { init(stack.popElement()); }
    private void init(Element $element) {
        rNSContext_.declareNamespace($element);
        with_ = URelaxer.getAttributePropertyAsString($element, "with");
        content_ = URelaxer.getElementPropertyAsString($element); }
    public Object clone() { return new VxmlNative(this); }
    public void makeElement(Node parent) {
        Document $document;
        if (parent instanceof Document) {
            $document = (Document)parent; }
        else {
            $document = parent.getOwnerDocument(); }
        Element $element = $document.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "native");
        rNSContext_.setupNamespace($element);
        if (with_ != null) {
            URelaxer.setAttributePropertyByString($element, "with", with_); }
        // The text is set after the attribute and before the element is appended to parent.
        URelaxer.setElementPropertyByString($element, content_);
        parent.appendChild($element); }
    public RNSContext rGetRNSContext() { return rNSContext_; }
    public void makeTextElement(StringBuffer $buffer) {
        String $prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        $buffer.append("<");
        URelaxer.makeQName($prefix, "native", $buffer);
        rNSContext_.makeNSMappings($buffer);
        if (with_ != null) {
            $buffer.append(" with=\"").append(URelaxer.escapeAttrQuot(with_)).append("\""); }
        $buffer.append(">");
        // Passed through getString and then escapeCharData, so the text cannot open new tags in
        // the output.
        $buffer.append(URelaxer.escapeCharData(URelaxer.getString(content_)));
        $buffer.append("</");
        URelaxer.makeQName($prefix, "native", $buffer);
        $buffer.append(">"); }
    public void makeTextElement(Writer $buffer) throws IOException { $buffer.write(toString()); }
    public void makeTextElement(PrintWriter $buffer) { $buffer.print(toString()); }
    public void makeTextAttribute(StringBuffer $buffer) {  }
    public void makeTextAttribute(Writer $buffer) throws IOException {  }
    public void makeTextAttribute(PrintWriter $buffer) {  }
    public String toString() {
        StringBuffer $buffer = new StringBuffer();
        makeTextElement($buffer);
        return new String($buffer); }
    public boolean enter(IRVisitor visitor) { return visitor.enter(this); }
    public void leave(IRVisitor visitor) { visitor.leave(this); }
    public IRNode rGetParentRNode() { return parentRNode_; }
    public void rSetParentRNode(IRNode parent) { parentRNode_ = parent; }
    public IRNode[] rGetRNodes() { return new IRNode[0]; }
    /**
     * After the name and namespace check, the result is what isEmptyElement reports for an
     * untouched child stack; the text content is not examined.
     */
    public static boolean isMatch(Element $element) {
        if (!URelaxer2.isTargetElement($element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "native")) {
            return false; }
        RStack $stack = new RStack($element);
        return $stack.isEmptyElement(); }
    public static boolean isMatch(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        return isMatch($element); }
    /**
     * Pops only on success, so a parent's chain of tests can go on with the same element after a
     * miss.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        if (isMatch($element)) {
            stack.popElement(); return true; }
        return false; }
}
