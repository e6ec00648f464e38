/*
 * Registers or unregisters the device for push notifications. The base run comes first, and a set
 * exception stops the request; otherwise isEnabled picks the register or unregister call, and
 * PushRegisterResponseHandler takes the result.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class PushRegisterRequest extends APIRequest {
    /**
     * Chooses between register and unregister. After a success, the handler writes this same value
     * into the stored push state.
     */
    public final boolean isEnabled;
    public final ZDPortalCallback.PushRegisterCallback pushCallback;

    public PushRegisterRequest(DeskBaseAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.PushRegisterCallback viewCallback, boolean isEnabled, ZDPortalCallback.PushRegisterCallback pushCallback) {
        super(repository, params, viewCallback);
        this.isEnabled = isEnabled;
        this.pushCallback = pushCallback;
    }

    @Override
    public final void run() {
        super.run();
        // Returning here skips both calls, so the stored push state is left as it was.
        if (this.exception != null) {
            return;
        }

        // Enabling registers the device for the portal's feed; disabling removes that registration.
        (isEnabled ? DeskBaseAPIRepository.networkInterface.register(optionsMap, true, appendUrl)
                : DeskBaseAPIRepository.networkInterface.unregister(optionsMap, false, appendUrl)).enqueue(new PushRegisterResponseHandler(this));
    }
}
