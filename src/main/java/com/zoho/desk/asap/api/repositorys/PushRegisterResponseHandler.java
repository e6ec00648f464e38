/*
 * Ends a push register or unregister call. On success it saves isEnabled through the repository's
 * prefUtil and then tells pushCallback; on failure it reports to the base request's viewCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;

public final class PushRegisterResponseHandler extends LocalDataCallback {
    public final PushRegisterRequest pushRegisterRequest;

    public PushRegisterResponseHandler(PushRegisterRequest pushRegisterRequest) {
        this.pushRegisterRequest = pushRegisterRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        // The stored push state is not touched on failure, so it keeps its previous value.
        pushRegisterRequest.viewCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // The stored push state follows what the portal accepted.
        pushRegisterRequest.repository.prefUtil.setPushRegistered(pushRegisterRequest.isEnabled);
        // Runs after setPushRegistered, so anything pushCallback reads from the preferences
        // already holds the new state.
        pushRegisterRequest.pushCallback.onPushRegistered();
    }

}
