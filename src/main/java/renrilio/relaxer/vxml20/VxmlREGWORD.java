/*
 * Maps an empty REGWORD element with four optional attributes, TXT, PRON, POS and ACCENT, to an
 * object and back. setup(RStack) takes the element from the stack and reads each attribute. The
 * copy setup, makeElement and makeTextElement handle the four in the same order, and a null value
 * means that attribute is left out. Like the other leaf elements, it is listed among many parents'
 * mixed-content types, returns no child nodes, and is recognised by the static isMatch methods.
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
 * VxmlREGWORD - &lt;REGWORD&gt; empty element.
 */
public class VxmlREGWORD
    implements Serializable, Cloneable, IRNSContainer, IRVisitable, IRNode, IVxmlSMixed,
               IVxmlProsodyMixed, IVxmlAudioMixed, IVxmlVoiceMixed, IVxmlEmotionMixed,
               IVxmlCONTEXTMixed, IVxmlJVOICEMixed, IVxmlPITCHMixed, IVxmlPRONMixed,
               IVxmlLANGMixed, IVxmlPARTOFSPMixed, IVxmlRATEMixed, IVxmlVOLUMEMixed,
               IVxmlSPELLMixed, IVxmlSPEECHMixed, IVxmlEMPHMixed, IVxmlEnumerateMixed,
               IVxmlPromptMixed, IVxmlPMixed, IVxmlParagraphMixed, IVxmlSentenceMixed,
               IVxmlEmphasisMixed
{
    /**
     * A fresh context per instance. Copies made by setup(VxmlREGWORD) do not receive the source's
     * namespace declarations.
     */
    private RNSContext rNSContext_ = new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
    private String TXT_;
    private String PRON_;
    private String POS_;
    private String ACCENT_;
    /**
     * Filled in by the container that adds this node. It remains null on a clone until the clone
     * is added somewhere.
     */
    private IRNode parentRNode_;
    public VxmlREGWORD(VxmlREGWORD source) { setup(source); }
    public VxmlREGWORD(RStack stack) { setup(stack); }
    /**
     * Copies the four attribute strings. The parent pointer and namespace context are left as they
     * were on the new object.
     */
    public void setup(VxmlREGWORD source) {
        TXT_ = source.TXT_;
        PRON_ = source.PRON_;
        POS_ = source.POS_;
        ACCENT_ = source.ACCENT_; }
    /**
     * Consumes the REGWORD element from the caller's stack. isMatch(RStack) is the check that is
     * meant to come first, and it does not consume anything.
     */
    public void setup(RStack stack) { init(stack.popElement()); }
    private void init(Element $element) {
        rNSContext_.declareNamespace($element);
        TXT_ = URelaxer.getAttributePropertyAsString($element, "TXT");
        PRON_ = URelaxer.getAttributePropertyAsString($element, "PRON");
        POS_ = URelaxer.getAttributePropertyAsString($element, "POS");
        ACCENT_ = URelaxer.getAttributePropertyAsString($element, "ACCENT"); }
    public Object clone() { return new VxmlREGWORD(this); }
    /**
     * A Document parent serves as its own document, because DOM returns no owner for it. The
     * element gets its non-null attributes and is then appended to parent.
     */
    public void makeElement(Node parent) {
        Document $document;
        if (parent instanceof Document) {
            $document = (Document)parent; }
        else {
            $document = parent.getOwnerDocument(); }
        Element $element = $document.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "REGWORD");
        rNSContext_.setupNamespace($element);
        if (TXT_ != null) {
            URelaxer.setAttributePropertyByString($element, "TXT", TXT_); }
        if (PRON_ != null) {
            URelaxer.setAttributePropertyByString($element, "PRON", PRON_); }
        if (POS_ != null) {
            URelaxer.setAttributePropertyByString($element, "POS", POS_); }
        if (ACCENT_ != null) {
            URelaxer.setAttributePropertyByString($element, "ACCENT", ACCENT_); }
        parent.appendChild($element); }
    public RNSContext rGetRNSContext() { return rNSContext_; }
    /**
     * Attributes come out in the fixed order TXT, PRON, POS, ACCENT, whatever order the parsed
     * document used. The start and end tags are written as a pair with nothing between them.
     */
    public void makeTextElement(StringBuffer $buffer) {
        String $prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        $buffer.append("<");
        URelaxer.makeQName($prefix, "REGWORD", $buffer);
        rNSContext_.makeNSMappings($buffer);
        if (TXT_ != null) {
            $buffer.append(" TXT=\"").append(URelaxer.escapeAttrQuot(TXT_)).append("\""); }
        if (PRON_ != null) {
            $buffer.append(" PRON=\"").append(URelaxer.escapeAttrQuot(PRON_)).append("\""); }
        if (POS_ != null) {
            $buffer.append(" POS=\"").append(URelaxer.escapeAttrQuot(POS_)).append("\""); }
        if (ACCENT_ != null) {
            $buffer.append(" ACCENT=\"").append(URelaxer.escapeAttrQuot(ACCENT_)).append("\""); }
        $buffer.append(">");
        $buffer.append("</");
        URelaxer.makeQName($prefix, "REGWORD", $buffer);
        $buffer.append(">"); }
    /**
     * Both writer overloads go through toString, so the element's text is built in full before
     * anything is written.
     */
    public void makeTextElement(Writer $buffer) throws IOException { $buffer.write(toString()); }
    public void makeTextElement(PrintWriter $buffer) { $buffer.print(toString()); }
    /**
     * Empty, so a REGWORD never adds attributes to its parent's start tag when the parent calls
     * this on each child.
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
    /**
     * A REGWORD has no children, so this always returns an empty array.
     */
    public IRNode[] rGetRNodes() { return new IRNode[0]; }
    /**
     * Matches only when the name and namespace check passes and a fresh RStack over the element
     * reports isEmptyElement. No child types are consumed first.
     */
    public static boolean isMatch(Element $element) {
        if (!URelaxer2.isTargetElement($element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "REGWORD")) {
            return false; }
        RStack $stack = new RStack($element);
        return $stack.isEmptyElement(); }
    public static boolean isMatch(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        return isMatch($element); }
    /**
     * Removes the element from the stack only when it matches, and returns false with the stack
     * unchanged otherwise.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        if (isMatch($element)) {
            stack.popElement(); return true; }
        return false; }
}
