/*
 * Receives either a fetched IAM service name or a failure signal.
 */
package com.zoho.desk.asap.api.repositorys;

public interface IamServiceNameListener {
    void onServiceNameFetched(String serviceName);

    void onFailure();
}
