/*
 * Checks how UWHTMLTextView turns HTML into styled text: collapsed whitespace, paragraph and list
 * line breaks, one bold span, one link span tied to the view, and one bullet span per list item.
 * The second test shows that plain setText is parsed as markup too, and that each call replaces
 * the earlier text.
 */
package com.syvinor.uwcore.ui.html;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.StyleSpan;

import com.syvinor.uwcore.providers.UWContextProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.LinkSpan;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UWHTMLTextViewTest {
    @Test
    public void rendersBoldLinkAndListItems() {
        Robolectric.setupContentProvider(UWContextProvider.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UWHTMLTextView view = new UWHTMLTextView(activity, null);

        view.setHtmlText("<p> Hello <b>world</b> <a href=\"https://example.com\">site</a> </p><ul><li>one</li><li>two</li></ul>");

        Spanned text = (Spanned) view.getText();
        // Spaces just inside the paragraph are dropped and it ends with two newlines; each list
        // item ends with one, and the list adds one more.
        assertEquals("Hello world site\n\none\ntwo\n\n", text.toString());
        StyleSpan[] bold = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals("world", text.subSequence(text.getSpanStart(bold[0]), text.getSpanEnd(bold[0])).toString());
        LinkSpan[] links = text.getSpans(0, text.length(), LinkSpan.class);
        assertEquals(1, links.length);
        assertEquals("https://example.com", links[0].b());
        assertEquals("site", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // The link span keeps a reference to the view it was rendered into.
        assertEquals(view, links[0].attachedView);
        BulletSpan[] bullets = text.getSpans(0, text.length(), BulletSpan.class);
        assertEquals(2, bullets.length);
        // "one" starts at index 18: the 16 characters of "Hello world site" plus two newlines; the
        // first bullet starts there.
        assertEquals(text.toString().indexOf("one"), text.getSpanStart(bullets[0]));
    }

    @Test
    public void plainSetTextParsesMarkupEachTime() {
        Robolectric.setupContentProvider(UWContextProvider.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UWHTMLTextView view = new UWHTMLTextView(activity, null);

        view.setText("<p>Hello <b>world</b></p>");

        // trim() drops the newlines the paragraph adds.
        assertEquals("Hello world", view.getText().toString().trim());
        Spanned text = (Spanned) view.getText();
        StyleSpan[] bold = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals("world", text.subSequence(text.getSpanStart(bold[0]), text.getSpanEnd(bold[0])).toString());

        view.setText("<p>Two</p>");

        // Only the second text remains, with nothing carried over from the first call.
        assertEquals("Two", view.getText().toString().trim());
    }
}
