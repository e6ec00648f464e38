/*
 * Maps each touch on a TextView to a text offset and looks for a LinkTargetSpan there. While the
 * finger is down or moving on a link, applyHighlight puts a background span and a selection over
 * it, and a release on a link passes its target to the listener's openUrl. The highlighted flag
 * and the stored range tie applyHighlight to clearHighlight, which is called on release, on cancel
 * and on moving off a link.
 */
package unnamed;

import android.graphics.RectF;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Highlights a link span while it is pressed and reports the link's URL to the listener on
 * release.
 */
public final class LinkHighlightMovement extends LinkMovementMethod {

    /**
     * Created on the first getInstance call; the check-then-create has no locking.
     */
    public static LinkHighlightMovement instance;

    public final RectF bounds = new RectF();

    public LinkClickListener listener;

    /**
     * True while a highlight span is on the buffer; the two range fields let clearHighlight find
     * that span later.
     */
    public boolean highlighted = false;
    public int highlightStart = 0;
    public int highlightEnd = 0;

    public static LinkHighlightMovement getInstance() {
        if (instance == null) instance = new LinkHighlightMovement();
        return instance;
    }

    @Override
    public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        /*
         * bounds/off will hold the calculated region of where we
         * clicked on a link.
         */
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Converts to layout coordinates: for example, a tap 10px past the start padding in a view
        // scrolled by 30 gives x = 40.
        x -= widget.getTotalPaddingStart();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // getOffsetForHorizontal snaps to the nearest offset even beyond a line's text, so the
        // line's box is checked first, and a tap in the blank space beside a short line finds no
        // link.
        bounds.left = layout.getLineLeft(line);
        bounds.top = layout.getLineTop(line);
        bounds.right = layout.getLineRight(line);
        bounds.bottom = layout.getLineBottom(line);

        LinkTargetSpan link = null;
        /*
         * here we check to see if we actually clicked
         * on a link.
         */
        if (bounds.contains(x, y)) {
            LinkTargetSpan[] links = buffer.getSpans(off, off, LinkTargetSpan.class);
            if (links.length > 0)
                link = links[0];
        }

        int start = buffer.getSpanStart(link);
        int end = buffer.getSpanEnd(link);

        int action = event.getAction();

        // UP and DOWN consume the event, MOVE and CANCEL return false, and any other action goes
        // to the parent class.
        switch (action) {
            case MotionEvent.ACTION_UP:
                if (link != null) {
                    buffer.subSequence(start, end - start + start);
                    if (listener != null)
                        listener.openUrl(link.b());
                }
                clearHighlight(widget, buffer);
                return true;
            case MotionEvent.ACTION_DOWN:
                if (link != null)
                    applyHighlight(widget, buffer, start, end);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (link != null)
                    applyHighlight(widget, buffer, start, end);
                else
                    clearHighlight(widget, buffer);
                break;
            case MotionEvent.ACTION_CANCEL:
                clearHighlight(widget, buffer);
                break;
            default:
                return super.onTouchEvent(widget, buffer, event);
        }
        return false;
    }

    public final void applyHighlight(TextView widget, Spannable buffer, int start, int end) {
        // Only the first call of a press adds a span, so repeated MOVE events don't stack spans.
        if (highlighted) return;

        highlighted = true;
        highlightStart = start;
        highlightEnd = end;

        buffer.setSpan(
                new BackgroundColorSpan(widget.getHighlightColor()),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
        );
        widget.invalidate();

        Selection.setSelection(buffer, start, end);
    }

    public final void clearHighlight(TextView widget, Spannable buffer) {
        // Removes every background span that overlaps the stored range, not only the one
        // applyHighlight added.
        BackgroundColorSpan[] spans = buffer.getSpans(
                highlightStart,
                highlightEnd,
                BackgroundColorSpan.class
        );
        for (BackgroundColorSpan span : spans)
            buffer.removeSpan(span);
        widget.invalidate();

        Selection.removeSelection(buffer);
        highlighted = false;
    }

}
