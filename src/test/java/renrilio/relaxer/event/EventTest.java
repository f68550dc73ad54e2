/*
 * Checks parsing and text round trips for event classes: attribute values read as ints, optional
 * child elements that may be missing, and escaping of text content.
 */
package renrilio.relaxer.event;

import static org.junit.Assert.*;

import java.io.StringReader;

import org.junit.Test;
import org.w3c.dom.Element;

public class EventTest {
    static Element parse(String xml) throws Exception {
        return UJAXP.getDocument(new StringReader(xml), 0).getDocumentElement();
    }

    @Test public void inputParamReadsIntsAndNeedsBoth() throws Exception {
        // Attributes arrive as ints, and the self-closing input is written back with an explicit
        // end tag.
        EventINPUTPARAM param = new EventINPUTPARAM(new StringReader("<INPUTPARAM FRAMES=\"10\" MSEC=\"200\"/>"));
        assertEquals(10, param.getFRAMES());
        assertEquals(200, param.getMSEC());
        String text = "<INPUTPARAM FRAMES=\"10\" MSEC=\"200\"></INPUTPARAM>";
        assertEquals(text, param.makeTextDocument());
        // Rebuilding an object from makeDocument must reproduce the same text.
        assertEquals(text, new EventINPUTPARAM(param.makeDocument()).makeTextDocument());
        assertTrue(EventINPUTPARAM.isMatch(parse(text)));
        // Without MSEC the element no longer matches.
        assertFalse(EventINPUTPARAM.isMatch(parse("<INPUTPARAM FRAMES=\"10\"/>")));
    }

    @Test public void interpretedReadsOptionalChildren() throws Exception {
        EventInterpreted both = new EventInterpreted(new StringReader(
            "<interpreted>\n <text>yes</text>\n <script>x=1</script>\n</interpreted>"));
        assertEquals("yes", both.getText());
        assertEquals("x=1", both.getScript());
        String text = "<interpreted><text>yes</text><script>x=1</script></interpreted>";
        assertEquals(text, new EventInterpreted(both.makeDocument()).makeTextDocument());

        // A missing text child reads as null and is left out of the output.
        EventInterpreted scriptOnly = new EventInterpreted(parse("<interpreted><script>x=1</script></interpreted>"));
        assertNull(scriptOnly.getText());
        assertEquals("<interpreted><script>x=1</script></interpreted>", scriptOnly.makeTextDocument());
        // Children in the reverse order fail to match.
        assertFalse(EventInterpreted.isMatch(parse("<interpreted><script/><text/></interpreted>")));
    }

    @Test public void interpretedScriptEscapesText() throws Exception {
        // The entity is decoded on read, giving a < b, and escaped again on write.
        String text = "<script>a &lt; b</script>";
        EventInterpretedScript script = new EventInterpretedScript(parse(text));
        assertEquals("a < b", script.getContent());
        assertEquals(text, script.makeTextDocument());
    }
}
