/*
 * Reads pdoc XML into objects, writes it back and compares the result with a fixed string. PdocAdd
 * is loaded from a File, a stream and a DOM element, and every path must produce ADD exactly. The
 * tests also check that clone copies children, that PdocNext and PdocScript unescape text on input
 * and escape it on output, and that PdocAdd.isMatch accepts an add element only when it has at
 * least one child and every child is a known element kind.
 */
package renrilio.relaxer.pdoc;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

public class PdocTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Expected compact output: empty elements are written as a start and end tag pair with no
     * whitespace between tags, so every round trip below is compared against this exact string.
     */
    static final String ADD = "<add cond=\"c\"><voice>こんにちは</voice><break></break>"
        + "<audio bargein=\"false\">a.wav</audio><native with=\"face\">smile</native>"
        + "<log>ok</log><grammarout>g</grammarout></add>";
    /**
     * ADD with a newline and two spaces between tags and break self-closed, e.g. "<add
     * cond=\"c\">\n  <voice>"; the reader must drop that whitespace and treat <break/> like
     * <break></break>, since the output must still equal ADD.
     */
    static final String SPACED = ADD.replace("><", ">\n  <").replace("<break>\n  </break>", "<break/>");

    /**
     * Encodes as UTF-8 because ADD holds non-ASCII text that must survive the byte round trip.
     */
    static Element parse(String xml) throws Exception {
        return UJAXP.getDocument(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), 0)
            .getDocumentElement();
    }

    @Test public void addReadsFromFileAndStreamAndWritesBack() throws Exception {
        // A file name containing '#' must still load.
        File file = folder.newFile("add#1.xml");
        Files.write(file.toPath(), SPACED.getBytes(StandardCharsets.UTF_8));
        PdocAdd add = new PdocAdd(file);
        PdocAdd streamed = new PdocAdd(new ByteArrayInputStream(SPACED.getBytes(StandardCharsets.UTF_8)));
        Class<?>[] classes = {PdocVoice.class, PdocBreak.class, PdocAudio.class, PdocNative.class,
                              PdocLog.class, PdocGrammarout.class};
        // Six items, one per element kind, in document order; the whitespace between SPACED's tags
        // must not add text items.
        assertEquals(classes.length, add.sizeContent());
        for (int i = 0; i < classes.length; ++i) {
            assertSame(classes[i], add.getContent(i).getClass());
        }
        assertEquals(ADD, add.makeTextDocument());
        assertEquals(ADD, streamed.makeTextDocument());
        StringWriter writer = new StringWriter();
        // Both the Writer and PrintWriter overloads of makeTextElement must give the same text;
        // the PrintWriter is flushed so nothing stays buffered before the comparison.
        add.makeTextElement(writer);
        assertEquals(ADD, writer.toString());
        StringWriter printed = new StringWriter();
        PrintWriter out = new PrintWriter(printed);
        add.makeTextElement(out);
        out.flush();
        assertEquals(ADD, printed.toString());
        // DOM round trip: makeDocument, then the Document constructor, must give back the same
        // text.
        assertEquals(ADD, new PdocAdd(add.makeDocument()).makeTextDocument());
    }

    @Test public void cloneIsDeep() throws Exception {
        PdocAdd add = new PdocAdd(parse(ADD));
        PdocAdd copy = (PdocAdd)add.clone();
        // Changing the copy's attribute and its first child must leave the original equal to ADD,
        // so children are copied rather than shared.
        copy.setCond("d");
        copy.getContent(0).setContent("bye");
        assertEquals(ADD, add.makeTextDocument());
        assertTrue(copy.makeTextDocument().startsWith("<add cond=\"d\"><voice>bye</voice>"));
    }

    @Test public void nextAndScriptEscapeText() throws Exception {
        String next = "<next cond=\"c\">n</next>";
        assertEquals(next, new PdocNext(parse(next)).makeTextDocument());
        // The &lt; and &amp; entities are decoded by getContent and escaped again on output, so
        // raw < and && survive both the text and the DOM round trip.
        String script = "<script cond=\"c\" with=\"w\">x = a &lt; b &amp;&amp; c</script>";
        PdocScript read = new PdocScript(parse(script));
        assertEquals("x = a < b && c", read.getContent());
        assertEquals(script, read.makeTextDocument());
        assertEquals(script, new PdocScript(read.makeDocument()).makeTextDocument());
    }

    @Test public void addMatchesOnlyKnownNonEmptyContent() throws Exception {
        // Matches even though whitespace text sits between the children.
        assertTrue(PdocAdd.isMatch(parse(SPACED)));
        // Rejected: no children, only an unknown child, or an unknown child after a valid one, so
        // every child is checked and not just the first.
        assertFalse(PdocAdd.isMatch(parse("<add/>")));
        assertFalse(PdocAdd.isMatch(parse("<add><bogus/></add>")));
        assertFalse(PdocAdd.isMatch(parse("<add><log>x</log><bogus/></add>")));
    }
}
