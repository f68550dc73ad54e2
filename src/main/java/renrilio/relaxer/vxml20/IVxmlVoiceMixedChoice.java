package renrilio.relaxer.vxml20;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

// ---------------- class IVxmlVoiceMixedChoice ----------------
/**
 * Interface definition for generated class VxmlVoiceMixedChoice.
 */
public interface IVxmlVoiceMixedChoice extends IRVisitable, IRNode, IVxmlVoiceMixed {

	/**
	 * Make text document from this node. Same as operation <code>makeTextElement</code>.
	 *	 */
	public void makeTextElement(StringBuffer buffer);

	/**
	 * Make text document from this node. Same as operation <code>makeTextElement</code>.
	 *	 */
	public void makeTextElement(Writer buffer) throws IOException;

	/**
	 * Make text document from this node. Same as operation <code>makeTextElement</code>.
	 *	 */
	public void makeTextElement(PrintWriter buffer);

	/**
	 * Make text document from this node. Same as operation <code>makeTextAttribute</code>.
	 *	 */
	public void makeTextAttribute(StringBuffer buffer);

	/**
	 * Make text document from this node. Same as operation <code>makeTextAttribute</code>.
	 *	 */
	public void makeTextAttribute(Writer buffer) throws IOException;

	/**
	 * Make text document from this node. Same as operation <code>makeTextAttribute</code>.
	 *	 */
	public void makeTextAttribute(PrintWriter buffer);

	/**
	 * Operation setup is used to setup this node and children.
	 * You may use operation setup() after operation clone() instead of operation validate().
	 * The arguments are used in the event of this element is the document root.
	 * This uses the attribute cache, if parent document was created (i.e. parsed from schema.)
	 * The implementation is created by the code generator when the code generation is executed.
	 *	 */
	public void setup(Document doc);
	/**
	 * An implementation must also provide setup(RStack) and clone(), both inherited from
	 * IVxmlVoiceMixed. This overload takes an element that is already built and declares no
	 * checked exceptions.
	 */
	public void setup(Element elem);
	/**
	 * Each source overload from here on declares IOException, SAXException and
	 * ParserConfigurationException, so callers must handle all three.
	 */
	public void setup(File file) throws IOException, SAXException, ParserConfigurationException ;
	/**
	 * setup(null) is ambiguous among the reference-typed overloads and will not compile; cast the
	 * null to choose one.
	 */
	public void setup(String	 uri) throws IOException, SAXException, ParserConfigurationException ;
	public void setup(URL url) throws IOException, SAXException, ParserConfigurationException ;
	public void setup(InputStream stream) throws IOException, SAXException, ParserConfigurationException ;
	/**
	 * An InputSource can wrap a byte stream, a character stream or a system ID, covering in one
	 * type what the other overloads take separately.
	 */
	public void setup(InputSource src) throws IOException, SAXException, ParserConfigurationException ;
	public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException ;
	/**
	 * Returns a DOM document for this element.
	 * The implementation is created by the code generator when the code generation is executed.
	 *	 */
	public Document makeDocument() throws ParserConfigurationException;
	/**
	 * Getter and setter for the RNSContext. Nothing here constrains null or the timing of changes.
	 */
	public RNSContext rGetRNSContext();
	public void rSetRNSContext(RNSContext context);

	/**
	 * Returns the document of this node.
	 *	 */
	public String makeTextDocument();
}
