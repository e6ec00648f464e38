/*
 * Retrofit declarations to start a bot session, send chat messages and fetch static resources.
 * Every path begins with a slash, so Retrofit resolves it from the host root rather than under any
 * path in the base URL.
 */
package com.zoho.gc.livechat.asZia.network;

import com.zoho.desk.conversation.pojo.resources.ZDResources;
import com.zoho.gc.livechat.pojo.ZDGCSession;

import java.util.HashMap;
import java.util.Hashtable;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ZDZiaNetworkInterface {
    @POST("/api/v1/bots/public/sessions/initiate")
    Call<ZDGCSession> initiateChat(@QueryMap HashMap<String, Object> queryParams,@Body HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headerParams);

    /**
     * Returns an untyped Hashtable, so callers read reply fields by key.
     */
    @POST("/api/v1/bots/public/sessions/chat")
    Call<Hashtable<String, Object>> sendChat(@QueryMap HashMap<String, Object> queryParams,@Body HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headerParams);

    @GET("/api/v1/bots/public/resources/static")
    Call<ZDResources> getResources(@QueryMap HashMap<String, Object> queryParams, @HeaderMap HashMap<String, Object> headerParams);
}
