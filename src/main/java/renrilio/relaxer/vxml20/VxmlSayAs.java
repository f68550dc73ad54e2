/*
 * Maps a say-as element in the VXML namespace, with up to four attributes and a text body, to an
 * object and back to DOM or markup. The RStack constructor pops the element, and init reads the
 * attribute values and the text. makeElement and makeTextElement write only the attributes that
 * are non-null, in the fixed order type, interpret-as, format, detail. The node has no children
 * for traversal.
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
 * VxmlSayAs - &lt;say-as&gt; element with text content.
 */
public class VxmlSayAs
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
     * Attribute values as read; null means the attribute is left out of both output forms.
     */
    private String type_;
    private String interpretAs_;
    private String format_;
    private String detail_;
    /**
     * Text body of the element.
     */
    private String content_;
    private IRNode parentRNode_;
    public VxmlSayAs(VxmlSayAs source) { setup(source); }
    public VxmlSayAs(RStack stack) { setup(stack); }
    /**
     * Copies the five string fields; the parent link is not copied.
     */
    public void setup(VxmlSayAs source) {
        type_ = source.type_;
        interpretAs_ = source.interpretAs_;
        format_ = source.format_;
        detail_ = source.detail_;
        content_ = source.content_; }
    /**
     * Pops this element from the caller's stack, then reads it.
     */
    public void setup(RStack stack) { init(stack.popElement()); }
    private void init(Element $element) {
        rNSContext_.declareNamespace($element);
        type_ = URelaxer.getAttributePropertyAsString($element, "type");
        // The XML attribute name interpret-as is stored in interpretAs_.
        interpretAs_ = URelaxer.getAttributePropertyAsString($element, "interpret-as");
        format_ = URelaxer.getAttributePropertyAsString($element, "format");
        detail_ = URelaxer.getAttributePropertyAsString($element, "detail");
        // Reads the element's text body.
        content_ = URelaxer.getElementPropertyAsString($element); }
    public Object clone() { return new VxmlSayAs(this); }
    public void makeElement(Node parent) {
        Document $document;
        if (parent instanceof Document) {
            // A Document is used as the factory directly; any other parent supplies its owner
            // document.
            $document = (Document)parent; }
        else {
            $document = parent.getOwnerDocument(); }
        Element $element = $document.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "say-as");
        rNSContext_.setupNamespace($element);
        // Each attribute is set only when non-null, so an attribute that was absent when read
        // stays absent.
        if (type_ != null) {
            URelaxer.setAttributePropertyByString($element, "type", type_); }
        if (interpretAs_ != null) {
            URelaxer.setAttributePropertyByString($element, "interpret-as", interpretAs_); }
        if (format_ != null) {
            URelaxer.setAttributePropertyByString($element, "format", format_); }
        if (detail_ != null) {
            URelaxer.setAttributePropertyByString($element, "detail", detail_); }
        // Text is written after the attributes, whatever its value.
        URelaxer.setElementPropertyByString($element, content_);
        // Attached to the parent once complete.
        parent.appendChild($element); }
    public RNSContext rGetRNSContext() { return rNSContext_; }
    public void makeTextElement(StringBuffer $buffer) {
        String $prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        $buffer.append("<");
        URelaxer.makeQName($prefix, "say-as", $buffer);
        rNSContext_.makeNSMappings($buffer);
        if (type_ != null) {
            // Values are escaped for double quotes, because each one is wrapped in double quotes
            // in the output.
            $buffer.append(" type=\"").append(URelaxer.escapeAttrQuot(type_)).append("\""); }
        if (interpretAs_ != null) {
            $buffer.append(" interpret-as=\"").append(URelaxer.escapeAttrQuot(interpretAs_)).append("\""); }
        if (format_ != null) {
            $buffer.append(" format=\"").append(URelaxer.escapeAttrQuot(format_)).append("\""); }
        if (detail_ != null) {
            $buffer.append(" detail=\"").append(URelaxer.escapeAttrQuot(detail_)).append("\""); }
        $buffer.append(">");
        // content_ passes through getString and is then escaped as character data before it goes
        // between the tags.
        $buffer.append(URelaxer.escapeCharData(URelaxer.getString(content_)));
        $buffer.append("</");
        URelaxer.makeQName($prefix, "say-as", $buffer);
        $buffer.append(">"); }
    public void makeTextElement(Writer $buffer) throws IOException { $buffer.write(toString()); }
    public void makeTextElement(PrintWriter $buffer) { $buffer.print(toString()); }
    /**
     * Adds nothing to a parent's start tag when called in a parent's attribute pass.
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
     * Leaf node: the text is not exposed as a child node.
     */
    public IRNode[] rGetRNodes() { return new IRNode[0]; }
    /**
     * Name and namespace check, then acceptance rests on isEmptyElement of the child stack; no
     * child types are tried, so nothing is consumed first.
     */
    public static boolean isMatch(Element $element) {
        if (!URelaxer2.isTargetElement($element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "say-as")) {
            return false; }
        RStack $stack = new RStack($element);
        return $stack.isEmptyElement(); }
    public static boolean isMatch(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        return isMatch($element); }
    /**
     * Pops on success so a parent's validation loop can continue.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        if (isMatch($element)) {
            stack.popElement(); return true; }
        return false; }
}
