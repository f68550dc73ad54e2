package renrilio.relaxer.vxml20;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;
import java.util.Objects;

import org.w3c.dom.Element;

/**
 * RNSContext - the namespace of one element object: the prefix it was read
 * with, and the xmlns declaration it writes when it is the top of the output
 * or its parent node gives the URI another prefix.
 */
public class RNSContext implements Serializable {
    private IRNSContainer owner_;
    private String uri_;
    private String prefix_;
    public RNSContext(IRNSContainer owner, String uri) {
        owner_ = owner;
        uri_ = uri; }
    /** Keeps the prefix that the parsed element used. */
    public void declareNamespace(Element element) { prefix_ = element.getPrefix(); }
    /** The prefix for the URI, or null for the default namespace. */
    public String getPrefixByUri(String uri) { return uri_.equals(uri) ? prefix_ : null; }
    private boolean isDeclaring() {
        IRNode parent = owner_ instanceof IRNode ? ((IRNode)owner_).rGetParentRNode() : null;
        if (!(parent instanceof IRNSContainer)) { return parent == null; }
        return !Objects.equals(((IRNSContainer)parent).rGetRNSContext().getPrefixByUri(uri_), prefix_); }
    private String getNSMappings() {
        if (!isDeclaring()) { return ""; }
        return " " + getXmlnsName() + "=\"" + URelaxer.escapeAttrQuot(uri_) + "\""; }
    private String getXmlnsName() { return prefix_ == null ? "xmlns" : "xmlns:" + prefix_; }
    public void makeNSMappings(StringBuffer buffer) { buffer.append(getNSMappings()); }
    public void makeNSMappings(Writer buffer) throws IOException { buffer.write(getNSMappings()); }
    public void makeNSMappings(PrintWriter buffer) { buffer.print(getNSMappings()); }
    /** Gives a new DOM element the prefix and, where the text forms write one, the xmlns declaration. */
    public void setupNamespace(Element element) {
        if (prefix_ != null) {
            element.setPrefix(prefix_); }
        if (isDeclaring()) {
            element.setAttributeNS("http://www.w3.org/2000/xmlns/", getXmlnsName(), uri_); } }
}
