/*
 * Models an empty disconnect element in the VXML namespace. It is read off a caller's RStack and
 * written back either as a DOM element or as a start-and-end-tag string. Static isMatch tests let
 * parsing code check an element before building one. The object holds only a namespace context and
 * a parent link, so copying it carries no data.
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
 * VxmlDisconnect - &lt;disconnect&gt; empty element.
 */
public class VxmlDisconnect
    implements Serializable, Cloneable, IRNSContainer, IRVisitable, IRNode, IVxmlFilledMixed,
               IVxmlCatchMixed, IVxmlErrorMixed, IVxmlHelpMixed, IVxmlIfMixed
{
    private RNSContext rNSContext_ = new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
    private IRNode parentRNode_;
    /**
     * Used by clone. setup(source) copies nothing, so the copy starts with a fresh namespace
     * context and a null parent.
     */
    public VxmlDisconnect(VxmlDisconnect source) { setup(source); }
    public VxmlDisconnect(RStack stack) { setup(stack); }
    public void setup(VxmlDisconnect source) { }
    /**
     * Pops the next element off the caller's stack, which moves that stack on by one element.
     * Callers test isMatch first.
     */
    public void setup(RStack stack) { init(stack.popElement()); }
    private void init(Element $element) {
        rNSContext_.declareNamespace($element); }
    public Object clone() { return new VxmlDisconnect(this); }
    public void makeElement(Node parent) {
        Document $document;
        if (parent instanceof Document) {
            $document = (Document)parent; }
        else {
            $document = parent.getOwnerDocument(); }
        Element $element = $document.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "disconnect");
        rNSContext_.setupNamespace($element);
        // No children or attributes are ever added, so the element is attached empty once its
        // namespace context has been applied.
        parent.appendChild($element); }
    public RNSContext rGetRNSContext() { return rNSContext_; }
    public void makeTextElement(StringBuffer $buffer) {
        String $prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        $buffer.append("<");
        URelaxer.makeQName($prefix, "disconnect", $buffer);
        rNSContext_.makeNSMappings($buffer);
        // Writes an explicit start tag and end tag with nothing between them, not a self-closing
        // tag.
        $buffer.append(">");
        $buffer.append("</");
        URelaxer.makeQName($prefix, "disconnect", $buffer);
        $buffer.append(">"); }
    /**
     * Builds the whole text through toString and then writes it in one call.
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
    public boolean enter(IRVisitor visitor) { return visitor.enter(this); }
    public void leave(IRVisitor visitor) { visitor.leave(this); }
    public IRNode rGetParentRNode() { return parentRNode_; }
    public void rSetParentRNode(IRNode parent) { parentRNode_ = parent; }
    public IRNode[] rGetRNodes() { return new IRNode[0]; }
    public static boolean isMatch(Element $element) {
        if (!URelaxer2.isTargetElement($element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "disconnect")) {
            return false; }
        RStack $stack = new RStack($element);
        // True only when the element has this namespace and local name and an RStack made over it
        // reports isEmptyElement, so any content makes the match fail.
        return $stack.isEmptyElement(); }
    public static boolean isMatch(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        return isMatch($element); }
    public static boolean isMatchHungry(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        if (isMatch($element)) {
            // Pops the element only after a successful match, so on failure the caller's stack is
            // left as it was.
            stack.popElement(); return true; }
        return false; }
}
