package renrilio.relaxer.vxml20;

/** VxmlAllOf - the &lt;all-of&gt; element, which IRVisitor names and this library does not read. */
public class VxmlAllOf {
}
