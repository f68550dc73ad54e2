package renrilio.relaxer.vxml20;

/** VxmlBlock - the &lt;block&gt; element, which IRVisitor names and this library does not read. */
public class VxmlBlock {
}
