package renrilio.relaxer.vxml20;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import org.w3c.dom.Node;

// ---------------- class IVxmlVoiceMixed ----------------
/**
 * Interface definition for generated class VxmlVoiceMixedMixed.
 * @rng.target.name VxmlVoiceMixedMixed
 */
public interface IVxmlVoiceMixed extends IRVisitable, IRNode {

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
	 * Made public because Object.clone is protected, so a node can be copied through this
	 * interface. Without a throws clause, implementations cannot throw CloneNotSupportedException.
	 * Callers must cast the returned Object back to the type they need.
	 */
	public Object clone();

}
