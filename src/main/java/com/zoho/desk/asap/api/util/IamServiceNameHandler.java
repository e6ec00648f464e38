package com.zoho.desk.asap.api.util;

import com.zoho.desk.asap.api.repositorys.IamServiceNameListener;

/**
 * A listener for the IAM service name fetch; a failed fetch reaches onFailure.
 */
public abstract class IamServiceNameHandler implements IamServiceNameListener {

    @Override
    public abstract void onFailure();
}
