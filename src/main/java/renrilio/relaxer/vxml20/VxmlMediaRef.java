package renrilio.relaxer.vxml20;

/** VxmlMediaRef - a reference to a &lt;media&gt; element, which IRVisitor names and this library does not read. */
public class VxmlMediaRef {
}
