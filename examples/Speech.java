import java.io.File;

import renrilio.relaxer.vxml20.IVxmlProsodyMixed;
import renrilio.relaxer.vxml20.VxmlProsody;

/**
 * Reads the prosody document named on the command line, prints the class of
 * each of its content items, one a line, then the XML text it writes back.
 */
public class Speech {
    public static void main(String[] args) throws Exception {
        VxmlProsody prosody = new VxmlProsody(new File(args[0]));
        IVxmlProsodyMixed[] content = prosody.getContent();
        for (int i = 0; i < content.length; ++i) {
            System.out.println(content[i].getClass().getSimpleName()); }
        System.out.println(prosody.makeTextDocument()); }
}
