package renrilio.relaxer.vxml20;

/** VxmlObject - the &lt;object&gt; element, which IRVisitor names and this library does not read. */
public class VxmlObject {
}
