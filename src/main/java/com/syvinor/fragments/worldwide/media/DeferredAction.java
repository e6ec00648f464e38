package com.syvinor.fragments.worldwide.media;

import unnamed.DeepLink;
import unnamed.MainActivity;

/**
 * A link that reached the media parent, handed on to the app's link handler once the pages are
 * set up, so that the page it names can take it.
 */
public final class DeferredAction implements Runnable {
    public final DeepLink link;
    public final int kind;

    public DeferredAction(DeepLink link, int kind) {
        this.link = link;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (link.processed || link.data == null) {
            return;
        }
        link.processed = true;
        MainActivity.getInstance().handleDeepLink(link.data);
    }
}
