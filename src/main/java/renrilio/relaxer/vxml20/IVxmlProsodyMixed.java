/*
 * Declares the node contract for this mixed content: DOM output into a Node, element and attribute
 * text, setup from an RStack, and copying.
 */
package renrilio.relaxer.vxml20;

public interface IVxmlProsodyMixed
	extends IRVisitable, IRNode {


	public void makeElement(org.w3c.dom.Node node);

	public void makeTextElement(java.lang.StringBuffer sb);

	public void makeTextElement(java.io.Writer out) 
		throws java.io.IOException;

	public void makeTextElement(java.io.PrintWriter pw);

	public void makeTextAttribute(java.lang.StringBuffer sb);

	public void makeTextAttribute(java.io.Writer out) 
		throws java.io.IOException;

	public void makeTextAttribute(java.io.PrintWriter pw);

	public void setup(RStack stack);

	public String toString();

	/**
	 * Public in the interface because Object.clone is protected, so callers can copy without a
	 * cast.
	 */
	public Object clone();

}
