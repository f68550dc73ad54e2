/*
 * Wraps the character content of a script element as one String and converts it between objects,
 * DOM trees and XML text. Parsing sources become a Document through UJAXP, the root element goes
 * to init, and init stores that element's content in content_. makeElement and the makeTextElement
 * overloads write the value back inside a script element. The static isMatch methods test an
 * element, or the top of an RStack, before an instance is built from it.
 */
package renrilio.relaxer.event;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class EventInterpretedScript
	implements Serializable, Cloneable, IEventInterpretedChoice{


	/**
	 * Content of the script element; null after the no-argument constructor until setContent or
	 * setup runs.
	 */
	private String		content_;

	// Constructure
	public EventInterpretedScript(){

	}
	public EventInterpretedScript(
		EventInterpretedScript source
	){
		setup( source );
	}
	public EventInterpretedScript(
		RStack stack
	){
		setup( stack );
	}
	public EventInterpretedScript(
		Document doc
	){
		Element	element = doc.getDocumentElement();
		setup( element );
	}
	public EventInterpretedScript(
		Element element
	){
		setup( element );
	}
	public EventInterpretedScript(
		File file
	)	throws IOException, SAXException, ParserConfigurationException{
		setup( file );
	}
	public EventInterpretedScript(
		String systemID
	)	throws IOException, SAXException, ParserConfigurationException{
		setup( systemID );
	}
	public EventInterpretedScript(
		URL url
	)	throws IOException, SAXException, ParserConfigurationException{
		setup( url );
	}
	public EventInterpretedScript(
		InputStream is
	)	throws IOException, SAXException, ParserConfigurationException{
		setup( is );
	}
	public EventInterpretedScript(
		InputSource is
	)	throws IOException, SAXException, ParserConfigurationException{
		setup( is );
	}
	public EventInterpretedScript(
		Reader r
	)	throws IOException, SAXException, ParserConfigurationException{
		setup( r );
	}
	// setup
	public void setup(
		EventInterpretedScript source
	){
		 // Copies through the accessors; the String reference is shared, which leaves both
		 // independent because strings are immutable.
		 setContent( source.getContent() );
	}
	public void setup(
		Document doc
	){
		Element	element = doc.getDocumentElement();
		setup( element );
	}
	public void setup(
		Element element
	){
		init( element );
	}
	public void setup(
		RStack stack
	){
		Element	element = stack.popElement();
		// Pops rather than peeks, so the caller's stack moves past this element.
		init( element );
	}
	// clone
	public Object clone(){
		return new EventInterpretedScript(
			this
		);
	}
	// make all attributes and child elements
	// appendChild to the parent Node.
	public void makeElement(
		Node				parent
	){
		Document	doc;
		// A Document has no owner document, so it is used directly as the factory; other parents
		// supply their owner.
		if( parent instanceof Document ){
			doc = (Document)parent;
		} else {
			doc = parent.getOwnerDocument();
		}
		// make the element and it's attributes.
		Element	ele;
		ele = doc.createElement( "script" );
		// The value is set directly as the new element's content, with no child elements around
		// it.
		URelaxer.setElementPropertyByString( ele, content_ );
		parent.appendChild( ele );
	}

	public void setup(
		File file
	)	throws IOException, SAXException, ParserConfigurationException{
		setup( file.toURI().toURL() );
	}
	public void setup(
		String systemID
	)	throws IOException, SAXException, ParserConfigurationException{
		// Parses the source, then hands the Document to setup(Document), which passes its root
		// element to init.
		Document	doc = UJAXP.getDocument( systemID, 0 );
		setup( doc );
	}
	public void setup(
		URL url
	)	throws IOException, SAXException, ParserConfigurationException{
		Document	doc = UJAXP.getDocument( url, 0 );
		setup( doc );
	}
	public void setup(
		InputStream is
	)	throws IOException, SAXException, ParserConfigurationException{
		Document	doc = UJAXP.getDocument( is, 0 );
		setup( doc );
	}
	public void setup(
		InputSource is
	)	throws IOException, SAXException, ParserConfigurationException{
		Document	doc = UJAXP.getDocument( is, 0 );
		setup( doc );
	}
	public void setup(
		Reader r
	)	throws IOException, SAXException, ParserConfigurationException{
		Document	doc = UJAXP.getDocument( r, 0 );
		setup( doc );
	}

	public Document makeDocument()
		throws ParserConfigurationException
	{
		Document doc = UJAXP.makeDocument();
		makeElement( doc );
		return doc;
	}

	private void init(
		Element element
	){
		// Overwrites content_ on every call, so a value set earlier through setContent is lost.
		content_ = URelaxer.getElementPropertyAsString( element );
	}

	public String getContent(){
		return this.content_;
	}
	public void setContent(
		String value
	){
		this.content_ = value;
	}

	public String makeTextDocument(){
		StringBuffer	buf = new StringBuffer();
		makeTextElement( buf );
		return new String( buf );
	}
	public void makeTextElement(
		StringBuffer	buf
	){
		buf.append( "<" );
		buf.append( "script" );
		// The attribute hook writes nothing, so the start tag is always plain <script>.
		makeTextAttribute( buf );
		buf.append( ">" );
		// The content goes through URelaxer.getString and then escapeCharData, so the result has
		// the form <script>…</script> with the processed value inside.
		buf.append( URelaxer.escapeCharData( URelaxer.getString( getContent() ) ) );
		buf.append( "</" );
		buf.append( "script" );
		buf.append( ">" );
	}
	public void makeTextElement(
		Writer	buf
	)	throws IOException {
		buf.write( "<" );
		buf.write( "script" );
		makeTextAttribute( buf );
		buf.write( ">" );
		// An IOException from the writer propagates and can leave a partly written element.
		buf.write( URelaxer.escapeCharData( URelaxer.getString( getContent() ) ) );
		buf.write( "</" );
		buf.write( "script" );
		buf.write( ">" );
	}
	public void makeTextElement(
		PrintWriter	buf
	){
		buf.print( "<" );
		buf.print( "script" );
		makeTextAttribute( buf );
		buf.print( ">" );
		// PrintWriter swallows write errors, so a failure shows only through its checkError.
		buf.print( URelaxer.escapeCharData( URelaxer.getString( getContent() ) ) );
		buf.print( "</" );
		buf.print( "script" );
		buf.print( ">" );
	}
	public void makeTextAttribute(
		StringBuffer	buf
	)
	{
	}
	public void makeTextAttribute(
		Writer	buf
	)	throws IOException {
	}
	public void makeTextAttribute(
		PrintWriter		buf
	){
	}
	public String getContentAsString()
	{
		return URelaxer.getString( getContent() );
	}

	public void setContentByString(
		String	str
	)
	{
		// Stores str as given, including null.
		setContent( str );
	}
	// return a XML text.
	public String toString(){
		// Any exception while building the text is swallowed, and Object's default representation
		// is returned instead.
		try {
			return makeTextDocument();
		} catch( Exception e ){
		}
		return super.toString();
	}
	/**
	 * Test input element and return boolean.
	 *
	 * @param	element	test target.
	 * @return	test result.
	 */
	public static boolean isMatch(
		Element		element
	){
		if( ! URelaxer.isTargetElement( element, "script" )  ){
			return false;
		}
		// Only the element name and the emptiness of a stack built from the element are checked;
		// the content itself is not inspected.
		RStack	stack = new RStack( element );

		// element check
		boolean match = false;
		if( ! stack.isEmptyElement() ){
			return false;
		}
		return true;
	}

	public static boolean isMatch( RStack stack ){
		// Only peeks, so the stack is unchanged; an empty stack yields null and false.
		Element	element = stack.peekElement();
		if( element == null ){
			return false;
		}

		return isMatch( element );
	}

	public static boolean isMatchHungry( RStack stack ){
		Element	element = stack.peekElement();
		if( element == null ){
			return false;
		}

		// Pops only on a match and discards the element, so construct from the stack when its
		// content is needed.
		if( isMatch( element ) ){
			stack.popElement();
			return true;
		}
		return false;
	}
}
