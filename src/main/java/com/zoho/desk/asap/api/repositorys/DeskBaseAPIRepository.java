/*
 * Builds the Retrofit client that every request class shares, and decides how each request starts.
 * It first resolves a desk key, taken from preferences or fetched from the server, then attaches
 * it to the request and either runs the request at once or waits for an OAuth token. The network
 * interface is a static field, so each construction replaces the one that all request classes
 * read. getInstance keeps a single repository after its first call. The public API methods each
 * build a request object and pass it to one of three send methods that differ only in their
 * authentication and guest flags.
 */
package com.zoho.desk.asap.api.repositorys;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.DeskRequestInterceptor;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskInitNetworkInterface;
import com.zoho.desk.asap.api.ZohoDeskNetworkInterface;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.ZohoNetworkProvider;
import com.zoho.desk.asap.api.util.APIProviderUtil;
import com.zoho.desk.asap.api.util.IamServiceNameHandler;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.api.util.ZohoDeskUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DeskBaseAPIRepository {

    public final Context context;
    /**
     * Created lazily by getInstance; constructing a repository directly also resets
     * networkInterface.
     */
    public static DeskBaseAPIRepository instance;
    /**
     * Static, and read directly by request classes in this package such as DislikeArticleRequest
     * when they run. It stays null until the first repository is constructed.
     */
    protected static ZohoDeskNetworkInterface networkInterface;

    public final ZohoDeskPrefUtil prefUtil;

    public DeskBaseAPIRepository(Context context) {
        this.context = context;
        prefUtil = ZohoDeskPrefUtil.getInstance(context);

        OkHttpClient.Builder okhttpBuilder = ZohoNetworkProvider.getClientBuilder();
        // Every call made through networkInterface passes through DeskRequestInterceptor; the
        // separate client in getASAPConfigData does not add it.
        okhttpBuilder.addInterceptor(new DeskRequestInterceptor(context));


        Retrofit.Builder retrofit = new Retrofit.Builder();
        String domain = ZohoDeskAPIImpl.getDomainFromResponse(context);
        retrofit.baseUrl(domain + "portal/api/");
        retrofit.client(okhttpBuilder.build()); //custom okhttp - client appended
        // The answers reach their callbacks on the main thread, as Retrofit hands them on Android.
        retrofit.callbackExecutor(new Handler(Looper.getMainLooper())::post);

        Gson gson = new Gson();
        retrofit.addConverterFactory(GsonConverterFactory.create(gson));

        networkInterface = (ZohoDeskNetworkInterface) retrofit.build().create(ZohoDeskNetworkInterface.class);
    }

    /**
     * Attaches the desk key to the request and starts it. Guest requests run at once. Other
     * requests also run at once when no user is signed in through preferences or IAM, and they
     * first get a 403 exception if authRequired is set. Otherwise the request, the flag and the
     * key go to an OAuthTokenCallback and token retrieval starts, so this method does not call
     * run() on that path.
     */
    public final void executeRequest(APIRequest requestClass, String constant, boolean authRequired, boolean guest) {
        if(!guest) {
            requestClass.deskKey = constant;
            if (!prefUtil.isUserSignedIn() && !ZohoDeskAPIImpl.getInstance(context).isIAMLoggedIn()) {
                if (authRequired) {
                    // Set before run() so the request's own run() skips the network call. Without
                    // authRequired, an anonymous request goes ahead with no exception.
                    requestClass.exception = new ZDPortalException(403, "Un Authenticated");
                }
                requestClass.run();
            } else {
                OAuthTokenCallback startCallback = new OAuthTokenCallback(requestClass, authRequired, constant);
                ZohoDeskAPIImpl.getInstance(context).startOAuthToken(startCallback);
            }
        }else{
            requestClass.deskKey = constant;
            requestClass.run();
        }
    }

    /**
     * Saves the org and app ids, then asks for config data unless the initial fetch is already
     * recorded as done. Only a Call result is enqueued, with InitConfigCallback, so a stored desk
     * key or a no-network exception ends the method with no further action.
     */
    public void checkAndInit(long orgId, String appId) {
        prefUtil.checkAndSaveAppCredentials(orgId, appId);
        if(!prefUtil.isInitFetchDone()) {
            Object responseObject = getASAPConfigData();
            if (responseObject instanceof Call) {
                Call responseCall = (Call) responseObject;
                responseCall.enqueue(new InitConfigCallback(context));
            }
        }
    }

    public void fetchIamServiceName(String orgServer, IamServiceNameListener asaCallback) {
        try {
            OkHttpClient client = new OkHttpClient();

            HttpUrl parseUrl = null;
            // HttpUrl.get throws IllegalArgumentException for a malformed URL, and that exception
            // is swallowed here. parseUrl then stays null, newBuilder throws, and the outer catch
            // reports onFailure.
            try {
                parseUrl = HttpUrl.get(orgServer);
            } catch (IllegalArgumentException unused) {
            }
            HttpUrl.Builder urlBuilder = parseUrl.newBuilder();

            urlBuilder.addPathSegment("config");
            urlBuilder.addPathSegment("constant.json");
            HttpUrl build = urlBuilder.build();

            Request.Builder request = new Request.Builder();
            request.url(build);
            // Headers are added to the builder before build(), because the built Request is fixed.
            APIProviderUtil.getHeaderParams(request);

            Request requesOkhttp = request.build();

            okhttp3.Call newCall = client.newCall(requesOkhttp);
            newCall.enqueue(new IamServiceNameCallback(asaCallback, 0));
        }catch (Exception e){
            ((IamServiceNameHandler) asaCallback).onFailure();
        }
    }

    /**
     * Returns one of three types that callers tell apart with instanceof: the stored desk key as a
     * String; an unexecuted Call to syncNewASAPAddOn when no key is stored and a network is
     * available; or a ZDPortalException with code 101 when offline. The Retrofit client here uses
     * getDomain() with no DeskRequestInterceptor, and it is built even when a stored key makes it
     * unneeded.
     */
    public Object getASAPConfigData(){
        OkHttpClient.Builder okhttp = ZohoNetworkProvider.getClientBuilder();
        Retrofit.Builder retrofit = new Retrofit.Builder();
        String domain = ZohoDeskAPIImpl.getDomain();
        retrofit.baseUrl(domain + "portal/api/");
        retrofit.client(okhttp.build());

        Gson gson = new Gson();
        retrofit.addConverterFactory(GsonConverterFactory.create(gson));

        ZohoDeskInitNetworkInterface networkInterface = (ZohoDeskInitNetworkInterface) retrofit.build().create(ZohoDeskInitNetworkInterface.class);

        String deskKey = prefUtil.getDeskKey();
        // TextUtils.isEmpty treats null and "" alike, so either one leads to the server fetch.
        if(!TextUtils.isEmpty(deskKey)){
            return deskKey;
        }else {
            String appId = prefUtil.getAppId();
            long portalId = prefUtil.getOrgId();
            HashMap<String,String> paramsMap = new HashMap<>();
            // The long id is turned into text by concatenation, so 123 becomes "123".
            paramsMap.put("orgId", portalId + "");
            paramsMap.put("ostype", "android");
            paramsMap.put("bundleName", context.getPackageName());

            if (ZohoDeskUtil.isConnectedToNetwork(context)) {
                // The Call is returned without being executed, and the caller enqueues it with its
                // own callback.
                return networkInterface.syncNewASAPAddOn(appId, paramsMap, 2);
            } else {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("No Network connection");
                return new ZDPortalException(101, "No Network connection");
            }
        }
    }

    /**
     * Resolves the desk key, then continues according to the result type. A key calls
     * executeRequest at once. A Call is enqueued with ConfigDataCallback, which carries the
     * request and both flags. A ZDPortalException is set on the request before run(), so the
     * request skips its network call.
     */
    public void sendAPI(APIRequest reqClass, boolean isAuthRequired, boolean guest){
        Object responseObject = getASAPConfigData();
        if (responseObject instanceof String) {
            executeRequest(reqClass, (String) responseObject, isAuthRequired, guest);
        } else if (responseObject instanceof Call) {
            Call responseCall = (Call) responseObject;
            responseCall.enqueue(new ConfigDataCallback(this,context, reqClass, isAuthRequired, guest));
        } else if (responseObject instanceof ZDPortalException) {
            reqClass.exception = (ZDPortalException) responseObject;
            reqClass.run();
        }
    }

    /**
     * Neither authenticated nor guest: a signed-out user's request still runs, without a 403.
     */
    public void sendAPI(APIRequest requestClass){
        sendAPI(requestClass, false, false);
    }

    /**
     * When no user is signed in, the request gets a 403 exception instead of a network call.
     */
    public void sendAuthenticatedAPI(APIRequest requestClass){
        sendAPI(requestClass, true, false);
    }

    /**
     * Skips the sign-in check and token retrieval entirely.
     */
    public void sendGuestAPI(APIRequest requestClass){
        sendAPI(requestClass, false, true);
    }

    /**
     * Creates the repository on first use; later calls return that same object and ignore their
     * context argument.
     */
    public static DeskBaseAPIRepository getInstance(Context context){
        if(instance == null){
            instance = new DeskBaseAPIRepository(context);
        }
        return instance;
    }

    /**
     * Merges customParams into params in place and returns the same map. Custom values win on
     * duplicate keys, so {"limit":"10"} merged with {"limit":"20"} yields "20". Null or empty
     * customParams leave params as they are.
     */
    public HashMap<String, String> checkAndAddParams(HashMap<String, String> params, HashMap<String, String> customParams){
        if(customParams!=null && !customParams.isEmpty()){
            params.putAll(customParams);
        }
        return params;
    }

    /**
     * Calls onException with code 105 when upload is null or absent on disk, and otherwise returns
     * without touching the callback. The method returns normally in both cases.
     */
    public void checkFileExistanceAndThrowError(ZDPortalCallback.UploadAttachmentCallback uploadCallback, File upload) {
        if(upload!=null && upload.exists()){
            return;
        }
        uploadCallback.onException(new ZDPortalException(105,"File doesn't exist"));
    }

    /**
     * Converts the map by serialising it to a JSON string and parsing it back, so each entry
     * becomes a string property; {"name":"A"} gives a JsonObject with "name":"A".
     */
    public JsonObject mapToJson(HashMap<String, String> map) {
        Gson gson = new Gson();
        String customJson = gson.toJson(map);
        JsonObject customJsonObj = gson.fromJson(customJson, JsonObject.class);
        return  customJsonObj;
    }

    /**
     * Each request receives the same callback twice, once as the view callback for APIRequest and
     * once as its own typed callback. Profile, profile update, push, accounts, profile info,
     * installation id and contact creation use sendAuthenticatedAPI. Departments, search, HC prefs
     * and layouts use sendAPI.
     */
    public void getDepartments(ZDPortalCallback.DepartmensCallback departmensCallback, HashMap<String, String> customParams) {
        DepartmentsRequest getDepartmentsRequest = new DepartmentsRequest(this, customParams, departmensCallback, departmensCallback);
        sendAPI(getDepartmentsRequest);
    }

    public void globalSearch(ZDPortalCallback.GlobalSearchCallback searchCallback, HashMap<String, String> customParams){
        GlobalSearchRequest globalSearchRequest = new GlobalSearchRequest(this, customParams, searchCallback, searchCallback);
        sendAPI(globalSearchRequest);
    }

    public void getProfileDetails(ZDPortalCallback.UserDetailsCallback userDetailsCallback) {
        ProfileDetailsRequest profileDetailsRequest = new ProfileDetailsRequest(this, userDetailsCallback, userDetailsCallback);
        sendAuthenticatedAPI(profileDetailsRequest);
    }

    public void updateProfileDetails(ZDPortalCallback.UserDetailsCallback updateProfileCallback, HashMap<String, String> customParams) {
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest(this, updateProfileCallback, customParams, updateProfileCallback);
        sendAuthenticatedAPI(updateProfileRequest);
    }

    public void registerForPush(ZDPortalCallback.PushRegisterCallback pushRegisterCallback, boolean isEnabled, HashMap<String, String> customParams) {
        PushRegisterRequest pushRegisterRequest = new PushRegisterRequest(this, customParams, pushRegisterCallback, isEnabled, pushRegisterCallback);
        sendAuthenticatedAPI(pushRegisterRequest);
    }

    public void getAccounts(ZDPortalCallback.AccountsCallback accountsCallback, HashMap<String, String> customParams) {
        AccountsRequest accountsRequest = new AccountsRequest(this, customParams, accountsCallback, accountsCallback);
        sendAuthenticatedAPI(accountsRequest);
    }

    public void getWidgetsList(ZDPortalCallback.WidgetsListCallback widgetsListCallback, HashMap<String, String> customParams) {
        WidgetsListRequest widgetsListRequest = new WidgetsListRequest(this, customParams, widgetsListCallback, widgetsListCallback);
        // Sent as a guest request, so no sign-in check or token fetch takes place.
        sendGuestAPI(widgetsListRequest);
    }

    public void getHCPref(ZDPortalCallback.HCPrefCallback hcPrefCallback, HashMap<String, String> customParams) {
        HCPrefRequest getHcPrefRequest = new HCPrefRequest(this, customParams, hcPrefCallback, hcPrefCallback);
        sendAPI(getHcPrefRequest);
    }

    public void getProfileInfo(ZDPortalCallback.SetUserCallback setUserCallback) {
        ProfileInfoRequest profileInfoRequest = new ProfileInfoRequest(this, setUserCallback, setUserCallback);
        sendAuthenticatedAPI(profileInfoRequest);
    }

    public void getLayouts(ZDPortalCallback.LayoutsCallback layoutsCallback, HashMap<String, String> customParams) {
        LayoutsRequest getLayoutsRequest = new LayoutsRequest(this, customParams, layoutsCallback, layoutsCallback);
        sendAPI(getLayoutsRequest);
    }

    public void getInsId(ZDPortalCallback.InstallationIdCallback installationIdCallback) {
        InstallationIdRequest getInsIdRequest = new InstallationIdRequest(this, installationIdCallback, installationIdCallback);
        sendAuthenticatedAPI(getInsIdRequest);
    }

    public void createContact(ZDPortalCallback.ASAPContactCallback contactCallback, HashMap<String, String> contactData, HashMap<String, String> customParams) {
        // contactData is converted into a JsonObject by mapToJson before the request is built.
        sendAuthenticatedAPI(new CreateContactRequest(this, customParams, contactCallback, mapToJson(contactData), contactCallback));
    }
}
