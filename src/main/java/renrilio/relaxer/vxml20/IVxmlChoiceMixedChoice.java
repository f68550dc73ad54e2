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

/*
 * Interface definition of relaxer node. IVxmlChoiceMixedChoice <em>choice.mixed.choice</em>.
 */
public interface IVxmlChoiceMixedChoice extends IRVisitable,IRNode,IVxmlChoiceMixed {
	/*
	 * Toplevel method to make text from this node.
	 */
	public void makeTextElement(StringBuffer b);
	/*
	 * Toplevel method to make text from this node.
	 */
	public void makeTextElement(Writer w) throws IOException;
	/*
	 * Toplevel method to make text from this node.
	 */
	public void makeTextElement(PrintWriter p);
	/*
	 * Toplevel method to make text from this node.
	 */
	public void makeTextAttribute(StringBuffer b);
	/*
	 * Toplevel method to make text from this node.
	 */
	public void makeTextAttribute(Writer w) throws IOException;
	/*
	 * Toplevel method to make text from this node.
	 */
	public void makeTextAttribute(PrintWriter p);
	/*
	 * Create Relaxer dom for toplevel element 'document'.
	 */
	public void setup(Document d);
	/*
	 * Create Relaxer dom for non toplevel element.
	 */
	public void setup(Element e);
	/*
	 * Create Relaxer dom.
	 */
	public void setup(File f) throws IOException, SAXException, ParserConfigurationException;
	/*
	 * Create Relaxer dom.
	 */
	public void setup(String s) throws IOException, SAXException, ParserConfigurationException;
	/*
	 * Create Relaxer dom.
	 */
	public void setup(URL u) throws IOException, SAXException, ParserConfigurationException;
	/*
	 * Create Relaxer dom.
	 */
	public void setup(InputStream is) throws IOException, SAXException, ParserConfigurationException;
	/*
	 * Create Relaxer dom.
	 */
	public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException;
	/*
	 * Create Relaxer dom.
	 */
	public void setup(Reader r) throws IOException, SAXException, ParserConfigurationException;
	/*
	 * Create Dom for toplevel element 'document'.
	 */
	public Document makeDocument() throws ParserConfigurationException;
	/*
	 * Get context which i am in.
	 */
	public RNSContext rGetRNSContext();
	/*
	 * Set context which i am in.
	 */
	public void rSetRNSContext(RNSContext c);
	/*
	 * Create Text for toplevel element 'document'.
	 */
	public String makeTextDocument();
}
