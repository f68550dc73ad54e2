/*
 * Maps a script element in the VXML namespace to an object and back to DOM or markup. The element
 * has up to six attributes and a text body, and the interfaces let it sit among the children of
 * the containers they name. Reading goes through the RStack constructor, which pops the element
 * and reads its attributes and text. Output writes only the non-null attributes, always in the
 * order src, charset, fetchhint, fetchtimeout, maxage, maxstale, followed by the text.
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
 * VxmlScript - &lt;script&gt; element with text content.
 */
public class VxmlScript
    implements Serializable, Cloneable, IRNSContainer, IRVisitable, IRNode, IVxmlFilledMixed,
               IVxmlCatchMixed, IVxmlErrorMixed, IVxmlHelpMixed, IVxmlIfMixed
{
    private RNSContext rNSContext_ = new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
    /**
     * Attribute values are kept as raw strings with no parsing; null means the attribute is left
     * out of both output forms.
     */
    private String src_;
    private String charset_;
    private String fetchhint_;
    private String fetchtimeout_;
    private String maxage_;
    private String maxstale_;
    /**
     * Text body; makeTextElement passes it through getString and escapes it before output.
     */
    private String content_;
    private IRNode parentRNode_;
    public VxmlScript(VxmlScript source) { setup(source); }
    public VxmlScript(RStack stack) { setup(stack); }
    /**
     * Copies all seven string fields; the parent link stays unset on the copy.
     */
    public void setup(VxmlScript source) {
        src_ = source.src_;
        charset_ = source.charset_;
        fetchhint_ = source.fetchhint_;
        fetchtimeout_ = source.fetchtimeout_;
        maxage_ = source.maxage_;
        maxstale_ = source.maxstale_;
        content_ = source.content_; }
    /**
     * Removes this element from the caller's stack and reads it.
     */
    public void setup(RStack stack) { init(stack.popElement()); }
    private void init(Element $element) {
        rNSContext_.declareNamespace($element);
        src_ = URelaxer.getAttributePropertyAsString($element, "src");
        charset_ = URelaxer.getAttributePropertyAsString($element, "charset");
        fetchhint_ = URelaxer.getAttributePropertyAsString($element, "fetchhint");
        fetchtimeout_ = URelaxer.getAttributePropertyAsString($element, "fetchtimeout");
        maxage_ = URelaxer.getAttributePropertyAsString($element, "maxage");
        maxstale_ = URelaxer.getAttributePropertyAsString($element, "maxstale");
        // The text body is read after the six attributes.
        content_ = URelaxer.getElementPropertyAsString($element); }
    public Object clone() { return new VxmlScript(this); }
    public void makeElement(Node parent) {
        Document $document;
        if (parent instanceof Document) {
            // A Document parent creates the element itself; any other node supplies its owner
            // document.
            $document = (Document)parent; }
        else {
            $document = parent.getOwnerDocument(); }
        Element $element = $document.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "script");
        // Namespace setup comes before the attributes and text are added.
        rNSContext_.setupNamespace($element);
        // Each attribute is written only when present, so a round trip keeps absent attributes
        // absent.
        if (src_ != null) {
            URelaxer.setAttributePropertyByString($element, "src", src_); }
        if (charset_ != null) {
            URelaxer.setAttributePropertyByString($element, "charset", charset_); }
        if (fetchhint_ != null) {
            URelaxer.setAttributePropertyByString($element, "fetchhint", fetchhint_); }
        if (fetchtimeout_ != null) {
            URelaxer.setAttributePropertyByString($element, "fetchtimeout", fetchtimeout_); }
        if (maxage_ != null) {
            URelaxer.setAttributePropertyByString($element, "maxage", maxage_); }
        if (maxstale_ != null) {
            URelaxer.setAttributePropertyByString($element, "maxstale", maxstale_); }
        // Text is set whether or not any attribute was written.
        URelaxer.setElementPropertyByString($element, content_);
        // The finished element is attached to the parent last.
        parent.appendChild($element); }
    public RNSContext rGetRNSContext() { return rNSContext_; }
    public void makeTextElement(StringBuffer $buffer) {
        String $prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        $buffer.append("<");
        URelaxer.makeQName($prefix, "script", $buffer);
        rNSContext_.makeNSMappings($buffer);
        if (src_ != null) {
            // Each value is escaped for double quotes because it is written between them.
            $buffer.append(" src=\"").append(URelaxer.escapeAttrQuot(src_)).append("\""); }
        if (charset_ != null) {
            $buffer.append(" charset=\"").append(URelaxer.escapeAttrQuot(charset_)).append("\""); }
        if (fetchhint_ != null) {
            $buffer.append(" fetchhint=\"").append(URelaxer.escapeAttrQuot(fetchhint_)).append("\""); }
        if (fetchtimeout_ != null) {
            $buffer.append(" fetchtimeout=\"").append(URelaxer.escapeAttrQuot(fetchtimeout_)).append("\""); }
        if (maxage_ != null) {
            $buffer.append(" maxage=\"").append(URelaxer.escapeAttrQuot(maxage_)).append("\""); }
        if (maxstale_ != null) {
            $buffer.append(" maxstale=\"").append(URelaxer.escapeAttrQuot(maxstale_)).append("\""); }
        $buffer.append(">");
        // The body is escaped as character data before it goes between the tags.
        $buffer.append(URelaxer.escapeCharData(URelaxer.getString(content_)));
        $buffer.append("</");
        URelaxer.makeQName($prefix, "script", $buffer);
        $buffer.append(">"); }
    /**
     * Serializes through toString, then writes the result in one call.
     */
    public void makeTextElement(Writer $buffer) throws IOException { $buffer.write(toString()); }
    public void makeTextElement(PrintWriter $buffer) { $buffer.print(toString()); }
    /**
     * Contributes no attributes to a parent's start tag.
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
     * Leaf node: traversal finds no children beneath it.
     */
    public IRNode[] rGetRNodes() { return new IRNode[0]; }
    /**
     * Accepts an element only when its name and namespace match and isEmptyElement reports true on
     * a fresh child stack with nothing consumed.
     */
    public static boolean isMatch(Element $element) {
        if (!URelaxer2.isTargetElement($element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "script")) {
            return false; }
        RStack $stack = new RStack($element);
        return $stack.isEmptyElement(); }
    public static boolean isMatch(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        return isMatch($element); }
    /**
     * Pops the element on success, the contract parent validation loops rely on.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        if (isMatch($element)) {
            stack.popElement(); return true; }
        return false; }
}
