package renrilio.relaxer.vxml20;

/** VxmlParam - the &lt;param&gt; element, which IRVisitor names and this library does not read. */
public class VxmlParam {
}
