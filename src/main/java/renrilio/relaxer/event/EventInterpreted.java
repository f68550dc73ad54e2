/*
 * Holds the optional text and script child values of an interpreted element and converts them
 * between objects, DOM trees and XML text. Every input path ends in init, which reads text and
 * then script from one RStack built over the element; a null field means that child was absent.
 * The DOM output of makeElement and the text output of the makeTextElement overloads both skip
 * null fields, so an absent child stays absent when written back. isMatch checks the shape in the
 * same order, accepting at most one text child followed by at most one script child.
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

public class EventInterpreted
	implements Serializable, Cloneable, IEventEvChoice{


	/**
	 * Value of the text child; null means no text child is written by any output method.
	 */
	private String		text_;


	/**
	 * Value of the script child, kept as a plain String; null means no script child is written.
	 */
	private String		script_;

	// Constructure
	public EventInterpreted(){

	}
	public EventInterpreted(
		EventInterpreted source
	){
		setup( source );
	}
	public EventInterpreted(
		RStack stack
	){
		setup( stack );
	}
	public EventInterpreted(
		Document doc
	){
		Element	element = doc.getDocumentElement();
		setup( element );
	}
	public EventInterpreted(
		Element element
	){
		setup( element );
	}
	public EventInterpreted(
		File file
	)	throws IOException, SAXException, ParserConfigurationException{
		setup( file );
	}
	public EventInterpreted(
		String systemID
	)	throws IOException, SAXException, ParserConfigurationException{
		setup( systemID );
	}
	public EventInterpreted(
		URL url
	)	throws IOException, SAXException, ParserConfigurationException{
		setup( url );
	}
	public EventInterpreted(
		InputStream is
	)	throws IOException, SAXException, ParserConfigurationException{
		setup( is );
	}
	public EventInterpreted(
		InputSource is
	)	throws IOException, SAXException, ParserConfigurationException{
		setup( is );
	}
	public EventInterpreted(
		Reader r
	)	throws IOException, SAXException, ParserConfigurationException{
		setup( r );
	}
	// setup
	public void setup(
		EventInterpreted source
	){
		 // Strings are immutable, so sharing the references leaves the copy and the source
		 // independent.
		 this.text_ =  source.text_ ;
		 this.script_ =  source.script_ ;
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
		// Consumes the top element of the stack, so the caller's stack moves past it.
		Element	element = stack.popElement();
		init( element );
	}
	// clone
	public Object clone(){
		return new EventInterpreted(
			this
		);
	}
	// make all attributes and child elements
	// appendChild to the parent Node.
	public void makeElement(
		Node				parent
	){
		Document	doc;
		// A Document has no owner document, so it serves as the element factory itself; any other
		// parent supplies its owner.
		if( parent instanceof Document ){
			doc = (Document)parent;
		} else {
			doc = parent.getOwnerDocument();
		}
		// make the element and it's attributes.
		Element	ele;
		ele = doc.createElement( "interpreted" );
		// Null fields are skipped, so a default-constructed instance yields an empty interpreted
		// element.
		if( text_ != null ){
			URelaxer.setElementPropertyByString( ele, "text", text_ );
		}
		if( script_ != null ){
			URelaxer.setElementPropertyByString( ele, "script", script_ );
		}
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
		// One stack serves both reads, so text is looked for before script, the same order isMatch
		// accepts and the output methods write.
		RStack		stack = new RStack( element );
		text_ = URelaxer.getElementPropertyAsStringByStack( stack, "text" );
		script_ = URelaxer.getElementPropertyAsStringByStack( stack, "script" );
	}

	public String getText(){
		return this.text_;
	}
	public void setText(
		String value
	){
		this.text_ = value;
	}
	public String getScript(){
		return this.script_;
	}
	public void setScript(
		String value
	){
		this.script_ = value;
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
		buf.append( "interpreted" );
		// The attribute hook writes nothing, so the start tag never carries attributes.
		makeTextAttribute( buf );
		buf.append( ">" );
		// Each present value goes through URelaxer.getString and then escapeCharData before being
		// written. For example, text set and script null gives
		// <interpreted><text>…</text></interpreted> with no script child.
		if( text_ != null ){
			buf.append( "<" );
			buf.append( "text" );
			buf.append( ">" );
			buf.append( URelaxer.escapeCharData( URelaxer.getString( getText() ) ) );
			buf.append( "</" );
			buf.append( "text" );
			buf.append( ">" );
		}
		if( script_ != null ){
			buf.append( "<" );
			buf.append( "script" );
			buf.append( ">" );
			buf.append( URelaxer.escapeCharData( URelaxer.getString( getScript() ) ) );
			buf.append( "</" );
			buf.append( "script" );
			buf.append( ">" );
		}
		buf.append( "</" );
		buf.append( "interpreted" );
		buf.append( ">" );
	}
	public void makeTextElement(
		Writer	buf
	)	throws IOException {
		buf.write( "<" );
		buf.write( "interpreted" );
		makeTextAttribute( buf );
		buf.write( ">" );
		// Same structure as the StringBuffer overload; an IOException from the writer propagates
		// and can leave a partial element.
		if( text_ != null ){
			buf.write( "<" );
			buf.write( "text" );
			buf.write( ">" );
			buf.write( URelaxer.escapeCharData( URelaxer.getString( getText() ) ) );
			buf.write( "</" );
			buf.write( "text" );
			buf.write( ">" );
		}
		if( script_ != null ){
			buf.write( "<" );
			buf.write( "script" );
			buf.write( ">" );
			buf.write( URelaxer.escapeCharData( URelaxer.getString( getScript() ) ) );
			buf.write( "</" );
			buf.write( "script" );
			buf.write( ">" );
		}
		buf.write( "</" );
		buf.write( "interpreted" );
		buf.write( ">" );
	}
	public void makeTextElement(
		PrintWriter	buf
	){
		buf.print( "<" );
		buf.print( "interpreted" );
		makeTextAttribute( buf );
		buf.print( ">" );
		// PrintWriter swallows write errors, so a failure shows only through its checkError.
		if( text_ != null ){
			buf.print( "<" );
			buf.print( "text" );
			buf.print( ">" );
			buf.print( URelaxer.escapeCharData( URelaxer.getString( getText() ) ) );
			buf.print( "</" );
			buf.print( "text" );
			buf.print( ">" );
		}
		if( script_ != null ){
			buf.print( "<" );
			buf.print( "script" );
			buf.print( ">" );
			buf.print( URelaxer.escapeCharData( URelaxer.getString( getScript() ) ) );
			buf.print( "</" );
			buf.print( "script" );
			buf.print( ">" );
		}
		buf.print( "</" );
		buf.print( "interpreted" );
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
	public String getTextAsString()
	{
		return URelaxer.getString( getText() );
	}

	public String getScriptAsString()
	{
		return URelaxer.getString( getScript() );
	}

	public void setTextByString(
		String	str
	)
	{
		// Stores str as given; null drops the text child from later output.
		setText( str );
	}
	public void setScriptByString(
		String	str
	)
	{
		// Stores str as given; null drops the script child from later output.
		setScript( str );
	}
	// return a XML text.
	public String toString(){
		// Any exception while building the text is swallowed, and Object's default representation
		// is returned.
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
		if( ! URelaxer.isTargetElement( element, "interpreted" )  ){
			return false;
		}
		// A fresh stack over the element's children is walked in order, peeking first and popping
		// only children that fit.
		RStack	stack = new RStack( element );

		// element check (both children are optional)
		boolean match = false;
		Element		child;
		// Only the first child is tested for text; if it is anything else, nothing is popped here
		// and the script step sees it.
		child = stack.peekElement();
		if( child != null ){
			if(URelaxer.isTargetElement( child, "text" ) ){
				stack.popElement();
				match = true;
			}
		}
		// This peek sees what the text step left, so script is accepted either as the only child
		// or right after text.
		child = stack.peekElement();
		if( child != null ){
			if(URelaxer.isTargetElement( child, "script" ) ){
				stack.popElement();
				match = true;
			}
		}
		// Anything left fails the match. For example, script then text leaves the text unconsumed
		// and returns false, and so do two text children or an unknown child.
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

		// Pops only on a match and discards the element; to get its values, construct from the
		// stack instead.
		if( isMatch( element ) ){
			stack.popElement();
			return true;
		}
		return false;
	}
}
