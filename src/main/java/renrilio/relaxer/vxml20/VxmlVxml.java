package renrilio.relaxer.vxml20;

/** VxmlVxml - the &lt;vxml&gt; element, which IRVisitor names and this library does not read. */
public class VxmlVxml {
}
