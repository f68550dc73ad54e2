/*
 * Gathers the small static steps the element classes share: reading attributes and text from DOM
 * nodes, and writing escaped attributes, character data and qualified names as text.
 */
package renrilio.relaxer.vxml20;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

/**
 * URelaxer - attribute, text and name helpers of the element classes; the
 * pdoc and event packages extend it.
 */
public class URelaxer {
    /** The attribute's value, or null when the element has none. */
    public static String getAttributePropertyAsString(Element element, String name) {
        // getAttributeNode gives null for an absent attribute, not the empty string that
        // getAttribute returns, so callers can leave absent attributes out of their output.
        Attr attr = element.getAttributeNode(name);
        return attr == null ? null : attr.getValue(); }
    public static void setAttributePropertyByString(Element element, String name, String value) {
        element.setAttribute(name, value); }
    /**
     * Only tests the stack's own element; nothing is popped.
     */
    public static boolean hasAttributeHungry(RStack stack, String name) {
        return stack.getElement().hasAttribute(name); }
    /** Whether the element's name (its local name when namespace aware) is this one. */
    public static boolean isTargetElement(Element element, String name) {
        String localName = element.getLocalName();
        // Without namespace awareness the tag name keeps any prefix, so "v:assign" does not match
        // "assign".
        return name.equals(localName != null ? localName : element.getTagName()); }
    public static String getElementPropertyAsString(Element element) {
        return element.getTextContent(); }
    public static void setElementPropertyByString(Element element, String text) {
        if (text != null) {
            element.appendChild(element.getOwnerDocument().createTextNode(text)); } }
    public static String getString(String value) { return value == null ? "" : value; }
    public static String escapeAttrQuot(String text) { return escape(text, true); }
    public static String escapeCharData(String text) { return escape(text, false); }
    /**
     * Ampersand and less-than are always escaped. '>' is escaped only in character data, '"', tab
     * and newline only in attributes, and carriage return in both, as "&#13;". For example a<b>"c
     * gives a&lt;b&gt;"c as character data and a&lt;b>&quot;c as an attribute.
     */
    private static String escape(String text, boolean attribute) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0, s = text.length(); i < s; ++i) {
            char c = text.charAt(i);
            if (c == '&') { buffer.append("&amp;"); }
            else if (c == '<') { buffer.append("&lt;"); }
            else if (c == '>' && !attribute) { buffer.append("&gt;"); }
            else if (c == '"' && attribute) { buffer.append("&quot;"); }
            else if (c == '\r' || (c == '\n' || c == '\t') && attribute) { buffer.append("&#" + (int)c + ";"); }
            else { buffer.append(c); } }
        return new String(buffer); }
    private static String makeQName(String prefix, String localName) {
        // A null or empty prefix gives the bare name; prefix "v" with "audio" gives "v:audio".
        return prefix == null || prefix.length() == 0 ? localName : prefix + ":" + localName; }
    public static void makeQName(String prefix, String localName, StringBuffer buffer) {
        buffer.append(makeQName(prefix, localName)); }
    public static void makeQName(String prefix, String localName, Writer buffer) throws IOException {
        buffer.write(makeQName(prefix, localName)); }
    public static void makeQName(String prefix, String localName, PrintWriter buffer) {
        buffer.print(makeQName(prefix, localName)); }
}
