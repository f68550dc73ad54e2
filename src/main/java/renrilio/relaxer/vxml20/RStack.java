/*
 * Turns an element's children into a list of element and text items once, in the constructor, then
 * walks that list with a single cursor. Element lookups look ahead past text, while text lookups
 * see only the item at the cursor, so callers must read text before elements.
 */
package renrilio.relaxer.vxml20;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * RStack - a cursor over the child nodes of an element, in document order.
 * Each child element is one item; consecutive text and CDATA nodes make one
 * text item; comments and processing instructions are skipped.
 */
public class RStack {
    private Element element_;
    private List items_ = new ArrayList();		// Element or String
    private int index_;
    public RStack(Element element) {
        element_ = element;
        StringBuffer text = null;
        // A comment between text nodes does not end a text run. For example text "a", a comment,
        // CDATA "b", an element, then text "c" give the items "ab", the element, "c".
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            short type = node.getNodeType();
            if (type == Node.ELEMENT_NODE) {
                if (text != null) {
                    items_.add(new String(text)); text = null; }
                items_.add(node); }
            else if (type == Node.TEXT_NODE || type == Node.CDATA_SECTION_NODE) {
                if (text == null) {
                    text = new StringBuffer(); }
                text.append(node.getNodeValue()); } }
        if (text != null) {
            items_.add(new String(text)); } }
    public Element getElement() { return element_; }
    private int nextElementIndex() {
        for (int i = index_, s = items_.size(); i < s; ++i) {
            if (items_.get(i) instanceof Element) {
                return i; } }
        return -1; }
    public Element peekElement() {
        int i = nextElementIndex();
        return i < 0 ? null : (Element)items_.get(i); }
    public Element popElement() {
        int i = nextElementIndex();
        if (i < 0) { return null; }
        // Moving the cursor just past the element also passes any text before it, which popText
        // can then no longer return.
        index_ = i + 1;
        return (Element)items_.get(i); }
    /**
     * Text left after the cursor does not count; only a remaining element makes this false.
     */
    public boolean isEmptyElement() { return nextElementIndex() < 0; }
    public String peekText() {
        if (index_ < items_.size() && items_.get(index_) instanceof String) {
            return (String)items_.get(index_); }
        return null; }
    public String popText() {
        String text = peekText();
        if (text != null) { ++index_; }
        return text; }
}
