package renrilio.relaxer.vxml20;

/** VxmlRecord - the &lt;record&gt; element, which IRVisitor names and this library does not read. */
public class VxmlRecord {
}
