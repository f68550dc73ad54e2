/*
 * Models a <one-of> element whose content is a list of VxmlItem children. It supports parsing from
 * an RStack, deep copying, and output as DOM or as text. Parsing pops the element and collects
 * items while VxmlItem.isMatch accepts the next child. Validation through the static isMatch also
 * requires at least one item.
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
 * VxmlOneOf - &lt;one-of&gt; element.
 */
public class VxmlOneOf
    implements Serializable, Cloneable, IRNSContainer, IRVisitable, IRNode, IVxmlRuleMixed,
               IVxmlItemMixed
{
    private RNSContext rNSContext_ = new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
    /**
     * VxmlItem children in document order, each parented to this node by addContent.
     */
    private List content_ = new ArrayList();		// VxmlItem
    private IRNode parentRNode_;
    public VxmlOneOf(VxmlOneOf source) { setup(source); }
    public VxmlOneOf(RStack stack) { setup(stack); }
    /**
     * Deep copy. Each item is cloned and re-added, so the copies point to this node as parent,
     * while parentRNode_ stays null.
     */
    public void setup(VxmlOneOf source) {
        content_.clear();
        for (int i = 0, s = source.content_.size(); i < s; ++i) {
            addContent((VxmlItem)((VxmlItem)source.content_.get(i)).clone()); } }
    public void setup(RStack stack) { init(stack.popElement()); }
    /**
     * Pops this element from the caller's stack first, then reads items from a fresh stack over
     * its children.
     */
    private void init(Element $element) {
        RStack $stack = new RStack($element);
        rNSContext_.declareNamespace($element);
        content_.clear();
        // Stops at the first child that is not an item. This relies on the VxmlItem constructor
        // removing the element it parsed.
        while (VxmlItem.isMatch($stack)) {
            addContent(new VxmlItem($stack)); } }
    public Object clone() { return new VxmlOneOf(this); }
    /**
     * No attributes are written. Items are appended to the new element before it joins parent.
     */
    public void makeElement(Node parent) {
        Document $document;
        if (parent instanceof Document) {
            $document = (Document)parent; }
        else {
            $document = parent.getOwnerDocument(); }
        Element $element = $document.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "one-of");
        rNSContext_.setupNamespace($element);
        for (int i = 0, s = content_.size(); i < s; ++i) {
            ((VxmlItem)content_.get(i)).makeElement($element); }
        parent.appendChild($element); }
    public RNSContext rGetRNSContext() { return rNSContext_; }
    public void addContent(VxmlItem item) {
        content_.add(item);
        if (item != null) {
            item.rSetParentRNode(this); } }
    /**
     * Text form of the same output. Items may add attributes to the start tag before it closes,
     * then write their bodies between the tags.
     */
    public void makeTextElement(StringBuffer $buffer) {
        String $prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        $buffer.append("<");
        URelaxer.makeQName($prefix, "one-of", $buffer);
        rNSContext_.makeNSMappings($buffer);
        for (int i = 0, s = content_.size(); i < s; ++i) {
            ((VxmlItem)content_.get(i)).makeTextAttribute($buffer); }
        $buffer.append(">");
        for (int i = 0, s = content_.size(); i < s; ++i) {
            ((VxmlItem)content_.get(i)).makeTextElement($buffer); }
        $buffer.append("</");
        URelaxer.makeQName($prefix, "one-of", $buffer);
        $buffer.append(">"); }
    /**
     * Writer forms go through toString, so the whole text is built before it is written.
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
    /**
     * New array holding the current items.
     */
    public IRNode[] rGetRNodes() { return (IRNode[])content_.toArray(new IRNode[content_.size()]); }
    /**
     * Needs the right name and namespace plus at least one item, so an empty <one-of/> fails at
     * the first isMatchHungry. Further items are consumed until the next child is not one, and the
     * result then rests on isEmptyElement for what remains.
     */
    public static boolean isMatch(Element $element) {
        if (!URelaxer2.isTargetElement($element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "one-of")) {
            return false; }
        RStack $stack = new RStack($element);
        if (!VxmlItem.isMatchHungry($stack)) {
            return false; }
        while (VxmlItem.isMatchHungry($stack)) {}
        return $stack.isEmptyElement(); }
    /**
     * Peeks only, so init can test an item before constructing it.
     */
    public static boolean isMatch(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        return isMatch($element); }
    /**
     * Pops on success so the caller's loop moves to the next sibling.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        if (isMatch($element)) {
            stack.popElement(); return true; }
        return false; }
}
