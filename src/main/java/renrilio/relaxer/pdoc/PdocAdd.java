/*
 * Represents an "add" element: an optional cond attribute plus an ordered list of child items
 * (grammarout, voice, break, log, native, audio). Every input path ends in init. File, URI, URL,
 * stream and reader input is parsed into a Document by UJAXP, and its root element is then walked
 * with an RStack that tries the six child types and consumes each match. Output goes either to a
 * DOM, where makeElement appends an "add" node to a parent, or to text, where makeTextElement
 * writes to a StringBuffer, Writer or PrintWriter. The static isMatch methods only check an
 * element's shape and build nothing. Copies are deep, because each child is cloned.
 */
package renrilio.relaxer.pdoc;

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
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * <p>
 * Relax cmdscript grammar add_model<br>
 * <pre>
        &lte2:grammarout>
        | &lte2:voice>
        | &lte2:break>
        | &lte2:log>
        | &lte2:native>
        | &lte2:audio>
 * </pre>
 * <pre>
        &ltoptional attribute="cond"/>
 * </pre>
 *
 **/
public class PdocAdd implements Serializable, Cloneable, IPdocCmdContentsChoice {
    /**
     * null means no cond attribute; makeElement and the makeTextElement overloads then omit it.
     */
    private String cond_;
    /**
     * Raw list whose entries are cast to IPdocAddChoice wherever they are read, kept in document
     * order. It is created in an instance initializer so every constructor sees an empty list
     * before its setup call runs.
     */
    private List content_;{
        content_ = new ArrayList();
    }

    public PdocAdd(){
    }

    public PdocAdd(PdocAdd source){
        setup(source);
    }

    /**
     * Consumes one element from the caller's stack, because setup(RStack) pops it.
     */
    public PdocAdd(RStack stack){
        setup(stack);
    }

    public PdocAdd(Document doc){
        setup(doc.getDocumentElement());
    }

    public PdocAdd(Element element){
        setup(element);
    }

    public PdocAdd(File file)throws IOException, SAXException, ParserConfigurationException{
        setup(file);
    }

    public PdocAdd(String uri)throws IOException, SAXException, ParserConfigurationException{
        setup(uri);
    }

    public PdocAdd(URL url)throws IOException, SAXException, ParserConfigurationException{
        setup(url);
    }

    public PdocAdd(InputStream in)throws IOException, SAXException, ParserConfigurationException{
        setup(in);
    }

    public PdocAdd(InputSource is)throws IOException, SAXException, ParserConfigurationException{
        setup(is);
    }

    public PdocAdd(Reader reader)throws IOException, SAXException, ParserConfigurationException{
        setup(reader);
    }

    /**
     * cond is shared, which is harmless since String is immutable. Children are cloned one by one,
     * so editing the copy's children never changes the source. The list is cleared first, so
     * calling this on a filled object replaces its content instead of appending to it.
     */
    public void setup(PdocAdd source){
        cond_ = source.cond_;
        content_.clear();
        for (int i=0,size=source.content_.size();i<size;i++){
            addContent((IPdocAddChoice)source.getContent(i).clone());
        }
    }

    public void setup(Document doc){
        setup(doc.getDocumentElement());
    }

    public void setup(Element element){
        init(element);
    }

    /**
     * Pops rather than peeks, so the caller's stack moves past this element. Callers normally
     * check isMatch(stack) first.
     */
    public void setup(RStack stack){
        init(stack.popElement());
    }

    /**
     * Fills both fields from the element. Any previous content is dropped, so repeated setup calls
     * replace rather than merge.
     */
    private void init(Element element){
        // A stack over this element, which the child types' isMatch calls peek at and their RStack
        // constructors pop from.
        RStack stack = new RStack(element);
        cond_ = URelaxer.getAttributePropertyAsString(element,"cond");
        content_.clear();
        // Each pass tries the six types in a fixed order. A match builds that child, which pops it
        // from the stack, and the loop restarts. For children voice, log, voice this adds three
        // items in that order. The loop ends at the first entry no type accepts, so entries from
        // there on are not read and no error is raised; unlike isMatch, zero children are also
        // accepted here.
        for (;;){
            if (PdocGrammarout.isMatch(stack)){
                addContent(new PdocGrammarout(stack));continue;
            }
            if (PdocVoice.isMatch(stack)){
                addContent(new PdocVoice(stack));continue;
            }
            if (PdocBreak.isMatch(stack)){
                addContent(new PdocBreak(stack));continue;
            }
            if (PdocLog.isMatch(stack)){
                addContent(new PdocLog(stack));continue;
            }
            if (PdocNative.isMatch(stack)){
                addContent(new PdocNative(stack));continue;
            }
            if (PdocAudio.isMatch(stack)){
                addContent(new PdocAudio(stack));continue;
            }
            break;
        }
    }

    /**
     * Deep copy by way of the copy constructor.
     */
    public Object clone(){
        return new PdocAdd(this);
    }

    /**
     * Builds the node tree under parent. When parent is itself a Document, the new element becomes
     * its child; otherwise the element is created in parent's owner document.
     */
    public void makeElement(org.w3c.dom.Node parent){
        Document doc;
        // A Document's getOwnerDocument returns null under DOM rules, so a Document parent has to
        // be used directly.
        if (parent instanceof Document){
            doc = (Document)parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        {
            Element element = doc.createElement("add");
            if (cond_ != null){
                URelaxer.setAttributePropertyByString(element,"cond",cond_);
            }
            // Children are appended to the new element before it is attached to parent, so each
            // one keeps its list order.
            for (int i=0,size=content_.size();i<size;i++){
                IPdocAddChoice value = (IPdocAddChoice)(content_.get(i));
                value.makeElement(element);
            }
            parent.appendChild(element);
        }
    }

    /**
     * Goes through the URL overload, so file and URL input are parsed the same way.
     */
    public void setup(File file)throws IOException, SAXException, ParserConfigurationException{
        setup(file.toURI().toURL());
    }

    /**
     * Parses with UJAXP into a Document, then builds from its root element through
     * setup(Document).
     */
    public void setup(String uri)throws IOException, SAXException, ParserConfigurationException{
        setup(UJAXP.getDocument(uri,0));
    }

    public void setup(URL url)throws IOException, SAXException, ParserConfigurationException{
        setup(UJAXP.getDocument(url,0));
    }

    public void setup(InputStream in)throws IOException, SAXException, ParserConfigurationException{
        setup(UJAXP.getDocument(in,0));
    }

    public void setup(InputSource is)throws IOException, SAXException, ParserConfigurationException{
        setup(UJAXP.getDocument(is,0));
    }

    public void setup(Reader reader)throws IOException, SAXException, ParserConfigurationException{
        setup(UJAXP.getDocument(reader,0));
    }

    /**
     * Starts from an empty Document, so the "add" element becomes its root.
     */
    public Document makeDocument()throws ParserConfigurationException{
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

	/**A Access method for the cond_ property.*/
    public String getCond(){
        return cond_;
    }

	/**A Access method for the cond_ property.*/
    public void setCond(String cond){
        cond_ = cond;
    }

	/**A Access method for the content_ property.*/
    public IPdocAddChoice[] getContent(){
        // Returns a new array; changing its slots does not change the list, but the items in it
        // are the same objects the list holds.
        IPdocAddChoice[] array = new IPdocAddChoice[content_.size()];
        return (IPdocAddChoice[])(content_.toArray(array));
    }

	/**A Access method for the content_ property.*/
    public void setContent(IPdocAddChoice[] content){
        content_.clear();
        // A null array throws NullPointerException after the list has already been cleared.
        for(int i=0;i<content.length;i++)
            addContent(content[i]);
    }

	/**A Access method for the content_ property.*/
    public void setContent(IPdocAddChoice content){
        content_.clear();
        addContent(content);
    }

	/**Adds a new item to the content_ property.*/
    public void addContent(IPdocAddChoice content){
        // No null or duplicate check; whatever is added is later cast and called during output.
        content_.add(content);
    }

	/**Adds an array of new items to the content_ property.*/
    public void addContent(IPdocAddChoice[] content){
        for(int i=0;i<content.length;i++)
            addContent(content[i]);
    }

	/**Gets the size of the content_ property.*/
    public int sizeContent(){
        return content_.size();
    }

	/**Gets the nth item from the content_ property.*/
    public IPdocAddChoice getContent(int index){
        // Throws IndexOutOfBoundsException when index is outside 0..sizeContent()-1.
        return (IPdocAddChoice)(content_.get(index));
    }

	/**Sets the nth item to the content_ property.*/
    public void setContent(int index, IPdocAddChoice content){
        content_.set(index, content);
    }

	/**Adds an nth item to the content_ property.*/
    public void addContent(int index, IPdocAddChoice content){
        content_.add(index, content);
    }

	/**Removes the nth item from the content_ property.*/
    public void removeContent(int index){
        content_.remove(index);
    }

	/**Removes the specified item from the content_ property.*/
    public void removeContent(IPdocAddChoice content){
        // Removes only the first entry equal to content by equals.
        content_.remove(content);
    }

	/**Clears all of the items in the content_ property.*/
    public void clearContent(){
        content_.clear();
    }

    public String makeTextDocument(){
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * Writes the start tag, then the quoted and escaped cond if present. Each child's
     * makeTextAttribute runs before '>' so it can add attributes to this tag, and only then are
     * the children written as elements. With no cond and no children the result is "<add></add>".
     */
    public void makeTextElement(StringBuffer buffer){
        {
            buffer.append("<add");
            if (cond_ != null){
                buffer.append(" cond=");
                buffer.append('"');
                buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getCond())));
                buffer.append('"');
            }
            for (int i=0,size=content_.size();i<size;i++){
                IPdocAddChoice value = (IPdocAddChoice)(content_.get(i));
                value.makeTextAttribute(buffer);
            }
            buffer.append('>');
            { int size = content_.size();
            for (int i=0;i<size;i++){
                IPdocAddChoice value = (IPdocAddChoice)(content_.get(i));
                value.makeTextElement(buffer);
            }
            }
            buffer.append("</add>");
       }
    }

    /**
     * Same sequence as the StringBuffer overload, which has to be kept in step with it; any
     * IOException from the Writer or a child propagates and leaves the output partly written.
     */
    public void makeTextElement(Writer buffer)throws IOException{
        {
            buffer.write("<add");
            if (cond_ != null){
                buffer.write(" cond=");
                buffer.write('"');
                buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getCond())));
                buffer.write('"');
            }
            for (int i=0,size=content_.size();i<size;i++){
                IPdocAddChoice value = (IPdocAddChoice)(content_.get(i));
                value.makeTextAttribute(buffer);
            }
            buffer.write('>');
            { int size = content_.size();
            for (int i=0;i<size;i++){
                IPdocAddChoice value = (IPdocAddChoice)(content_.get(i));
                value.makeTextElement(buffer);
            }
            }
            buffer.write("</add>");
       }
    }

    /**
     * Same sequence again; PrintWriter reports write errors through checkError instead of
     * throwing.
     */
    public void makeTextElement(PrintWriter buffer){
        {
            buffer.print("<add");
            if (cond_ != null){
                buffer.print(" cond=");
                buffer.print('"');
                buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getCond())));
                buffer.print('"');
            }
            for (int i=0,size=content_.size();i<size;i++){
                IPdocAddChoice value = (IPdocAddChoice)(content_.get(i));
                value.makeTextAttribute(buffer);
            }
            buffer.print('>');
            { int size = content_.size();
            for (int i=0;i<size;i++){
                IPdocAddChoice value = (IPdocAddChoice)(content_.get(i));
                value.makeTextElement(buffer);
            }
            }
            buffer.print("</add>");
       }
    }

    /**
     * An add contributes no attributes to an enclosing start tag, because its cond is written
     * inside its own tag.
     */
    public void makeTextAttribute(StringBuffer buffer){
    }

    public void makeTextAttribute(Writer buffer)throws IOException{
    }

    public void makeTextAttribute(PrintWriter buffer){
    }

    /**A Access method for the cond_ property.*/
    public String getCondAsString(){
        return URelaxer.getString(getCond());
    }

    /**A Access method for the cond_ property.*/
    public void setCondByString(String string){
        setCond(string);
    }

    /**
     * Falls back to Object.toString if text building throws anything, for example a child throwing
     * during output.
     */
    public String toString(){
        try {
            return makeTextDocument();
        } catch (Exception e){
            return super.toString();
        }
    }

    /**
     * Requires the element name add and at least one accepted child. The first loop returns false
     * unless one of the six types consumes the first child, so an add with no children fails here
     * even though init would accept it. The second loop consumes any further accepted children.
     * What remains is judged by target.isEmptyElement(): for voice followed by an unknown element,
     * the loops stop at the unknown one, and that final check decides the result.
     */
    public static boolean isMatch(org.w3c.dom.Element element){
        if (!URelaxer.isTargetElement(element,"add")) return false;
        RStack target = new RStack(element);
        boolean match=false;
        // at least one child is required
        loop: for(;;){
            if (PdocGrammarout.isMatchHungry(target)){match=true; break loop;}
            if (PdocVoice.isMatchHungry(target)){match=true; break loop;}
            if (PdocBreak.isMatchHungry(target)){match=true; break loop;}
            if (PdocLog.isMatchHungry(target)){match=true; break loop;}
            if (PdocNative.isMatchHungry(target)){match=true; break loop;}
            if (PdocAudio.isMatchHungry(target)){match=true; break loop;}
            return false;
        }
        for (;;){
            if (PdocGrammarout.isMatchHungry(target)){match=true; continue;}
            if (PdocVoice.isMatchHungry(target)){match=true; continue;}
            if (PdocBreak.isMatchHungry(target)){match=true; continue;}
            if (PdocLog.isMatchHungry(target)){match=true; continue;}
            if (PdocNative.isMatchHungry(target)){match=true; continue;}
            if (PdocAudio.isMatchHungry(target)){match=true; continue;}
            break;
        }
        if (!target.isEmptyElement()) return false;
        return true;
    }

    /**
     * Peeks without consuming. It returns false when the stack has no element to offer.
     */
    public static boolean isMatch(RStack stack){
        org.w3c.dom.Element element = stack.peekElement();
        if (element == null) return false;
        return isMatch(element);
    }

    /**
     * Pops the element only when it matches, so the parent's matcher moves forward just past
     * accepted children.
     */
    public static boolean isMatchHungry(RStack stack){
        org.w3c.dom.Element element = stack.peekElement();
        if (element == null) return false;
        if (isMatch(element)){
            stack.popElement();
            return true;
        } else {
            return false;
        }
    }

}
