/*
 * Lets one mixed-content item stand as a whole document. It can be set up from a DOM Document or
 * Element, or parsed from a file, URI, URL, stream, InputSource or Reader. It can then be written
 * out as a new Document or as XML text.
 */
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

public interface IVxmlLANGMixedChoice extends IRVisitable,IRNode,IVxmlLANGMixed {
	public void makeTextElement(StringBuffer sb);
	public void makeTextElement(Writer writer) throws IOException;
	public void makeTextElement(PrintWriter pw);
	public void makeTextAttribute(StringBuffer sb);
	public void makeTextAttribute(Writer writer) throws IOException;
	public void makeTextAttribute(PrintWriter pw);
	public void setup(Document doc);
	public void setup(Element element);
	public void setup(File file) throws IOException, SAXException, ParserConfigurationException;
	public void setup(String uri) throws IOException, SAXException, ParserConfigurationException;
	public void setup(URL url) throws IOException, SAXException, ParserConfigurationException;
	public void setup(InputStream in)throws IOException, SAXException, ParserConfigurationException;
	public void setup(InputSource is)throws IOException, SAXException, ParserConfigurationException;
	public void setup(Reader reader)throws IOException, SAXException, ParserConfigurationException;
	public Document makeDocument() throws ParserConfigurationException;
	public RNSContext rGetRNSContext();
	/**
	 * The context keeps the owner it was built with. It writes an xmlns declaration only when that
	 * owner has no parent node, or when the parent maps the URI to another prefix.
	 */
	public void rSetRNSContext(RNSContext rnsContext);
	public String makeTextDocument();
}
