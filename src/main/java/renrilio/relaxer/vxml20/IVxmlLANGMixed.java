/*
 * Declares one item of mixed content that can be read from an RStack cursor, copied by clone, and
 * written back either as child DOM under a node or as text into a StringBuffer, Writer or
 * PrintWriter.
 */
package renrilio.relaxer.vxml20;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import org.w3c.dom.Node;

public interface IVxmlLANGMixed extends IRVisitable,IRNode {
	public void makeElement(Node n);
	public void makeTextElement(StringBuffer sb);
	public void makeTextElement(Writer writer) throws IOException;
	public void makeTextElement(PrintWriter pw);
	public void makeTextAttribute(StringBuffer sb);
	public void makeTextAttribute(Writer writer) throws IOException;
	public void makeTextAttribute(PrintWriter pw);
	public void setup(RStack stack);
	public String toString();
	/**
	 * clone returns Object, so callers cast the copy back to the item type.
	 */
	public Object clone();
}
