/*
 * Opens activated hyperlinks in a StyledHtmlPane by passing the link's description, its href text,
 * to SwingUtils.openUrl; entered and exited events are ignored.
 */
package app.swing;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import app.swing2.SwingUtils;

class HyperlinkOpenListener
        implements HyperlinkListener {
    final StyledHtmlPane pane;

    HyperlinkOpenListener(StyledHtmlPane pane) {
        this.pane = pane;
    }

    @Override
    public void hyperlinkUpdate(HyperlinkEvent e) {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            SwingUtils.openUrl(e.getDescription());
        }
    }
}
