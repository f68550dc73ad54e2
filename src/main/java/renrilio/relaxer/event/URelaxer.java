package renrilio.relaxer.event;

import org.w3c.dom.Element;

/**
 * URelaxer - the helpers of renrilio.relaxer.vxml20, with int attributes and
 * child elements that hold text.
 */
public class URelaxer extends renrilio.relaxer.vxml20.URelaxer {
	public static String getString( int value ){
		return String.valueOf( value );
	}

	public static int getAttributePropertyAsInt( Element element, String name ){
		return Integer.parseInt( element.getAttribute( name ) );
	}

	public static void setAttributePropertyByInt( Element element, String name, int value ){
		element.setAttribute( name, String.valueOf( value ) );
	}

	// When the next child element is <name>, takes it from the stack and
	// returns its text; else returns null and leaves the stack as it was.
	public static String getElementPropertyAsStringByStack( RStack stack, String name ){
		Element	child = stack.peekElement();
		if( child == null || ! isTargetElement( child, name ) ){
			return null;
		}
		stack.popElement();
		return getElementPropertyAsString( child );
	}

	// Appends a child element <name> holding the text.
	public static void setElementPropertyByString( Element element, String name, String text ){
		Element	child = element.getOwnerDocument().createElement( name );
		setElementPropertyByString( child, text );
		element.appendChild( child );
	}
}
