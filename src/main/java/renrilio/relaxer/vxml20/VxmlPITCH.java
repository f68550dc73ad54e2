/*
 * Maps a PITCH element in the VXML namespace to an object tree and back. init reads the LEVEL and
 * ABSLEVEL attributes as strings and turns the children, in document order, into a list of mixed
 * nodes: text runs plus other VXML element objects. makeElement writes the same data out as a DOM
 * element, and makeTextElement writes it as markup text. The static isMatch tests an element
 * before a constructor is run on it, and isMatchHungry lets a containing element's checker consume
 * a PITCH child. Copies are deep, and each child holds a parent link back to its container.
 */
package renrilio.relaxer.vxml20;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * VxmlPITCH - &lt;PITCH&gt; element with mixed content.
 */
public class VxmlPITCH
    implements Serializable, Cloneable, IRNSContainer, IRVisitable, IRNode, IVxmlSMixed,
               IVxmlProsodyMixed, IVxmlAudioMixed, IVxmlVoiceMixed, IVxmlEmotionMixed,
               IVxmlCONTEXTMixed, IVxmlJVOICEMixed, IVxmlPITCHMixed, IVxmlPRONMixed,
               IVxmlLANGMixed, IVxmlPARTOFSPMixed, IVxmlRATEMixed, IVxmlVOLUMEMixed,
               IVxmlSPELLMixed, IVxmlSPEECHMixed, IVxmlEMPHMixed, IVxmlEnumerateMixed,
               IVxmlPromptMixed, IVxmlPMixed, IVxmlParagraphMixed, IVxmlSentenceMixed,
               IVxmlEmphasisMixed
{
    /**
     * Namespace context tied to this node and the VXML URI. init passes the parsed element to
     * declareNamespace, makeElement calls setupNamespace on the new element, and the text writer
     * takes its prefix and mappings from here.
     */
    private RNSContext rNSContext_ = new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
    /**
     * LEVEL attribute as init read it. When it is null, both writers leave the attribute out.
     */
    private String LEVEL_;
    private String ABSLEVEL_;
    /**
     * Children in document order. Only addContent fills the list, so each entry is an
     * IVxmlPITCHMixed or null, and it is cast back to that type wherever the list is read.
     */
    private List content_ = new ArrayList();		// IVxmlPITCHMixed
    /**
     * Set by the containing node's addContent. It stays null for a node that was never added to a
     * container.
     */
    private IRNode parentRNode_;
    public VxmlPITCH(VxmlPITCH source) { setup(source); }
    public VxmlPITCH(RStack stack) { setup(stack); }
    /**
     * Copies both attribute strings and replaces this node's children with clones of the source's
     * children, in the same order. Because the clones go through addContent, each clone's parent
     * points at this node, not at the source. The namespace context is not copied, so the copy
     * keeps the fresh one from its field initializer.
     */
    public void setup(VxmlPITCH source) {
        LEVEL_ = source.LEVEL_;
        ABSLEVEL_ = source.ABSLEVEL_;
        content_.clear();
        for (int i = 0, s = source.content_.size(); i < s; ++i) {
            addContent((IVxmlPITCHMixed)((IVxmlPITCHMixed)source.content_.get(i)).clone()); } }
    /**
     * Pops the element from the caller's stack, so the caller's stack has moved past it once
     * construction ends. init does not check the element's name, so callers test isMatch first, as
     * the parsing loops in these files do.
     */
    public void setup(RStack stack) { init(stack.popElement()); }
    private void init(Element $element) {
        // A separate stack over this element's children, so consuming them here leaves the
        // caller's stack alone.
        RStack $stack = new RStack($element);
        rNSContext_.declareNamespace($element);
        LEVEL_ = URelaxer.getAttributePropertyAsString($element, "LEVEL");
        ABSLEVEL_ = URelaxer.getAttributePropertyAsString($element, "ABSLEVEL");
        content_.clear();
        // Each pass tries text first, then each element class in a fixed order. The first isMatch
        // that accepts the next child wins, and that class's constructor pops the child. Example:
        // a text run, an element VxmlAudio accepts, then a nested PITCH give RString, VxmlAudio
        // and VxmlPITCH entries in that order. When no alternative accepts the next child, the
        // loop ends and no later child is read.
        while (true) {
            if (RString.isMatch($stack)) {
                addContent(new RString($stack)); }
            else if (VxmlAudio.isMatch($stack)) {
                addContent(new VxmlAudio($stack)); }
            else if (VxmlProsody.isMatch($stack)) {
                addContent(new VxmlProsody($stack)); }
            else if (VxmlVoice.isMatch($stack)) {
                addContent(new VxmlVoice($stack)); }
            else if (VxmlEmotion.isMatch($stack)) {
                addContent(new VxmlEmotion($stack)); }
            else if (VxmlREGWORD.isMatch($stack)) {
                addContent(new VxmlREGWORD($stack)); }
            else if (VxmlCONTEXT.isMatch($stack)) {
                addContent(new VxmlCONTEXT($stack)); }
            else if (VxmlJVOICE.isMatch($stack)) {
                addContent(new VxmlJVOICE($stack)); }
            else if (VxmlBreak.isMatch($stack)) {
                addContent(new VxmlBreak($stack)); }
            else if (VxmlPhoneme.isMatch($stack)) {
                addContent(new VxmlPhoneme($stack)); }
            else if (VxmlSayAs.isMatch($stack)) {
                addContent(new VxmlSayAs($stack)); }
            else if (VxmlParagraph.isMatch($stack)) {
                addContent(new VxmlParagraph($stack)); }
            else if (VxmlPITCH.isMatch($stack)) {
                // A PITCH may nest inside a PITCH. It is built by a recursive constructor call on
                // the same child stack.
                addContent(new VxmlPITCH($stack)); }
            else if (VxmlPRON.isMatch($stack)) {
                addContent(new VxmlPRON($stack)); }
            else if (VxmlVOLUME.isMatch($stack)) {
                addContent(new VxmlVOLUME($stack)); }
            else if (VxmlP.isMatch($stack)) {
                addContent(new VxmlP($stack)); }
            else if (VxmlPARTOFSP.isMatch($stack)) {
                addContent(new VxmlPARTOFSP($stack)); }
            else if (VxmlSentence.isMatch($stack)) {
                addContent(new VxmlSentence($stack)); }
            else if (VxmlS.isMatch($stack)) {
                addContent(new VxmlS($stack)); }
            else if (VxmlLANG.isMatch($stack)) {
                addContent(new VxmlLANG($stack)); }
            else if (VxmlRATE.isMatch($stack)) {
                addContent(new VxmlRATE($stack)); }
            else if (VxmlValue.isMatch($stack)) {
                addContent(new VxmlValue($stack)); }
            else if (VxmlEmphasis.isMatch($stack)) {
                addContent(new VxmlEmphasis($stack)); }
            else if (VxmlMark.isMatch($stack)) {
                addContent(new VxmlMark($stack)); }
            else if (VxmlBOOKMARK.isMatch($stack)) {
                addContent(new VxmlBOOKMARK($stack)); }
            else if (VxmlSILENCE.isMatch($stack)) {
                addContent(new VxmlSILENCE($stack)); }
            else if (VxmlEnumerate.isMatch($stack)) {
                addContent(new VxmlEnumerate($stack)); }
            else if (VxmlSPEECH.isMatch($stack)) {
                addContent(new VxmlSPEECH($stack)); }
            else if (VxmlEMPH.isMatch($stack)) {
                addContent(new VxmlEMPH($stack)); }
            else if (VxmlRESET.isMatch($stack)) {
                addContent(new VxmlRESET($stack)); }
            else if (VxmlSPELL.isMatch($stack)) {
                addContent(new VxmlSPELL($stack)); }
            else {
                break; } } }
    /**
     * Deep copy made through the copy constructor, so the clone shares no child objects with this
     * node.
     */
    public Object clone() { return new VxmlPITCH(this); }
    public void makeElement(Node parent) {
        Document $document;
        // A DOM Document has no owner document of its own, so when the parent is the Document
        // itself it serves as the factory.
        if (parent instanceof Document) {
            $document = (Document)parent; }
        else {
            $document = parent.getOwnerDocument(); }
        Element $element = $document.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "PITCH");
        rNSContext_.setupNamespace($element);
        if (LEVEL_ != null) {
            URelaxer.setAttributePropertyByString($element, "LEVEL", LEVEL_); }
        if (ABSLEVEL_ != null) {
            URelaxer.setAttributePropertyByString($element, "ABSLEVEL", ABSLEVEL_); }
        // Children are built into the new element before it is attached, so the parent gains the
        // complete subtree with one appendChild.
        for (int i = 0, s = content_.size(); i < s; ++i) {
            ((IVxmlPITCHMixed)content_.get(i)).makeElement($element); }
        parent.appendChild($element); }
    public RNSContext rGetRNSContext() { return rNSContext_; }
    /**
     * Appends the item at the end and sets its parent to this node. A null item is still stored,
     * but there is no parent to set on it.
     */
    public void addContent(IVxmlPITCHMixed item) {
        content_.add(item);
        if (item != null) {
            item.rSetParentRNode(this); } }
    /**
     * Writes the start tag with the prefix the context maps to the VXML URI, then the namespace
     * mappings, then the attributes quoted through escapeAttrQuot. Example: LEVEL_ "5" with
     * ABSLEVEL_ null adds only LEVEL="5".
     */
    public void makeTextElement(StringBuffer $buffer) {
        String $prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        $buffer.append("<");
        URelaxer.makeQName($prefix, "PITCH", $buffer);
        rNSContext_.makeNSMappings($buffer);
        if (LEVEL_ != null) {
            $buffer.append(" LEVEL=\"").append(URelaxer.escapeAttrQuot(LEVEL_)).append("\""); }
        if (ABSLEVEL_ != null) {
            $buffer.append(" ABSLEVEL=\"").append(URelaxer.escapeAttrQuot(ABSLEVEL_)).append("\""); }
        // Each child may add attributes to this start tag before it is closed. The element classes
        // in these files add none, since their makeTextAttribute bodies are empty.
        for (int i = 0, s = content_.size(); i < s; ++i) {
            ((IVxmlPITCHMixed)content_.get(i)).makeTextAttribute($buffer); }
        $buffer.append(">");
        for (int i = 0, s = content_.size(); i < s; ++i) {
            ((IVxmlPITCHMixed)content_.get(i)).makeTextElement($buffer); }
        $buffer.append("</");
        URelaxer.makeQName($prefix, "PITCH", $buffer);
        $buffer.append(">"); }
    /**
     * Builds the whole element as one string through toString, then writes it in a single call.
     */
    public void makeTextElement(Writer $buffer) throws IOException { $buffer.write(toString()); }
    public void makeTextElement(PrintWriter $buffer) { $buffer.print(toString()); }
    /**
     * Empty, so a PITCH adds nothing to its parent's start tag.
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
     * Returns a new array of the children in order, so changing the array does not change
     * content_. Every entry must be an IRNode for the store into the array to succeed.
     */
    public IRNode[] rGetRNodes() { return (IRNode[])content_.toArray(new IRNode[content_.size()]); }
    /**
     * Passes only for a PITCH in the VXML namespace. Its children are then consumed by the
     * alternatives below, and the result is whatever isEmptyElement reports once none accepts. A
     * child no alternative takes stops the loop and stays on the stack for that check.
     */
    public static boolean isMatch(Element $element) {
        if (!URelaxer2.isTargetElement($element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "PITCH")) {
            return false; }
        RStack $stack = new RStack($element);
        // Because || short-circuits, each pass consumes at most one child, taken by the first
        // alternative that accepts it. The body is empty because the popping happens inside
        // isMatchHungry. Text is not one of these alternatives.
        while (VxmlAudio.isMatchHungry($stack)
               || VxmlProsody.isMatchHungry($stack)
               || VxmlVoice.isMatchHungry($stack)
               || VxmlEmotion.isMatchHungry($stack)
               || VxmlREGWORD.isMatchHungry($stack)
               || VxmlCONTEXT.isMatchHungry($stack)
               || VxmlJVOICE.isMatchHungry($stack)
               || VxmlBreak.isMatchHungry($stack)
               || VxmlPhoneme.isMatchHungry($stack)
               || VxmlSayAs.isMatchHungry($stack)
               || VxmlParagraph.isMatchHungry($stack)
               || VxmlPITCH.isMatchHungry($stack)
               || VxmlPRON.isMatchHungry($stack)
               || VxmlVOLUME.isMatchHungry($stack)
               || VxmlP.isMatchHungry($stack)
               || VxmlPARTOFSP.isMatchHungry($stack)
               || VxmlSentence.isMatchHungry($stack)
               || VxmlS.isMatchHungry($stack)
               || VxmlLANG.isMatchHungry($stack)
               || VxmlRATE.isMatchHungry($stack)
               || VxmlValue.isMatchHungry($stack)
               || VxmlEmphasis.isMatchHungry($stack)
               || VxmlMark.isMatchHungry($stack)
               || VxmlBOOKMARK.isMatchHungry($stack)
               || VxmlSILENCE.isMatchHungry($stack)
               || VxmlEnumerate.isMatchHungry($stack)
               || VxmlSPEECH.isMatchHungry($stack)
               || VxmlEMPH.isMatchHungry($stack)
               || VxmlRESET.isMatchHungry($stack)
               || VxmlSPELL.isMatchHungry($stack)) {}
        return $stack.isEmptyElement(); }
    /**
     * Peeks without consuming, and answers false when the stack has no element next.
     */
    public static boolean isMatch(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        return isMatch($element); }
    /**
     * Pops only when the element matches and otherwise leaves the stack as it was. That is what
     * lets a containing loop try its alternatives one after another on the same child.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        if (isMatch($element)) {
            stack.popElement(); return true; }
        return false; }
}
