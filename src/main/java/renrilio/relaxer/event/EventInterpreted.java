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


	private String		text_;


	private String		script_;

	// Constructure
	public EventInterpreted(){

	}
	public EventInterpreted(
		EventInterpreted parent
	){
		setup( parent );
	}
	public EventInterpreted(
		RStack param
	){
		setup( param );
	}
	public EventInterpreted(
		Document doc
	){
		Element	parent = doc.getDocumentElement();
		setup( parent );
	}
	public EventInterpreted(
		Element parent
	){
		setup( parent );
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
		EventInterpreted parent
	){
		 this.text_ =  parent.text_ ;
		 this.script_ =  parent.script_ ;
	}
	public void setup(
		Document doc
	){
		Element	parent = doc.getDocumentElement();
		setup( parent );
	}
	public void setup(
		Element parent
	){
		init( parent );
	}
	public void setup(
		RStack param
	){
		Element	parent = param.popElement();
		init( parent );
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
		if( parent instanceof Document ){
			doc = (Document)parent;
		} else {
			doc = parent.getOwnerDocument();
		}
		// make the element and it's attributes.
		Element	ele;
		ele = doc.createElement( "interpreted" );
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
		Element parent
	){
		RStack		param = new RStack( parent );
		text_ = URelaxer.getElementPropertyAsStringByStack( param, "text" );
		script_ = URelaxer.getElementPropertyAsStringByStack( param, "script" );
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
		makeTextAttribute( buf );
		buf.append( ">" );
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
		String	dat;
		dat = str;
		setText( dat );
	}
	public void setScriptByString(
		String	str
	)
	{
		String	dat;
		dat = str;
		setScript( dat );
	}
	// return a XML text.
	public String toString(){
		try {
			return makeTextDocument();
		} catch( Exception e ){
		}
		return super.toString();
	}
	/**
	 * Test input element and return boolean.
	 *
	 * @param	parent	test target.
	 * @return	test result.
	 */
	public static boolean isMatch(
		Element		parent
	){
		if( ! URelaxer.isTargetElement( parent, "interpreted" )  ){
			return false;
		}
		RStack	loop = new RStack( parent );

		// element check (both children are optional)
		boolean match = false;
		Element		child;
		child = loop.peekElement();
		if( child != null ){
			if(URelaxer.isTargetElement( child, "text" ) ){
				loop.popElement();
				match = true;
			}
		}
		child = loop.peekElement();
		if( child != null ){
			if(URelaxer.isTargetElement( child, "script" ) ){
				loop.popElement();
				match = true;
			}
		}
		if( ! loop.isEmptyElement() ){
			return false;
		}
		return true;
	}

	public static boolean isMatch( RStack param ){
		Element	parent = param.peekElement();
		if( parent == null ){
			return false;
		}

		return isMatch( parent );
	}

	public static boolean isMatchHungry( RStack param ){
		Element	parent = param.peekElement();
		if( parent == null ){
			return false;
		}

		if( isMatch( parent ) ){
			param.popElement();
			return true;
		}
		return false;
	}
}
