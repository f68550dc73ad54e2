/*
 * Binds a VXML "filled" element to a Java object with two optional string attributes, mode and
 * namelist, and an ordered list of mixed child nodes. An instance is filled by parsing: a DOM
 * element, a popped RStack entry, or a document parsed from a file, URI, URL, stream, InputSource
 * or Reader all reach init. init reads the attributes, then repeatedly asks each known child type
 * whether it matches the head of a stack and builds the node that does. The copy constructor or
 * clone produces a deep copy instead. The object is written back out either as DOM nodes through
 * makeElement or as markup text through the three makeTextElement variants. The static isMatch
 * methods let a containing element test whether a DOM element has this shape before constructing
 * one.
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

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public
class VxmlFilled
implements Serializable, Cloneable, IRNSContainer, IRVisitable, IRNode, IVxmlObjectMixed, IVxmlObjectMixedChoice, IVxmlSubdialogMixed, IVxmlSubdialogMixedChoice, IVxmlRecordMixed, IVxmlRecordMixedChoice, IVxmlTransferMixed, IVxmlTransferMixedChoice, IVxmlFieldMixed, IVxmlFieldMixedChoice, IVxmlFormChoice
{
	
	/**
	 * Named values for the mode attribute; setMode stores any string it is given, so these
	 * constants are not enforced here.
	 */
	public final static String MODE_ANY = "any";
	public final static String MODE_ALL = "all";
	/**
	 * Namespace context tied to this node and the VXML namespace URI; init records declarations
	 * from the parsed element into it, and both output paths use it to pick the prefix and emit
	 * namespace mappings.
	 */
	private RNSContext rNSContext_ = new RNSContext(this,"http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
	/**
	 * Null means the attribute is absent, and then both output paths omit it; the same holds for
	 * namelist_.
	 */
	private String mode_;
	private String namelist_;
	/**
	 * Children in document order, each an IVxmlFilledMixed such as RString or a Vxml element
	 * class; addContent stores null entries as well.
	 */
	private List content_ = new ArrayList();
	/**
	 * Set by whichever node adds this one as a child; makeTextDocument clears it only while
	 * rendering.
	 */
	private IRNode parentRNode_;
	
	public VxmlFilled(){
	}
	public VxmlFilled(VxmlFilled source){
		setup(source);
	}
	public VxmlFilled(RStack stack){
		setup(stack);
	}
	public VxmlFilled(org.w3c.dom.Document doc){
		setup(doc.getDocumentElement());
	}
	public VxmlFilled(org.w3c.dom.Element element){
		setup(element);
	}
	public VxmlFilled(File file) throws IOException,SAXException,ParserConfigurationException{
		setup(file);
	}
	public VxmlFilled(String uri) throws IOException,SAXException,ParserConfigurationException{
		setup(uri);
	}
	public VxmlFilled(URL url) throws IOException,SAXException,ParserConfigurationException{
		setup(url);
	}
	public VxmlFilled(InputStream in) throws IOException,SAXException,ParserConfigurationException{
		setup(in);
	}
	public VxmlFilled(InputSource is) throws IOException,SAXException,ParserConfigurationException{
		setup(is);
	}
	public VxmlFilled(Reader reader) throws IOException,SAXException,ParserConfigurationException{
		setup(reader);
	}
	/**
	 * Copies both attribute strings, drops the current children and appends a clone of each source
	 * child, so the two objects share no child nodes; the namespace context and parent link are
	 * not copied.
	 */
	public void setup(VxmlFilled source){
		mode_ = source.mode_;
		namelist_ = source.namelist_;
		content_.clear();
		int size = source.content_.size();
		for(int i = 0;i<size;++i){
			addContent((IVxmlFilledMixed)source.getContent(i).clone());
		}
	}
	public void setup(org.w3c.dom.Document doc){
		setup(doc.getDocumentElement());
	}
	public void setup(org.w3c.dom.Element element){
		init(element);
	}
	/**
	 * Pops the next element off the caller's stack, so the caller's position advances by one;
	 * callers check isMatch first, since this pops whatever element is on top.
	 */
	public void setup(RStack stack){
		init(stack.popElement());
	}
	/**
	 * Works on a fresh RStack over the element's own children, so the caller's stack is untouched
	 * by child parsing.
	 */
	private void init(org.w3c.dom.Element element){
		RStack rStack = new RStack(element);
		rNSContext_.declareNamespace(element);
		mode_ = URelaxer.getAttributePropertyAsString(element,"mode");
		namelist_ = URelaxer.getAttributePropertyAsString(element,"namelist");
		content_.clear();
		// For each child, the types are tried in this fixed order and the first whose isMatch
		// accepts the head of the stack builds the node. That constructor is expected to take the
		// element off the stack, as this class's own RStack constructor does; otherwise the loop
		// would test the same child again.
		for(;;){
			if(RString.isMatch(rStack)){
				addContent(new RString(rStack));
			}
			else if(VxmlSubmit.isMatch(rStack)){
				addContent(new VxmlSubmit(rStack));
			}
			else if(VxmlGoto.isMatch(rStack)){
				addContent(new VxmlGoto(rStack));
			}
			else if(VxmlAudio.isMatch(rStack)){
				addContent(new VxmlAudio(rStack));
			}
			else if(VxmlPrompt.isMatch(rStack)){
				addContent(new VxmlPrompt(rStack));
			}
			else if(VxmlScript.isMatch(rStack)){
				addContent(new VxmlScript(rStack));
			}
			else if(VxmlThrow.isMatch(rStack)){
				addContent(new VxmlThrow(rStack));
			}
			else if(VxmlLog.isMatch(rStack)){
				addContent(new VxmlLog(rStack));
			}
			else if(VxmlNative.isMatch(rStack)){
				addContent(new VxmlNative(rStack));
			}
			else if(VxmlAssign.isMatch(rStack)){
				addContent(new VxmlAssign(rStack));
			}
			else if(VxmlExit.isMatch(rStack)){
				addContent(new VxmlExit(rStack));
			}
			else if(VxmlReturn.isMatch(rStack)){
				addContent(new VxmlReturn(rStack));
			}
			else if(VxmlVar.isMatch(rStack)){
				addContent(new VxmlVar(rStack));
			}
			else if(VxmlValue.isMatch(rStack)){
				addContent(new VxmlValue(rStack));
			}
			else if(VxmlClear.isMatch(rStack)){
				addContent(new VxmlClear(rStack));
			}
			else if(VxmlIf.isMatch(rStack)){
				addContent(new VxmlIf(rStack));
			}
			else if(VxmlEnumerate.isMatch(rStack)){
				addContent(new VxmlEnumerate(rStack));
			}
			else if(VxmlDisconnect.isMatch(rStack)){
				addContent(new VxmlDisconnect(rStack));
			}
			else if(VxmlReprompt.isMatch(rStack)){
				addContent(new VxmlReprompt(rStack));
			}
			else{
				break;
			}
		}
	}
	/**
	 * Deep copy through the copy constructor, so edits to the clone's children never reach this
	 * object.
	 */
	public Object clone(){
		return new VxmlFilled(this);
	}
	/**
	 * A Document passed as parent is used directly, because a Document has no owner document of
	 * its own.
	 */
	public void makeElement(org.w3c.dom.Node parent){
		org.w3c.dom.Document doc;
		if(parent instanceof org.w3c.dom.Document){
			doc = (org.w3c.dom.Document)parent;
		}
		else{
			doc = parent.getOwnerDocument();
		}
		org.w3c.dom.Element element = doc.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML","filled");
		rNSContext_.setupNamespace(element);
		// Attributes are written only when set, so a null mode or namelist produces no attribute
		// at all.
		if(mode_ != null){
			URelaxer.setAttributePropertyByString(element,"mode",mode_);
		}
		if(namelist_ != null){
			URelaxer.setAttributePropertyByString(element,"namelist",namelist_);
		}
		{
			int size = content_.size();
			for(int i = 0;i<size;++i){
				IVxmlFilledMixed value = (IVxmlFilledMixed)content_.get(i);
				value.makeElement(element);
			}
		}
		// The new element is attached only after all its children have been built into it.
		parent.appendChild(element);
	}
	public void setup(File file) throws IOException,SAXException, javax.xml.parsers.ParserConfigurationException{
		// Goes through the file's URI so the path is turned into a well-formed file URL before
		// parsing.
		setup(file.toURI().toURL());
	}
	public void setup(String uri) throws IOException,SAXException, javax.xml.parsers.ParserConfigurationException{
		// This overload and the stream, Reader and InputSource ones below parse namespace-aware,
		// which the namespaced element test in isMatch depends on, then continue from the document
		// element.
		setup(UJAXP.getDocument(uri,UJAXP.FLAG_NAMESPACE_AWARE));
	}
	public void setup(URL url) throws IOException,SAXException, javax.xml.parsers.ParserConfigurationException{
		setup(UJAXP.getDocument(url,UJAXP.FLAG_NAMESPACE_AWARE));
	}
	public void setup(InputStream in) throws IOException,SAXException, javax.xml.parsers.ParserConfigurationException{
		setup(UJAXP.getDocument(in,UJAXP.FLAG_NAMESPACE_AWARE));
	}
	public void setup(InputSource is) throws IOException,SAXException, javax.xml.parsers.ParserConfigurationException{
		setup(UJAXP.getDocument(is,UJAXP.FLAG_NAMESPACE_AWARE));
	}
	public void setup(Reader reader) throws IOException,SAXException, javax.xml.parsers.ParserConfigurationException{
		setup(UJAXP.getDocument(reader,UJAXP.FLAG_NAMESPACE_AWARE));
	}
	/**
	 * Builds a fresh document whose root element is this filled element.
	 */
	public org.w3c.dom.Document makeDocument() throws ParserConfigurationException{
		org.w3c.dom.Document doc = UJAXP.makeDocument();
		makeElement(doc);
		return doc;
	}
	/**
	 * Replaces every child with a single text node; the Node overloads below wrap the given node
	 * in an RString the same way.
	 */
	public void setContent(String value){
		setContent(new RString(value));
	}
	public void addContent(String value){
		addContent(new RString(value));
	}
	public void setContentByString(String value){
		setContent(new RString(value));
	}
	public void addContentByString(String value){
		addContent(new RString(value));
	}
	public void setContent(org.w3c.dom.Node value){
		setContent(new RString(value));
	}
	public void addContent(org.w3c.dom.Node value){
		addContent(new RString(value));
	}
	public RNSContext rGetRNSContext(){
		return rNSContext_;
	}
	public void rSetRNSContext(RNSContext rNSContext){
		rNSContext_ = rNSContext;
	}
	public String getMode(){
		return mode_;
	}
	public void setMode(String mode){
		mode_ = mode;
	}
	public String getNamelist(){
		return namelist_;
	}
	public void setNamelist(String namelist){
		namelist_ = namelist;
	}
	public IVxmlFilledMixed[] getContent(){
		IVxmlFilledMixed[] array = new IVxmlFilledMixed[content_.size()];
		return (IVxmlFilledMixed[])content_.toArray(array);
	}
	/**
	 * Replaces the whole list with the array's entries in order; an empty array leaves no
	 * children.
	 */
	public void setContent(IVxmlFilledMixed[] content){
		content_.clear();
		for(int i = 0;i<content.length;++i){
			addContent(content[i]);
		}
		for(int i = 0;i<content.length;++i){
			content[i].rSetParentRNode(this);
		}
	}
	/**
	 * Leaves exactly one entry; passing null stores a single null child.
	 */
	public void setContent(IVxmlFilledMixed content){
		content_.clear();
		addContent(content);
		if(content != null){
			content.rSetParentRNode(this);
		}
	}
	/**
	 * Null is stored as given, but only a non-null child gets its parent link set to this object.
	 */
	public void addContent(IVxmlFilledMixed content){
		content_.add(content);
		if(content != null){
			content.rSetParentRNode(this);
		}
	}
	public void addContent(IVxmlFilledMixed[] content){
		for(int i = 0;i<content.length;++i){
			addContent(content[i]);
		}
		for(int i = 0;i<content.length;++i){
			content[i].rSetParentRNode(this);
		}
	}
	public int sizeContent(){
		return content_.size();
	}
	/**
	 * Uses ArrayList indexing, so an index outside 0 to sizeContent()-1 throws
	 * IndexOutOfBoundsException.
	 */
	public IVxmlFilledMixed getContent(int index){
		return (IVxmlFilledMixed)content_.get(index);
	}
	/**
	 * The child previously at this index is dropped from the list but keeps its own parent link.
	 */
	public void setContent(int index, IVxmlFilledMixed content){
		content_.set(index,content);
		if(content != null){
			content.rSetParentRNode(this);
		}
	}
	public void addContent(int index, IVxmlFilledMixed content){
		content_.add(index,content);
		if(content != null){
			content.rSetParentRNode(this);
		}
	}
	/**
	 * Later children shift down one index; the removed child's parent link is left as it was.
	 */
	public void removeContent(int index){
		content_.remove(index);
	}
	/**
	 * Removes only the first entry equal to the argument and does nothing if there is none.
	 */
	public void removeContent(IVxmlFilledMixed content){
		content_.remove(content);
	}
	public void clearContent(){
		content_.clear();
	}
	/**
	 * The parent link is put back in a finally block, so it is restored even when rendering
	 * throws.
	 */
	public String makeTextDocument(){
		StringBuffer buffer = new StringBuffer();
		IRNode parentRNode = parentRNode_;
		parentRNode_ = null;		// the top of a document declares its namespace
		try { makeTextElement(buffer); } finally { parentRNode_ = parentRNode; }
		return new String(buffer);
	}
	/**
	 * The opening tag stays open until every child's makeTextAttribute has run, so children can
	 * add attributes to it. Child markup follows, then a closing tag built with the same prefix as
	 * the opening one.
	 */
	public void makeTextElement(StringBuffer buffer){
		String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
		buffer.append("<");
		URelaxer.makeQName(prefix,"filled",buffer);
		rNSContext_.makeNSMappings(buffer);
		if(mode_ != null){
			buffer.append(" ");
			buffer.append("mode");
			buffer.append("=\"");
			// Attribute text is quote-escaped so a double quote in the value cannot end the
			// attribute early.
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getMode())));
			buffer.append("\"");
		}
		if(namelist_ != null){
			buffer.append(" ");
			buffer.append("namelist");
			buffer.append("=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getNamelist())));
			buffer.append("\"");
		}
		{
			int size = content_.size();
			for(int i = 0;i<size;++i){
				IVxmlFilledMixed value = (IVxmlFilledMixed)content_.get(i);
				value.makeTextAttribute(buffer);
			}
		}
		buffer.append(">");
		{
			int size = content_.size();
			for(int i = 0;i<size;++i){
				IVxmlFilledMixed value = (IVxmlFilledMixed)content_.get(i);
				value.makeTextElement(buffer);
			}
		}
		buffer.append("</");
		URelaxer.makeQName(prefix,"filled",buffer);
		buffer.append(">");
	}
	/**
	 * Same output as the StringBuffer version, sent to a Writer; any IOException from the writer
	 * or a child reaches the caller.
	 */
	public void makeTextElement(Writer buffer) throws IOException{
		String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
		buffer.write("<");
		URelaxer.makeQName(prefix,"filled",buffer);
		rNSContext_.makeNSMappings(buffer);
		if(mode_ != null){
			buffer.write(" ");
			buffer.write("mode");
			buffer.write("=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getMode())));
			buffer.write("\"");
		}
		if(namelist_ != null){
			buffer.write(" ");
			buffer.write("namelist");
			buffer.write("=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getNamelist())));
			buffer.write("\"");
		}
		{
			int size = content_.size();
			for(int i = 0;i<size;++i){
				IVxmlFilledMixed value = (IVxmlFilledMixed)content_.get(i);
				value.makeTextAttribute(buffer);
			}
		}
		buffer.write(">");
		{
			int size = content_.size();
			for(int i = 0;i<size;++i){
				IVxmlFilledMixed value = (IVxmlFilledMixed)content_.get(i);
				value.makeTextElement(buffer);
			}
		}
		buffer.write("</");
		URelaxer.makeQName(prefix,"filled",buffer);
		buffer.write(">");
	}
	/**
	 * Same output sent to a PrintWriter, which reports write errors through its own error flag
	 * rather than by throwing.
	 */
	public void makeTextElement(PrintWriter buffer){
		String prefix = rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
		buffer.print("<");
		URelaxer.makeQName(prefix,"filled",buffer);
		rNSContext_.makeNSMappings(buffer);
		if(mode_ != null){
			buffer.print(" ");
			buffer.print("mode");
			buffer.print("=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getMode())));
			buffer.print("\"");
		}
		if(namelist_ != null){
			buffer.print(" ");
			buffer.print("namelist");
			buffer.print("=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getNamelist())));
			buffer.print("\"");
		}
		{
			int size = content_.size();
			for(int i = 0;i<size;++i){
				IVxmlFilledMixed value = (IVxmlFilledMixed)content_.get(i);
				value.makeTextAttribute(buffer);
			}
		}
		buffer.print(">");
		{
			int size = content_.size();
			for(int i = 0;i<size;++i){
				IVxmlFilledMixed value = (IVxmlFilledMixed)content_.get(i);
				value.makeTextElement(buffer);
			}
		}
		buffer.print("</");
		URelaxer.makeQName(prefix,"filled",buffer);
		buffer.print(">");
	}
	/**
	 * This element adds no attributes to its parent's opening tag; the two overloads below do the
	 * same.
	 */
	public void makeTextAttribute(StringBuffer buffer){
	}
	public void makeTextAttribute(Writer buffer) throws IOException{
	}
	public void makeTextAttribute(PrintWriter buffer){
	}
	public String getModeAsString(){
		return URelaxer.getString(getMode());
	}
	public String getNamelistAsString(){
		return URelaxer.getString(getNamelist());
	}
	public void setModeByString(String string){
		setMode(string);
	}
	public void setNamelistByString(String string){
		setNamelist(string);
	}
	/**
	 * Falls back to Object.toString if any exception occurs while rendering the text.
	 */
	public String toString(){
		try{
			return makeTextDocument();
		}
		catch(Exception ex){
			return super.toString();
		}
	}
	/**
	 * Returns the visitor's answer, which tells it whether to go on into this node's children.
	 */
	public boolean enter(IRVisitor visitor){
		return visitor.enter(this);
	}
	public void leave(IRVisitor visitor){
		visitor.leave(this);
	}
	public IRNode rGetParentRNode(){
		return parentRNode_;
	}
	public void rSetParentRNode(IRNode parentRNode){
		parentRNode_ = parentRNode;
	}
	/**
	 * Copies the children into a fresh array, so changing the array does not change content_.
	 */
	public IRNode[] rGetRNodes(){
		List classNodes = new ArrayList();
		classNodes.addAll(content_);
		IRNode[] nodes = new IRNode[classNodes.size()];
		return (IRNode[])classNodes.toArray(nodes);
	}
	/**
	 * Checks the element's namespace and local name first. It then uses hungry matchers that pop
	 * each child they accept. For example, a filled element whose second child is of an unknown
	 * kind stops the loop with that child still on the stack, so the method returns false, while
	 * init on the same element would keep the first child and stop.
	 */
	public static boolean isMatch(org.w3c.dom.Element element){
		if(!URelaxer2.isTargetElement(element,"http://hil.t.u-tokyo.ac.jp/XML/2002/VXML","filled")){return false;}
		// Set inside the loop but not read afterwards; the result depends only on the stack check
		// below.
		boolean $match$ = false;
		RStack rStack = new RStack(element);
		if(RString.isMatch(rStack)){
			$match$ = true;
		}
		for(;;){
			if(VxmlSubmit.isMatchHungry(rStack)){
				$match$ = true;
			}
			else if(VxmlGoto.isMatchHungry(rStack)){
				$match$ = true;
			}
			else if(VxmlAudio.isMatchHungry(rStack)){
				$match$ = true;
			}
			else if(VxmlPrompt.isMatchHungry(rStack)){
				$match$ = true;
			}
			else if(VxmlScript.isMatchHungry(rStack)){
				$match$ = true;
			}
			else if(VxmlThrow.isMatchHungry(rStack)){
				$match$ = true;
			}
			else if(VxmlLog.isMatchHungry(rStack)){
				$match$ = true;
			}
			else if(VxmlNative.isMatchHungry(rStack)){
				$match$ = true;
			}
			else if(VxmlAssign.isMatchHungry(rStack)){
				$match$ = true;
			}
			else if(VxmlExit.isMatchHungry(rStack)){
				$match$ = true;
			}
			else if(VxmlReturn.isMatchHungry(rStack)){
				$match$ = true;
			}
			else if(VxmlVar.isMatchHungry(rStack)){
				$match$ = true;
			}
			else if(VxmlValue.isMatchHungry(rStack)){
				$match$ = true;
			}
			else if(VxmlClear.isMatchHungry(rStack)){
				$match$ = true;
			}
			else if(VxmlIf.isMatchHungry(rStack)){
				$match$ = true;
			}
			else if(VxmlEnumerate.isMatchHungry(rStack)){
				$match$ = true;
			}
			else if(VxmlDisconnect.isMatchHungry(rStack)){
				$match$ = true;
			}
			else if(VxmlReprompt.isMatchHungry(rStack)){
				$match$ = true;
			}
			else{
				break;
			}
		}
		// The element matches only when every child has been taken off the stack.
		if(!rStack.isEmptyElement()){
			return false;
		}
		return true;
	}
	public static boolean isMatch(RStack rStack){
		// Only peeks, so the caller's stack does not move; when nothing is left on the stack the
		// answer is false.
		org.w3c.dom.Element element = rStack.peekElement();
		if(element == null){
			return false;
		}
		return isMatch(element);
	}
	/**
	 * Unlike isMatch, pops the element when it matches, so a containing element's own matching
	 * loop moves on to the next child.
	 */
	public static boolean isMatchHungry(RStack rStack){
		org.w3c.dom.Element element = rStack.peekElement();
		if(element == null){
			return false;
		}
		if(isMatch(element)){
			rStack.popElement();
			return true;
		}
		return false;
	}
}
