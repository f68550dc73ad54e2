package renrilio.relaxer.event;

import org.w3c.dom.Element;

/**
 * RStack - the cursor of renrilio.relaxer.vxml20 over an element's children.
 */
public class RStack extends renrilio.relaxer.vxml20.RStack {
  public RStack(Element element) {
    super(element);
  }
}
