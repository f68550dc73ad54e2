package renrilio.relaxer.vxml20;

/** VxmlMedia - the &lt;media&gt; element, which IRVisitor names and this library does not read. */
public class VxmlMedia {
}
