/*
 * Passes the result of an audio captcha download to the captcha callback of its
 * AudioCaptchaRequest, and forwards errors as they arrive.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.ASAPAudioCaptcha;

public final class AudioCaptchaResponseHandler extends LocalDataCallback {
    public final AudioCaptchaRequest audioCaptchaRequest;

    public AudioCaptchaResponseHandler(AudioCaptchaRequest audioCaptchaRequest) {
        this.audioCaptchaRequest = audioCaptchaRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        audioCaptchaRequest.captchaCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // The result is cast to ASAPAudioCaptcha, so a result of a different type fails with
        // ClassCastException before the callback runs.
        audioCaptchaRequest.captchaCallback.onAudioCaptchaDownloaded((ASAPAudioCaptcha) localResponse);
    }

}
