/*
 * Maps a VXML grammar element to an object that holds eight optional string attributes and an
 * ordered list of children, each a lexicon, meta or rule item, and writes it back as DOM nodes or
 * markup text. Parsing pops the element from the caller's RStack, reads the attributes, then walks
 * the children with a second stack, trying the three child matchers in turn. The static isMatch
 * methods check the same shape without building objects, and containers call them before
 * constructing a grammar. Every child added goes through addContent, which points the child's
 * parent link back at this grammar, and copying deep-clones the children.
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
 * VxmlGrammar - &lt;grammar&gt; element.
 */
public class VxmlGrammar
    implements Serializable, Cloneable, IRNSContainer, IRVisitable, IRNode
{
    private RNSContext rNSContext_ = new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
    private String src_;
    private String type_;
    private String mode_;
    private String root_;
    private String version_;
    /**
     * Holds the attribute spelled tag-format in the markup; that hyphenated name is used both when
     * reading and when writing.
     */
    private String tagFormat_;
    private String scope_;
    private String weight_;
    /**
     * Child items in document order; both output paths walk this list in order, so reordering it
     * reorders the written children.
     */
    private List content_ = new ArrayList();		// IVxmlGrammarChoice
    private IRNode parentRNode_;
    public VxmlGrammar(VxmlGrammar source) { setup(source); }
    public VxmlGrammar(RStack stack) { setup(stack); }
    /**
     * Clears any existing children, then clones each child of source, so the copy never shares
     * child objects with source. Each clone is reparented to this grammar through addContent.
     */
    public void setup(VxmlGrammar source) {
        src_ = source.src_;
        type_ = source.type_;
        mode_ = source.mode_;
        root_ = source.root_;
        version_ = source.version_;
        tagFormat_ = source.tagFormat_;
        scope_ = source.scope_;
        weight_ = source.weight_;
        content_.clear();
        for (int i = 0, s = source.content_.size(); i < s; ++i) {
            addContent((IVxmlGrammarChoice)((IVxmlGrammarChoice)source.content_.get(i)).clone()); } }
    public void setup(RStack stack) { init(stack.popElement()); }
    /**
     * $stack is a fresh stack over this element's children, separate from the caller's stack that
     * setup already popped.
     */
    private void init(Element $element) {
        RStack $stack = new RStack($element);
        rNSContext_.declareNamespace($element);
        src_ = URelaxer.getAttributePropertyAsString($element, "src");
        type_ = URelaxer.getAttributePropertyAsString($element, "type");
        mode_ = URelaxer.getAttributePropertyAsString($element, "mode");
        root_ = URelaxer.getAttributePropertyAsString($element, "root");
        version_ = URelaxer.getAttributePropertyAsString($element, "version");
        tagFormat_ = URelaxer.getAttributePropertyAsString($element, "tag-format");
        scope_ = URelaxer.getAttributePropertyAsString($element, "scope");
        weight_ = URelaxer.getAttributePropertyAsString($element, "weight");
        content_.clear();
        // The first matcher that accepts the next child wins, so the order lexicon, meta, rule
        // decides which class builds it. The loop stops at the first child that none of them
        // accepts, and any later children are not read. Progress depends on each child constructor
        // consuming from $stack, as the setup(RStack) methods here do by popping.
        while (true) {
            if (VxmlLexicon.isMatch($stack)) {
                addContent(new VxmlLexicon($stack)); }
            else if (VxmlMetaSrgs.isMatch($stack)) {
                addContent(new VxmlMetaSrgs($stack)); }
            else if (VxmlRule.isMatch($stack)) {
                addContent(new VxmlRule($stack)); }
            else {
                break; } } }
    public Object clone() { return new VxmlGrammar(this); }
    /**
     * Creates the element from the Document itself or from parent's owner document and adds the
     * non-null attributes. Each child then appends itself under the new element, and only after
     * that is the element attached to parent.
     */
    public void makeElement(Node parent) {
        Document $document;
        if (parent instanceof Document) {
            $document = (Document)parent; }
        else {
            $document = parent.getOwnerDocument(); }
        Element $element = $document.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "grammar");
        rNSContext_.setupNamespace($element);
        if (src_ != null) {
            URelaxer.setAttributePropertyByString($element, "src", src_); }
        if (type_ != null) {
            URelaxer.setAttributePropertyByString($element, "type", type_); }
        if (mode_ != null) {
            URelaxer.setAttributePropertyByString($element, "mode", mode_); }
        if (root_ != null) {
            URelaxer.setAttributePropertyByString($element, "root", root_); }
        if (version_ != null) {
            URelaxer.setAttributePropertyByString($element, "version", version_); }
        if (tagFormat_ != null) {
            URelaxer.setAttributePropertyByString($element, "tag-format", tagFormat_); }
        if (scope_ != null) {
            URelaxer.setAttributePropertyByString($element, "scope", scope_); }
        if (weight_ != null) {
            URelaxer.setAttributePropertyByString($element, "weight", weight_); }
        for (int i = 0, s = content_.size(); i < s; ++i) {
            ((IVxmlGrammarChoice)content_.get(i)).makeElement($element); }
        parent.appendChild($element); }
    public RNSContext rGetRNSContext() { return rNSContext_; }
    /**
     * A null item is still added to the list, but only a non-null item has its parent link set.
     */
    public void addContent(IVxmlGrammarChoice item) {
        content_.add(item);
        if (item != null) {
            item.rSetParentRNode(this); } }
    /**
     * Children get two passes. First makeTextAttribute runs before the start tag closes, so any
     * attribute a child contributes lands on this start tag. Then makeTextElement writes the body.
     * For example, a grammar with one rule child writes its own attributes, closes the start tag,
     * writes the rule, then writes the end tag.
     */
    public void makeTextElement(StringBuffer $buffer) {
        String $prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        $buffer.append("<");
        URelaxer.makeQName($prefix, "grammar", $buffer);
        rNSContext_.makeNSMappings($buffer);
        if (src_ != null) {
            $buffer.append(" src=\"").append(URelaxer.escapeAttrQuot(src_)).append("\""); }
        if (type_ != null) {
            $buffer.append(" type=\"").append(URelaxer.escapeAttrQuot(type_)).append("\""); }
        if (mode_ != null) {
            $buffer.append(" mode=\"").append(URelaxer.escapeAttrQuot(mode_)).append("\""); }
        if (root_ != null) {
            $buffer.append(" root=\"").append(URelaxer.escapeAttrQuot(root_)).append("\""); }
        if (version_ != null) {
            $buffer.append(" version=\"").append(URelaxer.escapeAttrQuot(version_)).append("\""); }
        if (tagFormat_ != null) {
            $buffer.append(" tag-format=\"").append(URelaxer.escapeAttrQuot(tagFormat_)).append("\""); }
        if (scope_ != null) {
            $buffer.append(" scope=\"").append(URelaxer.escapeAttrQuot(scope_)).append("\""); }
        if (weight_ != null) {
            $buffer.append(" weight=\"").append(URelaxer.escapeAttrQuot(weight_)).append("\""); }
        for (int i = 0, s = content_.size(); i < s; ++i) {
            ((IVxmlGrammarChoice)content_.get(i)).makeTextAttribute($buffer); }
        $buffer.append(">");
        for (int i = 0, s = content_.size(); i < s; ++i) {
            ((IVxmlGrammarChoice)content_.get(i)).makeTextElement($buffer); }
        $buffer.append("</");
        URelaxer.makeQName($prefix, "grammar", $buffer);
        $buffer.append(">"); }
    /**
     * Renders the element into one string through toString, then writes it in a single call.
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
     * Returns a new array on each call, so changing the array does not change content_.
     */
    public IRNode[] rGetRNodes() { return (IRNode[])content_.toArray(new IRNode[content_.size()]); }
    /**
     * Accepts a grammar element whose children, in any order and any number, are each taken by one
     * of the three hungry matchers. The loop keeps popping while any of them succeeds, and the
     * result is whatever isEmptyElement reports for what remains.
     */
    public static boolean isMatch(Element $element) {
        if (!URelaxer2.isTargetElement($element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "grammar")) {
            return false; }
        RStack $stack = new RStack($element);
        while (VxmlLexicon.isMatchHungry($stack)
               || VxmlMetaSrgs.isMatchHungry($stack)
               || VxmlRule.isMatchHungry($stack)) {}
        return $stack.isEmptyElement(); }
    /**
     * Peeks only, so the caller's stack is unchanged; a stack with no element left gives false.
     */
    public static boolean isMatch(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        return isMatch($element); }
    /**
     * Pops the element only when it matches, which lets a parent's validation loop consume it.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        if (isMatch($element)) {
            stack.popElement(); return true; }
        return false; }
}
