/*
 * Holds one VoiceXML-style initial element, with three optional string attributes and an ordered
 * list of mixed children: text runs and eleven element kinds. It builds itself from DOM nodes,
 * documents, files, URLs, streams or readers, and writes itself back out as a DOM element or as
 * XML text. Every loader parses to a namespace-aware Document and reaches init, which reads the
 * attributes and then takes children off an RStack in document order. The static isMatch methods
 * check an element's shape without building an object, and isMatchHungry also pops a matching
 * element, so a parent parser can test and then construct. Children added through the content
 * methods get this object as their parent node, and makeTextDocument clears this object's own
 * parent while it writes.
 */
package renrilio.relaxer.vxml20;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * VxmlInitial - &lt;initial&gt; element with mixed content.
 */
public class VxmlInitial
    implements Serializable, Cloneable, IRNSContainer, IRVisitable, IRNode,
               IVxmlFormChoice
{
    /**
     * Namespace context used by every output method for the element prefix and the namespace
     * mappings; init fills it from the parsed element. setup(VxmlInitial) does not copy it, so a
     * clone starts with a fresh context.
     */
    private RNSContext rNSContext_ = new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
    /**
     * A null attribute means absent: each output path skips a null attribute entirely rather than
     * writing an empty value.
     */
    private String name_;
    private String cond_;
    private String expr_;
    /**
     * Children in document order, each an IVxmlInitialMixed; text is held as RString and each
     * element kind as its own class. Output walks this list front to back, so list order is the
     * written order.
     */
    private List content_ = new ArrayList();		// IVxmlInitialMixed
    /**
     * Owning node, set by a container's add or set methods; it stays null for an object that is
     * built directly or cloned.
     */
    private IRNode parentRNode_;
    public VxmlInitial() {}
    /**
     * Copy constructor; the children are deep-copied through setup(VxmlInitial).
     */
    public VxmlInitial(VxmlInitial source) { setup(source); }
    public VxmlInitial(RStack stack) { setup(stack); }
    public VxmlInitial(Document document) { setup(document); }
    public VxmlInitial(Element element) { setup(element); }
    /**
     * The file, URI, URL, stream, source and reader constructors parse first, so they can throw
     * I/O, SAX or parser-configuration exceptions.
     */
    public VxmlInitial(File file)
        throws IOException,SAXException,ParserConfigurationException {
        setup(file); }
    public VxmlInitial(String uri)
        throws IOException,SAXException,ParserConfigurationException {
        setup(uri); }
    public VxmlInitial(URL url)
        throws IOException,SAXException,ParserConfigurationException {
        setup(url); }
    public VxmlInitial(InputStream stream)
        throws IOException,SAXException,ParserConfigurationException {
        setup(stream); }
    public VxmlInitial(InputSource source)
        throws IOException,SAXException,ParserConfigurationException {
        setup(source); }
    public VxmlInitial(Reader reader)
        throws IOException,SAXException,ParserConfigurationException {
        setup(reader); }
    /**
     * Copies the three attribute strings and clones each child, so copy and source share no child
     * objects; addContent then makes this object the parent of each clone. Existing content is
     * cleared first, so calling setup again replaces rather than appends.
     */
    public void setup(VxmlInitial source) {
        name_ = source.name_;
        cond_ = source.cond_;
        expr_ = source.expr_;
        content_.clear();
        for (int i = 0, s = source.content_.size(); i < s; ++i) {
            addContent((IVxmlInitialMixed)(source.getContent(i)).clone()); } }
    /**
     * Parses the document element whatever its name; no check is made here that it is an initial
     * element.
     */
    public void setup(Document document) {
        Element element = document.getDocumentElement();
        setup(element); }
    public void setup(Element element) { init(element); }
    /**
     * Pops the next element off the caller's stack and parses it, so the caller's stack advances
     * by one element.
     */
    public void setup(RStack stack) { init(stack.popElement()); }
    private void init(Element $element) {
        // A separate stack over this element's own children, so the parse below never moves the
        // caller's stack.
        RStack $stack = new RStack($element);
        // Records the element's namespace declarations before anything is read, so later output
        // can reuse the same prefixes.
        rNSContext_.declareNamespace($element);
        name_ = URelaxer.getAttributePropertyAsString($element, "name");
        cond_ = URelaxer.getAttributePropertyAsString($element, "cond");
        expr_ = URelaxer.getAttributePropertyAsString($element, "expr");
        // Clearing makes a repeated setup replace the old children instead of adding to them.
        content_.clear();
        // Each pass tries the child kinds in a fixed order, with text first, and the first one
        // that matches builds and adds an object from the stack. The loop stops at the first
        // position where no kind matches, and any children from there on are left unread. Because
        // it loops until nothing matches, each matching constructor must leave the stack changed.
        while (true) {
            {
                if (RString.isMatch($stack)) {
                    addContent(new RString($stack)); continue; }
                else if (VxmlLink.isMatch($stack)) {
                    addContent(new VxmlLink($stack)); continue; }
                else if (VxmlAudio.isMatch($stack)) {
                    addContent(new VxmlAudio($stack)); continue; }
                else if (VxmlPrompt.isMatch($stack)) {
                    addContent(new VxmlPrompt($stack)); continue; }
                else if (VxmlCatch.isMatch($stack)) {
                    addContent(new VxmlCatch($stack)); continue; }
                else if (VxmlHelp.isMatch($stack)) {
                    addContent(new VxmlHelp($stack)); continue; }
                else if (VxmlNomatch.isMatch($stack)) {
                    addContent(new VxmlNomatch($stack)); continue; }
                else if (VxmlError.isMatch($stack)) {
                    addContent(new VxmlError($stack)); continue; }
                else if (VxmlNoinput.isMatch($stack)) {
                    addContent(new VxmlNoinput($stack)); continue; }
                else if (VxmlProperty.isMatch($stack)) {
                    addContent(new VxmlProperty($stack)); continue; }
                else if (VxmlValue.isMatch($stack)) {
                    addContent(new VxmlValue($stack)); continue; }
                else if (VxmlEnumerate.isMatch($stack)) {
                    addContent(new VxmlEnumerate($stack)); continue; }
                break; } } }
    /**
     * Deep copy through the copy constructor; the copy's parent node is null, not the source's
     * parent.
     */
    public Object clone() { return new VxmlInitial(this); }
    /**
     * Finds the owning document: the parent itself if it is a Document, otherwise the parent's
     * owner. The new element gets its non-null attributes and then its children in list order, and
     * only then is it appended to the parent.
     */
    public void makeElement(Node parent) {
        Document $document;
        if (parent instanceof Document) {
            $document = (Document)parent; }
        else {
            $document = parent.getOwnerDocument(); }
        Element $element = $document.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "initial");
        rNSContext_.setupNamespace($element);
        if (name_ != null) {
            URelaxer.setAttributePropertyByString($element, "name", name_); }
        if (cond_ != null) {
            URelaxer.setAttributePropertyByString($element, "cond", cond_); }
        if (expr_ != null) {
            URelaxer.setAttributePropertyByString($element, "expr", expr_); }
        for (int i = 0, s = content_.size(); i < s; ++i) {
            IVxmlInitialMixed value = (IVxmlInitialMixed)(content_.get(i));
            value.makeElement($element); }
        parent.appendChild($element); }
    /**
     * A File goes through its URL, so files and URLs share one loading path.
     */
    public void setup(File file)
        throws IOException, SAXException, ParserConfigurationException {
        setup(file.toURI().toURL()); }
    /**
     * Each loader asks UJAXP for a namespace-aware parse, in line with the namespace-qualified
     * checks in isMatch and the createElementNS call in makeElement.
     */
    public void setup(String uri)
        throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(uri, UJAXP.FLAG_NAMESPACE_AWARE)); }
    public void setup(URL url)
        throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(url, UJAXP.FLAG_NAMESPACE_AWARE)); }
    public void setup(InputStream in)
        throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(in, UJAXP.FLAG_NAMESPACE_AWARE)); }
    public void setup(InputSource source)
        throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(source, UJAXP.FLAG_NAMESPACE_AWARE)); }
    public void setup(Reader in)
        throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(in, UJAXP.FLAG_NAMESPACE_AWARE)); }
    /**
     * Builds a new empty document with this element as its root.
     */
    public Document makeDocument() throws ParserConfigurationException {
        Document $doc = UJAXP.makeDocument();
        makeElement($doc);
        return $doc; }
    /**
     * The String and Node overloads wrap the value in an RString. The set forms replace all
     * content with that single text item, and the add forms append it.
     */
    public void setContent(String value) { setContent(new RString(value)); }
    public void addContent(String value) { addContent(new RString(value)); }
    public void setContentByString(String value) { setContent(new RString(value)); }
    public void addContentByString(String value) { addContent(new RString(value)); }
    public void setContent(Node node) { setContent(new RString(node)); }
    public void addContent(Node node) { addContent(new RString(node)); }
    public RNSContext rGetRNSContext() { return rNSContext_; }
    public void rSetRNSContext(RNSContext rNSContext) { rNSContext_ = rNSContext; }
    public String getName() { return name_; }
    public void setName(String name) { name_ = name; }
    public String getCond() { return cond_; }
    public void setCond(String cond) { cond_ = cond; }
    public String getExpr() { return expr_; }
    public void setExpr(String expr) { expr_ = expr; }
    /**
     * Returns a new array, so changing the array does not change the list, though the child
     * objects themselves are shared.
     */
    public IVxmlInitialMixed[] getContent() {
        IVxmlInitialMixed[] array = new IVxmlInitialMixed[content_.size()];
        return (IVxmlInitialMixed[])(content_.toArray(array)); }
    /**
     * Clears the list, then adds each item in order; every item ends up with this object as its
     * parent.
     */
    public void setContent(IVxmlInitialMixed[] array) {
        content_.clear();
        for (int i = 0; i < array.length; ++i) {
            addContent(array[i]); }
        for (int i = 0; i < array.length; ++i) {
            array[i].rSetParentRNode(this); } }
    /**
     * Replaces all content with one item. A null item is still stored, but it gets no parent.
     */
    public void setContent(IVxmlInitialMixed item) {
        content_.clear();
        addContent(item);
        if (item != null) {
            item.rSetParentRNode(this); } }
    public void addContent(IVxmlInitialMixed item) {
        content_.add(item);
        if (item != null) {
            item.rSetParentRNode(this); } }
    public void addContent(IVxmlInitialMixed[] array) {
        for (int i = 0; i < array.length; ++i) {
            addContent(array[i]); }
        for (int i = 0; i < array.length; ++i) {
            array[i].rSetParentRNode(this); } }
    public int sizeContent() { return content_.size(); }
    public IVxmlInitialMixed getContent(int index) {
        return (IVxmlInitialMixed)(content_.get(index)); }
    /**
     * Index-based set and insert follow java.util.List bounds rules, so a bad index throws
     * IndexOutOfBoundsException. The new value gets this object as its parent unless it is null.
     */
    public void setContent(int index, IVxmlInitialMixed value) {
        content_.set(index, value);
        if (value != null) {
            value.rSetParentRNode(this); } }
    public void addContent(int index, IVxmlInitialMixed value) {
        content_.add(index, value);
        if (value != null) {
            value.rSetParentRNode(this); } }
    /**
     * Removal leaves the removed child's parent reference unchanged.
     */
    public void removeContent(int index) { content_.remove(index); }
    public void removeContent(IVxmlInitialMixed value) { content_.remove(value); }
    public void clearContent() { content_.clear(); }
    /**
     * The parent is saved, cleared while the text is built so this element writes as a document
     * top, and restored in finally even if writing throws.
     */
    public String makeTextDocument() {
        StringBuffer $buffer = new StringBuffer();
        IRNode parentRNode = parentRNode_;
        parentRNode_ = null;		// the top of a document declares its namespace
        try { makeTextElement($buffer); } finally { parentRNode_ = parentRNode; }
        return new String($buffer); }
    /**
     * Writes the start tag with the prefix from the namespace context, then its namespace mappings
     * and the non-null attributes escaped for double quotes. The children's attribute hooks
     * follow, still inside the start tag, then the closing bracket, the children's element text,
     * and an end tag with the same prefix. For example, with name "x", cond and expr null and no
     * children, the output is the qualified start tag and its mappings, then name="x", then the
     * closing bracket and the matching end tag; the empty-tag form is never written.
     */
    public void makeTextElement(StringBuffer $buffer) {
        String $prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        $buffer.append("<");
        URelaxer.makeQName($prefix, "initial", $buffer);
        rNSContext_.makeNSMappings($buffer);
        if (name_ != null) {
            $buffer.append(" ");
            $buffer.append("name");
            $buffer.append("=\"");
            $buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getName())));
            $buffer.append("\""); }
        if (cond_ != null) {
            $buffer.append(" ");
            $buffer.append("cond");
            $buffer.append("=\"");
            $buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getCond())));
            $buffer.append("\""); }
        if (expr_ != null) {
            $buffer.append(" ");
            $buffer.append("expr");
            $buffer.append("=\"");
            $buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getExpr())));
            $buffer.append("\""); }
        // Children may add attributes to this start tag here; this class's own makeTextAttribute
        // adds nothing, so a nested initial contributes none.
        for (int i = 0, s = content_.size(); i < s; ++i) {
            IVxmlInitialMixed value = (IVxmlInitialMixed)(content_.get(i));
            value.makeTextAttribute($buffer); }
        $buffer.append(">");
        for (int i = 0, s = content_.size(); i < s; ++i) {
            IVxmlInitialMixed value = (IVxmlInitialMixed)(content_.get(i));
            value.makeTextElement($buffer); }
        $buffer.append("</");
        URelaxer.makeQName($prefix, "initial", $buffer);
        $buffer.append(">"); }
    /**
     * Same sequence as the StringBuffer version, but writing to a Writer; any IOException from the
     * writer propagates to the caller.
     */
    public void makeTextElement(Writer $buffer) throws IOException {
        String $prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        $buffer.write("<");
        URelaxer.makeQName($prefix, "initial", $buffer);
        rNSContext_.makeNSMappings($buffer);
        if (name_ != null) {
            $buffer.write(" ");
            $buffer.write("name");
            $buffer.write("=\"");
            $buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getName())));
            $buffer.write("\""); }
        if (cond_ != null) {
            $buffer.write(" ");
            $buffer.write("cond");
            $buffer.write("=\"");
            $buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getCond())));
            $buffer.write("\""); }
        if (expr_ != null) {
            $buffer.write(" ");
            $buffer.write("expr");
            $buffer.write("=\"");
            $buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getExpr())));
            $buffer.write("\""); }
        for (int i = 0, s = content_.size(); i < s; ++i) {
            IVxmlInitialMixed value = (IVxmlInitialMixed)(content_.get(i));
            value.makeTextAttribute($buffer); }
        $buffer.write(">");
        for (int i = 0, s = content_.size(); i < s; ++i) {
            IVxmlInitialMixed value = (IVxmlInitialMixed)(content_.get(i));
            value.makeTextElement($buffer); }
        $buffer.write("</");
        URelaxer.makeQName($prefix, "initial", $buffer);
        $buffer.write(">"); }
    /**
     * Same sequence again for a PrintWriter; PrintWriter methods do not throw IOException, so this
     * overload declares none.
     */
    public void makeTextElement(PrintWriter $buffer) {
        String $prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
        $buffer.print("<");
        URelaxer.makeQName($prefix, "initial", $buffer);
        rNSContext_.makeNSMappings($buffer);
        if (name_ != null) {
            $buffer.print(" ");
            $buffer.print("name");
            $buffer.print("=\"");
            $buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getName())));
            $buffer.print("\""); }
        if (cond_ != null) {
            $buffer.print(" ");
            $buffer.print("cond");
            $buffer.print("=\"");
            $buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getCond())));
            $buffer.print("\""); }
        if (expr_ != null) {
            $buffer.print(" ");
            $buffer.print("expr");
            $buffer.print("=\"");
            $buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getExpr())));
            $buffer.print("\""); }
        for (int i = 0, s = content_.size(); i < s; ++i) {
            IVxmlInitialMixed value = (IVxmlInitialMixed)(content_.get(i));
            value.makeTextAttribute($buffer); }
        $buffer.print(">");
        for (int i = 0, s = content_.size(); i < s; ++i) {
            IVxmlInitialMixed value = (IVxmlInitialMixed)(content_.get(i));
            value.makeTextElement($buffer); }
        $buffer.print("</");
        URelaxer.makeQName($prefix, "initial", $buffer);
        $buffer.print(">"); }
    /**
     * Empty hooks: an initial element puts no attributes on an enclosing start tag.
     */
    public void makeTextAttribute(StringBuffer $buffer) {  }
    public void makeTextAttribute(Writer $buffer) throws IOException {  }
    public void makeTextAttribute(PrintWriter $buffer) {  }
    /**
     * The AsString getters pass each attribute through URelaxer.getString, while the ByString
     * setters store the given string unchanged.
     */
    public String getNameAsString() { return URelaxer.getString(getName()); }
    public String getCondAsString() { return URelaxer.getString(getCond()); }
    public String getExprAsString() { return URelaxer.getString(getExpr()); }
    public void setNameByString(String string) { setName(string); }
    public void setCondByString(String string) { setCond(string); }
    public void setExprByString(String string) { setExpr(string); }
    /**
     * Falls back to Object's default form if building the text throws.
     */
    public String toString() {
        try { return makeTextDocument(); }
        catch (Exception e) { return super.toString(); } }
    /**
     * Returns the visitor's own answer; what is done with it is left to the code driving the
     * visit.
     */
    public boolean enter(IRVisitor visitor) { return visitor.enter(this); }
    public void leave(IRVisitor visitor) { visitor.leave(this); }
    public IRNode rGetParentRNode() { return parentRNode_; }
    public void rSetParentRNode(IRNode parent) { parentRNode_ = parent; }
    /**
     * Only the children are listed as nodes; the attributes are plain strings and are not
     * included. The array is a fresh snapshot.
     */
    public IRNode[] rGetRNodes() {
        List $classNodes = new ArrayList();
        $classNodes.addAll(content_);
        IRNode[] $array = new IRNode[$classNodes.size()];
        return (IRNode[])($classNodes.toArray($array)); }
    /**
     * First checks the element's namespace and local name. It then walks the children on a fresh
     * stack: text is tried once, before the element loop, unlike init, which retries text on every
     * pass. Element kinds may then repeat in any order. The result rests on
     * $stack.isEmptyElement() after the walk.
     */
    public static boolean isMatch(Element $element) {
        if (!URelaxer2.isTargetElement($element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "initial")) {
            return false; }
        RStack $stack = new RStack($element);
        boolean $match$ = false;
        {
            if (RString.isMatch($stack)) {
                $match$ = true; }
            while (true) {
                if (VxmlLink.isMatchHungry($stack)) {
                    $match$ = true; continue; }
                else if (VxmlAudio.isMatchHungry($stack)) {
                    $match$ = true; continue; }
                else if (VxmlPrompt.isMatchHungry($stack)) {
                    $match$ = true; continue; }
                else if (VxmlCatch.isMatchHungry($stack)) {
                    $match$ = true; continue; }
                else if (VxmlHelp.isMatchHungry($stack)) {
                    $match$ = true; continue; }
                else if (VxmlNomatch.isMatchHungry($stack)) {
                    $match$ = true; continue; }
                else if (VxmlError.isMatchHungry($stack)) {
                    $match$ = true; continue; }
                else if (VxmlNoinput.isMatchHungry($stack)) {
                    $match$ = true; continue; }
                else if (VxmlProperty.isMatchHungry($stack)) {
                    $match$ = true; continue; }
                else if (VxmlValue.isMatchHungry($stack)) {
                    $match$ = true; continue; }
                else if (VxmlEnumerate.isMatchHungry($stack)) {
                    $match$ = true; continue; }
                break; } }
        if (!$stack.isEmptyElement()) { return false; }
        return true; }
    /**
     * Peeks without consuming; if the stack has no element to peek, there is no match.
     */
    public static boolean isMatch(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        return isMatch($element); }
    /**
     * On a match the element is popped, so the caller's stack advances; on no match the stack is
     * left as it was.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element $element = stack.peekElement();
        if ($element == null) { return false; }
        if (isMatch($element)) {
            stack.popElement(); return true; }
        return false; }
}
