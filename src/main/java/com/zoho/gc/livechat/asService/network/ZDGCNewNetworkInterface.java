/*
 * Retrofit declarations for a public chat session: initiating, skipping and sending chat,
 * uploading and downloading attachments, and updating session variables. Each call takes query and
 * header maps, and the POSTs that send data pass a map as the request body.
 */
package com.zoho.gc.livechat.asService.network;

import com.zoho.gc.livechat.pojo.ZDGCSession;
import com.zoho.gc.livechat.pojo.ZDNewGCAttachment;

import java.util.HashMap;
import java.util.Hashtable;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public interface ZDGCNewNetworkInterface {
    @POST("api/v1/gc/public/initiate")
    Call<ZDGCSession> initiateChat(@QueryMap HashMap<String, Object> queryParams, @Body HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headerParams);

    @POST("api/v1/gc/public/skip")
    Call<Hashtable<String, Object>> skipChat(@QueryMap HashMap<String, Object> queryParams,@HeaderMap HashMap<String, Object> headerParams);

    @POST("api/v1/gc/public/chat")
    Call<Hashtable<String, Object>> sendChat(@QueryMap HashMap<String, Object> queryParams, @Body HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headerParams);

    @GET
    Call<ResponseBody> downloadAttachment(@Url String fileUrl, @QueryMap HashMap<String, Object> queryParams, @HeaderMap HashMap<String, Object> headerParams);

    /**
     * Sends the file as a single multipart part; query and header maps are added alongside it.
     */
    @Multipart
    @POST("api/v1/gc/attachment")
    Call<ZDNewGCAttachment> uploadFile(
            @Part MultipartBody.Part file,
            @QueryMap HashMap<String, Object> queryParams,
            @HeaderMap HashMap<String, Object> headerParams
    );

    /**
     * Call<Void> discards the response body, so callers only see success or failure; the leading
     * slash resolves from the host root.
     */
    @POST("/api/v1/gc/public/sessions/variables")
    Call<Void> updateSessionVariables(@QueryMap HashMap<String, Object> queryParams,@Body HashMap<String, Object> params,@HeaderMap HashMap<String, Object> headerParams);
}
