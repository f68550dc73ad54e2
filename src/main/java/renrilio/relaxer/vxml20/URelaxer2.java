package renrilio.relaxer.vxml20;

import org.w3c.dom.Element;

/**
 * URelaxer2 - namespace aware element tests.
 */
public class URelaxer2 {
    /** Whether the element has this namespace URI and local name. */
    public static boolean isTargetElement(Element element, String uri, String localName) {
        return uri.equals(element.getNamespaceURI()) && localName.equals(element.getLocalName()); }
}
