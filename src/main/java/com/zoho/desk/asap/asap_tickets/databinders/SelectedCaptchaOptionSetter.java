/*
 * Stores the chosen image captcha option string on the add/edit binder as
 * selectedImageCaptchaOption.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class SelectedCaptchaOptionSetter extends Lambda implements Function1 {
    public final AddEditTicketBinder binder;

    public SelectedCaptchaOptionSetter(AddEditTicketBinder addEditTicketBinder) {
        super(1);
        this.binder = addEditTicketBinder;
    }

    @Override
    public final Object invoke(Object option) {
        String imageCaptchaOption = (String) option;
        // A null option throws NullPointerException here, so this callback cannot store null as
        // the option.
        imageCaptchaOption.getClass();
        binder.selectedImageCaptchaOption = imageCaptchaOption;
        return Unit.INSTANCE;
    }
}
