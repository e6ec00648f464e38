/*
 * Declares the Retrofit GET that fetches the ASAP configuration for an app id. It fills the path
 * from the app id, adds every header the caller supplies, and sends the SDK version as the
 * sdkVersion query parameter.
 */
package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.response.ASAPConfiguration;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ZohoDeskInitNetworkInterface {

    @GET("mobile/asapApp/{appId}")
    Call<ASAPConfiguration> syncNewASAPAddOn(@Path("appId") String appId, @HeaderMap Map<String, String> header, @Query("sdkVersion") int currentSdkVersion);
}
