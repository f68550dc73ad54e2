/*
 * Maps a "native" XML element, with text content and an optional "with" attribute, to a bean and
 * back again. Input of any kind (file, URI string, URL, InputStream, InputSource or Reader) is
 * parsed by UJAXP.getDocument into a Document. Its root Element then reaches init, which fills the
 * two fields; an RStack source pops its next element into init instead. Output goes either to DOM
 * nodes through makeElement and makeDocument, or to markup text through the makeTextElement
 * overloads, each of which drops the attribute when its field is null. The static isMatch methods
 * let a caller test an element, or the head of an RStack, before building an instance from it.
 */
package renrilio.relaxer.pdoc;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.Serializable;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * JavaBean class for 'native' element.
 *
 				<XMP>
					<native with="...">...</native>
				</XMP>
 			.
 * <pre>
 * &lt;element name="native">
 *   &lt;interleave>
 *     &lt;attribute name="with"/>
 *     &lt;text/>
 *   &lt;/interleave>
 * &lt;/element></pre>
 */
public class PdocNative
  implements Serializable, Cloneable, IPdocAddChoice {

  /**
   * Text content of the element, written between the tags by every output path.
   */
  private String content_;
  /**
   * Value of the "with" attribute; null means the attribute is left out of both DOM and text
   * output.
   */
  private String with_;

  /**
   * Create a new instance.
   */
  public PdocNative() {
    super();
  }

  /**
   * Create a new instance from specified PdocNative.
   */
  public PdocNative(PdocNative source) {
    super();
    // Shares the source's field references; Java Strings are immutable, so the copy and the source
    // still change independently through their setters.
    setup(source);
  }
  
  /**
   * Create a new instance from specified RStack.
   */
  public PdocNative(RStack stack) {
    super();
    // Consumes the stack's next element, so the caller's stack is advanced past it.
    setup(stack);
  }

  /**
   * Create a new instance from specified Document.
   */
  public PdocNative(Document doc) {
    super();
    // Goes straight to the root element; init itself does no name check, so the root's text and
    // "with" attribute are read whatever the root is called.
    setup(doc.getDocumentElement());  
  }

  /**
   * Create a new instance from specified Element.
   */
  public PdocNative(Element element) {
    super();
    setup(element);  
  }

  /**
   * Create a new instance from specified XML file.
   */
  public PdocNative(File file) 
    throws IOException,
           SAXException,
           ParserConfigurationException {
    super();
    setup(file);    
  }

  /**
   * Create a new instance from specified resource.
   */
  public PdocNative(String uri) 
    throws IOException,
           SAXException,
           ParserConfigurationException {
    super();
    setup(uri);    
  }

  /**
   * Create a new instance from specified URL.
   */
  public PdocNative(URL url) 
    throws IOException,
           SAXException,
           ParserConfigurationException {
    super();
    setup(url);    
  }

  /**
   * Create a new instance from specified InputStream.
   */
  public PdocNative(InputStream in) 
    throws IOException,
           SAXException,
           ParserConfigurationException {
    super();
    setup(in);    
  }

  /**
   * Create a new instance from specified InputSource.
   */
  public PdocNative(InputSource is) 
    throws IOException,
           SAXException,
           ParserConfigurationException {
    super();
    setup(is);    
  }

  /**
   * Create a new instance from specified Reader.
   */
  public PdocNative(Reader reader) 
    throws IOException,
           SAXException,
           ParserConfigurationException {
    super();
    setup(reader);
  }

  /**
   * Shallow field copy used by the copy constructor and clone; source must be non-null.
   */
  public void setup(PdocNative source) {
    content_ = source.content_;
    with_ = source.with_;
  }

  public void setup(Document doc) {
    setup(doc.getDocumentElement());
  }

  public void setup(Element element) {
    init(element);
  }

  public void setup(RStack stack) {
    // Pops rather than peeks, so a caller that wants to test first should use isMatch(RStack),
    // which leaves the stack alone.
    init(stack.popElement());
  }

  /**
   * The one place fields are read from DOM; the Element, Document, stream and stack paths all end
   * here.
   */
  private void init(Element element) {
    content_ = URelaxer.getElementPropertyAsString(element);
    with_ = URelaxer.getAttributePropertyAsString(element, "with");
  }

  public Object clone() {
    // Builds the copy through the copy constructor rather than Object.clone, so no
    // CloneNotSupportedException has to be handled.
    return new PdocNative(this);
  }

  public void makeElement(Node parent) {
    Document doc;
    Element elem;

    // Under DOM a Document's getOwnerDocument returns null, so when the parent is itself a
    // Document it must serve as the node factory.
    if (parent instanceof Document) { // Document
      doc = (Document)parent;
    } else { // Element
      doc = parent.getOwnerDocument();
    }
    elem = doc.createElement("native");    
    URelaxer.setElementPropertyByString(elem,content_);
    if (with_ != null) {
      URelaxer.setAttributePropertyByString(elem,"with",with_);
    }
    // With a Document parent the new element becomes its root; DOM allows only one root element,
    // so the parent Document must not have one yet.
    parent.appendChild(elem);
  }

  public void setup(File file) 
    throws IOException,
           SAXException,
           ParserConfigurationException {
    // File goes to a URL through toURI, which escapes path characters such as spaces, and then
    // follows the URL path.
    setup(file.toURI().toURL());
  }

  public void setup(String uri)
    throws IOException,
           SAXException,
           ParserConfigurationException {
    // Every parsing overload turns its source into a Document and falls through to
    // setup(Document), so all of them share init.
    setup(UJAXP.getDocument(uri, 0));
  }

  public void setup(URL url) 
    throws IOException,
           SAXException,
           ParserConfigurationException {
    setup(UJAXP.getDocument(url, 0));    
  }
  
  public void setup(InputStream in) 
    throws IOException,
           SAXException,
           ParserConfigurationException {
    setup(UJAXP.getDocument(in, 0));
  }

  public void setup(InputSource is) 
    throws IOException, 
           SAXException,
           ParserConfigurationException {
    setup(UJAXP.getDocument(is, 0));    
  }
   
  public void setup(Reader reader) 
    throws IOException, 
           SAXException, 
           ParserConfigurationException {
    setup(UJAXP.getDocument(reader, 0));    
  }

  public Document makeDocument()   
    throws ParserConfigurationException {
    Document doc = UJAXP.makeDocument();
    // The fresh document from UJAXP.makeDocument receives this element as its root.
    makeElement(doc);
    return doc;    
  }
  
  public String getContent() {
    return content_;
  }

  public void setContent(String content) {
    content_ = content;
  }

  public String getWith() {
    return with_;
  }

  public void setWith(String with) {
    with_ = with;
  }

  public String makeTextDocument() {
    StringBuffer buffer = new StringBuffer();
    makeTextElement(buffer);
    // Collects the StringBuffer form of makeTextElement into a String; toString relies on this.
    return new String(buffer);
  }

  public void makeTextElement(StringBuffer buffer) {    
    buffer.append("<native");
    // With with_ null the output is <native>…</native>; when it is set it becomes <native
    // with="…">…</native>, the value passed through escapeAttrQuot because it sits inside double
    // quotes.
    if (with_ != null) {
      buffer.append(" with=\"");
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getWith())));
      buffer.append("\"");
    }
    buffer.append(">");
    // The content passes through escapeCharData before it goes between the tags.
    buffer.append(URelaxer.escapeCharData(URelaxer.getString(getContent())));
    buffer.append("</native>");
  }

  /**
   * Produces the same markup as the StringBuffer overload, but on a Writer; I/O failures propagate
   * to the caller as IOException.
   */
  public void makeTextElement(java.io.Writer buffer) 
    throws IOException {
    buffer.write("<native");
    if (with_ != null) {
      buffer.write(" with=\"");
      buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getWith())));
      buffer.write("\"");
    }
    buffer.write(">");
    buffer.write(URelaxer.escapeCharData(URelaxer.getString(getContent())));
    buffer.write("</native>");
  }

  /**
   * PrintWriter variant; PrintWriter does not throw on I/O errors and instead records them for
   * checkError.
   */
  public void makeTextElement(java.io.PrintWriter buffer) {
    buffer.print("<native");
    if (with_ != null) {
      buffer.print(" with=\"");
      buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getWith())));
      buffer.print("\"");
    }
    buffer.print(">");
    buffer.print(URelaxer.escapeCharData(URelaxer.getString(getContent())));
    buffer.print("</native>");
  }
  /**
   * Writes nothing in all three overloads; the "with" attribute is emitted inside makeTextElement
   * instead.
   */
  public void makeTextAttribute(StringBuffer buffer) {
  }
  
  public void makeTextAttribute(java.io.Writer buffer) 
    throws IOException {
  }
  
  public void makeTextAttribute(java.io.PrintWriter buffer) {
  }
  
  public String getContentAsString() {
    return URelaxer.getString(getContent());
  }

  public String getWithAsString() {
    return URelaxer.getString(getWith());
  }

  public void setContentByString(String string) {
    setContent(string);
  }

  public void setWithByString(String string) {
    setWith(string);
  }

  public String toString() {
    try {
      // If building the text fails with any runtime exception, this falls back to Object's
      // identity string, so toString never throws.
      return makeTextDocument();
    }
    catch (Exception e) {
      return super.toString();
    }      
  }
  
  public static boolean isMatch(Element element) {
    // The name test runs first, so elements with other names are rejected without building an
    // RStack.
    if (!URelaxer.isTargetElement(element, "native")) return false;
    RStack stack = new RStack(element);
    // Besides the name, the match also needs the RStack built over the element to report it empty;
    // any element for which it does not is refused.
    if (!stack.isEmptyElement()) return false;
    return true;
  }
  
  public static boolean isMatch(RStack stack) {
    Element element = stack.peekElement();
    // A null head element counts as no match.
    if (element == null) return false;
    return isMatch(element);
  }
  
  public static boolean isMatchHungry(RStack stack) {  
    Element element = stack.peekElement();
    if (element == null) return false;
    if (isMatch(element)) {
      // Only a match consumes the element; on a mismatch the stack is left exactly as it was.
      stack.popElement();
      return true;
    }
    return false;
  }

}
