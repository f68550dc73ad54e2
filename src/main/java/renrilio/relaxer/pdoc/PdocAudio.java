/*
 * Represents an "audio" element: its text content as a string and an optional boolean bargein
 * attribute. Input reaches init either directly from a DOM element or a stack pop, or after UJAXP
 * parses a file, URI, URL, stream or reader. Output goes to a DOM through makeElement, or to text
 * in three sink flavours. As an IPdocAddChoice it is one of the child types PdocAdd tries while
 * reading and writes while serializing. The static isMatch methods check the name and emptiness
 * without building anything.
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

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * <p>
 * Relax cmdscript grammar audio_model<br>
 * <pre>
        #PCDATA
 * </pre>
 * <pre>
        &ltoptional attribute="bargein"[default="true"]/>
 * </pre>
 *
 **/
public class PdocAudio implements Serializable, Cloneable, IPdocAddChoice {
    /**
     * Element text; it is written as character data and may be null.
     */
    private String content_;
    /**
     * Starts as TRUE, so an object made with the default constructor writes bargein. init replaces
     * it with whatever the attribute lookup returns, and a null value means the attribute is
     * absent and is omitted from output.
     */
    private Boolean bargein_ = Boolean.TRUE; // default

    public PdocAudio(){
    }

    public PdocAudio(PdocAudio source){
        setup(source);
    }

    public PdocAudio(RStack stack){
        setup(stack);
    }

    public PdocAudio(Document doc){
        setup(doc.getDocumentElement());
    }

    public PdocAudio(Element element){
        setup(element);
    }

    public PdocAudio(File file)throws IOException, SAXException, ParserConfigurationException{
        setup(file);
    }

    public PdocAudio(String uri)throws IOException, SAXException, ParserConfigurationException{
        setup(uri);
    }

    public PdocAudio(URL url)throws IOException, SAXException, ParserConfigurationException{
        setup(url);
    }

    public PdocAudio(InputStream in)throws IOException, SAXException, ParserConfigurationException{
        setup(in);
    }

    public PdocAudio(InputSource is)throws IOException, SAXException, ParserConfigurationException{
        setup(is);
    }

    public PdocAudio(Reader reader)throws IOException, SAXException, ParserConfigurationException{
        setup(reader);
    }

    /**
     * Both values are immutable (String and Boolean), so sharing them gives an independent copy.
     */
    public void setup(PdocAudio source){
        content_ = source.content_;
        bargein_ = source.bargein_;
    }

    public void setup(Document doc){
        setup(doc.getDocumentElement());
    }

    public void setup(Element element){
        init(element);
    }

    /**
     * Pops, so the caller's stack moves past this element; PdocAdd.init calls this through the
     * constructor after isMatch succeeds.
     */
    public void setup(RStack stack){
        init(stack.popElement());
    }

    /**
     * Overwrites the initializer's TRUE default with the parsed attribute value, so the default
     * survives only in getBargein's null handling.
     */
    private void init(Element element){
        content_ = URelaxer.getElementPropertyAsString(element);
        bargein_ = URelaxer.getAttributePropertyAsBooleanObject(element,"bargein");
    }

    public Object clone(){
        return new PdocAudio(this);
    }

    /**
     * Uses the same owner-document rule as PdocAdd: a Document parent is used directly because its
     * getOwnerDocument is null. The text and attribute are set before the element is appended to
     * parent.
     */
    public void makeElement(org.w3c.dom.Node parent){
        Document doc;
        if (parent instanceof Document){
            doc = (Document)parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        {
            Element element = doc.createElement("audio");
            URelaxer.setElementPropertyByString(element,content_);
            if (bargein_ != null){
                URelaxer.setAttributePropertyByBoolean(element,"bargein",bargein_);
            }
            parent.appendChild(element);
        }
    }

    public void setup(File file)throws IOException, SAXException, ParserConfigurationException{
        setup(file.toURI().toURL());
    }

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

    public Document makeDocument()throws ParserConfigurationException{
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

	/**A Access method for the content_ property.*/
    public String getContent(){
        return content_;
    }

	/**A Access method for the content_ property.*/
    public void setContent(String content){
        content_ = content;
    }

	/**A Access method for the bargein_ property.*/
    public boolean getBargein(){
        // Absent (null) reads as true, matching the schema default, although checkBargein reports
        // false in that case.
        if (bargein_ == null) return true;
        return bargein_.booleanValue();
    }

	/**A Access method for the bargein_ property.*/
    public boolean getBargein(boolean defaultValue){
        // Lets the caller pick what a missing attribute means, instead of the fixed true above.
        if (bargein_ == null) return defaultValue;
        return bargein_.booleanValue();
    }

	/**A Access method for the bargein_ property.*/
    public Boolean getBargeinAsBoolean(){
        return bargein_;
    }

    /**A Access method for the bargein_ property.
     * Check if bargein_ exists. (optional attribute)
     * @return true if bargein_ exists. false otherwise.
     */
    public boolean checkBargein(){
        if (bargein_ != null) return true;
        return false;
    }

	/**A Access method for the bargein_ property.*/
    public void setBargein(boolean bargein){
        bargein_ = new Boolean(bargein);
    }

	/**A Access method for the bargein_ property.*/
    public void setBargein(Boolean bargein){
        // Passing null removes bargein from DOM and text output.
        bargein_ = bargein;
    }

    public String makeTextDocument(){
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * bargein is written from getBargein() through URelaxer.getString, with no attribute escaping,
     * since it is a boolean. Content goes through escapeCharData. After setBargein(null), the
     * output begins "<audio>" with no attribute.
     */
    public void makeTextElement(StringBuffer buffer){
        {
            buffer.append("<audio");
            if (bargein_ != null){
                buffer.append(" bargein=");
                buffer.append('"');
                buffer.append(URelaxer.getString(getBargein()));
                buffer.append('"');
            }
            buffer.append('>');
            buffer.append(URelaxer.escapeCharData(URelaxer.getString(getContent())));
            buffer.append("</audio>");
       }
    }

    /**
     * Same steps as the StringBuffer overload; IOException from the Writer propagates.
     */
    public void makeTextElement(Writer buffer)throws IOException{
        {
            buffer.write("<audio");
            if (bargein_ != null){
                buffer.write(" bargein=");
                buffer.write('"');
                buffer.write(URelaxer.getString(getBargein()));
                buffer.write('"');
            }
            buffer.write('>');
            buffer.write(URelaxer.escapeCharData(URelaxer.getString(getContent())));
            buffer.write("</audio>");
       }
    }

    public void makeTextElement(PrintWriter buffer){
        {
            buffer.print("<audio");
            if (bargein_ != null){
                buffer.print(" bargein=");
                buffer.print('"');
                buffer.print(URelaxer.getString(getBargein()));
                buffer.print('"');
            }
            buffer.print('>');
            buffer.print(URelaxer.escapeCharData(URelaxer.getString(getContent())));
            buffer.print("</audio>");
       }
    }

    /**
     * audio adds nothing to an enclosing start tag, so PdocAdd's attribute pass writes nothing for
     * it.
     */
    public void makeTextAttribute(StringBuffer buffer){
    }

    public void makeTextAttribute(Writer buffer)throws IOException{
    }

    public void makeTextAttribute(PrintWriter buffer){
    }

    /**A Access method for the content_ property.*/
    public String getContentAsString(){
        return URelaxer.getString(getContent());
    }

    /**A Access method for the bargein_ property.*/
    public String getBargeinAsString(){
        return URelaxer.getString(getBargein());
    }

    /**A Access method for the content_ property.*/
    public void setContentByString(String string){
        setContent(string);
    }

    /**A Access method for the bargein_ property.*/
    public void setBargeinByString(String string){
        // new Boolean(String) is true only for "true" in any letter case, so "TRUE" gives true
        // while "yes", "1" or null give false, and the attribute is then always written.
        setBargein(new Boolean(string).booleanValue());
    }

    public String toString(){
        try {
            return makeTextDocument();
        } catch (Exception e){
            return super.toString();
        }
    }

    /**
     * Accepts only an element named audio for which target.isEmptyElement() holds. No child types
     * are tried first, so the stack is checked exactly as built.
     */
    public static boolean isMatch(org.w3c.dom.Element element){
        if (!URelaxer.isTargetElement(element,"audio")) return false;
        RStack target = new RStack(element);
        boolean match=false;
        if (!target.isEmptyElement()) return false;
        return true;
    }

    public static boolean isMatch(RStack stack){
        org.w3c.dom.Element element = stack.peekElement();
        if (element == null) return false;
        return isMatch(element);
    }

    /**
     * Pops the element only on a match; PdocAdd.isMatch relies on this to step through its
     * children.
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
