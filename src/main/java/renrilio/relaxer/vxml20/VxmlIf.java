/*
 * Maps a VXML if element, with an optional cond attribute and mixed child content, to an object
 * and writes it back as DOM nodes or markup text. The children may include elseif and else items,
 * which sit in the same flat list as the other content, so the branches show only through where
 * those items fall among their siblings. Parsing pops the element from the caller's RStack and
 * builds one content item per child by trying a fixed list of matchers. The static isMatch methods
 * check the same shape without building objects. Copying deep-clones each child, and addContent
 * reparents it to this if.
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
 * VxmlIf - &lt;if&gt; element with mixed content.
 */
public class VxmlIf
    implements Serializable, Cloneable, IRNSContainer, IRVisitable, IRNode, IVxmlFilledMixed,
               IVxmlCatchMixed, IVxmlErrorMixed, IVxmlHelpMixed, IVxmlIfMixed
{
    private RNSContext rNSContext_ = new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
    private String cond_;
    /**
     * Flat mixed content in document order. Elseif and else items sit among the ordinary items,
     * and their position relative to those items is what separates the branches on output.
     */
    private List content_ = new ArrayList();		// IVxmlIfMixed
    private IRNode parentRNode_;
    public VxmlIf(VxmlIf source) { setup(source); }
    public VxmlIf(RStack stack) { setup(stack); }
    /**
     * Clears the list and fills it with clones of source's children, each reparented to this if
     * through addContent. cond_ is copied; the namespace context and parent link are not.
     */
    public void setup(VxmlIf source) {
        cond_ = source.cond_;
        content_.clear();
        for (int i = 0, s = source.content_.size(); i < s; ++i) {
            addContent((IVxmlIfMixed)((IVxmlIfMixed)source.content_.get(i)).clone()); } }
    public void setup(RStack stack) { init(stack.popElement()); }
    private void init(Element $element) {
        // A fresh stack over this element's children, separate from the caller's stack that setup
        // already popped.
        RStack $stack = new RStack($element);
        rNSContext_.declareNamespace($element);
        cond_ = URelaxer.getAttributePropertyAsString($element, "cond");
        content_.clear();
        // Tries RString first, then the element matchers in a fixed order ending with elseif and
        // else; the first one that accepts the next item builds it. A nested if is handled by this
        // same class, so parsing recurses into it. Parsing stops at the first item that nothing
        // accepts, and any later items are not read.
        while (true) {
            if (RString.isMatch($stack)) {
                addContent(new RString($stack)); }
            else if (VxmlSubmit.isMatch($stack)) {
                addContent(new VxmlSubmit($stack)); }
            else if (VxmlGoto.isMatch($stack)) {
                addContent(new VxmlGoto($stack)); }
            else if (VxmlAudio.isMatch($stack)) {
                addContent(new VxmlAudio($stack)); }
            else if (VxmlPrompt.isMatch($stack)) {
                addContent(new VxmlPrompt($stack)); }
            else if (VxmlScript.isMatch($stack)) {
                addContent(new VxmlScript($stack)); }
            else if (VxmlThrow.isMatch($stack)) {
                addContent(new VxmlThrow($stack)); }
            else if (VxmlLog.isMatch($stack)) {
                addContent(new VxmlLog($stack)); }
            else if (VxmlNative.isMatch($stack)) {
                addContent(new VxmlNative($stack)); }
            else if (VxmlAssign.isMatch($stack)) {
                addContent(new VxmlAssign($stack)); }
            else if (VxmlExit.isMatch($stack)) {
                addContent(new VxmlExit($stack)); }
            else if (VxmlReturn.isMatch($stack)) {
                addContent(new VxmlReturn($stack)); }
            else if (VxmlVar.isMatch($stack)) {
                addContent(new VxmlVar($stack)); }
            else if (VxmlValue.isMatch($stack)) {
                addContent(new VxmlValue($stack)); }
            else if (VxmlClear.isMatch($stack)) {
                addContent(new VxmlClear($stack)); }
            else if (VxmlIf.isMatch($stack)) {
                addContent(new VxmlIf($stack)); }
            else if (VxmlEnumerate.isMatch($stack)) {
                addContent(new VxmlEnumerate($stack)); }
            else if (VxmlDisconnect.isMatch($stack)) {
                addContent(new VxmlDisconnect($stack)); }
            else if (VxmlReprompt.isMatch($stack)) {
                addContent(new VxmlReprompt($stack)); }
            else if (VxmlElseif.isMatch($stack)) {
                addContent(new VxmlElseif($stack)); }
            else if (VxmlElse.isMatch($stack)) {
                addContent(new VxmlElse($stack)); }
            else {
                break; } } }
    public Object clone() { return new VxmlIf(this); }
    /**
     * Gets the Document from parent itself or from its owner and writes cond_ if it is set. Every
     * child is appended under the new element in list order, and the element is attached to parent
     * last.
     */
    public void makeElement(Node parent) {
        Document $document;
        if (parent instanceof Document) {
            $document = (Document)parent; }
        else {
            $document = parent.getOwnerDocument(); }
        Element $element = $document.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "if");
        rNSContext_.setupNamespace($element);
        if (cond_ != null) {
            URelaxer.setAttributePropertyByString($element, "cond", cond_); }
        for (int i = 0, s = content_.size(); i < s; ++i) {
            ((IVxmlIfMixed)content_.get(i)).makeElement($element); }
        parent.appendChild($element); }
    public RNSContext rGetRNSContext() { return rNSContext_; }
    /**
     * Stores a null item as is; only a non-null item gets its parent link set to this if.
     */
    public void addContent(IVxmlIfMixed item) {
        content_.add(item);
        if (item != null) {
            item.rSetParentRNode(this); } }
    /**
     * First asks every child for attributes to place on the if start tag, then closes the tag and
     * writes each child's markup. For example, with a cond value and children goto, else, goto,
     * the cond attribute goes through escapeAttrQuot and the three children appear in that order
     * between the start and end tags.
     */
    public void makeTextElement(StringBuffer $buffer) {
        String $prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        $buffer.append("<");
        URelaxer.makeQName($prefix, "if", $buffer);
        rNSContext_.makeNSMappings($buffer);
        if (cond_ != null) {
            $buffer.append(" cond=\"").append(URelaxer.escapeAttrQuot(cond_)).append("\""); }
        for (int i = 0, s = content_.size(); i < s; ++i) {
            ((IVxmlIfMixed)content_.get(i)).makeTextAttribute($buffer); }
        $buffer.append(">");
        for (int i = 0, s = content_.size(); i < s; ++i) {
            ((IVxmlIfMixed)content_.get(i)).makeTextElement($buffer); }
        $buffer.append("</");
        URelaxer.makeQName($prefix, "if", $buffer);
        $buffer.append(">"); }
    /**
     * Both stream overloads build the full text through toString and write it in one call.
     */
    public void makeTextElement(Writer $buffer) throws IOException { $buffer.write(toString()); }
    public void makeTextElement(PrintWriter $buffer) { $buffer.print(toString()); }
    /**
     * Empty because an if element adds no attributes to an enclosing start tag.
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
     * Returns a new array each time; changing it does not touch content_.
     */
    public IRNode[] rGetRNodes() { return (IRNode[])content_.toArray(new IRNode[content_.size()]); }
    /**
     * After the name and namespace check, keeps popping child elements while one of the listed
     * hungry matchers, tried in order, takes the next one. It then returns what isEmptyElement
     * says about the rest. Because VxmlIf.isMatchHungry is in the list, a nested if is checked by
     * this same method, recursively.
     */
    public static boolean isMatch(Element $element) {
        if (!URelaxer2.isTargetElement($element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "if")) {
            return false; }
        RStack $stack = new RStack($element);
        while (VxmlSubmit.isMatchHungry($stack)
               || VxmlGoto.isMatchHungry($stack)
               || VxmlAudio.isMatchHungry($stack)
               || VxmlPrompt.isMatchHungry($stack)
               || VxmlScript.isMatchHungry($stack)
               || VxmlThrow.isMatchHungry($stack)
               || VxmlLog.isMatchHungry($stack)
               || VxmlNative.isMatchHungry($stack)
               || VxmlAssign.isMatchHungry($stack)
               || VxmlExit.isMatchHungry($stack)
               || VxmlReturn.isMatchHungry($stack)
               || VxmlVar.isMatchHungry($stack)
               || VxmlValue.isMatchHungry($stack)
               || VxmlClear.isMatchHungry($stack)
               || VxmlIf.isMatchHungry($stack)
               || VxmlEnumerate.isMatchHungry($stack)
               || VxmlDisconnect.isMatchHungry($stack)
               || VxmlReprompt.isMatchHungry($stack)
               || VxmlElseif.isMatchHungry($stack)
               || VxmlElse.isMatchHungry($stack)) {}
        return $stack.isEmptyElement(); }
    /**
     * Peeks only and leaves the stack as it was; returns false when no element is left.
     */
    public static boolean isMatch(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        return isMatch($element); }
    /**
     * Pops the element only on a match, which lets a parent's validation loop consume it.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        if (isMatch($element)) {
            stack.popElement(); return true; }
        return false; }
}
