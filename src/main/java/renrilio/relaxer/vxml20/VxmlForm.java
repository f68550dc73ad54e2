package renrilio.relaxer.vxml20;

/** VxmlForm - the &lt;form&gt; element, which IRVisitor names and this library does not read. */
public class VxmlForm {
}
