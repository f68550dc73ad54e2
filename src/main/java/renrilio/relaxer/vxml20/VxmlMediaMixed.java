package renrilio.relaxer.vxml20;

/** VxmlMediaMixed - the mixed content of a &lt;media&gt; element, which IRVisitor names and this library does not read. */
public class VxmlMediaMixed {
}
