/*
 * Wraps one run of character data so it can sit in any mixed-content list beside element objects.
 * It is read from an RStack and written back as a DOM text node or as escaped text. It is a leaf
 * with no attributes and no children.
 */
package renrilio.relaxer.vxml20;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * RString - one text item of mixed content.
 */
public class RString
    implements Serializable, Cloneable, IRVisitable, IRNode, IVxmlSMixed, IVxmlProsodyMixed,
               IVxmlFilledMixed, IVxmlInitialMixed, IVxmlAudioMixed, IVxmlVoiceMixed,
               IVxmlEmotionMixed, IVxmlCONTEXTMixed, IVxmlJVOICEMixed, IVxmlPITCHMixed,
               IVxmlPRONMixed, IVxmlLANGMixed, IVxmlPARTOFSPMixed, IVxmlRATEMixed,
               IVxmlVOLUMEMixed, IVxmlSPELLMixed, IVxmlSPEECHMixed, IVxmlEMPHMixed,
               IVxmlEnumerateMixed, IVxmlPromptMixed, IVxmlPMixed, IVxmlParagraphMixed,
               IVxmlSentenceMixed, IVxmlEmphasisMixed, IVxmlCatchMixed, IVxmlErrorMixed,
               IVxmlHelpMixed, IVxmlIfMixed, IVxmlRuleMixed, IVxmlItemMixed
{
    private String text_;
    private IRNode parentRNode_;
    public RString(String text) { text_ = text; }
    public RString(Node node) { text_ = node.getTextContent(); }
    public RString(RStack stack) { setup(stack); }
    /**
     * When the next item is not text, popText gives null and leaves the stack as it was; that null
     * later writes as an empty string.
     */
    public void setup(RStack stack) { text_ = stack.popText(); }
    /**
     * The copy has no parent until a container adds it.
     */
    public Object clone() { return new RString(text_); }
    public void makeElement(Node parent) {
        Document $document;
        // A Document has no owner document, so it serves as its own node factory.
        if (parent instanceof Document) {
            $document = (Document)parent; }
        else {
            $document = parent.getOwnerDocument(); }
        parent.appendChild($document.createTextNode(text_)); }
    /**
     * Each text form writes toString, so "a<b" comes out as "a&lt;b" and null text writes nothing.
     */
    public void makeTextElement(StringBuffer $buffer) { $buffer.append(toString()); }
    public void makeTextElement(Writer $buffer) throws IOException { $buffer.write(toString()); }
    public void makeTextElement(PrintWriter $buffer) { $buffer.print(toString()); }
    /**
     * Text has nothing to add to its parent's open tag, so the three attribute writers stay empty.
     */
    public void makeTextAttribute(StringBuffer $buffer) {  }
    public void makeTextAttribute(Writer $buffer) throws IOException {  }
    public void makeTextAttribute(PrintWriter $buffer) {  }
    /** The text as XML character data. */
    public String toString() { return URelaxer.escapeCharData(URelaxer.getString(text_)); }
    public boolean enter(IRVisitor visitor) { return visitor.enter(this); }
    public void leave(IRVisitor visitor) { visitor.leave(this); }
    public IRNode rGetParentRNode() { return parentRNode_; }
    public void rSetParentRNode(IRNode parent) { parentRNode_ = parent; }
    /**
     * A leaf, so it reports no child nodes.
     */
    public IRNode[] rGetRNodes() { return new IRNode[0]; }
    /** Whether the next item of the stack is text. */
    public static boolean isMatch(RStack stack) { return stack.peekText() != null; }
}
