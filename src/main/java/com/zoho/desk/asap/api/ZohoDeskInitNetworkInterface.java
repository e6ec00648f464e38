package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.response.ASAPConfiguration;

import java.util.Map;

import unnamed.Call;
import unnamed.GET;
import unnamed.Path;
import unnamed.Query;
import unnamed.yi6;

public interface ZohoDeskInitNetworkInterface {

    /**
     * Fetches the configuration for one app id, passing the SDK version as the sdkVersion query
     * parameter.
     */
    @GET("mobile/asapApp/{appId}")
    Call<ASAPConfiguration> syncNewASAPAddOn(@Path("appId") String appId, @yi6 Map<String, String> header, @Query("sdkVersion") int currentSdkVersion);
}
