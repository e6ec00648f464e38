/*
 * A coroutine continuation that records the resumed result and flags resumption in the sign bit of
 * label. It then re-enters CertificateCleaner.p, passing itself as the continuation.
 */
package unnamed;

import java.io.IOException;

public final class ResumableCall extends pd1 {
    int label;
    Object savedRef0;
    long savedLong0;
    Object savedRef1;
    long savedLong1;
    Object result;

    public ResumableCall(md1<? super ResumableCall> continuation) {
        super((md1) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CertificateCleaner.p(null, null, 0L, this);
    }
}
