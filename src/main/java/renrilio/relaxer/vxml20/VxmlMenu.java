package renrilio.relaxer.vxml20;

/** VxmlMenu - the &lt;menu&gt; element, which IRVisitor names and this library does not read. */
public class VxmlMenu {
}
