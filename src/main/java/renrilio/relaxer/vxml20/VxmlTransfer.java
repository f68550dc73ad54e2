package renrilio.relaxer.vxml20;

/** VxmlTransfer - the &lt;transfer&gt; element, which IRVisitor names and this library does not read. */
public class VxmlTransfer {
}
