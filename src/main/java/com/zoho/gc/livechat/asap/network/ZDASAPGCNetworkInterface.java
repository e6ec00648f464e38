/*
 * Retrofit declarations for a chat flow covering rating, session start, conversation fetch, skip,
 * transfer, sending, uploads, downloads, resources and time zone. Ten of the twelve methods target
 * the same imtalk.do endpoint, so the query, body and header maps the caller builds are all that
 * tell those requests apart on the wire. Only sendChatMeta uses its own path, and
 * downloadAttachment takes its full address at call time.
 */
package com.zoho.gc.livechat.asap.network;

import com.zoho.desk.conversation.pojo.resources.ZDResources;
import com.zoho.desk.conversation.pojo.resources.ZDTimeZone;
import com.zoho.gc.livechat.pojo.ZDGCChat;
import com.zoho.gc.livechat.pojo.ZDGCConversation;
import com.zoho.gc.livechat.pojo.ZDGCFile;
import com.zoho.gc.livechat.pojo.ZDGCSession;

import java.util.HashMap;
import java.util.Hashtable;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public interface ZDASAPGCNetworkInterface {

    /**
     * Call<Void> discards the response body; only the status reaches the caller.
     */
    @POST("imapi/integrations/imtalk.do")
    Call<Void> giveRating(@QueryMap HashMap<String, Object> queryParams, @Body HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headerParams);

    @POST("imapi/integrations/imtalk.do")
    Call<ZDGCSession> initiateChat(@QueryMap HashMap<String, Object> queryParams, @Body HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headerParams);

    @POST("imapi/integrations/imtalk.do")
    Call<ZDGCConversation> getConversation(@QueryMap HashMap<String, Object> queryParams, @HeaderMap HashMap<String, Object> headerParams);

    @POST("imapi/integrations/imtalk.do")
    Call<ZDGCChat> skipChat(@QueryMap HashMap<String, Object> queryParams,@HeaderMap HashMap<String, Object> headerParams);

    /**
     * Reply comes back as an untyped Hashtable read by key, as with sendChatWithDynamic.
     */
    @POST("imapi/integrations/imtalk.do")
    Call<Hashtable<String, Object>> transferChat(@QueryMap HashMap<String, Object> queryParams, @Body HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headerParams);

    @POST("imapi/integrations/imtalk.do")
    Call<ZDGCChat> sendChat(@QueryMap HashMap<String, Object> queryParams, @Body HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headerParams);

    @POST("imapi/integrations/imtalk.do")
    Call<Hashtable<String, Object>> sendChatWithDynamic(@QueryMap HashMap<String, Object> queryParams, @Body HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headerParams);

    /**
     * appId fills {app_id} and is URL-encoded by Retrofit; the reply is declared as a JSONObject.
     */
    @POST("api/v1/chat/{app_id}/actions")
    Call<JSONObject> sendChatMeta(@Path("app_id") String appId,@QueryMap HashMap<String, Object> queryParams, @Body HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headerParams);

    /**
     * The file travels as one multipart part to the shared endpoint, with the query map selecting
     * the operation.
     */
    @Multipart
    @POST("imapi/integrations/imtalk.do")
    Call<ZDGCFile> uploadFile(
            @Part MultipartBody.Part file,
            @QueryMap HashMap<String, Object> queryParams,
            @HeaderMap HashMap<String, Object> headerParams
    );

    @GET
    Call<ResponseBody> downloadAttachment(@Url String fileUrl, @QueryMap HashMap<String, Object> queryParams, @HeaderMap HashMap<String, Object> headerParams);

    /**
     * Uses GET on the shared endpoint, unlike the POST methods, as does getTimeZone.
     */
    @GET("imapi/integrations/imtalk.do")
    Call<ZDResources> getResources(@QueryMap HashMap<String, Object> queryParams, @HeaderMap HashMap<String, Object> headerParams);

    @GET("imapi/integrations/imtalk.do")
    Call<ZDTimeZone> getTimeZone(@QueryMap HashMap<String, Object> queryParams, @HeaderMap HashMap<String, Object> headerParams);
}
