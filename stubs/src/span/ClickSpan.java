/*
 * Stand-in for the cut package span (a text helper library, not served): a clickable part of a
 * text; the subclass says what a tap on it does.
 */
package span;

import android.text.style.ClickableSpan;

public abstract class ClickSpan extends ClickableSpan {
}
