/*
 * Runs as a no-argument callback that searches the add/edit binder's sections for a field named
 * captchaText that is also mandatory. If it finds one, it stores that field on the binder and
 * starts an image captcha fetch, with onComplete wrapped so that it runs through that fetch.
 * Otherwise onComplete runs at once, after a signed-out user is given a fresh empty
 * oldCaptchaField.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.response.TicketField;
import com.zoho.desk.asap.api.response.TicketSection;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import unnamed.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class CaptchaFetchAction extends Lambda implements Function0 {
    public final AddEditTicketBinder binder;
    public final Function0 onComplete;

    public CaptchaFetchAction(AddEditTicketBinder binder, Function0 callback) {
        super(0);
        this.binder = binder;
        this.onComplete = callback;
    }

    @Override
    public final Object invoke() {
        TicketSection captchaSection = null;
        Iterable sections = binder.sectionsList;
        if (sections != null) {
            Iterator it = sections.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                TicketSection section = (TicketSection) next;
                TicketField captchaField = null;
                for (TicketField ticketField : section.getFields()) {
                    // Both checks must pass, so an optional captchaText field starts no fetch. The
                    // null guard lets a section contain null field entries without failing.
                    if (Intrinsics.areEqual(ticketField != null ? ticketField.getFieldName() : null, "captchaText") && ticketField.isMandatory()) {
                        captchaField = ticketField;
                        break;
                    }
                }
                if (captchaField != null) {
                    binder.captchaField = captchaField;
                    binder.fetchImageCaptcha(new InvokeDelegateAction(onComplete));
                    captchaSection = section;
                    // Only the first matching section is used. The early return below then skips
                    // the direct onComplete call, so onComplete is reached only through the fetch.
                    break;
                }
            }
            if (captchaSection != null) {
                return Unit.INSTANCE;
            }
        }
        // This path also runs when sectionsList is null or no section matched.
        if (!binder.getPrefUtil().isUserSignedIn()) {
            binder.oldCaptchaField = new TicketField();
        }
        onComplete.invoke();
        return Unit.INSTANCE;
    }
}
