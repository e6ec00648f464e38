/*
 * Asks the portal for an audio captcha for ticket forms. After APIRequest.run merges the options,
 * the call is enqueued with an AudioCaptchaResponseHandler that holds this request.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class AudioCaptchaRequest extends APIRequest {
    public final ZDPortalCallback.AudioCaptchaCallback captchaCallback;

    public AudioCaptchaRequest(TicketAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.AudioCaptchaCallback viewCallback, ZDPortalCallback.AudioCaptchaCallback captchaCallback) {
        super(repository, params, viewCallback);
        this.captchaCallback = captchaCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (this.exception != null) {
            return;
        }

        // Unlike the other requests here, only optionsMap is passed; appendUrl is not sent with
        // this call.
        DeskBaseAPIRepository.networkInterface.generateAudioCaptcha(optionsMap).enqueue(new AudioCaptchaResponseHandler(this));
    }
}
