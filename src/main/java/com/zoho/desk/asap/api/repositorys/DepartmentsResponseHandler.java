/*
 * Passes a departments reply to departmentsCallback. An exception goes to onException, and a
 * success value is cast to DepartmentsList and passed to onDepartmentsDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.DepartmentsList;

public final class DepartmentsResponseHandler extends LocalDataCallback {
    public final DepartmentsRequest departmentsRequest;

    public DepartmentsResponseHandler(DepartmentsRequest departmentsRequest) {
        this.departmentsRequest = departmentsRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        departmentsRequest.departmentsCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // The cast expects a DepartmentsList, and any other type throws here before the callback
        // is reached.
        departmentsRequest.departmentsCallback.onDepartmentsDownloaded((DepartmentsList) localResponse);
    }

}
