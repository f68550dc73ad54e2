/*
 * Maps a <link> element in the VXML namespace to a Java object and back. init reads twelve string
 * attributes and a run of VxmlGrammar children from a DOM Element. makeElement rebuilds a DOM
 * element from those fields, and makeTextElement writes the same data as markup text. The static
 * isMatch methods test whether an element has this shape without popping the caller's RStack, and
 * isMatchHungry pops the element when it does, so a parent parser can choose this class before
 * calling the RStack constructor. Each grammar added through addContent gets this object as its
 * parent, so tree walks through rGetRNodes and rGetParentRNode agree.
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
 * VxmlLink - &lt;link&gt; element.
 */
public class VxmlLink
    implements Serializable, Cloneable, IRNSContainer, IRVisitable, IRNode, IVxmlInitialMixed
{
    /**
     * Namespace context tied to this node and the VXML namespace URI. init passes the parsed
     * element to declareNamespace, and both output paths read the prefix and mappings back from
     * it.
     */
    private RNSContext rNSContext_ = new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
    /**
     * One field per attribute of the same name; a null field means that attribute is left out of
     * both the DOM and the text output.
     */
    private String next_;
    private String expr_;
    private String event_;
    private String eventexpr_;
    private String message_;
    private String messageexpr_;
    private String dtmf_;
    private String fetchaudio_;
    private String fetchhint_;
    private String fetchtimeout_;
    private String maxage_;
    private String maxstale_;
    /**
     * Raw list of VxmlGrammar children in document order, cast back to VxmlGrammar on every read,
     * so anything added here must be a VxmlGrammar.
     */
    private List content_ = new ArrayList();		// VxmlGrammar
    /**
     * Set through rSetParentRNode, for example by an enclosing node's addContent; stays null for a
     * root object or a fresh clone.
     */
    private IRNode parentRNode_;
    public VxmlLink(VxmlLink source) { setup(source); }
    public VxmlLink(RStack stack) { setup(stack); }
    /**
     * Strings are shared with source because they are immutable, while each grammar is cloned and
     * added through addContent, so the copy's children name the copy as parent, not source.
     * Clearing first makes a repeat setup replace the children rather than append to them.
     */
    public void setup(VxmlLink source) {
        next_ = source.next_;
        expr_ = source.expr_;
        event_ = source.event_;
        eventexpr_ = source.eventexpr_;
        message_ = source.message_;
        messageexpr_ = source.messageexpr_;
        dtmf_ = source.dtmf_;
        fetchaudio_ = source.fetchaudio_;
        fetchhint_ = source.fetchhint_;
        fetchtimeout_ = source.fetchtimeout_;
        maxage_ = source.maxage_;
        maxstale_ = source.maxstale_;
        content_.clear();
        for (int i = 0, s = source.content_.size(); i < s; ++i) {
            addContent((VxmlGrammar)((VxmlGrammar)source.content_.get(i)).clone()); } }
    /**
     * Consumes exactly one element: pops the top of the caller's stack and parses it without
     * checking it, so callers test isMatch first.
     */
    public void setup(RStack stack) { init(stack.popElement()); }
    private void init(Element $element) {
        // Private stack over this element's own children, so reading grammars here never consumes
        // the caller's remaining siblings.
        RStack $stack = new RStack($element);
        rNSContext_.declareNamespace($element);
        next_ = URelaxer.getAttributePropertyAsString($element, "next");
        expr_ = URelaxer.getAttributePropertyAsString($element, "expr");
        event_ = URelaxer.getAttributePropertyAsString($element, "event");
        eventexpr_ = URelaxer.getAttributePropertyAsString($element, "eventexpr");
        message_ = URelaxer.getAttributePropertyAsString($element, "message");
        messageexpr_ = URelaxer.getAttributePropertyAsString($element, "messageexpr");
        dtmf_ = URelaxer.getAttributePropertyAsString($element, "dtmf");
        fetchaudio_ = URelaxer.getAttributePropertyAsString($element, "fetchaudio");
        fetchhint_ = URelaxer.getAttributePropertyAsString($element, "fetchhint");
        fetchtimeout_ = URelaxer.getAttributePropertyAsString($element, "fetchtimeout");
        maxage_ = URelaxer.getAttributePropertyAsString($element, "maxage");
        maxstale_ = URelaxer.getAttributePropertyAsString($element, "maxstale");
        content_.clear();
        // Greedy read that stops at the first child that is not a grammar and leaves any later
        // children unread; for two grammar children the loop runs twice and content_ ends with two
        // items.
        while (VxmlGrammar.isMatch($stack)) {
            addContent(new VxmlGrammar($stack)); } }
    /**
     * Deep copy through the copy constructor; the clone's parent stays null until someone sets it.
     */
    public Object clone() { return new VxmlLink(this); }
    /**
     * The owner document is parent itself when parent is a Document, since DOM gives a Document no
     * owner document.
     */
    public void makeElement(Node parent) {
        Document $document;
        if (parent instanceof Document) {
            $document = (Document)parent; }
        else {
            $document = parent.getOwnerDocument(); }
        // Attributes and children are filled in on the detached element, which joins parent only
        // at the end, after its grammars are already inside it in content_ order.
        Element $element = $document.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "link");
        rNSContext_.setupNamespace($element);
        if (next_ != null) {
            URelaxer.setAttributePropertyByString($element, "next", next_); }
        if (expr_ != null) {
            URelaxer.setAttributePropertyByString($element, "expr", expr_); }
        if (event_ != null) {
            URelaxer.setAttributePropertyByString($element, "event", event_); }
        if (eventexpr_ != null) {
            URelaxer.setAttributePropertyByString($element, "eventexpr", eventexpr_); }
        if (message_ != null) {
            URelaxer.setAttributePropertyByString($element, "message", message_); }
        if (messageexpr_ != null) {
            URelaxer.setAttributePropertyByString($element, "messageexpr", messageexpr_); }
        if (dtmf_ != null) {
            URelaxer.setAttributePropertyByString($element, "dtmf", dtmf_); }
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
        for (int i = 0, s = content_.size(); i < s; ++i) {
            ((VxmlGrammar)content_.get(i)).makeElement($element); }
        parent.appendChild($element); }
    public RNSContext rGetRNSContext() { return rNSContext_; }
    public void addContent(VxmlGrammar item) {
        content_.add(item);
        if (item != null) {
            item.rSetParentRNode(this); } }
    /**
     * Writes the element as text. Each attribute value is escaped for double quotes because it is
     * written inside "...". Each grammar is visited twice: first with makeTextAttribute while the
     * start tag is still open, so it can add to that tag, then with makeTextElement after ">" for
     * its own markup. The end tag is written even when there are no grammars.
     */
    public void makeTextElement(StringBuffer $buffer) {
        // Looked up once so the start and end tags use the same prefix.
        String $prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        $buffer.append("<");
        URelaxer.makeQName($prefix, "link", $buffer);
        rNSContext_.makeNSMappings($buffer);
        if (next_ != null) {
            $buffer.append(" next=\"").append(URelaxer.escapeAttrQuot(next_)).append("\""); }
        if (expr_ != null) {
            $buffer.append(" expr=\"").append(URelaxer.escapeAttrQuot(expr_)).append("\""); }
        if (event_ != null) {
            $buffer.append(" event=\"").append(URelaxer.escapeAttrQuot(event_)).append("\""); }
        if (eventexpr_ != null) {
            $buffer.append(" eventexpr=\"").append(URelaxer.escapeAttrQuot(eventexpr_)).append("\""); }
        if (message_ != null) {
            $buffer.append(" message=\"").append(URelaxer.escapeAttrQuot(message_)).append("\""); }
        if (messageexpr_ != null) {
            $buffer.append(" messageexpr=\"").append(URelaxer.escapeAttrQuot(messageexpr_)).append("\""); }
        if (dtmf_ != null) {
            $buffer.append(" dtmf=\"").append(URelaxer.escapeAttrQuot(dtmf_)).append("\""); }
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
        for (int i = 0, s = content_.size(); i < s; ++i) {
            ((VxmlGrammar)content_.get(i)).makeTextAttribute($buffer); }
        $buffer.append(">");
        for (int i = 0, s = content_.size(); i < s; ++i) {
            ((VxmlGrammar)content_.get(i)).makeTextElement($buffer); }
        $buffer.append("</");
        URelaxer.makeQName($prefix, "link", $buffer);
        $buffer.append(">"); }
    /**
     * Builds the whole text through toString, then writes it in one call.
     */
    public void makeTextElement(Writer $buffer) throws IOException { $buffer.write(toString()); }
    public void makeTextElement(PrintWriter $buffer) { $buffer.print(toString()); }
    /**
     * Adds nothing to a parent's open start tag; this is the empty side of the two-pass text
     * protocol.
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
     * A new array on each call, in content_ order.
     */
    public IRNode[] rGetRNodes() { return (IRNode[])content_.toArray(new IRNode[content_.size()]); }
    /**
     * Tests structure without consuming input. After the name and namespace check, it pops grammar
     * children greedily on a private stack and returns what isEmptyElement reports about the rest.
     * A non-grammar child after the grammars is still on the stack for that final check.
     */
    public static boolean isMatch(Element $element) {
        if (!URelaxer2.isTargetElement($element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "link")) {
            return false; }
        RStack $stack = new RStack($element);
        // The body is empty because each successful isMatchHungry call pops one grammar itself.
        while (VxmlGrammar.isMatchHungry($stack)) {}
        return $stack.isEmptyElement(); }
    /**
     * Peeks rather than pops, so the caller's stack is unchanged whatever the answer; an empty
     * stack gives false.
     */
    public static boolean isMatch(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        return isMatch($element); }
    /**
     * Pops only on a match, so a failed test leaves the stack as it was and the next alternative
     * in a parent's || chain sees the same element.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        if (isMatch($element)) {
            stack.popElement(); return true; }
        return false; }
}
