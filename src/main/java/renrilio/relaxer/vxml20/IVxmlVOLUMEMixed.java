package renrilio.relaxer.vxml20;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import org.w3c.dom.Node;

// ---------------- class IVxmlVOLUMEMixed ----------------
/**
 * Interface definition for generated class VxmlVOLUMEMixedMixed.
 * @rng.target.name VxmlVOLUMEMixedMixed
 */
public interface IVxmlVOLUMEMixed extends IRVisitable, IRNode {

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
	 * The implementation is created by the code generator when the code generation is executed.
	 *	 */
	public void setup(RStack stk);

	/**
	 * Returns the document of this node.
	 *	 */
	public String toString();

	/**
	 * Redeclared public because Object.clone is protected, so callers can copy through this
	 * interface. Declaring no throws clause keeps implementations from throwing the checked
	 * CloneNotSupportedException. The result is an Object that callers must cast back.
	 */
	public Object clone();

}
