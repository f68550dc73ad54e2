/*
 * Keeps the text of a grammarout element and moves it between a DOM tree, a parsed source and XML
 * markup. All setup routes funnel into init, which stores the element's text in content_, the only
 * field. Setups that take a file, URI, URL, stream, InputSource or Reader parse it with UJAXP and
 * then read the root element. makeElement attaches a new DOM child, and makeTextDocument builds
 * the markup string that the Writer, PrintWriter and toString outputs all reuse. The static
 * isMatch and isMatchHungry checks test the next child on an RStack, and the latter consumes it on
 * success.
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
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * JavaBean class for 'grammarout' element.
 * <pre>
 * &lt;element name="grammarout">
 *   &lt;text/>
 * &lt;/element></pre>
 */
public class PdocGrammarout
  implements Serializable, Cloneable, IPdocAddChoice {

  /**
   * The only state; copy and clone hand the same String to the new object.
   */
  private String content_;

  public PdocGrammarout(PdocGrammarout source) {
    setup(source);
  }

  public PdocGrammarout(RStack stack) {
    setup(stack);
  }

  public void setup(PdocGrammarout source) {
    // Copying the reference is enough because a String cannot change.
    content_ = source.content_;
  }

  public void setup(Document doc) {
    setup(doc.getDocumentElement());
  }

  public void setup(Element element) {
    init(element);
  }

  public void setup(RStack stack) {
    // Takes whatever element comes next off the cursor with no name check, so isMatch should
    // confirm it first.
    init(stack.popElement());
  }

  private void init(Element element) {
    content_ = URelaxer.getElementPropertyAsString(element);
  }

  public Object clone() {
    return new PdocGrammarout(this);
  }

  public void makeElement(Node parent) {
    Document doc;
    // Node.getOwnerDocument returns null for a Document, hence the cast in this branch.
    if (parent instanceof Document) { // Document
      doc = (Document)parent;
    } else { // Element
      doc = parent.getOwnerDocument();
    }
    Element elem = doc.createElement("grammarout");
    URelaxer.setElementPropertyByString(elem,content_);
    parent.appendChild(elem);
  }

  public void setup(File file)
    throws IOException, SAXException, ParserConfigurationException {
    // The file goes through its URL, so it shares the URL parsing path.
    setup(file.toURI().toURL());
  }

  public void setup(String uri)
    throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(uri, 0));
  }

  public void setup(URL url)
    throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(url, 0));
  }

  public void setup(InputStream in)
    throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(in, 0));
  }

  public void setup(InputSource is)
    throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(is, 0));
  }

  public void setup(Reader reader)
    throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(reader, 0));
  }

  public Document makeDocument() throws ParserConfigurationException {
    // Starts an empty document and makes this element its root.
    Document doc = UJAXP.makeDocument();
    makeElement(doc);
    return doc;
  }

  public String getContent() {
    return content_;
  }

  public void setContent(String content) {
    content_ = content;
  }

  public String makeTextDocument() {
    StringBuffer buffer = new StringBuffer();
    makeTextElement(buffer);
    return new String(buffer);
  }

  public void makeTextElement(StringBuffer buffer) {
    buffer.append("<grammarout>");
    // getString and then escapeCharData turn the content into the text between the tags.
    buffer.append(URelaxer.escapeCharData(URelaxer.getString(getContent())));
    buffer.append("</grammarout>");
  }

  public void makeTextElement(Writer buffer) throws IOException {
    // The full markup is built as one string before a single write.
    buffer.write(makeTextDocument());
  }

  public void makeTextElement(PrintWriter buffer) {
    // Through a PrintWriter no IOException is thrown; a failure is visible only via checkError.
    buffer.print(makeTextDocument());
  }

  /**
   * The grammarout element has no attributes, so these writers do nothing.
   */
  public void makeTextAttribute(StringBuffer buffer) {
  }

  public void makeTextAttribute(Writer buffer) throws IOException {
  }

  public void makeTextAttribute(PrintWriter buffer) {
  }

  public String getContentAsString() {
    return URelaxer.getString(getContent());
  }

  public void setContentByString(String string) {
    setContent(string);
  }

  public String toString() {
    return makeTextDocument();
  }

  public static boolean isMatch(Element element) {
    if (!URelaxer.isTargetElement(element, "grammarout")) return false;
    RStack stack = new RStack(element);
    // A fresh cursor over the element's children must report isEmptyElement, or the element is not
    // a match.
    if (!stack.isEmptyElement()) return false;
    return true;
  }

  public static boolean isMatch(RStack stack) {
    Element element = stack.peekElement();
    // Returns false when no element is left; the cursor is never advanced here.
    if (element == null) return false;
    return isMatch(element);
  }

  public static boolean isMatchHungry(RStack stack) {
    Element element = stack.peekElement();
    if (element == null) return false;
    if (isMatch(element)) {
      // Success pops the element but creates no PdocGrammarout; failure leaves the cursor as it
      // was.
      stack.popElement();
      return true;
    }
    return false;
  }

}
