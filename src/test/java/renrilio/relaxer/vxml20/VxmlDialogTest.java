/*
 * Round-trips the VoiceXML dialog elements filled and initial through File, Reader and DOM input
 * and compares the written text with the input string. FILLED and INITIAL each hold many child
 * element kinds with attributes, so any element or attribute the reader drops or reorders shows up
 * as a string mismatch. The other tests pin down isMatch: meta matches only with a content
 * attribute, and filled or initial are rejected when content several levels down is from another
 * namespace or not accepted.
 */
package renrilio.relaxer.vxml20;

import static org.junit.Assert.*;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VxmlDialogTest {
    /**
     * Shares the namespace URI with VxmlRuntimeTest so all vxml20 tests agree on it.
     */
    static final String NS = VxmlRuntimeTest.NS;
    /**
     * Inside if, elseif and else are empty marker elements followed by their branch's statements
     * as flat siblings, which is why the if object below has five child nodes.
     */
    static final String FILLED = "<filled xmlns=\"" + NS + "\" mode=\"all\" namelist=\"a b\">"
        + "<assign name=\"x\" expr=\"1\"></assign><if cond=\"x==1\"><log label=\"l\" expr=\"x\">one</log>"
        + "<elseif cond=\"x==2\"></elseif><prompt>two</prompt><else></else><goto next=\"#end\"></goto></if>"
        + "<script>var a = 1 &lt; 2;</script><submit next=\"s.cgi\" namelist=\"x\" method=\"post\"></submit>"
        + "<clear namelist=\"x\"></clear><var name=\"y\" expr=\"2\"></var><throw event=\"e\"></throw>"
        + "<return></return><exit></exit><reprompt></reprompt><disconnect></disconnect>"
        + "<native with=\"w\">n</native><audio src=\"a.wav\"></audio><value expr=\"x\"></value></filled>";
    /**
     * The grammar under link nests lexicon, meta, rule, one-of, item, ruleref, tag and token, and
     * noinput mixes text with a reprompt element, so mixed content is exercised deep in the tree.
     */
    static final String INITIAL = "<initial xmlns=\"" + NS + "\" name=\"i\"><prompt>Say a city<break></break></prompt>"
        + "<link next=\"#help\"><grammar mode=\"voice\" root=\"r\"><lexicon uri=\"l.pls\"></lexicon>"
        + "<meta name=\"n\" content=\"c\"></meta><rule id=\"r\" scope=\"public\"><one-of><item>help<tag>h</tag></item>"
        + "<item repeat=\"1-2\"><ruleref uri=\"#x\"></ruleref><token>t</token></item></one-of>"
        + "<example>help</example></rule></grammar></link><noinput count=\"1\">Sorry.<reprompt></reprompt></noinput>"
        + "<nomatch>Again.</nomatch><help>Say a city.</help><catch event=\"x\"><exit></exit></catch>"
        + "<error><exit></exit></error><property name=\"timeout\" value=\"5s\"></property></initial>";
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test public void filledReadsFromFileAndWritesBack() throws Exception {
        File file = folder.newFile("filled.xml");
        Files.write(file.toPath(), FILLED.getBytes(StandardCharsets.UTF_8));
        VxmlFilled filled = new VxmlFilled(file);
        assertEquals(FILLED, filled.makeTextDocument());
        assertEquals(FILLED, new VxmlFilled(filled.makeDocument()).makeTextDocument());
        // Content index 1 is the if element, since index 0 is assign; its five children are log,
        // elseif, prompt, else and goto.
        assertSame(VxmlIf.class, filled.getContent(1).getClass());
        assertEquals(5, filled.getContent(1).rGetRNodes().length);
    }

    @Test public void initialWritesBackAsTextAndDom() throws Exception {
        VxmlInitial initial = new VxmlInitial(new StringReader(INITIAL));
        assertEquals(INITIAL, initial.makeTextDocument());
        assertEquals(INITIAL, new VxmlInitial(initial.makeDocument()).makeTextDocument());
    }

    @Test public void metaNeedsContent() throws Exception {
        String meta = "<meta xmlns=\"" + NS + "\" name=\"author\" content=\"x\"></meta>";
        // VxmlMeta and VxmlMetaSrgs both read the same meta element and write it back unchanged.
        assertEquals(meta, new VxmlMeta(new StringReader(meta)).makeTextDocument());
        assertEquals(meta, new VxmlMetaSrgs(new StringReader(meta)).makeTextDocument());
        String noContent = "<meta xmlns=\"" + NS + "\" name=\"author\"/>";
        assertTrue(VxmlMeta.isMatch(VxmlSpeechTest.parse(meta).getDocumentElement()));
        // Without the content attribute neither class matches.
        assertFalse(VxmlMeta.isMatch(VxmlSpeechTest.parse(noContent).getDocumentElement()));
        assertFalse(VxmlMetaSrgs.isMatch(VxmlSpeechTest.parse(noContent).getDocumentElement()));
    }

    @Test public void isMatchRejectsForeignContent() throws Exception {
        assertTrue(VxmlFilled.isMatch(VxmlSpeechTest.parse(FILLED).getDocumentElement()));
        // An exit from another namespace must be rejected even though a valid exit comes before
        // it.
        assertFalse(VxmlFilled.isMatch(VxmlSpeechTest.parse(
            "<filled xmlns=\"" + NS + "\"><exit/><x:exit xmlns:x=\"urn:other\"/></filled>").getDocumentElement()));
        assertTrue(VxmlInitial.isMatch(VxmlSpeechTest.parse(INITIAL).getDocumentElement()));
        // Both rejected documents differ from a valid one only inside link, three or four levels
        // down, so isMatch must check nested content and not only the direct children of initial.
        assertFalse(VxmlInitial.isMatch(VxmlSpeechTest.parse(
            "<initial xmlns=\"" + NS + "\"><link><grammar/><prompt/></link></initial>").getDocumentElement()));
        assertFalse(VxmlInitial.isMatch(VxmlSpeechTest.parse(
            "<initial xmlns=\"" + NS + "\"><link><grammar><rule><one-of/></rule></grammar></link></initial>")
            .getDocumentElement()));
    }
}
