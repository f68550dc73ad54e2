package renrilio.relaxer.vxml20;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import org.w3c.dom.Node;

// ---------------- class IVxmlSubdialogMixed ----------------
/**
 * Interface definition for generated class VxmlSubdialogMixedMixed.
 * @rng.target.name VxmlSubdialogMixedMixed
 */
public interface IVxmlSubdialogMixed extends IRVisitable, IRNode {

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
	 * Redeclared public so a node can be copied through this interface, since Object.clone is
	 * protected. With no throws clause, implementations cannot throw CloneNotSupportedException.
	 * Callers receive an Object and must cast it back to the type they need.
	 */
	public Object clone();

}
