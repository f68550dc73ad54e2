package renrilio.relaxer.vxml20;

/** VxmlField - the &lt;field&gt; element, which IRVisitor names and this library does not read. */
public class VxmlField {
}
