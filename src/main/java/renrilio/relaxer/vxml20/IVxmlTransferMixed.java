package renrilio.relaxer.vxml20;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import org.w3c.dom.Node;

// ---------------- class IVxmlTransferMixed ----------------
/**
 * Interface definition for generated class VxmlTransferMixedMixed.
 * @rng.target.name VxmlTransferMixedMixed
 */
public interface IVxmlTransferMixed extends IRVisitable, IRNode {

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
	 * Object.clone is protected, so it is declared public here to allow copying through this
	 * interface. The missing throws clause bars implementations from throwing
	 * CloneNotSupportedException. The Object result must be cast back by the caller.
	 */
	public Object clone();

}
