/*
 * Declares what each alternative in an event's content must offer so that callers can read it from
 * XML and write it back through one type. Input comes through the setup overloads, from a DOM
 * document or element, from a cursor over child elements, or from a source that is parsed first.
 * Output comes through makeElement, which adds a DOM node, through the text writers, and through
 * makeDocument or makeTextDocument for a whole document.
 */
package renrilio.relaxer.event;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Choice in the content model of an event: INPUTPARAM or interpreted.
 *
 **/
public interface IEventEvChoice {
    public void makeElement(org.w3c.dom.Node parent);
    public void makeTextElement(StringBuffer buffer);
    public void makeTextElement(Writer buffer) throws IOException;
    public void makeTextElement(PrintWriter buffer);
    public void makeTextAttribute(StringBuffer buffer);
    public void makeTextAttribute(Writer buffer) throws IOException;
    public void makeTextAttribute(PrintWriter buffer);
    public void setup(org.w3c.dom.Document doc);
    public void setup(org.w3c.dom.Element element);
    /**
     * RStack here is this package's subclass, so a cursor of the vxml20 base type does not fit
     * this overload.
     */
    public void setup(RStack stack);
    /**
     * Returns Object, so callers cast the copy back.
     */
    public Object clone();
    public void setup(File file)throws IOException, SAXException, ParserConfigurationException;
    public void setup(String uri)throws IOException, SAXException, ParserConfigurationException;
    public void setup(URL url)throws IOException, SAXException, ParserConfigurationException;
    public void setup(InputStream in)throws IOException, SAXException, ParserConfigurationException;
    public void setup(InputSource is)throws IOException, SAXException, ParserConfigurationException;
    public void setup(Reader reader)throws IOException, SAXException, ParserConfigurationException;
    public org.w3c.dom.Document makeDocument()throws ParserConfigurationException;
    public String makeTextDocument();
    public String toString();
}
