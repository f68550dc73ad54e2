/*
 * Represents one item element as an object. init reads its repeat, repeat-prob and weight
 * attributes and turns the element's children, in order, into a mixed list of text, token,
 * ruleref, nested item, one-of and tag objects. makeElement writes the object back as a DOM
 * element, and makeTextElement writes it as XML text; both walk content_ in stored order. The
 * static isMatch methods let a parent test whether an element has this shape before building one,
 * and isMatchHungry also pops that element off the parent's stack.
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
 * VxmlItem - &lt;item&gt; element with mixed content.
 */
public class VxmlItem
    implements Serializable, Cloneable, IRNSContainer, IRVisitable, IRNode, IVxmlRuleMixed,
               IVxmlItemMixed
{
    /**
     * Namespace context owned by this node. init records the namespaces declared on the parsed
     * element, and both output paths ask it for the prefix and the namespace declarations to
     * write.
     */
    private RNSContext rNSContext_ = new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
    private String repeat_;
    private String repeatProb_;
    private String weight_;
    /**
     * Text and child elements share one list, so their interleaving is kept from parse to output.
     * Each entry is cast to IVxmlItemMixed when it is written or cloned.
     */
    private List content_ = new ArrayList();		// IVxmlItemMixed
    private IRNode parentRNode_;
    public VxmlItem(VxmlItem source) { setup(source); }
    public VxmlItem(RStack stack) { setup(stack); }
    public void setup(VxmlItem source) {
        repeat_ = source.repeat_;
        repeatProb_ = source.repeatProb_;
        weight_ = source.weight_;
        // Clearing first means a repeated setup replaces the old children instead of appending to
        // them.
        content_.clear();
        for (int i = 0, s = source.content_.size(); i < s; ++i) {
            // Each child is cloned and re-added through addContent, so the copies link to this
            // object as their parent, not to the source.
            addContent((IVxmlItemMixed)((IVxmlItemMixed)source.content_.get(i)).clone()); } }
    public void setup(RStack stack) { init(stack.popElement()); }
    private void init(Element $element) {
        // This is a second stack over this element's own children, separate from the caller's
        // stack that setup popped from.
        RStack $stack = new RStack($element);
        rNSContext_.declareNamespace($element);
        repeat_ = URelaxer.getAttributePropertyAsString($element, "repeat");
        repeatProb_ = URelaxer.getAttributePropertyAsString($element, "repeat-prob");
        weight_ = URelaxer.getAttributePropertyAsString($element, "weight");
        content_.clear();
        // Each pass tries the child kinds in a fixed order and the first match wins, so text is
        // tested before any element. For example, children text, token, tag become three entries
        // in that order. The loop stops at the first child that no branch accepts.
        while (true) {
            if (RString.isMatch($stack)) {
                addContent(new RString($stack)); }
            else if (VxmlToken.isMatch($stack)) {
                addContent(new VxmlToken($stack)); }
            else if (VxmlRuleref.isMatch($stack)) {
                addContent(new VxmlRuleref($stack)); }
            else if (VxmlItem.isMatch($stack)) {
                addContent(new VxmlItem($stack)); }
            else if (VxmlOneOf.isMatch($stack)) {
                addContent(new VxmlOneOf($stack)); }
            else if (VxmlTag.isMatch($stack)) {
                addContent(new VxmlTag($stack)); }
            else {
                break; } } }
    public Object clone() { return new VxmlItem(this); }
    /**
     * The new element comes from the parent itself when the parent is a Document, otherwise from
     * the parent's owner document. It is appended only after its attributes and children are
     * filled in.
     */
    public void makeElement(Node parent) {
        Document $document;
        if (parent instanceof Document) {
            $document = (Document)parent; }
        else {
            $document = parent.getOwnerDocument(); }
        Element $element = $document.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "item");
        rNSContext_.setupNamespace($element);
        // Attributes that were absent stay null after parsing and are left out on output.
        if (repeat_ != null) {
            URelaxer.setAttributePropertyByString($element, "repeat", repeat_); }
        if (repeatProb_ != null) {
            URelaxer.setAttributePropertyByString($element, "repeat-prob", repeatProb_); }
        if (weight_ != null) {
            URelaxer.setAttributePropertyByString($element, "weight", weight_); }
        for (int i = 0, s = content_.size(); i < s; ++i) {
            ((IVxmlItemMixed)content_.get(i)).makeElement($element); }
        parent.appendChild($element); }
    public RNSContext rGetRNSContext() { return rNSContext_; }
    /**
     * A null item is still stored but gets no parent link.
     */
    public void addContent(IVxmlItemMixed item) {
        content_.add(item);
        if (item != null) {
            item.rSetParentRNode(this); } }
    public void makeTextElement(StringBuffer $buffer) {
        String $prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        $buffer.append("<");
        URelaxer.makeQName($prefix, "item", $buffer);
        rNSContext_.makeNSMappings($buffer);
        if (repeat_ != null) {
            $buffer.append(" repeat=\"").append(URelaxer.escapeAttrQuot(repeat_)).append("\""); }
        if (repeatProb_ != null) {
            $buffer.append(" repeat-prob=\"").append(URelaxer.escapeAttrQuot(repeatProb_)).append("\""); }
        if (weight_ != null) {
            $buffer.append(" weight=\"").append(URelaxer.escapeAttrQuot(weight_)).append("\""); }
        // Children may add attributes to the start tag before it is closed. The makeTextAttribute
        // bodies in these classes add nothing.
        for (int i = 0, s = content_.size(); i < s; ++i) {
            ((IVxmlItemMixed)content_.get(i)).makeTextAttribute($buffer); }
        $buffer.append(">");
        for (int i = 0, s = content_.size(); i < s; ++i) {
            ((IVxmlItemMixed)content_.get(i)).makeTextElement($buffer); }
        $buffer.append("</");
        URelaxer.makeQName($prefix, "item", $buffer);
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
    /**
     * Every content entry must also be an IRNode, or the typed toArray throws ArrayStoreException.
     */
    public IRNode[] rGetRNodes() { return (IRNode[])content_.toArray(new IRNode[content_.size()]); }
    public static boolean isMatch(Element $element) {
        if (!URelaxer2.isTargetElement($element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "item")) {
            return false; }
        RStack $stack = new RStack($element);
        // The loop body is empty on purpose: each hungry matcher pops one matching child, and the
        // loop repeats until none of them consumes anything. The element is accepted only if the
        // stack then reports it empty.
        while (VxmlToken.isMatchHungry($stack)
               || VxmlRuleref.isMatchHungry($stack)
               || VxmlItem.isMatchHungry($stack)
               || VxmlOneOf.isMatchHungry($stack)
               || VxmlTag.isMatchHungry($stack)) {}
        return $stack.isEmptyElement(); }
    public static boolean isMatch(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        return isMatch($element); }
    /**
     * Returns false on an empty stack. On a match it pops the element, so successive calls move
     * through the siblings.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        if (isMatch($element)) {
            stack.popElement(); return true; }
        return false; }
}
