package renrilio.relaxer.vxml20;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import org.w3c.dom.Node;

/*
 * Interface definition of relaxer node. IVxmlCatchMixed <em>catch.mixed</em>.
 */
public interface IVxmlCatchMixed extends IRVisitable,IRNode {
	/*
	 * Toplevel method to make dom from this node.
	 */
	public void makeElement(Node parent);
	/*
	 * Toplevel method to make text from this node.
	 */
	public void makeTextElement(StringBuffer buffer);
	/*
	 * Toplevel method to make text from this node.
	 */
	public void makeTextElement(Writer buffer) throws IOException;
	/*
	 * Toplevel method to make text from this node.
	 */
	public void makeTextElement(PrintWriter buffer);
	/*
	 * Toplevel method to make text from this node.
	 */
	public void makeTextAttribute(StringBuffer buffer);
	/*
	 * Toplevel method to make text from this node.
	 */
	public void makeTextAttribute(Writer buffer) throws IOException;
	/*
	 * Toplevel method to make text from this node.
	 */
	public void makeTextAttribute(PrintWriter buffer);
	/*
	 * Set context of this node.
	 */
	public void setup(RStack stack);
	/*
	 * Make text of dom of this node.
	 */
	public String toString();
	/*
	 * Clone this node.
	 */
	public Object clone();
}
