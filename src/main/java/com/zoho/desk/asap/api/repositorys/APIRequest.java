package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;

import java.util.HashMap;

/**
 * One portal request. The repository stamps the desk key (and the user's token as appendUrl, the
 * Authorization header) before run(); a subclass's run() sends its call once this base run() has
 * built optionsMap. An exception set before run() goes to the view callback instead.
 */
public abstract class APIRequest implements Runnable {
    public final DeskBaseAPIRepository repository;
    public final HashMap<String, String> params;
    public final ZDPortalCallback viewCallback;

    public String deskKey;
    public ZDPortalException exception;
    public HashMap<String, String> optionsMap;
    public String appendUrl;

    public APIRequest(DeskBaseAPIRepository repository, HashMap<String, String> params, ZDPortalCallback viewCallback) {
        this.repository = repository;
        this.params = params;
        this.viewCallback = viewCallback;
    }

    @Override
    public void run() {
        if (exception != null) {
            viewCallback.onException(exception);
            return;
        }
        HashMap<String, String> options = new HashMap<>();
        options.put("portalId", deskKey);
        optionsMap = repository.checkAndAddParams(options, params);
    }
}
