package unnamed;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/** The list tags Html leaves out in its legacy mode: each list item starts a new bulleted line. */
public final class CustomTagHandler implements Html.TagHandler {
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (opening && tag.equalsIgnoreCase("li")) {
            if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                output.append('\n');
            }
            output.append("\u2022 ");
        }
    }
}
