package renrilio.relaxer.vxml20;

/** VxmlAlias - the &lt;alias&gt; element, which IRVisitor names and this library does not read. */
public class VxmlAlias {
}
