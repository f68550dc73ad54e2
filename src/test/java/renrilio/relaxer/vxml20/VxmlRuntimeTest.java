package renrilio.relaxer.vxml20;

import static org.junit.Assert.*;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class VxmlRuntimeTest {
    /**
     * Namespace URI that every vxml20 element in these tests carries; the other vxml20 tests reuse
     * it.
     */
    static final String NS = "http://hil.t.u-tokyo.ac.jp/XML/2002/VXML";
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Wraps the given markup in an s element in that namespace so each test writes only the inner
     * content.
     */
    static VxmlS s(String content) throws Exception {
        return new VxmlS(new StringReader("<s xmlns=\"" + NS + "\">" + content + "</s>"));
    }

    @Test public void mixedContentKeepsTextBetweenElements() throws Exception {
        // "a<break/>b" yields three items, text, element, text, and the empty break is written
        // back as a start and end tag pair.
        VxmlS s = s("a<break/>b");
        assertEquals(3, s.sizeContent());
        assertSame(RString.class, s.getContent(0).getClass());
        assertSame(VxmlBreak.class, s.getContent(1).getClass());
        assertSame(RString.class, s.getContent(2).getClass());
        assertEquals("<s xmlns=\"" + NS + "\">a<break></break>b</s>", s.makeTextDocument());
    }

    @Test public void textRunsJoinAcrossCdataAndComments() throws Exception {
        // The comment and processing instruction are dropped, the CDATA section becomes plain
        // text, and all text pieces merge into one RString; on output <, > and & are escaped but
        // the double quotes in text are not.
        VxmlS s = s("a<!--c--><![CDATA[<b> & ]]><?pi x?>\"c\"");
        assertEquals(1, s.sizeContent());
        assertEquals("<s xmlns=\"" + NS + "\">a&lt;b&gt; &amp; \"c\"</s>", s.makeTextDocument());
        // The single-quoted attribute is written in double quotes, so its embedded quote becomes
        // &quot; and & becomes &amp;.
        VxmlS quoted = new VxmlS(new StringReader("<s xmlns=\"" + NS + "\" lang='a\"&amp;'/>"));
        assertEquals("<s xmlns=\"" + NS + "\" lang=\"a&quot;&amp;\"></s>", quoted.makeTextDocument());
        // Newline, tab and carriage return must be written back as character references; written
        // raw, an XML parser would normalize them on the next read and the text would change.
        String spaced = "<s xmlns=\"" + NS + "\" lang=\"a&#10;b&#9;c\">x&#13;y</s>";
        assertEquals(spaced, new VxmlS(new StringReader(spaced)).makeTextDocument());
    }

    @Test public void prefixIsKeptAndDeclaredAtTheRootAndWhereItChanges() throws Exception {
        // Prefixed input stays prefixed, and xmlns:v is declared once on the root and not repeated
        // on children that use the same prefix.
        String text = "<v:s xmlns:v=\"" + NS + "\">a<v:break time=\"1s\"></v:break><v:voice><v:mark name=\"m\"></v:mark></v:voice></v:s>";
        VxmlS s = new VxmlS(new StringReader(text));
        assertEquals(text, s.makeTextDocument());
        Document document = s.makeDocument();
        Element root = document.getDocumentElement();
        // The DOM form must keep the same prefix and put the declaration only on the root.
        assertEquals("v", root.getPrefix());
        assertEquals(NS, root.getAttribute("xmlns:v"));
        Element child = (Element)root.getElementsByTagNameNS(NS, "voice").item(0);
        assertEquals("v", child.getPrefix());
        assertFalse(child.hasAttribute("xmlns:v"));
        assertEquals(text, new VxmlS(document).makeTextDocument());

        // Here the prefix changes partway down: prosody uses the default namespace and the inner s
        // switches to v, so a declaration must appear on the element where the change happens.
        String changed = "<prosody xmlns=\"" + NS + "\">a<v:s xmlns:v=\"" + NS + "\">b<v:break></v:break></v:s></prosody>";
        // The input self-closes break; the output writes a start and end tag pair.
        VxmlProsody prosody = new VxmlProsody(new StringReader(changed.replace("<v:break></v:break>", "<v:break/>")));
        VxmlSpeechTest.assertWritesAsText(changed, prosody);
        assertEquals(changed, new VxmlProsody(prosody.makeDocument()).makeTextDocument());
        String inner = "<v:s xmlns:v=\"" + NS + "\">b</v:s>";
        prosody = new VxmlProsody(new StringReader("<v:prosody xmlns:v=\"" + NS + "\">" + inner + "</v:prosody>"));
        // toString on a nested child writes it as a standalone element that declares the prefix it
        // uses.
        assertEquals(inner, prosody.getContent(0).toString());

        // Content 1 of s is the prefixed break; appended to a fresh unprefixed s it keeps its
        // prefix and, with no v declaration on its new parent, declares xmlns:v itself ahead of
        // its own attributes.
        VxmlS built = new VxmlS();
        built.addContent("x");
        built.addContent((IVxmlSMixed)s.getContent(1));
        assertEquals("<s xmlns=\"" + NS + "\">x<v:break xmlns:v=\"" + NS + "\" time=\"1s\"></v:break></s>",
                     built.makeTextDocument());
    }

    @Test public void setupReadsAFileAndAPath() throws Exception {
        String text = "<s xmlns=\"" + NS + "\" lang=\"ja\">a</s>";
        File file = folder.newFile("s.xml");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        assertEquals(text, new VxmlS(file).makeTextDocument());
        assertEquals(text, new VxmlS(file.getPath()).makeTextDocument());
        assertEquals(text, new VxmlS(file.toURI().toURL()).makeTextDocument());
        // A directory named with '#' and '%', characters with special meaning in URLs, must not
        // stop the file from loading.
        File odd = new File(folder.newFolder("a#1%"), "s.xml");
        Files.write(odd.toPath(), text.getBytes(StandardCharsets.UTF_8));
        assertEquals(text, new VxmlS(odd).makeTextDocument());
    }
}
