package unnamed;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/** The answer to a page's certificate problem: kind 0 goes on loading, 1 stops. */
public final class SslDecisionListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;
    public final int kind;

    public SslDecisionListener(SslErrorHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            handler.proceed();
        } else {
            handler.cancel();
        }
    }
}
