package renrilio.relaxer.pdoc;

import org.w3c.dom.Element;

/**
 * URelaxer - the helpers of renrilio.relaxer.vxml20, with boolean attributes.
 */
public class URelaxer extends renrilio.relaxer.vxml20.URelaxer {
  public static String getString(boolean value) {
    return String.valueOf(value);
  }

  /** The attribute as a Boolean, or null when the element has none. */
  public static Boolean getAttributePropertyAsBooleanObject(Element element, String name) {
    String value = getAttributePropertyAsString(element, name);
    return value == null ? null : Boolean.valueOf(value);
  }

  public static void setAttributePropertyByBoolean(Element element, String name, Boolean value) {
    element.setAttribute(name, value.toString());
  }
}
