/*
 * Retrofit declarations for setup data: embed info for a flow or widget by id, static resources,
 * and time zone. Every method takes query parameters and headers as maps and returns a Call that
 * the caller must execute or enqueue.
 */
package com.zoho.gc.livechat.asService.network;

import com.zoho.desk.conversation.pojo.resources.ZDGCBOT;
import com.zoho.desk.conversation.pojo.resources.ZDTimeZone;
import com.zoho.gc.livechat.pojo.ZDGCInfo;

import java.util.HashMap;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ZDGCInfoNetworkInterface {
    @GET("api/v1/gc/flows/{flowId}/embed")
    Call<ZDGCInfo> getFlowInfo(@Path("flowId") String flowId,@QueryMap HashMap<String,Object> queryParam, @HeaderMap HashMap<String, Object> headerParams);

    @GET("api/v1/gc/widgets/{botId}/embed")
    Call<ZDGCInfo> getBotInfo(@Path("botId") String botId,@QueryMap HashMap<String,Object> queryParam, @HeaderMap HashMap<String, Object> headerParams);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL, unlike the relative paths above.
     */
    @GET("/api/v1/gc/resources/static")
    Call<ZDGCBOT> getResources(@QueryMap HashMap<String,Object> queryParam, @HeaderMap HashMap<String, Object> headerParams);

    /**
     * Shares a generic endpoint, so the query map must carry whatever selects the time zone
     * lookup.
     */
    @GET("imapi/integrations/imtalk.do")
    Call<ZDTimeZone> getTimeZone(@QueryMap HashMap<String, Object> queryParams, @HeaderMap HashMap<String, Object> header);
}
