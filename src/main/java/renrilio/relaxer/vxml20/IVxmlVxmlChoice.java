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
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

// ---------------- class IVxmlVxmlChoice ----------------
/**
 * Interface definition for generated class VxmlVxmlChoice.
 */
public interface IVxmlVxmlChoice extends IRVisitable, IRNode {

	/**
	 * Operation makeElement is used this node and children.
	 * If no document was created, createDocument() is automatically executed.
	 * The implementation is created by the code generator when the code generation is executed.
	 *	 */
	public void makeElement(Node node);

	/**
	 * Operation makeTextElement is used this node and children.
	 * If no document was created, createDocument() is automatically executed.
	 * The implementation is created by the code generator when the code generation is executed.
	 * @param buffer Buffer String of makeDocument.
	 *	 */
	public void makeTextElement(StringBuffer buffer);

	/**
	 * Operation makeTextElement is used this node and children.
	 * If no document was created, createDocument() is automatically executed.
	 * The implementation is created by the code generator when the code generation is executed.
	 * @param buffer Buffer String of makeDocument.
	 *	 */
	public void makeTextElement(Writer buffer) throws IOException;

	/**
	 * Operation makeTextElement is used this node and children.
	 * If no document was created, createDocument() is automatically executed.
	 * The implementation is created by the code generator when the code generation is executed.
	 * @param buffer Buffer String of makeDocument.
	 *	 */
	public void makeTextElement(PrintWriter buffer);

	/**
	 * Operation makeTextAttribute is used this node and children.
	 * If no document was created, createDocument() is automatically executed.
	 * The implementation is created by the code generator when the code generation is executed.
	 * @param buffer Buffer String of makeDocument.
	 *	 */
	public void makeTextAttribute(StringBuffer buffer);

	/**
	 * Operation makeTextAttribute is used this node and children.
	 * If no document was created, createDocument() is automatically executed.
	 * The implementation is created by the code generator when the code generation is executed.
	 * @param buffer Buffer String of makeDocument.
	 *	 */
	public void makeTextAttribute(Writer buffer) throws IOException;

	/**
	 * Operation makeTextAttribute is used this node and children.
	 * If no document was created, createDocument() is automatically executed.
	 * The implementation is created by the code generator when the code generation is executed.
	 * @param buffer Buffer String of makeDocument.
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
	 * This overload takes an element that is already built, so it declares no checked exceptions,
	 * unlike the source overloads further down.
	 */
	public void setup(Element elem);
	/**
	 * This interface extends no Mixed interface, so it declares the RStack form of setup and clone
	 * itself. Together with the root overloads, this gives one type both ways to be set up.
	 */
	public void setup(RStack stk);

	/**
	 * Object.clone is protected, so it is redeclared public here to allow copying through this
	 * interface. With no throws clause, implementations cannot throw CloneNotSupportedException.
	 * Callers must cast the returned Object back to the type they need.
	 */
	public Object clone();

	/**
	 * Each source overload from here down declares IOException, SAXException and
	 * ParserConfigurationException, and callers must catch or propagate all three.
	 */
	public void setup(File file) throws IOException, SAXException, ParserConfigurationException ;
	/**
	 * Because null matches every reference-typed setup overload, including setup(RStack), a bare
	 * setup(null) does not compile; cast it to pick one.
	 */
	public void setup(String	 uri) throws IOException, SAXException, ParserConfigurationException ;
	public void setup(URL url) throws IOException, SAXException, ParserConfigurationException ;
	public void setup(InputStream stream) throws IOException, SAXException, ParserConfigurationException ;
	/**
	 * An InputSource can carry a byte stream, a character stream or a system ID, so it covers the
	 * inputs of the neighbouring overloads in one type.
	 */
	public void setup(InputSource src) throws IOException, SAXException, ParserConfigurationException ;
	public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException ;
	/**
	 * Returns a DOM document for this element.
	 * The implementation is created by the code generator when the code generation is executed.
	 *	 */
	public Document makeDocument() throws ParserConfigurationException;
	/**
	 * Accessor pair for the RNSContext. The interface places no rule on null or on when the value
	 * may change.
	 */
	public RNSContext rGetRNSContext();
	public void rSetRNSContext(RNSContext context);

	/**
	 * Returns the document of this node.
	 *	 */
	public String makeTextDocument();
	/**
	 * Every object already inherits toString from Object, so this declaration puts no new
	 * obligation on an implementation. It only names toString beside makeTextDocument.
	 */
	public String toString();
}
