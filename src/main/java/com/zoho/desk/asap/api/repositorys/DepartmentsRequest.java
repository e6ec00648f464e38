/*
 * Loads the departments list. The base run prepares the request, and if it sets no exception,
 * getDepartments is enqueued with a DepartmentsResponseHandler that feeds departmentsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class DepartmentsRequest extends APIRequest {
    public final ZDPortalCallback.DepartmensCallback departmentsCallback;

    public DepartmentsRequest(DeskBaseAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.DepartmensCallback viewCallback, ZDPortalCallback.DepartmensCallback departmentsCallback) {
        super(repository, params, viewCallback);
        this.departmentsCallback = departmentsCallback;
    }

    @Override
    public final void run() {
        super.run();
        // Stops here when preparation failed, so no network call is made.
        if (this.exception != null) {
            return;
        }

        DeskBaseAPIRepository.networkInterface.getDepartments(optionsMap, appendUrl).enqueue(new DepartmentsResponseHandler(this));
    }
}
