/*
 * Holds one namespaced "s" element as a lang attribute plus an ordered list of mixed children, and
 * converts it between DOM trees, parsed XML sources and text. Parsing always funnels into init,
 * which reads the attribute and then consumes child elements from an RStack, trying each candidate
 * child type in a fixed order. Output goes the other way: makeElement builds DOM nodes, and the
 * makeTextElement overloads write markup to a StringBuffer, Writer or PrintWriter. Every way of
 * adding a non-null child sets that child's parent link to this object, and rGetRNodes exposes the
 * children so visitors can walk the tree.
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
 * The content list keeps children in document order, and child serialization follows that order. A
 * null lang means the attribute is absent, so it is skipped on output.
 */
public class VxmlS implements Serializable, Cloneable, IRNSContainer, 
	IVxmlRATEMixed, IVxmlRATEMixedChoice, IVxmlSPELLMixed, 
	IVxmlSPELLMixedChoice, IVxmlSPEECHMixed, IVxmlSPEECHMixedChoice, 
	IVxmlEMPHMixed, IVxmlEMPHMixedChoice, IVxmlEnumerateMixed, 
	IVxmlEnumerateMixedChoice, IVxmlPARTOFSPMixed, IVxmlPARTOFSPMixedChoice, 
	IVxmlLANGMixed, IVxmlLANGMixedChoice, IRVisitable, IRNode, 
	IVxmlVOLUMEMixed, IVxmlVOLUMEMixedChoice, IVxmlPMixed, IVxmlPMixedChoice, 
	IVxmlPRONMixed, IVxmlPRONMixedChoice, IVxmlParagraphMixed, 
	IVxmlParagraphMixedChoice, IVxmlPITCHMixed, IVxmlPITCHMixedChoice, 
	IVxmlJVOICEMixed, IVxmlJVOICEMixedChoice, IVxmlCONTEXTMixed, 
	IVxmlCONTEXTMixedChoice, IVxmlEmotionMixed, IVxmlEmotionMixedChoice, 
	IVxmlVoiceMixed, IVxmlVoiceMixedChoice, IVxmlAudioMixed, 
	IVxmlAudioMixedChoice, IVxmlProsodyMixed, IVxmlProsodyMixedChoice, 
	IVxmlChoiceMixed, IVxmlChoiceMixedChoice, IVxmlPromptMixed, 
	IVxmlPromptMixedChoice, IVxmlMediaMixedMixed, IVxmlMediaMixedMixedChoice
{
	/**
	 * Created per instance and bound to this object, so a copy made by clone or setup(VxmlS) keeps
	 * its own context rather than sharing the source's.
	 */
	private RNSContext rNSContext_ = 
		new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
		

		// lang
		private String lang_;
	
		//content is (#PCDATA|prosody|audio|voice|emotion|REGWORD|CONTEXT|JVOICE|PITCH|break|phoneme|say-as|PRON|LANG|PARTOFSP|RATE|VOLUME|value|emphasis|mark|BOOKMARK|SILENCE|SPELL|Enumerate|EMPH|RESET|SPEECH)*
		private List content_ = new ArrayList();
		
		//parent
		private IRNode parentRNode_;

	/**
	 * Leaves lang null and the content empty; the result serializes as a bare element with no
	 * attributes.
	 */
	public VxmlS() {
	}
	
	public VxmlS(VxmlS source) {
		setup(source);
	}
		
	/**
	 * Pops the element on top of the stack, so the caller's stack advances past this element.
	 */
	public VxmlS(RStack stack) {
		setup(stack);
	}
	
	/**
	 * Only the root element of the document is read.
	 */
	public VxmlS(Document doc) {
		setup(doc.getDocumentElement());
	}

	public VxmlS(Element element) {
		setup(element);
	}
	
	/**
	 * The file is turned into a URL and parsed namespace-aware before init runs.
	 */
	public VxmlS(File file) throws 
	IOException, SAXException, ParserConfigurationException {
		setup(file);
	}

	public VxmlS(String uri) throws 
	IOException, SAXException, ParserConfigurationException{
		setup(uri);
	}

	public VxmlS(URL url) throws 
	IOException, SAXException, ParserConfigurationException {
		setup(url);
	}

	public VxmlS(InputStream in) throws 
	IOException, SAXException, ParserConfigurationException {
		setup(in);
	}

	public VxmlS(InputSource is) throws 
	IOException, SAXException, ParserConfigurationException {
		setup(is);
	}
	
	public VxmlS(Reader reader) throws 
	IOException, SAXException, ParserConfigurationException {
		setup(reader);
	}

	/**
	 * Deep copy: each child is cloned and re-parented to this object. The lang string is shared,
	 * which is harmless because Strings are immutable. Existing content is cleared first, so
	 * calling this on a filled object replaces its children instead of appending to them.
	 */
	public void setup(VxmlS source) {
		lang_ = source.lang_;
		
		content_.clear();
		int size = source.content_.size();
		for (int $i$ = 0; $i$ < size; $i$++) {
			addContent((IVxmlSMixed) source.getContent($i$).clone());
		}
	}

	public void setup(Document doc) {
		setup(doc.getDocumentElement());
	}
	
	public void setup(Element element) {
		init(element);
	}
	
	public void setup(RStack stack) {
		init(stack.popElement());
	}
	
	/**
	 * The loop stops at the first child that no candidate accepts, and any children after it are
	 * not read. Because the chain is an if/else, candidate order decides which type claims a child
	 * that several could accept.
	 */
	private void init(Element element) {
		// The new stack is built from this element, so the candidate tests below see its children,
		// not the caller's stack.
		RStack stack = new RStack(element);
		rNSContext_.declareNamespace(element);
		
		// attribute lang
		lang_ = URelaxer.getAttributePropertyAsString(element, "lang");
		
		//any content
		content_.clear();
		while (true) {
			// Text is tested on every pass, so text runs between child elements are kept as
			// separate RString entries.
			if (RString.isMatch(stack)) {
				addContent(new RString(stack));
			} else if (VxmlProsody.isMatch(stack)) {
				addContent(new VxmlProsody(stack));
			} else if (VxmlAudio.isMatch(stack)) {
				addContent(new VxmlAudio(stack));
			} else if (VxmlVoice.isMatch(stack)) {
				addContent(new VxmlVoice(stack));
			} else if (VxmlEmotion.isMatch(stack)) {
				addContent(new VxmlEmotion(stack));
			} else if (VxmlREGWORD.isMatch(stack)) {
				addContent(new VxmlREGWORD(stack));
			} else if (VxmlCONTEXT.isMatch(stack)) {
				addContent(new VxmlCONTEXT(stack));
			} else if (VxmlJVOICE.isMatch(stack)) {
				addContent(new VxmlJVOICE(stack));
			} else if (VxmlPITCH.isMatch(stack)) {
				addContent(new VxmlPITCH(stack));
			} else if (VxmlBreak.isMatch(stack)) {
				addContent(new VxmlBreak(stack));
			} else if (VxmlPhoneme.isMatch(stack)) {
				addContent(new VxmlPhoneme(stack));
			} else if (VxmlSayAs.isMatch(stack)) {
				addContent(new VxmlSayAs(stack));
			} else if (VxmlPRON.isMatch(stack)) {
				addContent(new VxmlPRON(stack));
			} else if (VxmlLANG.isMatch(stack)) {
				addContent(new VxmlLANG(stack));
			} else if (VxmlPARTOFSP.isMatch(stack)) {
				addContent(new VxmlPARTOFSP(stack));
			} else if (VxmlRATE.isMatch(stack)) {
				addContent(new VxmlRATE(stack));
			} else if (VxmlVOLUME.isMatch(stack)) {
				addContent(new VxmlVOLUME(stack));
			} else if (VxmlValue.isMatch(stack)) {
				addContent(new VxmlValue(stack));
			} else if (VxmlEmphasis.isMatch(stack)) {
				addContent(new VxmlEmphasis(stack));
			} else if (VxmlMark.isMatch(stack)) {
				addContent(new VxmlMark(stack));
			} else if (VxmlBOOKMARK.isMatch(stack)) {
				addContent(new VxmlBOOKMARK(stack));
			} else if (VxmlSILENCE.isMatch(stack)) {
				addContent(new VxmlSILENCE(stack));
			} else if (VxmlSPELL.isMatch(stack)) {
				addContent(new VxmlSPELL(stack));
			} else if (VxmlEnumerate.isMatch(stack)) {
				addContent(new VxmlEnumerate(stack));
			} else if (VxmlEMPH.isMatch(stack)) {
				addContent(new VxmlEMPH(stack));
			} else if (VxmlRESET.isMatch(stack)) {
				addContent(new VxmlRESET(stack));
			} else if (VxmlSPEECH.isMatch(stack)) {
				addContent(new VxmlSPEECH(stack));
			} else {
				break;
			}
		}
	}

	/**
	 * Builds the copy through the copy constructor, so cloning is deep.
	 */
	public Object clone() {
		return new VxmlS(this);
	}
	
	/**
	 * The parent can be a Document, for a root element, or any node inside one; the owner document
	 * is used to create the new element.
	 */
	public void makeElement(Node parent) {
		Document doc;
		if (parent instanceof Document) {
			doc = (Document) parent;
		} else {
			doc = parent.getOwnerDocument();
		}
		
		Element element =
			doc.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML",
			"s");
		// Namespace setup runs before attributes or children are added.
		rNSContext_.setupNamespace(element);
		
		if (lang_ != null) {
			URelaxer.setAttributePropertyByString(element, "lang", lang_);
		}
		
		// Each child appends its own node under this element, so the children end up in list
		// order.
		int size = content_.size();
		for (int $i$ = 0; $i$ < size;  $i$++) {
			IVxmlSMixed value =
				(IVxmlSMixed) content_.get($i$);
			value.makeElement(element);
		}
		
		// The element is attached only after it is fully built.
		parent.appendChild(element);
	}
	public void setup(File file) throws 
	IOException, SAXException, ParserConfigurationException {
		setup(file.toURI().toURL());
	}

	public void setup(String uri) throws 
	IOException, SAXException, ParserConfigurationException {
		// The String is handed to UJAXP as a URI, not as XML text. Use the Reader or InputSource
		// overloads to parse markup held in a String.
		setup(UJAXP.getDocument(uri, UJAXP.FLAG_NAMESPACE_AWARE));
	}

	public void setup(URL url) throws 
	IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(url, UJAXP.FLAG_NAMESPACE_AWARE));
	}
	
	public void setup(InputStream in) throws 
	IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(in, UJAXP.FLAG_NAMESPACE_AWARE));
	}

	public void setup(InputSource is) throws 
	IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(is, UJAXP.FLAG_NAMESPACE_AWARE));
	}
	
	public void setup(Reader reader) throws 
	IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(reader, UJAXP.FLAG_NAMESPACE_AWARE));
	}
	
	/**
	 * Returns a new document whose root is this element.
	 */
	public Document makeDocument() throws ParserConfigurationException {
		Document doc = UJAXP.makeDocument();
		makeElement(doc);
		return doc;
	}
	
		/**
		 * Replaces all children with a single text child; setContentByString does the same thing.
		 */
		public void setContent(String value) {
			setContent(new RString(value));
		}
		
		public void addContent(String value) {
			addContent(new RString(value));
		}
		
		public void setContentByString(String value) {
			setContent(new RString(value));
		}

		public void addContentByString(String value) {
			addContent(new RString(value));
		}
		
		/**
		 * Wraps the DOM node as a text child and replaces existing content with it.
		 */
		public void setContent(Node value) {
			setContent(new RString(value));
		}
		
		public void addContent(Node value) {
			addContent(new RString(value));
		}
		
	public RNSContext rGetRNSContext() {
		return rNSContext_;
	}
	
	public void rSetRNSContext(RNSContext rNSContext) {
		rNSContext_ = rNSContext;
	}
	
	public String getLang() {
		return lang_;
	}

	public void setLang(String lang) {
		lang_ = lang;
	}

	/**
	 * Returns a fresh array, so reordering it does not change this object's list. The child
	 * objects themselves are shared, not copied.
	 */
	public IVxmlSMixed[] getContent() {
		IVxmlSMixed []array = new IVxmlSMixed[content_.size()];
		return (IVxmlSMixed []) content_.toArray(array);
	}
	
	/**
	 * Clears the old children before adding the new ones. addContent already sets each parent
	 * link, and the second loop sets it again.
	 */
	public void setContent(IVxmlSMixed [] content) {
		content_.clear();
		for (int $i$ = 0; $i$ < content.length; $i$++) {
			addContent(content[$i$]);
		}
		for (int $i$ = 0; $i$ < content.length; $i$++) {
			content[$i$].rSetParentRNode(this);
		}
	}
	
	/**
	 * A null argument skips only the parent link: the list is still cleared and the null is
	 * stored.
	 */
	public void setContent(IVxmlSMixed content) {
		content_.clear();
		addContent(content);
		if (content != null) {
			content.rSetParentRNode(this);
		}
	}
	
	/**
	 * Accepts null without setting a parent link. Every non-null child added here gets this object
	 * as its parent.
	 */
	public void addContent(IVxmlSMixed content) {
		content_.add(content);
		if (content != null) {
			content.rSetParentRNode(this);
		}
	}
	
	public void addContent(IVxmlSMixed [] content) {
		for (int $i$ = 0; $i$ < content.length; $i$++) {
			addContent(content[$i$]);
		}
		for (int $i$ = 0; $i$ < content.length; $i$++) {
			content[$i$].rSetParentRNode(this);
		}
	}
	
	public int sizeContent() {
		return content_.size();
	}
	
	public IVxmlSMixed getContent(int index) {
		return (IVxmlSMixed) content_.get(index);
	}
	
	/**
	 * Throws IndexOutOfBoundsException unless 0 <= index < sizeContent(). The child that is
	 * replaced keeps its old parent reference.
	 */
	public void setContent(int index, IVxmlSMixed content) {
		content_.set(index, content);
		if (content != null) {
			content.rSetParentRNode(this);
		}
	}
	
	/**
	 * Index may equal sizeContent() to append; later entries shift right by one.
	 */
	public void addContent(int index, IVxmlSMixed content) {
		content_.add(index, content);
		if (content != null) {
			content.rSetParentRNode(this);
		}
	}
	
	/**
	 * The removed child's parent link is not cleared by either remove overload.
	 */
	public void removeContent(int index) {
		content_.remove(index);
	}
	
	/**
	 * Removes only the first entry equal to the argument, as List.remove(Object) does, and does
	 * nothing if there is no match.
	 */
	public void removeContent(IVxmlSMixed content) {
		content_.remove(content);
	}
	
	public void clearContent() {
		content_.clear();
	}


	public String makeTextDocument() {
		StringBuffer buffer = new StringBuffer();
		// The parent is saved so the finally block can restore it even if serialization throws,
		// which keeps this node correctly linked in its tree afterward.
		IRNode parentRNode = parentRNode_;
		parentRNode_ = null;		// the top of a document declares its namespace
		try { makeTextElement(buffer); } finally { parentRNode_ = parentRNode; }
		return new String(buffer);
	}
	
	/**
	 * Children are walked twice. The first pass lets each child add attributes inside this start
	 * tag, before the closing '>'. The second pass writes each child's element or text. With three
	 * children, that makes three makeTextAttribute calls followed by three makeTextElement calls.
	 */
	public void makeTextElement(StringBuffer buffer) {
		String prefix =
			rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
		buffer.append("<");
		URelaxer.makeQName(prefix, "s", buffer);
		// Namespace mappings are written inside the start tag, before any attribute.
		rNSContext_.makeNSMappings(buffer);
		if (lang_ != null) {
			buffer.append(" ");
			buffer.append("lang");
			buffer.append("=\"");
			// The value is escaped so a double quote in lang cannot end the attribute early.
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getLang())));
			buffer.append("\"");
		}
		int $size$ = content_.size();
		for (int $i$ = 0; $i$ < $size$;  $i$++) {
			IVxmlSMixed value =
								(IVxmlSMixed) content_.get($i$);
			value.makeTextAttribute(buffer);
		}

		buffer.append(">");
		$size$ = content_.size();
		for (int $i$ = 0; $i$ < $size$;  $i$++) {
			IVxmlSMixed value =
								(IVxmlSMixed) content_.get($i$);
			value.makeTextElement(buffer);
		}

		buffer.append("</");
		URelaxer.makeQName(prefix, "s", buffer);
		buffer.append(">");
	}
	
	/**
	 * Same output as the StringBuffer version. IOException from the Writer or from any child stops
	 * the output partway through.
	 */
	public void makeTextElement(Writer buffer) throws IOException {
		String prefix =
			rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
		buffer.write("<");
		URelaxer.makeQName(prefix, "s", buffer);
		rNSContext_.makeNSMappings(buffer);
		if (lang_ != null) {
			buffer.write(" ");
			buffer.write("lang");
			buffer.write("=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getLang())));
			buffer.write("\"");
		}
		int $size$ = content_.size();
		for (int $i$ = 0; $i$ < $size$;  $i$++) {
			IVxmlSMixed value =
				(IVxmlSMixed) content_.get($i$);
			value.makeTextAttribute(buffer);
		}

		buffer.write(">");
		$size$ = content_.size();
		for (int $i$ = 0; $i$ < $size$;  $i$++) {
			IVxmlSMixed value =
				(IVxmlSMixed) content_.get($i$);
			value.makeTextElement(buffer);
		}

		buffer.write("</");
		URelaxer.makeQName(prefix, "s", buffer);
		buffer.write(">");
	}

	/**
	 * Same output as the StringBuffer version; PrintWriter reports write errors through checkError
	 * instead of throwing.
	 */
	public void makeTextElement(PrintWriter buffer) {
		String prefix =
			rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
		buffer.print("<");
		URelaxer.makeQName(prefix, "s", buffer);
		rNSContext_.makeNSMappings(buffer);
		if (lang_ != null) {
			buffer.print(" ");
			buffer.print("lang");
			buffer.print("=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getLang())));
			buffer.print("\"");
		}
		int $size$ = content_.size();
		for (int $i$ = 0; $i$ < $size$;  $i$++) {
			IVxmlSMixed value =
				(IVxmlSMixed) content_.get($i$);
			value.makeTextAttribute(buffer);
		}

		buffer.print(">");
		$size$ = content_.size();
		for (int $i$ = 0; $i$ < $size$;  $i$++) {
			IVxmlSMixed value =
				(IVxmlSMixed) content_.get($i$);
			value.makeTextElement(buffer);
		}

		buffer.print("</");
		URelaxer.makeQName(prefix, "s", buffer);
		buffer.print(">");
	}
	
	/**
	 * This element adds no attributes to its parent's start tag; all three overloads are empty so
	 * parents can call them uniformly during their attribute pass.
	 */
	public void makeTextAttribute(StringBuffer buffer) {
	}
	
	public void makeTextAttribute(Writer buffer) throws IOException {
	}
	
	public void makeTextAttribute(PrintWriter buffer) {
	}
	
	
	public String getLangAsString() {
		return URelaxer.getString(getLang());
	}
	
	public void setLangByString(String string) {
		setLang(string);
	}
	
	/**
	 * Any exception during serialization falls back to Object.toString, so this never throws for
	 * that reason.
	 */
	public String toString() {
		try {
			return makeTextDocument();
		} catch (Exception e) {}
		return super.toString();
	}
	
	/**
	 * The visitor's return value decides whether the traversal enters this node.
	 */
	public boolean enter(IRVisitor visitor) {
		return visitor.enter(this);
	}
	
	public void leave(IRVisitor visitor) {
		visitor.leave(this);
	}
	
	public IRNode rGetParentRNode() {
		return parentRNode_;
	}
	
	public void rSetParentRNode(IRNode parentRNode) {
		parentRNode_ = parentRNode;
	}
	
	/**
	 * A snapshot of the children; toArray throws ArrayStoreException if a stored child is not an
	 * IRNode.
	 */
	public IRNode[] rGetRNodes() {
		List classNodes = new ArrayList();
		classNodes.addAll(content_);
		IRNode []nodes = new IRNode[classNodes.size()];
		return (IRNode []) classNodes.toArray(nodes);
	}

	/**
	 * A full structural check that builds nothing and does not touch the caller's stack. It checks
	 * the namespace and the local name "s", then lets candidate children consume a private stack.
	 */
	public static boolean isMatch(Element element) {
		boolean $match$ = false;
		if (!URelaxer2.isTargetElement(element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML", "s")) {
			return false;
		}
		RStack target = new RStack(element);
		// Text is tested once, only before the element loop.
		if (RString.isMatch(target)) {
			$match$ = true;
		}
		// Each hungry test consumes a child only when it matches, so a child no candidate accepts
		// stays on the stack and ends the loop.
		while (true) {
			if (VxmlProsody.isMatchHungry(target)) {
				$match$ = true;
			} else if (VxmlAudio.isMatchHungry(target)) {
				$match$ = true;
			} else if (VxmlVoice.isMatchHungry(target)) {
				$match$ = true;
			} else if (VxmlEmotion.isMatchHungry(target)) {
				$match$ = true;
			} else if (VxmlREGWORD.isMatchHungry(target)) {
				$match$ = true;
			} else if (VxmlCONTEXT.isMatchHungry(target)) {
				$match$ = true;
			} else if (VxmlJVOICE.isMatchHungry(target)) {
				$match$ = true;
			} else if (VxmlPITCH.isMatchHungry(target)) {
				$match$ = true;
			} else if (VxmlBreak.isMatchHungry(target)) {
				$match$ = true;
			} else if (VxmlPhoneme.isMatchHungry(target)) {
				$match$ = true;
			} else if (VxmlSayAs.isMatchHungry(target)) {
				$match$ = true;
			} else if (VxmlPRON.isMatchHungry(target)) {
				$match$ = true;
			} else if (VxmlLANG.isMatchHungry(target)) {
				$match$ = true;
			} else if (VxmlPARTOFSP.isMatchHungry(target)) {
				$match$ = true;
			} else if (VxmlRATE.isMatchHungry(target)) {
				$match$ = true;
			} else if (VxmlVOLUME.isMatchHungry(target)) {
				$match$ = true;
			} else if (VxmlValue.isMatchHungry(target)) {
				$match$ = true;
			} else if (VxmlEmphasis.isMatchHungry(target)) {
				$match$ = true;
			} else if (VxmlMark.isMatchHungry(target)) {
				$match$ = true;
			} else if (VxmlBOOKMARK.isMatchHungry(target)) {
				$match$ = true;
			} else if (VxmlSILENCE.isMatchHungry(target)) {
				$match$ = true;
			} else if (VxmlSPELL.isMatchHungry(target)) {
				$match$ = true;
			} else if (VxmlEnumerate.isMatchHungry(target)) {
				$match$ = true;
			} else if (VxmlEMPH.isMatchHungry(target)) {
				$match$ = true;
			} else if (VxmlRESET.isMatchHungry(target)) {
				$match$ = true;
			} else if (VxmlSPEECH.isMatchHungry(target)) {
				$match$ = true;
			} else {
				break;
			}
		}

		// The result depends only on whether every child was consumed. For children [prosody,
		// unknown], prosody is consumed, the loop stops at unknown, and the leftover makes the
		// result false.
		if (!target.isEmptyElement()) {
			return false;
		}
	
		return true;
	}

	/**
	 * Peeks without popping, so the stack is unchanged whatever the result. An empty stack yields
	 * false.
	 */
	public static boolean isMatch(RStack stack) {
		Element element = stack.peekElement();
		if (element == null) {
			return false;
		}
		return isMatch(element);
	}

	/**
	 * Pops only on a match, so a failed test leaves the stack for the next candidate in a parent's
	 * if/else chain.
	 */
	public static boolean isMatchHungry(RStack stack) {
		Element element = stack.peekElement();
		if (element == null) {
			return false;
		}
		if (isMatch(element)) {
			stack.popElement();
			return true;
		}
		return false;
	}

}
