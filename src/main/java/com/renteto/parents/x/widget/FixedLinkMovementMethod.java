/*
 * Wraps LinkMovementMethod's touch handling so that a text view with links reports a touch as
 * handled only when it lands on a clickable span. Other touches fall through to the view's parent,
 * such as a clickable list row. One shared instance, created on first request, is handed out.
 */
package com.renteto.parents.x.widget;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A LinkMovementMethod for text views inside clickable rows: a touch that hits no link is not
 * consumed, so the row still gets its click.
 */
public class FixedLinkMovementMethod extends LinkMovementMethod {
    private static FixedLinkMovementMethod instance;

    public static FixedLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new FixedLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Super runs first so link clicks still happen; only the returned value changes.
        boolean handled = super.onTouchEvent(widget, buffer, event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_DOWN) {
            // The touch point is turned into text layout coordinates: a tap at x 50 with 10 px of
            // left padding and no scroll lands at x 40.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int line = widget.getLayout().getLineForVertical(y);
            int offset = widget.getLayout().getOffsetForHorizontal(line, x);
            return buffer.getSpans(offset, offset, android.text.style.ClickableSpan.class).length > 0 && handled;
        }
        return handled;
    }
}
