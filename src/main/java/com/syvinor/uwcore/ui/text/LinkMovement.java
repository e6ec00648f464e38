/*
 * A single shared LinkMovementMethod that, while a listener is set, catches the finger-up of a
 * tap, finds the character under it and hands the first link span there to the listener instead of
 * opening it. Spans are checked in turn: URLSpan, then LinkSpan, then EmbedClickSpan. Other touch
 * actions, a missing layout or a tap on no span fall back to the default behaviour. Every text
 * using the instance shares one listener, so the last one set receives all taps.
 */
package com.syvinor.uwcore.ui.text;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import unnamed.EmbedClickSpan;
import unnamed.LinkSpan;

/**
 * The shared movement method of the app's html texts: a tapped link goes to the listener, or opens
 * as usual while none is set.
 */
public class LinkMovement extends LinkMovementMethod {
    /**
     * Created on the first getInstance call.
     */
    public static LinkMovement instance;
    public LinkListener listener;

    public interface LinkListener {
        void onLinkClicked(TextView textView, View view, String url);
    }

    public static LinkMovement getInstance() {
        if (instance == null) {
            instance = new LinkMovement();
        }
        return instance;
    }

    /** Clears the listener while it is still the given one, so a screen drops only its own. */
    public void clearListener(Object owner) {
        // Compares by identity; a null owner never clears.
        if (owner != null && listener == owner) {
            listener = null;
        }
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Only the finger-up is taken over; down and move events keep the default handling.
        if (listener == null || event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event);
        }
        // Turns view coordinates into layout coordinates: a tap at x=120 with left padding 20 and
        // no scroll gives x=100.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return super.onTouchEvent(widget, buffer, event);
        }
        // The offset nearest x on the line under y; a tap past a line's end maps to its last
        // character.
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        URLSpan[] urlSpans = buffer.getSpans(offset, offset, URLSpan.class);
        if (urlSpans.length > 0) {
            // Returning true consumes the tap, so the platform does not open the URL as well.
            listener.onLinkClicked(widget, widget, urlSpans[0].getURL());
            return true;
        }
        LinkSpan[] linkSpans = buffer.getSpans(offset, offset, LinkSpan.class);
        if (linkSpans.length > 0) {
            listener.onLinkClicked(widget, widget, linkSpans[0].text);
            return true;
        }
        EmbedClickSpan[] embedSpans = buffer.getSpans(offset, offset, EmbedClickSpan.class);
        if (embedSpans.length > 0) {
            listener.onLinkClicked(widget, widget, embedSpans[0].url);
            return true;
        }
        // No known span under the tap, so default handling applies.
        return super.onTouchEvent(widget, buffer, event);
    }
}
