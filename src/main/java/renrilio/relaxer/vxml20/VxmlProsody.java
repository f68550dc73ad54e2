/*
 * Models one prosody element as a mutable in-memory node. It holds six optional string attributes
 * (pitch, contour, range, rate, duration and volume) and an ordered list of mixed content, which
 * may contain text and many kinds of nested speech elements, including further prosody nodes.
 * Every constructor and setup overload that reads markup ends up in init on a DOM element. There
 * the attributes are read, and each child is parsed by asking one class after another whether it
 * matches. Output goes back through makeElement, which builds DOM, or through the makeTextElement
 * overloads, which write markup directly. Each child added to the content list is given this node
 * as its parent, and the namespace context decides which prefix and declarations are written on
 * output.
 */
package renrilio.relaxer.vxml20;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 *
 * プロソディ要素 (<prosody>)
 *
 */
@SuppressWarnings({"unchecked","serial","unused"})
public class VxmlProsody
implements Serializable, Cloneable, IRNSContainer, IVxmlAudioMixed, IVxmlAudioMixedChoice, IVxmlVoiceMixed, IVxmlVoiceMixedChoice, IVxmlEmotionMixed, IVxmlEmotionMixedChoice, IVxmlCONTEXTMixed, IVxmlCONTEXTMixedChoice, IVxmlJVOICEMixed, IVxmlJVOICEMixedChoice, IVxmlPITCHMixed, IVxmlPITCHMixedChoice, IVxmlParagraphMixed, IVxmlParagraphMixedChoice, IVxmlPRONMixed, IVxmlPRONMixedChoice, IVxmlPMixed, IVxmlPMixedChoice, IVxmlSentenceMixed, IVxmlSentenceMixedChoice, IVxmlVOLUMEMixed, IVxmlVOLUMEMixedChoice, IVxmlSMixed, IVxmlSMixedChoice, IVxmlLANGMixed, IVxmlLANGMixedChoice, IVxmlPARTOFSPMixed, IVxmlPARTOFSPMixedChoice, IVxmlEmphasisMixed, IVxmlEmphasisMixedChoice, IVxmlRATEMixed, IVxmlRATEMixedChoice, IVxmlSPELLMixed, IVxmlSPELLMixedChoice, IVxmlSPEECHMixed, IVxmlSPEECHMixedChoice, IVxmlEMPHMixed, IVxmlEMPHMixedChoice, IVxmlEnumerateMixed, IVxmlEnumerateMixedChoice, IVxmlProsodyMixed, IVxmlProsodyMixedChoice
	,IRVisitable, IRNode, IVxmlChoiceMixed, IVxmlChoiceMixedChoice, IVxmlPromptMixed, IVxmlPromptMixedChoice, IVxmlMediaMixedMixed, IVxmlMediaMixedMixedChoice
{


	/**
	 * Nameスペースのコンテキスト
	 */
	private RNSContext rNSContext_	= new RNSContext( this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML" );


	//
	// Attribute local names
	//
	/** Attribute pitch */
	private String pitch_;
	/** Attribute contour */
	private String contour_;
	/** Attribute range */
	private String range_;
	/** Attribute rate */
	private String rate_;
	/** Attribute duration */
	private String duration_;
	/** Attribute volume */
	private String volume_;
	//
	// private property part
	//
	/** Content elementes */
	private List content_ = new ArrayList();

	//
	// Rの親ノード.
	//
	private IRNode parentRNode_;


	//
	// Element VxmlProsody constructor.
	//
	public VxmlProsody()
	{
	}



	/**
	 * コピーコンストラクタ.
	 */
	public VxmlProsody( VxmlProsody source )
	{
		// Delegates to the copy routine, so the new node gets its own deep-cloned children and a
		// fresh namespace context from the field initializer rather than the source's context.
		setup( source );
	}



	/**
	 * Setup.
	 */
	public VxmlProsody( RStack stack )
	{
		// Parent nodes use this while parsing. setup pops the current element off the shared
		// stack, and that pop is how the parent's child loop moves past this element.
		setup( stack );
	}



	/**
	 * Setup.
	 */
	public VxmlProsody( Document doc )
	{
		// Only the document's root element is read; nothing outside it affects the node.
		setup( doc.getDocumentElement() );
	}



	/**
	 * Setup.
	 */
	public VxmlProsody( Element element )
	{
		setup( element );
	}



	/**
	 * Setup.
	 */
	public VxmlProsody( File file )
		throws IOException, SAXException, ParserConfigurationException
	{
		// The file is turned into a URL and parsed through the same namespace-aware path as the
		// URL constructor; parse and I/O failures propagate as the declared exceptions.
		setup( file );
	}



	/**
	 * Setup.
	 */
	public VxmlProsody( String uri )
		throws IOException, SAXException, ParserConfigurationException
	{
		setup( uri );
	}



	/**
	 * Setup.
	 */
	public VxmlProsody( URL url )
		throws IOException, SAXException, ParserConfigurationException
	{
		setup( url );
	}



	/**
	 * InputStreamからのコンストラクタ.
	 */
	public VxmlProsody( InputStream in )
		throws IOException, SAXException, ParserConfigurationException
	{
		setup( in );
	}



	/**
	 * Setup.
	 */
	public VxmlProsody( InputSource is )
		throws IOException, SAXException, ParserConfigurationException
	{
		setup( is );
	}



	/**
	 * Setup.
	 */
	public VxmlProsody( Reader reader )
		throws IOException, SAXException, ParserConfigurationException
	{
		setup( reader );
	}



	/**
	 * コピーコンストラクタ.
	 */
	public void
	setup( VxmlProsody source )
	{
		// Strings are immutable, so sharing the source's attribute values is enough and only the
		// content needs deep copying. The namespace context and the parent link are not copied.
		pitch_	= source.pitch_;
		contour_	= source.contour_;
		range_	= source.range_;
		rate_	= source.rate_;
		duration_	= source.duration_;
		volume_	= source.volume_;
		// Existing children are dropped first, so calling this on a populated node replaces its
		// content rather than appending to it.
		content_.clear();
		int size	= source.content_.size();
		for ( int i = 0; i < size; i++ ) {
			// Each child is cloned and re-added through addContent, which points the copy's parent
			// at this node instead of at the source. A null entry in the source cannot be copied,
			// because clone is called on it.
			addContent( (IVxmlProsodyMixed) source.getContent(i).clone() );
		}
	}



	/**
	 * Setup.
	 */
	public void
	setup( Document doc )
	{
		setup( doc.getDocumentElement() );
	}



	/**
	 * Setup.
	 */
	public void
	setup( Element element )
	{
		// No check is made that the element really is a prosody element; init reads the named
		// attributes and the children of whatever element it is given.
		init( element );
	}



	/**
	 * Setup.
	 */
	public void
	setup( RStack stack )
	{
		// popElement consumes the element from the caller's stack before init reads it. The
		// parent's parsing loop depends on this to advance to the next sibling.
		init( stack.popElement() );
	}



	/**
	 * Initialize by DOM element.
	 */
	private void
	init( Element element )
	{
		// The child loop below works on this stack, which is built from this element, so parsing
		// the children does not move the caller's stack.
		RStack stack	= new RStack( element );


		// Records this element's namespace declarations in the node's context, which makeElement
		// and makeTextElement consult later.
		rNSContext_.declareNamespace( element );


		// 属性
		pitch_	= URelaxer.getAttributePropertyAsString( element, "pitch" );
		contour_	= URelaxer.getAttributePropertyAsString( element, "contour" );
		range_	= URelaxer.getAttributePropertyAsString( element, "range" );
		rate_	= URelaxer.getAttributePropertyAsString( element, "rate" );
		duration_	= URelaxer.getAttributePropertyAsString( element, "duration" );
		volume_	= URelaxer.getAttributePropertyAsString( element, "volume" );


		// Clearing first makes a repeated setup replace the earlier children instead of appending
		// to them.
		content_.clear();
		// mixed ( ELEMENT* | CDATA | Text ) *
		for ( ; ; ) {
			// The tests run in this fixed order on the current head of the stack. The first class
			// whose isMatch accepts the head builds the child, and its stack constructor consumes
			// that input, so each pass of the loop advances by one item.
			if ( RString.isMatch( stack ) ) {
				addContent( new RString( stack ) );
			} else
			if ( VxmlAudio.isMatch( stack ) ) {
				addContent( new VxmlAudio( stack ) );
			} else
			if ( VxmlProsody.isMatch( stack ) ) {
				// Nested prosody elements are parsed recursively by this same class.
				addContent( new VxmlProsody( stack ) );
			} else
			if ( VxmlVoice.isMatch( stack ) ) {
				addContent( new VxmlVoice( stack ) );
			} else
			if ( VxmlEmotion.isMatch( stack ) ) {
				addContent( new VxmlEmotion( stack ) );
			} else
			if ( VxmlREGWORD.isMatch( stack ) ) {
				addContent( new VxmlREGWORD( stack ) );
			} else
			if ( VxmlCONTEXT.isMatch( stack ) ) {
				addContent( new VxmlCONTEXT( stack ) );
			} else
			if ( VxmlJVOICE.isMatch( stack ) ) {
				addContent( new VxmlJVOICE( stack ) );
			} else
			if ( VxmlBreak.isMatch( stack ) ) {
				addContent( new VxmlBreak( stack ) );
			} else
			if ( VxmlPhoneme.isMatch( stack ) ) {
				addContent( new VxmlPhoneme( stack ) );
			} else
			if ( VxmlSayAs.isMatch( stack ) ) {
				addContent( new VxmlSayAs( stack ) );
			} else
			if ( VxmlParagraph.isMatch( stack ) ) {
				addContent( new VxmlParagraph( stack ) );
			} else
			if ( VxmlPITCH.isMatch( stack ) ) {
				addContent( new VxmlPITCH( stack ) );
			} else
			if ( VxmlPRON.isMatch( stack ) ) {
				addContent( new VxmlPRON( stack ) );
			} else
			if ( VxmlVOLUME.isMatch( stack ) ) {
				addContent( new VxmlVOLUME( stack ) );
			} else
			if ( VxmlP.isMatch( stack ) ) {
				addContent( new VxmlP( stack ) );
			} else
			if ( VxmlPARTOFSP.isMatch( stack ) ) {
				addContent( new VxmlPARTOFSP( stack ) );
			} else
			if ( VxmlSentence.isMatch( stack ) ) {
				addContent( new VxmlSentence( stack ) );
			} else
			if ( VxmlS.isMatch( stack ) ) {
				addContent( new VxmlS( stack ) );
			} else
			if ( VxmlLANG.isMatch( stack ) ) {
				addContent( new VxmlLANG( stack ) );
			} else
			if ( VxmlRATE.isMatch( stack ) ) {
				addContent( new VxmlRATE( stack ) );
			} else
			if ( VxmlValue.isMatch( stack ) ) {
				addContent( new VxmlValue( stack ) );
			} else
			if ( VxmlEmphasis.isMatch( stack ) ) {
				addContent( new VxmlEmphasis( stack ) );
			} else
			if ( VxmlMark.isMatch( stack ) ) {
				addContent( new VxmlMark( stack ) );
			} else
			if ( VxmlBOOKMARK.isMatch( stack ) ) {
				addContent( new VxmlBOOKMARK( stack ) );
			} else
			if ( VxmlSILENCE.isMatch( stack ) ) {
				addContent( new VxmlSILENCE( stack ) );
			} else
			if ( VxmlEnumerate.isMatch( stack ) ) {
				addContent( new VxmlEnumerate( stack ) );
			} else
			if ( VxmlSPEECH.isMatch( stack ) ) {
				addContent( new VxmlSPEECH( stack ) );
			} else
			if ( VxmlEMPH.isMatch( stack ) ) {
				addContent( new VxmlEMPH( stack ) );
			} else
			if ( VxmlRESET.isMatch( stack ) ) {
				addContent( new VxmlRESET( stack ) );
			} else
			if ( VxmlSPELL.isMatch( stack ) ) {
				addContent( new VxmlSPELL( stack ) );
			} else
			{
				// The loop stops at the first item that no class accepts; nothing from that item
				// onward is added to the content list.
				break;
			}
		}

	}



	/**
	 * Clone this node.
	 */
	public Object
	clone()
	{

		// Cloning reuses the copy constructor, so the clone gets deep copies of the content, no
		// parent and its own namespace context.
		return new VxmlProsody( this );
	}



	/**
	 * Serialize this node.
	 *
	 * @param parent Document or Element object which get new Element
	 */
	public void
	makeElement( Node parent )
	{
		Document doc;
		// A Document parent means this element becomes the root. Otherwise the new element must be
		// created by the parent's owner document, because appending a node from another document
		// fails in DOM with a wrong-document error.
		if ( parent instanceof Document ) {
			doc = (Document) parent;
		} else {
			doc = parent.getOwnerDocument();
		}


		// Element prosody
		Element element = doc.createElementNS( "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "prosody" );
		// The namespace context sets up the new element before any attribute or child is attached.
		rNSContext_.setupNamespace( element );


		// Null attributes are left out entirely, so an unset attribute and one that was never
		// present serialize the same way.
		if ( pitch_ != null ) {
			URelaxer.setAttributePropertyByString( element, "pitch", pitch_ );
		}

		if ( contour_ != null ) {
			URelaxer.setAttributePropertyByString( element, "contour", contour_ );
		}

		if ( range_ != null ) {
			URelaxer.setAttributePropertyByString( element, "range", range_ );
		}

		if ( rate_ != null ) {
			URelaxer.setAttributePropertyByString( element, "rate", rate_ );
		}

		if ( duration_ != null ) {
			URelaxer.setAttributePropertyByString( element, "duration", duration_ );
		}

		if ( volume_ != null ) {
			URelaxer.setAttributePropertyByString( element, "volume", volume_ );
		}


		// Content IVxmlProsodyMixed*
		int size	= content_.size();
		// Children serialize themselves into the new element in list order, so document order
		// matches content order.
		for ( int i = 0; i < size; i++ ) {
			IVxmlProsodyMixed value	= (IVxmlProsodyMixed) content_.get(i);
			value.makeElement( element );
		}

		// The finished subtree is attached last, after all of its attributes and children are in
		// place.
		parent.appendChild( element );

	}



	/**
	 * Setup by a XML file.
	 */
	public void
	setup( File file )
		throws IOException, SAXException, ParserConfigurationException
	{
		// Going through toURI escapes characters such as spaces in the path before the URL is
		// formed.
		setup( file.toURI().toURL() );
	}



	/**
	 * Setup by a URI.
	 */
	public void
	setup( String uri )
		throws IOException, SAXException, ParserConfigurationException
	{
		// Parsing is namespace-aware, so elements carry the namespace URIs that the
		// namespace-qualified check in isMatch compares.
		setup( UJAXP.getDocument(uri, UJAXP.FLAG_NAMESPACE_AWARE ) );
	}



	/**
	 * Setup by a URL.
	 */
	public void
	setup( URL url )
		throws IOException, SAXException, ParserConfigurationException
	{
		setup( UJAXP.getDocument(url, UJAXP.FLAG_NAMESPACE_AWARE ) );
	}



	/**
	 * Setup by a InputStream.
	 */
	public void
	setup( InputStream in )
		throws IOException, SAXException, ParserConfigurationException
	{
		setup( UJAXP.getDocument(in, UJAXP.FLAG_NAMESPACE_AWARE ) );
	}



	/**
	 * Setup by a InputSource.
	 */
	public void
	setup( InputSource is )
		throws IOException, SAXException, ParserConfigurationException
	{
		setup( UJAXP.getDocument(is, UJAXP.FLAG_NAMESPACE_AWARE ) );
	}



	/**
	 * Setup by a Reader.
	 */
	public void
	setup( Reader reader )
		throws IOException, SAXException, ParserConfigurationException
	{
		setup( UJAXP.getDocument(reader, UJAXP.FLAG_NAMESPACE_AWARE ) );
	}



	/**
	 * Make document object.
	 */
	public Document
	makeDocument()
		throws ParserConfigurationException
	{
		// Creates an empty document; makeElement then appends this node to it as the root element.
		Document doc	= UJAXP.makeDocument();
		makeElement( doc );

		return doc;
	}



	/**
	 * RStringの作成二ショートカットの提供.
	 */
	public void
	setContent( String value )
	{
		// Replaces all current content with a single text node holding the value.
		setContent( new RString(value) );
	}



	/**
	 * RStringの作成二ショートカットの提供.
	 */
	public void
	addContent( String value )
	{
		// Appends a text node after the existing content.
		addContent( new RString(value) );
	}



	/**
	 * RStringの作成二ショートカットの提供.
	 */
	public void
	setContentByString( String value )
	{
		setContent( new RString(value) );
	}



	/**
	 * RStringの作成二ショートカットの提供.
	 */
	public void
	addContentByString( String value )
	{
		addContent( new RString(value) );
	}



	/**
	 * a node from another parser.
	 */
	public void
	setContent( Node value )
	{
		// The DOM node is wrapped in an RString, so content from another parser is kept as a
		// single child of the content list.
		setContent( new RString(value) );
	}



	/**
	 * a node from another parser.
	 */
	public void
	addContent( Node value )
	{
		addContent( new RString(value) );
	}



	/**
	 * Nameスペースのコンテキストを戻す.
	 */
	public RNSContext rGetRNSContext() {
		// This context supplies the prefix and the namespace mappings that every output method
		// uses.
		return rNSContext_;
	}



	/**
	 * Nameスペースのコンテキストを設定.
	 */
	public void rSetRNSContext( RNSContext rNSContext ) {
		// Replacing the context changes the prefix and declarations that later serialization
		// writes.
		rNSContext_ = rNSContext;
	}



	/**
	 * Attribute pitch getter.
	 */
	public String
	getPitch()
	{
		return pitch_;
	}



	/**
	 * Attribute pitch setter.
	 */
	public void
	setPitch( String pitch )
	{
		// Any string is accepted without validation; null removes the attribute from both DOM and
		// text output.
		pitch_ = pitch;
	}



	/**
	 * Attribute contour getter.
	 */
	public String
	getContour()
	{
		return contour_;
	}



	/**
	 * Attribute contour setter.
	 */
	public void
	setContour( String contour )
	{
		contour_ = contour;
	}



	/**
	 * Attribute range getter.
	 */
	public String
	getRange()
	{
		return range_;
	}



	/**
	 * Attribute range setter.
	 */
	public void
	setRange( String range )
	{
		range_ = range;
	}



	/**
	 * Attribute rate getter.
	 */
	public String
	getRate()
	{
		return rate_;
	}



	/**
	 * Attribute rate setter.
	 */
	public void
	setRate( String rate )
	{
		rate_ = rate;
	}



	/**
	 * Attribute duration getter.
	 */
	public String
	getDuration()
	{
		return duration_;
	}



	/**
	 * Attribute duration setter.
	 */
	public void
	setDuration( String duration )
	{
		duration_ = duration;
	}



	/**
	 * Attribute volume getter.
	 */
	public String
	getVolume()
	{
		return volume_;
	}



	/**
	 * Attribute volume setter.
	 */
	public void
	setVolume( String volume )
	{
		volume_ = volume;
	}



	//
	// Access accessors
	//
	///////////////////////////////////////////////////////////////////////////////
	//
	// Choice
	//
	// Content elementes getter.
	//
	public IVxmlProsodyMixed[]
	getContent()
	{
		IVxmlProsodyMixed[] array	= new IVxmlProsodyMixed[ content_.size() ];
		// Returns a new array as a snapshot. Changing the array does not change the list, but the
		// child objects themselves are shared.
		return (IVxmlProsodyMixed[]) content_.toArray( array );
	}



	//
	// Content elementes setter.
	//
	public void
	setContent( IVxmlProsodyMixed[] content )
	{
		// Entries must be non-null. The second pass calls rSetParentRNode on each entry without a
		// null check, after the first pass has already stored them all.
		content_.clear();
		for ( int i = 0; i < content.length; i++ ) {
			addContent( content[i] );
		}
		for ( int i = 0; i < content.length; i++ ) {
			content[i].rSetParentRNode( this );
		}
	}



	//
	// Content elementes setter.
	//
	public void
	setContent( IVxmlProsodyMixed content )
	{
		// A null argument leaves the list holding one null entry rather than leaving it empty.
		content_.clear();
		addContent( content );
		if ( content != null ) {
			content.rSetParentRNode( this );
		}
	}



	//
	// Content elementes setter.
	//
	public void
	addContent( IVxmlProsodyMixed content )
	{
		// Null is stored as an entry and simply gets no parent. Every non-null child is
		// re-parented to this node, even if it is still held in another container's list.
		content_.add( content );
		if ( content != null ) {
			content.rSetParentRNode( this );
		}
	}



	//
	// Content elementes setter.
	//
	public void
	addContent( IVxmlProsodyMixed[] content )
	{
		// Appends in array order; as with the array setter, entries must be non-null for the
		// second pass to succeed.
		for ( int i = 0; i < content.length; i++ ) {
			addContent( content[i] );
		}
		for ( int i = 0; i < content.length; i++ ) {
			content[i].rSetParentRNode( this );
		}
	}



	//
	// Content elementes getter. Return size of the list.
	//
	public int
	sizeContent()
	{
		return content_.size();
	}



	//
	// Content elementes getter. Get an index of the List.
	//
	public IVxmlProsodyMixed
	getContent( int index )
	{
		// Throws IndexOutOfBoundsException for an index outside 0 to size minus one.
		return (IVxmlProsodyMixed) content_.get( index );
	}



	//
	// Content elementes setter. Set an index of the List.
	//
	public void
	setContent( int index, IVxmlProsodyMixed content )
	{
		// Replaces the entry in place; the child it replaces keeps its parent link to this node.
		content_.set( index, content );
		if ( content != null ) {
			content.rSetParentRNode( this );
		}
	}



	//
	// Content elementes setter for adding.
	//
	public void
	addContent( int index, IVxmlProsodyMixed content )
	{
		// Inserts before the item currently at index. An index equal to the size appends, so on a
		// list of 2 an index of 2 adds a third entry.
		content_.add( index, content );
		if ( content != null ) {
			content.rSetParentRNode( this );
		}
	}



	//
	// Content elementes remover.
	//
	public void
	removeContent( int index )
	{
		// The removed child is not detached; its parent link still points to this node.
		content_.remove( index );
	}



	//
	// Content elementes remover by a mixed element.
	//
	public void
	removeContent( IVxmlProsodyMixed content )
	{
		// This overload resolves to List.remove(Object), which removes only the first entry equal
		// to the argument and does nothing if no entry is equal.
		content_.remove( content );
	}



	//
	// Content elementes remover.
	//
	public void
	clearContent()
	{
		// Children keep their parent links after the list is cleared.
		content_.clear();
	}




	/**
	 * Serialize this node.
	 */
	public String
	makeTextDocument()
	{
		StringBuffer buffer = new StringBuffer();
		// The saved parent is put back in the finally block even when serialization throws, so the
		// node stays linked into its tree.
		IRNode parentRNode = parentRNode_;
		parentRNode_ = null;		// the top of a document declares its namespace
		try { makeTextElement( buffer ); } finally { parentRNode_ = parentRNode; }
		return new String( buffer );
	}



	/**
	 * Serialize this node.
	 */
	public void
	makeTextElement( StringBuffer buffer )
	{

		// The prefix is looked up once and reused for the closing tag, so the start and end tags
		// always use the same qualified name.
		String prefix = rNSContext_.getPrefixByUri( "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML" );

		buffer.append("<");
		URelaxer.makeQName( prefix, "prosody", buffer );


		// Namespace
		rNSContext_.makeNSMappings( buffer );


		// Atributes
		if ( pitch_ != null ) {
			// Each value is escaped for a double-quoted attribute. For example, a pitch of high
			// with every other field null writes only pitch="high" after the tag name and
			// namespace mappings.
			buffer.append(" ");
			buffer.append("pitch");
			buffer.append('=').append('"');
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getPitch())));
			buffer.append('"');
		}

		if ( contour_ != null ) {
			buffer.append(" ");
			buffer.append("contour");
			buffer.append('=').append('"');
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getContour())));
			buffer.append('"');
		}

		if ( range_ != null ) {
			buffer.append(" ");
			buffer.append("range");
			buffer.append('=').append('"');
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getRange())));
			buffer.append('"');
		}

		if ( rate_ != null ) {
			buffer.append(" ");
			buffer.append("rate");
			buffer.append('=').append('"');
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getRate())));
			buffer.append('"');
		}

		if ( duration_ != null ) {
			buffer.append(" ");
			buffer.append("duration");
			buffer.append('=').append('"');
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getDuration())));
			buffer.append('"');
		}

		if ( volume_ != null ) {
			buffer.append(" ");
			buffer.append("volume");
			buffer.append('=').append('"');
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getVolume())));
			buffer.append('"');
		}

		// Before the start tag is closed, each child may append attributes to it. This class's own
		// makeTextAttribute methods are empty, so a nested prosody child adds nothing at this
		// point.
		int size	= content_.size();
		for ( int i = 0; i < size; i++ ) {
			IVxmlProsodyMixed value	= (IVxmlProsodyMixed) content_.get(i);
			value.makeTextAttribute( buffer );
		}

		buffer.append(">");


		// Content IVxmlProsodyMixed*
		size	= content_.size();
		// The second pass writes each child's element or text between the start and end tags, in
		// list order.
		for ( int i = 0; i < size; i++ ) {
			IVxmlProsodyMixed value	= (IVxmlProsodyMixed) content_.get(i);
			value.makeTextElement( buffer );
		}

		buffer.append('<').append('/');
		URelaxer.makeQName( prefix, "prosody", buffer );
		buffer.append('>');
	}



	/**
	 * Serialize this node.
	 */
	public void
	makeTextElement( Writer buffer )
		throws IOException
	{

		// Writer variant that builds the same markup as the StringBuffer version. Each write may
		// throw IOException, which propagates and can leave a partial tag already written.
		String prefix = rNSContext_.getPrefixByUri( "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML" );

		buffer.write("<");
		URelaxer.makeQName( prefix, "prosody", buffer );


		// Namespace
		rNSContext_.makeNSMappings( buffer );


		// Atributes
		if ( pitch_ != null ) {
			buffer.write(" ");
			buffer.write("pitch");
			buffer.write('=');
			buffer.write('"');
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getPitch())));
			buffer.write('"');
		}

		if ( contour_ != null ) {
			buffer.write(" ");
			buffer.write("contour");
			buffer.write('=');
			buffer.write('"');
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getContour())));
			buffer.write('"');
		}

		if ( range_ != null ) {
			buffer.write(" ");
			buffer.write("range");
			buffer.write('=');
			buffer.write('"');
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getRange())));
			buffer.write('"');
		}

		if ( rate_ != null ) {
			buffer.write(" ");
			buffer.write("rate");
			buffer.write('=');
			buffer.write('"');
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getRate())));
			buffer.write('"');
		}

		if ( duration_ != null ) {
			buffer.write(" ");
			buffer.write("duration");
			buffer.write('=');
			buffer.write('"');
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getDuration())));
			buffer.write('"');
		}

		if ( volume_ != null ) {
			buffer.write(" ");
			buffer.write("volume");
			buffer.write('=');
			buffer.write('"');
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getVolume())));
			buffer.write('"');
		}

		int size	= content_.size();
		for ( int i = 0; i < size; i++ ) {
			IVxmlProsodyMixed value	= (IVxmlProsodyMixed) content_.get(i);
			value.makeTextAttribute( buffer );
		}

		buffer.write(">");


		// Content IVxmlProsodyMixed*
		size	= content_.size();
		for ( int i = 0; i < size; i++ ) {
			IVxmlProsodyMixed value	= (IVxmlProsodyMixed) content_.get(i);
			value.makeTextElement( buffer );
		}

		buffer.write('<');
		buffer.write('/');
		URelaxer.makeQName( prefix, "prosody", buffer );
		buffer.write('>');
	}



	/**
	 * Serialize this node.
	 */
	public void
	makeTextElement( PrintWriter buffer )
	{

		// PrintWriter variant of the same markup. PrintWriter does not throw IOException, so write
		// errors surface only through its own error state.
		String prefix = rNSContext_.getPrefixByUri( "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML" );

		buffer.print("<");
		URelaxer.makeQName( prefix, "prosody", buffer );


		// Namespace
		rNSContext_.makeNSMappings( buffer );


		// Atributes
		if ( pitch_ != null ) {
			buffer.print(" ");
			buffer.print("pitch");
			buffer.print('=');
			buffer.print('"');
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getPitch())));
			buffer.print('"');
		}

		if ( contour_ != null ) {
			buffer.print(" ");
			buffer.print("contour");
			buffer.print('=');
			buffer.print('"');
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getContour())));
			buffer.print('"');
		}

		if ( range_ != null ) {
			buffer.print(" ");
			buffer.print("range");
			buffer.print('=');
			buffer.print('"');
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getRange())));
			buffer.print('"');
		}

		if ( rate_ != null ) {
			buffer.print(" ");
			buffer.print("rate");
			buffer.print('=');
			buffer.print('"');
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getRate())));
			buffer.print('"');
		}

		if ( duration_ != null ) {
			buffer.print(" ");
			buffer.print("duration");
			buffer.print('=');
			buffer.print('"');
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getDuration())));
			buffer.print('"');
		}

		if ( volume_ != null ) {
			buffer.print(" ");
			buffer.print("volume");
			buffer.print('=');
			buffer.print('"');
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getVolume())));
			buffer.print('"');
		}

		int size	= content_.size();
		for ( int i = 0; i < size; i++ ) {
			IVxmlProsodyMixed value	= (IVxmlProsodyMixed) content_.get(i);
			value.makeTextAttribute( buffer );
		}

		buffer.print(">");


		// Content IVxmlProsodyMixed*
		size	= content_.size();
		for ( int i = 0; i < size; i++ ) {
			IVxmlProsodyMixed value	= (IVxmlProsodyMixed) content_.get(i);
			value.makeTextElement( buffer );
		}

		buffer.print('<');
		buffer.print('/');
		URelaxer.makeQName( prefix, "prosody", buffer );
		buffer.print('>');
	}



	/**
	 * Serialize this node.
	 */
	public void
	makeTextAttribute( StringBuffer buffer )
	{

	}



	/**
	 * Serialize this node.
	 */
	public void
	makeTextAttribute( Writer buffer )
		throws IOException
	{

	}



	/**
	 * Serialize this node.
	 */
	public void
	makeTextAttribute( PrintWriter buffer )
	{

	}



	/**
	 * Attribute pitch get as a String.
	 */
	public String
	getPitchAsString()
	{
		// Passes the stored value through URelaxer.getString; the other AsString getters below
		// follow the same pattern for their attributes.
		return URelaxer.getString( getPitch() );
	}



	/**
	 * Attribute contour get as a String.
	 */
	public String
	getContourAsString()
	{
		return URelaxer.getString( getContour() );
	}



	/**
	 * Attribute range get as a String.
	 */
	public String
	getRangeAsString()
	{
		return URelaxer.getString( getRange() );
	}



	/**
	 * Attribute rate get as a String.
	 */
	public String
	getRateAsString()
	{
		return URelaxer.getString( getRate() );
	}



	/**
	 * Attribute duration get as a String.
	 */
	public String
	getDurationAsString()
	{
		return URelaxer.getString( getDuration() );
	}



	/**
	 * Attribute volume get as a String.
	 */
	public String
	getVolumeAsString()
	{
		return URelaxer.getString( getVolume() );
	}



	/**
	 * Attribute pitch set by a String.
	 */
	public void
	setPitchByString( String string )
	{
		// Same as setPitch; the string is stored without parsing, as are the values given to the
		// ByString setters that follow.
		setPitch( string );
	}



	/**
	 * Attribute contour set by a String.
	 */
	public void
	setContourByString( String string )
	{
		setContour( string );
	}



	/**
	 * Attribute range set by a String.
	 */
	public void
	setRangeByString( String string )
	{
		setRange( string );
	}



	/**
	 * Attribute rate set by a String.
	 */
	public void
	setRateByString( String string )
	{
		setRate( string );
	}



	/**
	 * Attribute duration set by a String.
	 */
	public void
	setDurationByString( String string )
	{
		setDuration( string );
	}



	/**
	 * Attribute volume set by a String.
	 */
	public void
	setVolumeByString( String string )
	{
		setVolume( string );
	}



	public String toString() {

		try {
			// Serializes the node as a standalone document, so namespace mappings are written even
			// when the node has a parent.
			return makeTextDocument();
		} catch ( Exception e ) {
			// Any exception during serialization falls back to Object's default text instead of
			// propagating.
			return super.toString();
		}
	}



	/**
	 * Visitor enter.
	 */
	public boolean
	enter( IRVisitor visitor )
	{
		// Double dispatch: passing this selects the visitor's VxmlProsody overload, and the
		// returned flag is whatever that overload decides.
		return visitor.enter( this );
	}



	/**
	 * Visitor leave.
	 */
	public void
	leave( IRVisitor visitor )
	{
		visitor.leave( this );
	}



	/**
	 * Rの親ノードを戻す.
	 * このノードを参照している対象のノードを参照できる.
	 *
	 * @return 参照しているノードがある場合それを返す.
	 */
	public IRNode
	rGetParentRNode()
	{
		return parentRNode_;
	}



	/**
	 * Property of the parent node.
	 */
	public void
	rSetParentRNode( IRNode parentRNode )
	{
		// Set by this class's add and set methods on their children. Clearing or removing content
		// does not reset it.
		parentRNode_ = parentRNode;
	}



	/**
	 * 子ノードへの参照を戻す.
	 *
	 * @return 結びついている全ての子ノード.
	 */
	public IRNode[]
	rGetRNodes()
	{
		List classNodes		= new ArrayList();
		// A new list is filled from the content, so callers get a snapshot. Null entries carry
		// over, and toArray throws ArrayStoreException if a child does not implement IRNode.
		classNodes.addAll( content_ );


		IRNode[] nodes	= new IRNode[classNodes.size()];
		return (IRNode[]) classNodes.toArray( nodes );
	}



	/**
	 * Whether this node matches with an element or not.
	 * Never change or update any status.
	 */
	public static boolean
	isMatch( Element element )
	{

		// Element local name prosody
		if ( URelaxer2.isTargetElement( element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "prosody" ) == false ) {
			// A wrong namespace or local name fails at once, before any child is examined.
			return false;
		}


		// This local stack is consumed only for the check; the element itself and any caller's
		// stack are left unchanged.
		RStack target = new RStack( element );


		boolean $match$ = false;

		// Content ( ( ( RString | VxmlAudio | VxmlProsody | VxmlVoice | VxmlEmotion | VxmlREGWORD | VxmlCONTEXT | VxmlJVOICE | VxmlBreak | VxmlPhoneme | VxmlSayAs | VxmlParagraph | VxmlPITCH | VxmlPRON | VxmlVOLUME | VxmlP | VxmlPARTOFSP | VxmlSentence | VxmlS | VxmlLANG | VxmlRATE | VxmlValue | VxmlEmphasis | VxmlMark | VxmlBOOKMARK | VxmlSILENCE | VxmlEnumerate | VxmlSPEECH | VxmlEMPH | VxmlRESET | VxmlSPELL )* ) )
		// Content RString
		if ( RString.isMatch( target ) ) {
			$match$ = true;
		}
		for ( ; ; ) {
			if ( VxmlAudio.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			// An unqualified call to this class's own isMatchHungry, so nested prosody children
			// are checked recursively to any depth.
			if ( isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlVoice.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlEmotion.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlREGWORD.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlCONTEXT.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlJVOICE.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlBreak.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlPhoneme.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlSayAs.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlParagraph.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlPITCH.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlPRON.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlVOLUME.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlP.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlPARTOFSP.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlSentence.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlS.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlLANG.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlRATE.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlValue.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlEmphasis.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlMark.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlBOOKMARK.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlSILENCE.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlEnumerate.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlSPEECH.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlEMPH.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlRESET.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if ( VxmlSPELL.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			// Reached when no allowed class matches the head of the stack, which ends the greedy
			// scan.
			break;
		}


		// Whether children are empty or not
		// whether target is empty ( no any attributes and children ) or not
		if ( target.isEmptyElement() == false ) {
			// Anything left over makes the whole element fail. For example, two accepted children
			// followed by one that no class accepts return false here, even though the first two
			// matched.
			return false;
		}


		return true;
	}



	/**
	 * Whether the first element in the rStack matches.
	 * Not move forward the rStack.
	 */
	public static boolean
	isMatch( RStack stack )
	{
		Element element = stack.peekElement();
		if ( element == null ) {
			// An exhausted stack has nothing left to match.
			return false;
		}
		// The head element is examined without being popped, so init can test each candidate class
		// against the same head.
		return isMatch( element );
	}



	/**
	 * Whether the first element in the rStack matches.
	 * Move forward the rStack if possible.
	 * Use this if you want to consume the first element in the rStack.
	 */
	public static boolean
	isMatchHungry( RStack stack )
	{
		Element element = stack.peekElement();
		if ( element == null ) {
			return false;
		}
		if ( isMatch( element ) ) {
			// The element is consumed only on success, so a failed test leaves the stack as it was
			// for the next candidate.
			stack.popElement();
			return true;
		} else {
			return false;
		}

	}
}
