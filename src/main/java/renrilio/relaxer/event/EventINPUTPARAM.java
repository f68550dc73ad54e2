/*
 * Holds the FRAMES and MSEC integer attributes of an INPUTPARAM element and converts them between
 * objects, DOM trees and XML text. Every input path ends in init. File, system ID, URL, stream,
 * InputSource and Reader sources are parsed into a Document by UJAXP. Then the document element is
 * taken and init reads both attributes into the fields. Output goes back through makeElement for
 * DOM or the makeTextElement overloads for text, and both always write both attributes. The static
 * isMatch methods let a caller test an element, or the top of an RStack, before building an
 * instance from it.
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

public class EventINPUTPARAM
	implements Serializable, Cloneable, IEventEvChoice{


	/**
	 * Stays 0 after the no-argument constructor until a setter or setup runs, and that 0 is then
	 * written out like any other value.
	 */
	private int		FRAMES_;


	private int		MSEC_;

	// Constructure
	public EventINPUTPARAM(){

	}
	public EventINPUTPARAM(
		EventINPUTPARAM source
	){
		setup( source );
	}
	public EventINPUTPARAM(
		RStack stack
	){
		// Consumes the top element of the stack; see setup(RStack).
		setup( stack );
	}
	public EventINPUTPARAM(
		Document doc
	){
		Element	element = doc.getDocumentElement();
		setup( element );
	}
	public EventINPUTPARAM(
		Element element
	){
		setup( element );
	}
	public EventINPUTPARAM(
		File file
	)	throws IOException, SAXException, ParserConfigurationException{
		setup( file );
	}
	public EventINPUTPARAM(
		String systemID
	)	throws IOException, SAXException, ParserConfigurationException{
		setup( systemID );
	}
	public EventINPUTPARAM(
		URL url
	)	throws IOException, SAXException, ParserConfigurationException{
		setup( url );
	}
	public EventINPUTPARAM(
		InputStream is
	)	throws IOException, SAXException, ParserConfigurationException{
		setup( is );
	}
	public EventINPUTPARAM(
		InputSource is
	)	throws IOException, SAXException, ParserConfigurationException{
		setup( is );
	}
	public EventINPUTPARAM(
		Reader r
	)	throws IOException, SAXException, ParserConfigurationException{
		setup( r );
	}
	// setup
	public void setup(
		EventINPUTPARAM source
	){
		 // Both fields are primitives, so the copy does not depend on source afterwards.
		 this.FRAMES_ =  source.FRAMES_ ;
		 this.MSEC_ =  source.MSEC_ ;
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
		// Pops rather than peeks, so the stack moves past this element and a second call reads the
		// next one.
		Element	element = stack.popElement();
		init( element );
	}
	// clone
	public Object clone(){
		// Built through the copy constructor, so the clone shares no state with this instance.
		return new EventINPUTPARAM(
			this
		);
	}
	// make all attributes and child elements
	// appendChild to the parent Node.
	public void makeElement(
		Node				parent
	){
		Document	doc;
		// DOM gives a Document no owner document, so a Document parent is used as the factory
		// directly; any other node supplies its owner.
		if( parent instanceof Document ){
			doc = (Document)parent;
		} else {
			doc = parent.getOwnerDocument();
		}
		// make the element and it's attributes.
		Element	ele;
		ele = doc.createElement( "INPUTPARAM" );
		URelaxer.setAttributePropertyByInt( ele, "FRAMES", FRAMES_ );
		URelaxer.setAttributePropertyByInt( ele, "MSEC", MSEC_ );
		// When parent is a Document the new element becomes its root, so under DOM rules this
		// fails if that document already has one.
		parent.appendChild( ele );
	}

	public void setup(
		File file
	)	throws IOException, SAXException, ParserConfigurationException{
		// Converts the path to a URL so file input goes through the same parsing as URL input.
		setup( file.toURI().toURL() );
	}
	public void setup(
		String systemID
	)	throws IOException, SAXException, ParserConfigurationException{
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
		// Both attributes are read on every call, so setup overwrites values set earlier through
		// the setters.
		FRAMES_ = URelaxer.getAttributePropertyAsInt( element, "FRAMES" );
		MSEC_ = URelaxer.getAttributePropertyAsInt( element, "MSEC" );
	}

	public int getFRAMES(){
		return this.FRAMES_;
	}
	public void setFRAMES(
		int value
	){
		this.FRAMES_ = value;
	}
	public int getMSEC(){
		return this.MSEC_;
	}
	public void setMSEC(
		int value
	){
		this.MSEC_ = value;
	}

	public String makeTextDocument(){
		StringBuffer	buf = new StringBuffer();
		makeTextElement( buf );
		return new String( buf );
	}
	public void makeTextElement(
		StringBuffer	buf
	){
		// Writes both attributes and no content. For example, FRAMES 25 and MSEC 40 give
		// <INPUTPARAM FRAMES="25" MSEC="40"></INPUTPARAM>, with each number as rendered by
		// URelaxer.getString.
		buf.append( "<" );
		buf.append( "INPUTPARAM" );
		buf.append( " " );
		buf.append( "FRAMES" );
		buf.append( "=" );
		buf.append( "\"" );
		buf.append( URelaxer.getString( getFRAMES() ) );
		buf.append( "\"" );
		buf.append( " " );
		buf.append( "MSEC" );
		buf.append( "=" );
		buf.append( "\"" );
		buf.append( URelaxer.getString( getMSEC() ) );
		buf.append( "\"" );
		buf.append( ">" );
		buf.append( "</INPUTPARAM>" );
	}
	public void makeTextElement(
		Writer	buf
	)	throws IOException {
		// Same output as the StringBuffer overload; an IOException from the writer propagates and
		// can leave a partly written element behind.
		buf.write( "<" );
		buf.write( "INPUTPARAM" );
		buf.write( " " );
		buf.write( "FRAMES" );
		buf.write( "=" );
		buf.write( "\"" );
		buf.write( URelaxer.getString( getFRAMES() ) );
		buf.write( "\"" );
		buf.write( " " );
		buf.write( "MSEC" );
		buf.write( "=" );
		buf.write( "\"" );
		buf.write( URelaxer.getString( getMSEC() ) );
		buf.write( "\"" );
		buf.write( ">" );
		buf.write( "</INPUTPARAM>" );
	}
	public void makeTextElement(
		PrintWriter	buf
	){
		// PrintWriter does not throw on write errors, so a failure here shows only through its
		// checkError.
		buf.print( "<" );
		buf.print( "INPUTPARAM" );
		buf.print( " " );
		buf.print( "FRAMES" );
		buf.print( "=" );
		buf.print( "\"" );
		buf.print( URelaxer.getString( getFRAMES() ) );
		buf.print( "\"" );
		buf.print( " " );
		buf.print( "MSEC" );
		buf.print( "=" );
		buf.print( "\"" );
		buf.print( URelaxer.getString( getMSEC() ) );
		buf.print( "\"" );
		buf.print( ">" );
		buf.print( "</INPUTPARAM>" );
	}
	/**
	 * Both attributes are written inline by makeTextElement, so these hooks write nothing and are
	 * not called for this element.
	 */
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
	public String getFRAMESAsString()
	{
		return URelaxer.getString( getFRAMES() );
	}

	public String getMSECAsString()
	{
		return URelaxer.getString( getMSEC() );
	}

	public void setFRAMESByString(
		String	str
	)
	{
		// Integer.parseInt throws NumberFormatException for null, empty, non-numeric or
		// out-of-range text, and the field is then left unchanged.
		setFRAMES( Integer.parseInt(str) );
	}
	public void setMSECByString(
		String	str
	)
	{
		setMSEC( Integer.parseInt(str) );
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
		if( ! URelaxer.isTargetElement( element, "INPUTPARAM" )  ){
			return false;
		}
		RStack	stack = new RStack( element );

		// attribute check
		boolean match = false;
		if( true ){
			// Each attribute check must pass, so a missing FRAMES or MSEC rejects the element at
			// once.
			if( ! URelaxer.hasAttributeHungry( stack, "FRAMES" ) ) return false; match = true;
		}
		if( true ){
			if( ! URelaxer.hasAttributeHungry( stack, "MSEC" ) ) return false; match = true;
		}
		// Even with both attributes present, a stack that is not reported empty rejects the
		// element.
		if( ! stack.isEmptyElement() ){
			return false;
		}
		return true;
	}

	public static boolean isMatch( RStack stack ){
		// Only peeks, so the stack is unchanged whatever the result; an empty stack gives null and
		// therefore false.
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

		// Pops only on a match, so a failed test leaves the stack as it was. The popped element is
		// discarded, so use the RStack constructor when its values are needed.
		if( isMatch( element ) ){
			stack.popElement();
			return true;
		}
		return false;
	}
}
