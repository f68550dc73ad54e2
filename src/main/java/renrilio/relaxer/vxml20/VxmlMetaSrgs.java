/*
 * Holds a meta element, in the namespace named in the field initializer, as one of the choices
 * allowed inside a grammar, storing its name, content and http-equiv attributes. Building starts
 * from a constructor or setup overload. Sources such as a file, URI, URL, stream or reader are
 * parsed into a Document, and its root reaches init, which reads the attributes. makeElement
 * writes the object into a DOM tree and the makeTextElement overloads write it as text. The static
 * isMatch methods check an element before it is built, and the per-instance namespace context
 * links reading to writing.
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

public class VxmlMetaSrgs implements Serializable,Cloneable,IRNSContainer,IRVisitable,IRNode, IVxmlGrammarChoice {
  /**
   * Per-node namespace context: init fills it from the parsed element, and both DOM and text
   * output take their prefix and mappings from it, so swapping it with rSetRNSContext alters the
   * written form.
   */
  private RNSContext rNSContext_=new RNSContext(this, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
  
  private String       name_;
  private String       content_;
  private String       httpEquiv_;
  private IRNode parentRNode_;
  
  public VxmlMetaSrgs() {
    // An empty string rather than null here means a new instance still emits a content attribute,
    // the one attribute isMatch insists on.
    content_="";
  }
  
  public VxmlMetaSrgs(VxmlMetaSrgs source ){
    setup( source );
  }
  
  public VxmlMetaSrgs(RStack stack ){
    setup( stack );
  }
  
  public VxmlMetaSrgs(Document doc ){
    setup( doc.getDocumentElement() );
  }
  
  public VxmlMetaSrgs(Element element ){
    setup( element );
  }
  
  public VxmlMetaSrgs(File file )
    throws
    java.io.IOException,
    org.xml.sax.SAXException,
    javax.xml.parsers.ParserConfigurationException
  {
    setup(file);
  }
  
  public VxmlMetaSrgs(String uri )
    throws
    java.io.IOException,
    org.xml.sax.SAXException,
    javax.xml.parsers.ParserConfigurationException
  {
    setup(uri);
  }
  
  public VxmlMetaSrgs(URL url )
    throws
    java.io.IOException,
    org.xml.sax.SAXException,
    javax.xml.parsers.ParserConfigurationException
  {
    setup(url);
  }
  
  public VxmlMetaSrgs(InputStream in )
    throws
    java.io.IOException,
    org.xml.sax.SAXException,
    javax.xml.parsers.ParserConfigurationException
  {
    setup(in);
  }
  
  public VxmlMetaSrgs(InputSource is )
    throws
    java.io.IOException,
    org.xml.sax.SAXException,
    javax.xml.parsers.ParserConfigurationException
  {
    setup(is);
  }
  
  public VxmlMetaSrgs(Reader reader )
    throws
    java.io.IOException,
    org.xml.sax.SAXException,
    javax.xml.parsers.ParserConfigurationException
  {
    setup(reader);
  }
  
  /**
   * Takes over just the three attribute strings; the copy keeps its own fresh namespace context
   * and has no parent, which is what clone returns.
   */
  public void setup(VxmlMetaSrgs source ){
    name_=source.name_;
    content_=source.content_;
    httpEquiv_=source.httpEquiv_;
  }
  
  public void setup(Document doc ){
    setup( doc.getDocumentElement() );
  }
  
  public void setup(Element element ){
    init(element);
  }
  
  public void setup(RStack stack){
    // The element is popped and so removed from the caller's stack, with no check of its name; a
    // caller can test it first with isMatch(RStack).
    Element element=stack.popElement();
    init(element);
  }
  private void init(Element element){
    // Declarations are recorded before the attributes are read so that writing this node later can
    // repeat them.
    rNSContext_.declareNamespace(element);
    name_ = URelaxer.getAttributePropertyAsString(element, "name");
    content_ = URelaxer.getAttributePropertyAsString(element, "content");
    httpEquiv_ = URelaxer.getAttributePropertyAsString(element, "http-equiv");

  }
  
  public Object clone(){
    return new VxmlMetaSrgs(this);
  }
  
  /**
   *元になるDom木と、その上のDocument要素を引数に格納すれば、そこに生成要素を追加出力する。
   */
  public void makeElement(Node parent) {
    Document doc=null;
    // getOwnerDocument yields null for a Document node under DOM, so a Document parent is used
    // directly as the factory; makeDocument relies on this when it passes an empty document.
    if (parent instanceof Document) {
      doc = (Document) parent;
    } else {
      doc = parent.getOwnerDocument();
    }
    Element element = doc.createElementNS("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML",  "meta" );
    rNSContext_.setupNamespace(element);
    // Null values are skipped, but an empty string still produces an attribute.
    if (name_ != null) {
      URelaxer.setAttributePropertyByString(element, "name", name_);
    }
    if (content_ != null) {
      URelaxer.setAttributePropertyByString(element, "content", content_);
    }
    if (httpEquiv_ != null) {
      URelaxer.setAttributePropertyByString(element, "http-equiv", httpEquiv_);
    }
    parent.appendChild( element );
  }
  
  public void setup(File file )
    throws
    java.io.IOException,
    org.xml.sax.SAXException,
    javax.xml.parsers.ParserConfigurationException
  {
    // Converting through toURI produces an escaped file URL before it is parsed.
    setup(file.toURI().toURL());
  }
  
  public void setup(String uri )
    throws
    java.io.IOException,
    org.xml.sax.SAXException,
    javax.xml.parsers.ParserConfigurationException
  {
    // The namespace-aware flag makes the parsed root carry its DOM namespace URI.
    setup( UJAXP.getDocument(uri,UJAXP.FLAG_NAMESPACE_AWARE) );
  }
  
  public void setup(URL url )
    throws
    java.io.IOException,
    org.xml.sax.SAXException,
    javax.xml.parsers.ParserConfigurationException
  {
    setup( UJAXP.getDocument(url,UJAXP.FLAG_NAMESPACE_AWARE) );
  }
  
  public void setup(InputStream in )
    throws
    java.io.IOException,
    org.xml.sax.SAXException,
    javax.xml.parsers.ParserConfigurationException
  {
    setup( UJAXP.getDocument(in,UJAXP.FLAG_NAMESPACE_AWARE) );
  }
  
  public void setup(InputSource is )
    throws
    java.io.IOException,
    org.xml.sax.SAXException,
    javax.xml.parsers.ParserConfigurationException
  {
    setup( UJAXP.getDocument(is,UJAXP.FLAG_NAMESPACE_AWARE) );
  }
  
  public void setup(Reader reader )
    throws
    java.io.IOException,
    org.xml.sax.SAXException,
    javax.xml.parsers.ParserConfigurationException
  {
    setup( UJAXP.getDocument(reader,UJAXP.FLAG_NAMESPACE_AWARE) );
  }
  
  public Document makeDocument() throws ParserConfigurationException {
    Document doc=UJAXP.makeDocument();
    makeElement(doc);
    return doc;
  }

  /***
   *   rootノードのための名前空間宣言コンテキストを返す。
   **/
  public RNSContext rGetRNSContext() {
     return rNSContext_;
  }

  /***
   *   rootノードのための名前空間宣言コンテキストを設定する。
   **/
  public void rSetRNSContext(RNSContext rNSContext) {
     rNSContext_=rNSContext;
  }
  public  String getName() {
      return name_;
  }
  public void  setName(String name) {
      name_ = name;
  }
  public  String getContent() {
      return content_;
  }
  public void  setContent(String content) {
      content_ = content;
  }
  public  String getHttpEquiv() {
      return httpEquiv_;
  }
  public void  setHttpEquiv(String httpEquiv) {
      httpEquiv_ = httpEquiv;
  }
  
  public String makeTextDocument() {
    StringBuffer buffer=new StringBuffer();
    // The old parent is restored in finally, so an exception during output does not detach the
    // node from its tree.
    IRNode parentRNode = parentRNode_;
    parentRNode_ = null;		// the top of a document declares its namespace
    try { makeTextElement(buffer); } finally { parentRNode_ = parentRNode; }
    return new String(buffer);
  }

  /**
   * Emits the start tag (qualified name plus namespace mappings), the attributes in the order
   * name, content, http-equiv, and the matching end tag at once, so no child content is ever
   * written. For example, if only httpEquiv is non-null, a single http-equiv attribute is written.
   * The Writer and PrintWriter forms repeat this text and need the same edits.
   */
  public void makeTextElement(StringBuffer buffer) {
    String prefix=rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
      buffer.append( "<" );
      URelaxer.makeQName(prefix,"meta",buffer);
      rNSContext_.makeNSMappings(buffer);
      if (name_ != null) {
          buffer.append( " " );
          buffer.append("name");
          buffer.append("=\"");
          buffer.append(URelaxer.escapeAttrQuot( URelaxer.getString( getName() )));
          buffer.append("\"");
      }
      if (content_ != null) {
          buffer.append( " " );
          buffer.append("content");
          buffer.append("=\"");
          buffer.append(URelaxer.escapeAttrQuot( URelaxer.getString( getContent() )));
          buffer.append("\"");
      }
      if (httpEquiv_ != null) {
          buffer.append( " " );
          buffer.append("http-equiv");
          buffer.append("=\"");
          buffer.append(URelaxer.escapeAttrQuot( URelaxer.getString( getHttpEquiv() )));
          buffer.append("\"");
      }
    buffer.append(">");
      buffer.append( "</" );
      URelaxer.makeQName(prefix,"meta",buffer);
      buffer.append(">");
  }
  
  /**
   * Identical text to the StringBuffer version; an IOException from the Writer propagates to the
   * caller.
   */
  public void makeTextElement(Writer buffer) throws IOException {
    String prefix=rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
      buffer.write( "<" );
      URelaxer.makeQName(prefix,"meta",buffer);
      rNSContext_.makeNSMappings(buffer);
      if (name_ != null) {
          buffer.write( " " );
          buffer.write("name");
          buffer.write("=\"");
          buffer.write(URelaxer.escapeAttrQuot( URelaxer.getString( getName() )));
          buffer.write("\"");
      }
      if (content_ != null) {
          buffer.write( " " );
          buffer.write("content");
          buffer.write("=\"");
          buffer.write(URelaxer.escapeAttrQuot( URelaxer.getString( getContent() )));
          buffer.write("\"");
      }
      if (httpEquiv_ != null) {
          buffer.write( " " );
          buffer.write("http-equiv");
          buffer.write("=\"");
          buffer.write(URelaxer.escapeAttrQuot( URelaxer.getString( getHttpEquiv() )));
          buffer.write("\"");
      }
    buffer.write(">");
      buffer.write( "</" );
      URelaxer.makeQName(prefix,"meta",buffer);
      buffer.write(">");
  }

  /**
   * Identical text once more; PrintWriter hides write failures, which the caller must detect with
   * checkError.
   */
  public void makeTextElement(PrintWriter buffer) {
    String prefix=rNSContext_.getPrefixByUri("http://hil.t.u-tokyo.ac.jp/XML/2002/VXML");
      buffer.print( "<" );
      URelaxer.makeQName(prefix,"meta",buffer);
      rNSContext_.makeNSMappings(buffer);
      if (name_ != null) {
          buffer.print( " " );
          buffer.print("name");
          buffer.print("=\"");
          buffer.print(URelaxer.escapeAttrQuot( URelaxer.getString( getName() )));
          buffer.print("\"");
      }
      if (content_ != null) {
          buffer.print( " " );
          buffer.print("content");
          buffer.print("=\"");
          buffer.print(URelaxer.escapeAttrQuot( URelaxer.getString( getContent() )));
          buffer.print("\"");
      }
      if (httpEquiv_ != null) {
          buffer.print( " " );
          buffer.print("http-equiv");
          buffer.print("=\"");
          buffer.print(URelaxer.escapeAttrQuot( URelaxer.getString( getHttpEquiv() )));
          buffer.print("\"");
      }
    buffer.print(">");
      buffer.print( "</" );
      URelaxer.makeQName(prefix,"meta",buffer);
      buffer.print(">");
  }

  public void makeTextAttribute(StringBuffer buffer) {
  }
  
  public void makeTextAttribute(Writer buffer) throws IOException {
  }
  
  public void makeTextAttribute(PrintWriter buffer) {
  }
  
  public String getNameAsString() {
      return URelaxer.getString( getName() );
  }
  public String getContentAsString() {
      return URelaxer.getString( getContent() );
  }
  public String getHttpEquivAsString() {
      return URelaxer.getString( getHttpEquiv() );
  }
  public void setNameByString(String string) {
      setName(  string );
  }
  public void setContentByString(String string) {
      setContent(  string );
  }
  public void setHttpEquivByString(String string) {
      setHttpEquiv(  string );
  }
  
  /**
   * Falls back to Object's default text if rendering throws any Exception.
   */
  public String toString() {
    try {
      return makeTextDocument();
    } catch (Exception ex) {
      return super.toString();
    }
  }
  
  public boolean enter(IRVisitor visitor) {
    return visitor.enter( this );
  }
  
  public void leave(IRVisitor visitor) {
    visitor.leave( this );
  }
  
  public IRNode rGetParentRNode() {
    return parentRNode_;
  }
  
  public void rSetParentRNode(IRNode parentRNode) {
    parentRNode_=parentRNode;
  }
  
  /**
   * このノードの子ノード（Relaxerデータノードのみ）を列挙する。
   */
  public IRNode[] rGetRNodes(){
    // Nothing is added to the list, so a zero-length array is always returned.
    List classNodes=new ArrayList();
     IRNode[] nodes
       =new IRNode[classNodes.size()];
     return (IRNode[])classNodes.toArray(nodes);
  }

  /**
   * Tests whether an element can be read as this class: the meta namespace and local-name check
   * must pass, a content attribute must be present, and the element must then report empty. An
   * element without content returns false at the second step.
   */
  public static boolean isMatch(Element element){
    if( !URelaxer2.isTargetElement(
      element, "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML",  "meta" ) ){
       return false;
     }
    RStack target=new RStack(element);
boolean $match$=false;
    if (! URelaxer.hasAttributeHungry( target,  "content")
     ) { return false; } $match$=true;
    if( !target.isEmptyElement() ){
      return false;
    }
    return true;
  }
  
  /**
   * Only peeks, leaving the stack untouched; an empty stack gives false.
   */
  public static boolean isMatch(RStack stack ){
    Element element=stack.peekElement();
    if( element==null ){
      return false;
    }
    return isMatch( element );
  }
  /**
   * On a match the element is popped, advancing the caller's stack; otherwise the stack stays as
   * it was.
   */
  static public boolean isMatchHungry(RStack stack ){
    Element element=stack.peekElement();
    if( element==null ){
      return false;
    }
    if( isMatch( element ) ){
      stack.popElement();
      return true;
    }
    return false;
  }
  
}
