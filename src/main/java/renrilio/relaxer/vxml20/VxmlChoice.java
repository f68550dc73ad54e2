package renrilio.relaxer.vxml20;

/** VxmlChoice - the &lt;choice&gt; element, which IRVisitor names and this library does not read. */
public class VxmlChoice {
}
