package renrilio.relaxer.vxml20;

/** VxmlSubdialog - the &lt;subdialog&gt; element, which IRVisitor names and this library does not read. */
public class VxmlSubdialog {
}
