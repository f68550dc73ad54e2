/*
 * Models an empty throw element in the VXML namespace with four optional string attributes, event,
 * eventexpr, message and messageexpr, and converts it between a DOM element, this object and XML
 * text. The RStack constructor pops the element and init reads the attributes by name. makeElement
 * and makeTextElement write back only the non-null attributes, always in that order.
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
 * VxmlThrow - &lt;throw&gt; empty element.
 */
public class VxmlThrow
    implements Serializable, Cloneable, IRNSContainer, IRVisitable, IRNode, IVxmlFilledMixed,
               IVxmlCatchMixed, IVxmlErrorMixed, IVxmlHelpMixed, IVxmlIfMixed
{
    /**
     * Namespace context bound to this instance; setup does not copy it, so a clone has its own.
     */
    private RNSContext rNSContext_ = new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
    /**
     * This field and the three after it hold attribute values as read, or null when absent; null
     * values are left out on output.
     */
    private String event_;
    private String eventexpr_;
    private String message_;
    private String messageexpr_;
    /**
     * Set by the enclosing node and not copied by setup, so a clone starts with no parent.
     */
    private IRNode parentRNode_;
    /**
     * Copy constructor used by clone; copies the four attribute strings.
     */
    public VxmlThrow(VxmlThrow source) { setup(source); }
    public VxmlThrow(RStack stack) { setup(stack); }
    public void setup(VxmlThrow source) {
        event_ = source.event_;
        eventexpr_ = source.eventexpr_;
        message_ = source.message_;
        messageexpr_ = source.messageexpr_; }
    /**
     * Consumes one element from the caller's stack.
     */
    public void setup(RStack stack) { init(stack.popElement()); }
    private void init(Element $element) {
        rNSContext_.declareNamespace($element);
        event_ = URelaxer.getAttributePropertyAsString($element, "event");
        eventexpr_ = URelaxer.getAttributePropertyAsString($element, "eventexpr");
        message_ = URelaxer.getAttributePropertyAsString($element, "message");
        messageexpr_ = URelaxer.getAttributePropertyAsString($element, "messageexpr"); }
    public Object clone() { return new VxmlThrow(this); }
    /**
     * Creates the element in the parent's document, or in parent itself when it is a Document,
     * sets each non-null attribute, then appends it after parent's existing children.
     */
    public void makeElement(Node parent) {
        Document $document;
        if (parent instanceof Document) {
            $document = (Document)parent; }
        else {
            $document = parent.getOwnerDocument(); }
        Element $element = $document.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "throw");
        rNSContext_.setupNamespace($element);
        if (event_ != null) {
            URelaxer.setAttributePropertyByString($element, "event", event_); }
        if (eventexpr_ != null) {
            URelaxer.setAttributePropertyByString($element, "eventexpr", eventexpr_); }
        if (message_ != null) {
            URelaxer.setAttributePropertyByString($element, "message", message_); }
        if (messageexpr_ != null) {
            URelaxer.setAttributePropertyByString($element, "messageexpr", messageexpr_); }
        parent.appendChild($element); }
    public RNSContext rGetRNSContext() { return rNSContext_; }
    /**
     * The output order is fixed here, not taken from the source. An element read with messageexpr
     * before event is written with event first, then messageexpr. Values go through escapeAttrQuot
     * because they sit inside double quotes, and the tag is closed with a separate end tag.
     */
    public void makeTextElement(StringBuffer $buffer) {
        String $prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        $buffer.append("<");
        URelaxer.makeQName($prefix, "throw", $buffer);
        rNSContext_.makeNSMappings($buffer);
        if (event_ != null) {
            $buffer.append(" event=\"").append(URelaxer.escapeAttrQuot(event_)).append("\""); }
        if (eventexpr_ != null) {
            $buffer.append(" eventexpr=\"").append(URelaxer.escapeAttrQuot(eventexpr_)).append("\""); }
        if (message_ != null) {
            $buffer.append(" message=\"").append(URelaxer.escapeAttrQuot(message_)).append("\""); }
        if (messageexpr_ != null) {
            $buffer.append(" messageexpr=\"").append(URelaxer.escapeAttrQuot(messageexpr_)).append("\""); }
        $buffer.append(">");
        $buffer.append("</");
        URelaxer.makeQName($prefix, "throw", $buffer);
        $buffer.append(">"); }
    /**
     * Builds the full string through toString before writing it.
     */
    public void makeTextElement(Writer $buffer) throws IOException { $buffer.write(toString()); }
    public void makeTextElement(PrintWriter $buffer) { $buffer.print(toString()); }
    public void makeTextAttribute(StringBuffer $buffer) {  }
    public void makeTextAttribute(Writer $buffer) throws IOException {  }
    public void makeTextAttribute(PrintWriter $buffer) {  }
    public String toString() {
        StringBuffer $buffer = new StringBuffer();
        makeTextElement($buffer);
        return new String($buffer); }
    /**
     * Double dispatch to the visitor overload for VxmlThrow; the visitor's boolean is returned
     * unchanged.
     */
    public boolean enter(IRVisitor visitor) { return visitor.enter(this); }
    public void leave(IRVisitor visitor) { visitor.leave(this); }
    public IRNode rGetParentRNode() { return parentRNode_; }
    public void rSetParentRNode(IRNode parent) { parentRNode_ = parent; }
    /**
     * A leaf, so the result is always an empty array.
     */
    public IRNode[] rGetRNodes() { return new IRNode[0]; }
    /**
     * Requires the throw name in the VXML namespace; after that, the answer is what isEmptyElement
     * reports for a fresh stack over the element.
     */
    public static boolean isMatch(Element $element) {
        if (!URelaxer2.isTargetElement($element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "throw")) {
            return false; }
        RStack $stack = new RStack($element);
        return $stack.isEmptyElement(); }
    public static boolean isMatch(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        return isMatch($element); }
    /**
     * Pops the element only on a match, so a failed test in a parent's || chain leaves the stack
     * for the next alternative.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        if (isMatch($element)) {
            stack.popElement(); return true; }
        return false; }
}
