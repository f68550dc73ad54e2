/*
 * Extends the inherited mixed-content interface so a node can be handled as a full document. It
 * can be filled from a DOM Document or Element or by reading a File, URI string, URL, InputStream,
 * InputSource or Reader. It can build a new DOM Document or return document text, and its
 * RNSContext is read and replaced through two accessors.
 */
package renrilio.relaxer.vxml20;

public interface IVxmlRecordMixedChoice
	extends IRVisitable, IRNode, IVxmlRecordMixed {


	/**
	 * Repeats the inherited text-output signatures, so one class satisfies both; only the Writer
	 * form declares IOException.
	 */
	public void makeTextElement(java.lang.StringBuffer sb);

	public void makeTextElement(java.io.Writer out)
		throws java.io.IOException;

	public void makeTextElement(java.io.PrintWriter pw);

	public void makeTextAttribute(java.lang.StringBuffer sb);

	public void makeTextAttribute(java.io.Writer out)
		throws java.io.IOException;

	public void makeTextAttribute(java.io.PrintWriter pw);

	public void setup(org.w3c.dom.Document document);

	public void setup(org.w3c.dom.Element element);

	/**
	 * Each reading overload declares I/O, SAX parsing and parser-setup failures as checked
	 * exceptions.
	 */
	public void setup(java.io.File file)
		throws java.io.IOException, org.xml.sax.SAXException,
		javax.xml.parsers.ParserConfigurationException;

	public void setup(String uri)
		throws java.io.IOException, org.xml.sax.SAXException,
		javax.xml.parsers.ParserConfigurationException;

	public void setup(java.net.URL url)
		throws java.io.IOException, org.xml.sax.SAXException,
		javax.xml.parsers.ParserConfigurationException;

	public void setup(java.io.InputStream is)
		throws java.io.IOException, org.xml.sax.SAXException,
		javax.xml.parsers.ParserConfigurationException;

	public void setup(org.xml.sax.InputSource source)
		throws java.io.IOException, org.xml.sax.SAXException,
		javax.xml.parsers.ParserConfigurationException;

	public void setup(java.io.Reader reader)
		throws java.io.IOException, org.xml.sax.SAXException,
		javax.xml.parsers.ParserConfigurationException;

	public org.w3c.dom.Document makeDocument()
		throws javax.xml.parsers.ParserConfigurationException;

	public RNSContext rGetRNSContext();

	public void rSetRNSContext(RNSContext context);

	public String makeTextDocument();

}
