/*
 * Maps a <log> element, with optional label and expr attributes and text content, to an object and
 * back. init reads these from one element popped off the caller's RStack. makeElement and
 * makeTextElement emit the same three fields and leave out any null attribute. It is a leaf in the
 * tree model, so rGetRNodes returns an empty array and the makeTextAttribute hooks write nothing.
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
 * VxmlLog - &lt;log&gt; element with text content.
 */
public class VxmlLog
    implements Serializable, Cloneable, IRNSContainer, IRVisitable, IRNode, IVxmlFilledMixed,
               IVxmlCatchMixed, IVxmlErrorMixed, IVxmlHelpMixed, IVxmlIfMixed
{
    private RNSContext rNSContext_ = new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
    private String label_;
    private String expr_;
    /**
     * The element's text as one string, taken from URelaxer.getElementPropertyAsString.
     */
    private String content_;
    private IRNode parentRNode_;
    public VxmlLog(VxmlLog source) { setup(source); }
    public VxmlLog(RStack stack) { setup(stack); }
    /**
     * All three fields are Strings, so sharing them with source gives a full copy; the copy's
     * parent stays null.
     */
    public void setup(VxmlLog source) {
        label_ = source.label_;
        expr_ = source.expr_;
        content_ = source.content_; }
    public void setup(RStack stack) { init(stack.popElement()); }
    private void init(Element $element) {
        rNSContext_.declareNamespace($element);
        label_ = URelaxer.getAttributePropertyAsString($element, "label");
        expr_ = URelaxer.getAttributePropertyAsString($element, "expr");
        // The text is read from the whole element; unlike container elements, no child stack is
        // built or walked.
        content_ = URelaxer.getElementPropertyAsString($element); }
    public Object clone() { return new VxmlLog(this); }
    public void makeElement(Node parent) {
        Document $document;
        if (parent instanceof Document) {
            $document = (Document)parent; }
        else {
            $document = parent.getOwnerDocument(); }
        Element $element = $document.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "log");
        rNSContext_.setupNamespace($element);
        if (label_ != null) {
            URelaxer.setAttributePropertyByString($element, "label", label_); }
        if (expr_ != null) {
            URelaxer.setAttributePropertyByString($element, "expr", expr_); }
        // The text goes in after the attributes and before the element is attached to parent.
        URelaxer.setElementPropertyByString($element, content_);
        parent.appendChild($element); }
    public RNSContext rGetRNSContext() { return rNSContext_; }
    public void makeTextElement(StringBuffer $buffer) {
        String $prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        $buffer.append("<");
        URelaxer.makeQName($prefix, "log", $buffer);
        rNSContext_.makeNSMappings($buffer);
        if (label_ != null) {
            $buffer.append(" label=\"").append(URelaxer.escapeAttrQuot(label_)).append("\""); }
        if (expr_ != null) {
            $buffer.append(" expr=\"").append(URelaxer.escapeAttrQuot(expr_)).append("\""); }
        $buffer.append(">");
        // content_ goes through URelaxer.getString, then escapeCharData, so markup characters in
        // the log text come out as character data rather than tags.
        $buffer.append(URelaxer.escapeCharData(URelaxer.getString(content_)));
        $buffer.append("</");
        URelaxer.makeQName($prefix, "log", $buffer);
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
     * Checks name and namespace, then asks isEmptyElement of a fresh child stack without popping
     * anything first; the text content is never inspected here.
     */
    public static boolean isMatch(Element $element) {
        if (!URelaxer2.isTargetElement($element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "log")) {
            return false; }
        RStack $stack = new RStack($element);
        return $stack.isEmptyElement(); }
    /**
     * Peeks only, so the caller's stack is untouched; an empty stack gives false.
     */
    public static boolean isMatch(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        return isMatch($element); }
    /**
     * Pops only on a match, so a parent can try other classes on the same element after a miss.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        if (isMatch($element)) {
            stack.popElement(); return true; }
        return false; }
}
