/*
 * Models the empty ruleref element of the VXML namespace with optional uri, type and special
 * attributes kept as raw strings. It is built from a parent's RStack, which pops the element, and
 * is written back as a DOM element or as markup, emitting only the non-null attributes in the
 * order uri, type, special. The static isMatch tests let a parent such as VxmlRule choose this
 * class before building it, and isMatchHungry also consumes the element. It has no children and
 * joins visitor traversal through enter and leave.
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
 * VxmlRuleref - &lt;ruleref&gt; empty element.
 */
public class VxmlRuleref
    implements Serializable, Cloneable, IRNSContainer, IRVisitable, IRNode, IVxmlRuleMixed,
               IVxmlItemMixed
{
    private RNSContext rNSContext_ = new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
    /**
     * A null value in any of these three fields means that attribute is omitted on output; the
     * values are stored as read and are not compared with one another.
     */
    private String uri_;
    private String type_;
    private String special_;
    private IRNode parentRNode_;
    public VxmlRuleref(VxmlRuleref source) { setup(source); }
    public VxmlRuleref(RStack stack) { setup(stack); }
    /**
     * Copies the three attribute values only; the namespace context and parent link are not
     * copied, so a clone starts out detached.
     */
    public void setup(VxmlRuleref source) {
        uri_ = source.uri_;
        type_ = source.type_;
        special_ = source.special_; }
    /**
     * Popping moves the caller's stack past this ruleref before its attributes are read.
     */
    public void setup(RStack stack) { init(stack.popElement()); }
    private void init(Element $element) {
        rNSContext_.declareNamespace($element);
        uri_ = URelaxer.getAttributePropertyAsString($element, "uri");
        type_ = URelaxer.getAttributePropertyAsString($element, "type");
        special_ = URelaxer.getAttributePropertyAsString($element, "special"); }
    public Object clone() { return new VxmlRuleref(this); }
    /**
     * A Document parent creates the element itself, while any other parent lends its owner
     * document; attributes are set before the element is appended.
     */
    public void makeElement(Node parent) {
        Document $document;
        if (parent instanceof Document) {
            $document = (Document)parent; }
        else {
            $document = parent.getOwnerDocument(); }
        Element $element = $document.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "ruleref");
        rNSContext_.setupNamespace($element);
        if (uri_ != null) {
            URelaxer.setAttributePropertyByString($element, "uri", uri_); }
        if (type_ != null) {
            URelaxer.setAttributePropertyByString($element, "type", type_); }
        if (special_ != null) {
            URelaxer.setAttributePropertyByString($element, "special", special_); }
        parent.appendChild($element); }
    public RNSContext rGetRNSContext() { return rNSContext_; }
    /**
     * Writes an explicit start tag and end tag with nothing between them, after the namespace
     * mappings and any non-null attributes, each escaped for a double-quoted value.
     */
    public void makeTextElement(StringBuffer $buffer) {
        String $prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        $buffer.append("<");
        URelaxer.makeQName($prefix, "ruleref", $buffer);
        rNSContext_.makeNSMappings($buffer);
        if (uri_ != null) {
            $buffer.append(" uri=\"").append(URelaxer.escapeAttrQuot(uri_)).append("\""); }
        if (type_ != null) {
            $buffer.append(" type=\"").append(URelaxer.escapeAttrQuot(type_)).append("\""); }
        if (special_ != null) {
            $buffer.append(" special=\"").append(URelaxer.escapeAttrQuot(special_)).append("\""); }
        $buffer.append(">");
        $buffer.append("</");
        URelaxer.makeQName($prefix, "ruleref", $buffer);
        $buffer.append(">"); }
    public void makeTextElement(Writer $buffer) throws IOException { $buffer.write(toString()); }
    public void makeTextElement(PrintWriter $buffer) { $buffer.print(toString()); }
    /**
     * Empty: a ruleref adds no attributes to an enclosing start tag.
     */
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
     * Matches only a ruleref in the VXML namespace whose fresh RStack reports empty; attribute
     * values are not inspected.
     */
    public static boolean isMatch(Element $element) {
        if (!URelaxer2.isTargetElement($element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "ruleref")) {
            return false; }
        RStack $stack = new RStack($element);
        return $stack.isEmptyElement(); }
    public static boolean isMatch(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        return isMatch($element); }
    /**
     * Consumes the element only when it matches, so a failed test leaves the stack ready for the
     * next alternative in VxmlRule's loops.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        if (isMatch($element)) {
            stack.popElement(); return true; }
        return false; }
}
