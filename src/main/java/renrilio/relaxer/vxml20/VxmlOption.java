package renrilio.relaxer.vxml20;

/** VxmlOption - the &lt;option&gt; element, which IRVisitor names and this library does not read. */
public class VxmlOption {
}
