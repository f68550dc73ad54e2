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
 * Interface definition of relaxer node. IVxmlEmotionMixedChoice <em>emotion.mixed.choice</em>.
 */
public interface IVxmlEmotionMixedChoice extends IRVisitable,IRNode,IVxmlEmotionMixed {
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
	 * Create Relaxer dom for toplevel element 'document'.
	 */
	public void setup(Document doc);
	/*
	 * Create Relaxer dom for non toplevel element.
	 */
	public void setup(Element element);
	/*
	 * Create Relaxer dom.
	 */
	public void setup(File file) throws IOException, SAXException, ParserConfigurationException;
	/*
	 * Create Relaxer dom.
	 */
	public void setup(String uri) throws IOException, SAXException, ParserConfigurationException;
	/*
	 * Create Relaxer dom.
	 */
	public void setup(URL url) throws IOException, SAXException, ParserConfigurationException;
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
	public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException;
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
	public void rSetRNSContext(RNSContext rNSContext);
	/*
	 * Create Text for toplevel element 'document'.
	 */
	public String makeTextDocument();
}
