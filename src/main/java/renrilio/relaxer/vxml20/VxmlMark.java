/*
 * Maps an empty <mark> element with one optional name attribute to an object and back, as a DOM
 * element through makeElement or as text through makeTextElement. Parsing pops one element from
 * the caller's RStack and reads only that attribute. The class is a leaf in the tree model:
 * rGetRNodes always returns an empty array and the makeTextAttribute hooks write nothing.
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
 * VxmlMark - &lt;mark&gt; empty element.
 */
public class VxmlMark
    implements Serializable, Cloneable, IRNSContainer, IRVisitable, IRNode, IVxmlSMixed,
               IVxmlProsodyMixed, IVxmlAudioMixed, IVxmlVoiceMixed, IVxmlEmotionMixed,
               IVxmlCONTEXTMixed, IVxmlJVOICEMixed, IVxmlPITCHMixed, IVxmlPRONMixed,
               IVxmlLANGMixed, IVxmlPARTOFSPMixed, IVxmlRATEMixed, IVxmlVOLUMEMixed,
               IVxmlSPELLMixed, IVxmlSPEECHMixed, IVxmlEMPHMixed, IVxmlEnumerateMixed,
               IVxmlPromptMixed, IVxmlPMixed, IVxmlParagraphMixed, IVxmlSentenceMixed,
               IVxmlEmphasisMixed
{
    private RNSContext rNSContext_ = new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
    /**
     * A null value leaves the name attribute out of both outputs.
     */
    private String name_;
    private IRNode parentRNode_;
    public VxmlMark(VxmlMark source) { setup(source); }
    public VxmlMark(RStack stack) { setup(stack); }
    /**
     * Sharing the one String is a full copy because strings are immutable; the copy starts with no
     * parent.
     */
    public void setup(VxmlMark source) {
        name_ = source.name_; }
    /**
     * Pops the caller's top element and parses it unchecked, so isMatch should accept it first.
     */
    public void setup(RStack stack) { init(stack.popElement()); }
    private void init(Element $element) {
        rNSContext_.declareNamespace($element);
        name_ = URelaxer.getAttributePropertyAsString($element, "name"); }
    public Object clone() { return new VxmlMark(this); }
    /**
     * Uses parent as the node factory when it is a Document, otherwise parent's owner document.
     */
    public void makeElement(Node parent) {
        Document $document;
        if (parent instanceof Document) {
            $document = (Document)parent; }
        else {
            $document = parent.getOwnerDocument(); }
        Element $element = $document.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "mark");
        rNSContext_.setupNamespace($element);
        if (name_ != null) {
            URelaxer.setAttributePropertyByString($element, "name", name_); }
        parent.appendChild($element); }
    public RNSContext rGetRNSContext() { return rNSContext_; }
    public void makeTextElement(StringBuffer $buffer) {
        String $prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        $buffer.append("<");
        URelaxer.makeQName($prefix, "mark", $buffer);
        rNSContext_.makeNSMappings($buffer);
        if (name_ != null) {
            $buffer.append(" name=\"").append(URelaxer.escapeAttrQuot(name_)).append("\""); }
        // Written as a start tag followed directly by its end tag, never as a self-closing tag;
        // with name set to a, the start tag carries name="a" and nothing comes between the two
        // tags.
        $buffer.append(">");
        $buffer.append("</");
        URelaxer.makeQName($prefix, "mark", $buffer);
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
     * No children are popped before isEmptyElement is asked, so any child element is still on the
     * fresh stack for that check.
     */
    public static boolean isMatch(Element $element) {
        if (!URelaxer2.isTargetElement($element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "mark")) {
            return false; }
        RStack $stack = new RStack($element);
        return $stack.isEmptyElement(); }
    /**
     * Peeks only; the caller's stack is unchanged and an empty stack gives false.
     */
    public static boolean isMatch(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        return isMatch($element); }
    /**
     * Pops only on a match, so a miss leaves the element for the next alternative a parent tries.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        if (isMatch($element)) {
            stack.popElement(); return true; }
        return false; }
}
