/*
 * Tests the speech markup classes, mainly VxmlProsody, against PROSODY, a document mixing many
 * child element kinds, with upper-case element names next to lower-case ones. It reads that text
 * from a File, a Reader and a DOM Document and requires the same text back from three writer
 * forms, then checks the DOM round trip and deep clone. A recording visitor walks the object tree,
 * and the order of visits is compared with a DOM walk of the same text. The last tests cover
 * isMatch and a tree built in code.
 */
package renrilio.relaxer.vxml20;

import static org.junit.Assert.*;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class VxmlSpeechTest {
    static final String NS = VxmlRuntimeTest.NS;
    /**
     * Top-level content runs from the text "Hello " through p, voice, VOICE and the rest down to
     * paragraph, 25 items in all, which the size check below relies on.
     */
    static final String PROSODY = "<prosody xmlns=\"" + NS + "\" rate=\"slow\">Hello "
        + "<p><s lang=\"ja\">a<break time=\"1s\"></break>b</s></p>"
        + "<voice gender=\"female\"><emphasis level=\"strong\">e</emphasis></voice>"
        + "<VOICE OPTIONAL=\"x\"><PITCH LEVEL=\"2\"><RATE SPEED=\"3\">r</RATE></PITCH></VOICE>"
        + "<phoneme ph=\"t\">t</phoneme><say-as type=\"date\">d</say-as><SILENCE MSEC=\"5\"></SILENCE>"
        + "<BOOKMARK MARK=\"m\"></BOOKMARK><REGWORD TXT=\"w\" PRON=\"p\"></REGWORD><value expr=\"v\"></value>"
        + "<mark name=\"n\"></mark><audio src=\"a.wav\">alt</audio><enumerate>en</enumerate><EMPH>em</EMPH>"
        + "<SPEECH>sp</SPEECH><SPELL>sl</SPELL><LANG ISO=\"en\">l</LANG><PRON SYM=\"s\">pr</PRON>"
        + "<PARTOFSP PART=\"n\">po</PARTOFSP><CONTEXT TYPE=\"t\">c</CONTEXT><VOLUME LEVEL=\"1\">vo</VOLUME>"
        + "<RESET P=\"x\"></RESET><emotion type=\"joy\">j</emotion><sentence>se</sentence>"
        + "<paragraph>pa</paragraph></prosody>";
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    static Document parse(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed so that getLocalName returns local names and the namespace
        // checks in isMatch see the VoiceXML namespace.
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new org.xml.sax.InputSource(new StringReader(xml)));
    }

    @Test public void prosodyReadsFromFileReaderAndDomAndWritesBack() throws Exception {
        File file = folder.newFile("prosody.xml");
        Files.write(file.toPath(), PROSODY.getBytes(StandardCharsets.UTF_8));
        // The same text from three sources: a File, a Reader and an already parsed DOM Document.
        VxmlProsody[] read = {new VxmlProsody(file), new VxmlProsody(new StringReader(PROSODY)),
                              new VxmlProsody(parse(PROSODY))};
        for (VxmlProsody prosody : read) {
            assertWritesAsText(PROSODY, prosody);
        }
        // Top-level count only: the text "Hello " plus 24 elements.
        assertEquals(25, read[0].sizeContent());
    }

    /** The StringBuffer, Writer and PrintWriter forms all write the expected text. */
    static void assertWritesAsText(String expected, VxmlProsody prosody) throws Exception {
        assertEquals(expected, prosody.makeTextDocument());
        StringWriter writer = new StringWriter();
        prosody.makeTextElement(writer);
        assertEquals(expected, writer.toString());
        StringWriter printed = new StringWriter();
        PrintWriter out = new PrintWriter(printed);
        prosody.makeTextElement(out);
        // Flushed so any buffered output reaches the StringWriter before the comparison.
        out.flush();
        assertEquals(expected, printed.toString());
    }

    @Test public void makeDocumentReadsBackTheSame() throws Exception {
        VxmlProsody prosody = new VxmlProsody(new StringReader(PROSODY));
        assertEquals(PROSODY, new VxmlProsody(prosody.makeDocument()).makeTextDocument());
    }

    @Test public void cloneIsDeep() throws Exception {
        VxmlProsody prosody = new VxmlProsody(new StringReader(PROSODY));
        VxmlProsody copy = (VxmlProsody)prosody.clone();
        // Content 1 is p, and its only child node is the s; changing the copy's s must leave the
        // original equal to PROSODY, so nested children are cloned and not shared.
        VxmlS s = (VxmlS)copy.getContent(1).rGetRNodes()[0];
        s.setLang("en");
        s.addContent("!");
        assertEquals(PROSODY, prosody.makeTextDocument());
        assertTrue(copy.makeTextDocument().contains("<s lang=\"en\">a<break time=\"1s\"></break>b!</s>"));
    }

    /** Walks a tree the way a caller does: enter, each child, leave; records what the visitor met. */
    static void walk(IRNode node, IRVisitor visitor) {
        ((IRVisitable)node).enter(visitor);
        for (IRNode child : node.rGetRNodes()) {
            // Each child must point back to the node that listed it, which checks parent links
            // across the whole tree.
            assertSame(node, child.rGetParentRNode());
            walk(child, visitor);
        }
        ((IRVisitable)node).leave(visitor);
    }

    /** Element local names and "#text" for each text item of mixed content, in document order. */
    static void names(Element element, List<String> names) {
        names.add(element.getLocalName());
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                names((Element)child, names);
            } else if (!element.getLocalName().matches("phoneme|say-as")) {
                names.add("#text");
            }
        }
    }

    @Test public void visitorMeetsEveryNodeOnceInDocumentOrder() throws Exception {
        List<Object> entered = new ArrayList<>();
        List<Object> left = new ArrayList<>();
        // A dynamic proxy records the first argument of each enter and leave call; enter answers
        // Boolean.TRUE so that a boolean return type gets a value, and leave answers null.
        IRVisitor visitor = (IRVisitor)Proxy.newProxyInstance(IRVisitor.class.getClassLoader(),
            new Class<?>[] {IRVisitor.class}, (proxy, method, args) -> {
                (method.getName().equals("enter") ? entered : left).add(args[0]);
                return method.getName().equals("enter") ? Boolean.TRUE : null;
            });
        VxmlProsody prosody = new VxmlProsody(new StringReader(PROSODY));
        walk(prosody, visitor);
        List<String> met = new ArrayList<>();
        IdentityHashMap<Object, Object> once = new IdentityHashMap<>();
        for (Object node : entered) {
            once.put(node, node);
            // An element is named by the tag at the start of its toString output: the regex keeps
            // what lies between '<' and the first space or '>', e.g. "<s lang=\"ja\">a..." gives
            // "s".
            met.add(node instanceof RString ? "#text" : node.toString().replaceAll("^<([^ >]+)[\\s\\S]*", "$1"));
        }
        List<String> expected = new ArrayList<>();
        names(parse(PROSODY).getDocumentElement(), expected);
        // Visit order must equal the DOM walk, no object may be entered twice (the IdentityHashMap
        // counts distinct objects), every enter has a leave, and the root is left last.
        assertEquals(expected, met);
        assertEquals(entered.size(), once.size());
        assertEquals(entered.size(), left.size());
        assertSame(prosody, left.get(left.size() - 1));
    }

    @Test public void isMatchChecksNamespaceAndContent() throws Exception {
        // s rejects a p child, and it rejects an s element from another namespace even when it
        // holds only text.
        assertFalse(VxmlS.isMatch(parse("<s xmlns=\"" + NS + "\"><p/></s>").getDocumentElement()));
        assertFalse(VxmlS.isMatch(parse("<s xmlns=\"urn:other\">a</s>").getDocumentElement()));
        // An unknown element nested inside voice makes the whole prosody fail, while text alone is
        // accepted.
        assertFalse(VxmlProsody.isMatch(parse("<prosody xmlns=\"" + NS + "\"><voice><x/></voice></prosody>")
            .getDocumentElement()));
        assertTrue(VxmlProsody.isMatch(parse("<prosody xmlns=\"" + NS + "\">only text</prosody>").getDocumentElement()));
        assertTrue(VxmlProsody.isMatch(parse(PROSODY).getDocumentElement()));
    }

    @Test public void treeBuiltInCodeDeclaresTheNamespaceOnce() throws Exception {
        // With no parsed source, the root declares the namespace itself, the added string is
        // escaped, the DOM Text node's content ("&c" after parsing) is written right after it, and
        // the nested prosody carries no second xmlns.
        VxmlS s = new VxmlS();
        s.setLang("ja");
        s.addContent("a < b");
        s.addContent(parse("<x>&amp;c</x>").getDocumentElement().getFirstChild());
        s.addContent(new VxmlProsody());
        assertEquals("<s xmlns=\"" + NS + "\" lang=\"ja\">a &lt; b&amp;c<prosody></prosody></s>",
                     s.makeTextDocument());
    }
}
