/*
 * Models an empty submit element in the VXML namespace as ten optional string attributes, and
 * converts it between a DOM element, this object and XML text. The RStack constructor pops the
 * element and init reads each attribute by name. makeElement and makeTextElement write back only
 * the non-null attributes, in one fixed order. There are no children, so rGetRNodes is empty and
 * isMatch checks only the name, the namespace and what isEmptyElement reports.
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
 * VxmlSubmit - &lt;submit&gt; empty element.
 */
public class VxmlSubmit
    implements Serializable, Cloneable, IRNSContainer, IRVisitable, IRNode, IVxmlFilledMixed,
               IVxmlCatchMixed, IVxmlErrorMixed, IVxmlHelpMixed, IVxmlIfMixed
{
    /**
     * Namespace context bound to this instance; setup does not copy it, so each clone starts with
     * its own.
     */
    private RNSContext rNSContext_ = new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
    /**
     * This field and the nine after it hold the raw attribute strings from the source element, or
     * null when an attribute is absent; null fields are omitted on output.
     */
    private String next_;
    private String expr_;
    private String namelist_;
    private String method_;
    private String enctype_;
    private String fetchaudio_;
    private String fetchhint_;
    private String fetchtimeout_;
    private String maxage_;
    private String maxstale_;
    /**
     * Set by the enclosing node. setup does not copy it, so a clone starts with no parent.
     */
    private IRNode parentRNode_;
    /**
     * Copy constructor used by clone; setup copies the ten attribute values, all immutable
     * strings.
     */
    public VxmlSubmit(VxmlSubmit source) { setup(source); }
    public VxmlSubmit(RStack stack) { setup(stack); }
    public void setup(VxmlSubmit source) {
        next_ = source.next_;
        expr_ = source.expr_;
        namelist_ = source.namelist_;
        method_ = source.method_;
        enctype_ = source.enctype_;
        fetchaudio_ = source.fetchaudio_;
        fetchhint_ = source.fetchhint_;
        fetchtimeout_ = source.fetchtimeout_;
        maxage_ = source.maxage_;
        maxstale_ = source.maxstale_; }
    /**
     * Consumes one element from the caller's stack.
     */
    public void setup(RStack stack) { init(stack.popElement()); }
    /**
     * Reads each attribute by name; the element's child nodes are never read.
     */
    private void init(Element $element) {
        rNSContext_.declareNamespace($element);
        next_ = URelaxer.getAttributePropertyAsString($element, "next");
        expr_ = URelaxer.getAttributePropertyAsString($element, "expr");
        namelist_ = URelaxer.getAttributePropertyAsString($element, "namelist");
        method_ = URelaxer.getAttributePropertyAsString($element, "method");
        enctype_ = URelaxer.getAttributePropertyAsString($element, "enctype");
        fetchaudio_ = URelaxer.getAttributePropertyAsString($element, "fetchaudio");
        fetchhint_ = URelaxer.getAttributePropertyAsString($element, "fetchhint");
        fetchtimeout_ = URelaxer.getAttributePropertyAsString($element, "fetchtimeout");
        maxage_ = URelaxer.getAttributePropertyAsString($element, "maxage");
        maxstale_ = URelaxer.getAttributePropertyAsString($element, "maxstale"); }
    /**
     * Returns a copy with the same attribute values, no parent and a fresh namespace context.
     */
    public Object clone() { return new VxmlSubmit(this); }
    /**
     * Creates the element in the parent's document, or in parent itself when it is a Document,
     * sets each non-null attribute, then appends the element after parent's existing children.
     */
    public void makeElement(Node parent) {
        Document $document;
        if (parent instanceof Document) {
            $document = (Document)parent; }
        else {
            $document = parent.getOwnerDocument(); }
        Element $element = $document.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "submit");
        rNSContext_.setupNamespace($element);
        if (next_ != null) {
            URelaxer.setAttributePropertyByString($element, "next", next_); }
        if (expr_ != null) {
            URelaxer.setAttributePropertyByString($element, "expr", expr_); }
        if (namelist_ != null) {
            URelaxer.setAttributePropertyByString($element, "namelist", namelist_); }
        if (method_ != null) {
            URelaxer.setAttributePropertyByString($element, "method", method_); }
        if (enctype_ != null) {
            URelaxer.setAttributePropertyByString($element, "enctype", enctype_); }
        if (fetchaudio_ != null) {
            URelaxer.setAttributePropertyByString($element, "fetchaudio", fetchaudio_); }
        if (fetchhint_ != null) {
            URelaxer.setAttributePropertyByString($element, "fetchhint", fetchhint_); }
        if (fetchtimeout_ != null) {
            URelaxer.setAttributePropertyByString($element, "fetchtimeout", fetchtimeout_); }
        if (maxage_ != null) {
            URelaxer.setAttributePropertyByString($element, "maxage", maxage_); }
        if (maxstale_ != null) {
            URelaxer.setAttributePropertyByString($element, "maxstale", maxstale_); }
        parent.appendChild($element); }
    public RNSContext rGetRNSContext() { return rNSContext_; }
    /**
     * Writes the start tag, namespace mappings and non-null attributes, then a separate end tag
     * with nothing between. The attribute order is fixed here, not taken from the source. An
     * element read with method="post" before next="a.vxml" is written with next first, then
     * method. Each value goes through escapeAttrQuot because it sits between double quotes.
     */
    public void makeTextElement(StringBuffer $buffer) {
        String $prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        $buffer.append("<");
        URelaxer.makeQName($prefix, "submit", $buffer);
        rNSContext_.makeNSMappings($buffer);
        if (next_ != null) {
            $buffer.append(" next=\"").append(URelaxer.escapeAttrQuot(next_)).append("\""); }
        if (expr_ != null) {
            $buffer.append(" expr=\"").append(URelaxer.escapeAttrQuot(expr_)).append("\""); }
        if (namelist_ != null) {
            $buffer.append(" namelist=\"").append(URelaxer.escapeAttrQuot(namelist_)).append("\""); }
        if (method_ != null) {
            $buffer.append(" method=\"").append(URelaxer.escapeAttrQuot(method_)).append("\""); }
        if (enctype_ != null) {
            $buffer.append(" enctype=\"").append(URelaxer.escapeAttrQuot(enctype_)).append("\""); }
        if (fetchaudio_ != null) {
            $buffer.append(" fetchaudio=\"").append(URelaxer.escapeAttrQuot(fetchaudio_)).append("\""); }
        if (fetchhint_ != null) {
            $buffer.append(" fetchhint=\"").append(URelaxer.escapeAttrQuot(fetchhint_)).append("\""); }
        if (fetchtimeout_ != null) {
            $buffer.append(" fetchtimeout=\"").append(URelaxer.escapeAttrQuot(fetchtimeout_)).append("\""); }
        if (maxage_ != null) {
            $buffer.append(" maxage=\"").append(URelaxer.escapeAttrQuot(maxage_)).append("\""); }
        if (maxstale_ != null) {
            $buffer.append(" maxstale=\"").append(URelaxer.escapeAttrQuot(maxstale_)).append("\""); }
        $buffer.append(">");
        $buffer.append("</");
        URelaxer.makeQName($prefix, "submit", $buffer);
        $buffer.append(">"); }
    /**
     * Builds the full string through toString before writing it.
     */
    public void makeTextElement(Writer $buffer) throws IOException { $buffer.write(toString()); }
    public void makeTextElement(PrintWriter $buffer) { $buffer.print(toString()); }
    /**
     * Adds nothing to an enclosing start tag.
     */
    public void makeTextAttribute(StringBuffer $buffer) {  }
    public void makeTextAttribute(Writer $buffer) throws IOException {  }
    public void makeTextAttribute(PrintWriter $buffer) {  }
    public String toString() {
        StringBuffer $buffer = new StringBuffer();
        makeTextElement($buffer);
        return new String($buffer); }
    /**
     * Hands this node to the visitor's overload for VxmlSubmit and returns its answer.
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
     * Requires the submit name in the VXML namespace; after that, the answer is what
     * isEmptyElement reports for a fresh stack over the element.
     */
    public static boolean isMatch(Element $element) {
        if (!URelaxer2.isTargetElement($element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "submit")) {
            return false; }
        RStack $stack = new RStack($element);
        return $stack.isEmptyElement(); }
    /**
     * Peeks without consuming; a null peek gives false.
     */
    public static boolean isMatch(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        return isMatch($element); }
    /**
     * Pops the element only when it matches, so a failed test in a parent's || chain leaves the
     * stack for the next alternative.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        if (isMatch($element)) {
            stack.popElement(); return true; }
        return false; }
}
