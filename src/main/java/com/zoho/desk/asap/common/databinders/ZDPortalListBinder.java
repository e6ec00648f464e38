/*
 * Holds the state every list screen shares and answers the platform's list callbacks. initialize
 * stores the UI and navigation handlers and reads the title and side-menu flag from the arguments,
 * and bindTopNavigation and bindUIState later put that title and the no-data texts into the views.
 * The rows themselves live in currentListData: retryAction resets them with the page start, and
 * handleListError uses their count to choose between failing the screen and a toast. The UI calls
 * here skip when no handler is set, so they do nothing before initialize runs.
 */
package com.zoho.desk.asap.common.databinders;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.asap.common.utils.DownloadState;
import com.zoho.desk.asap.common.utils.ZDPEvents;
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Base of the portal's list screens: keeps the screen's handlers, the rows shown (and the ones
 * shown before), the paging start and the screen title from the arguments.
 */
public abstract class ZDPortalListBinder implements ZPlatformListDataBridge {

    /**
     * Used to resolve the no-data header string and to get the preference helper.
     */
    private final Context context;
    private final String moduleId;
    private ZPlatformOnListUIHandler uiHandler;
    private ZPlatformOnNavigationHandler navHandler;
    /**
     * Whether this list is empty decides, in handleListError, whether a failure fails the whole
     * screen or only shows a toast.
     */
    private final ArrayList<ZPlatformContentPatternData> currentListData = new ArrayList<>();
    private final ArrayList<ZPlatformContentPatternData> oldListData = new ArrayList<>();
    /**
     * The paging start is 1-based; retryAction puts it back to 1.
     */
    private int fromIdx = 1;
    private boolean localeChanged;
    private boolean listHasData;
    public boolean isLoadMoreAvailable;
    private String screenTitle;
    private boolean hideSideMenu;
    private String currentKBSearchCategory;
    private String searchString;
    private int noDataErrorImg;
    private int noDataErrorImgDark;
    /**
     * A value of 0 means no header is set, and bindUIState then leaves the message view as the
     * layout gives it.
     */
    private int noDataErrorHeaderRes;
    /**
     * Holds the description text itself, not a resource id; bindUIState hides the view when it is
     * null or empty.
     */
    private String noDataErrorDescRes;
    private int serverErrorHeaderRes;
    private int addBtnMsg;
    private boolean searchAvailable = true;
    /**
     * One Gson per binder, shared by every caller of getGson.
     */
    private final Gson gson = new Gson();
    /** The attachment lists of the rows, by the row's id. */
    private final HashMap<String, ZDPortalAttachmentsBridge> attachmentsBridge = new HashMap<>();
    /** How the download of each row's attachments stands, while all of them are downloaded. */
    private final HashMap<String, DownloadState> downloadAllProgress = new HashMap<>();

    /**
     * The moduleId is null when the single-argument constructor is used.
     */
    public ZDPortalListBinder(Context context, String moduleId) {
        this.context = context;
        this.moduleId = moduleId;
    }

    public ZDPortalListBinder(Context context) {
        this(context, null);
    }

    /**
     * Each call replaces both handlers; the onSuccess and onFail callbacks are not used here.
     */
    @Override
    public void initialize(Bundle bundle, Function0<kotlin.Unit> onSuccess, Function1<Object, kotlin.Unit> onFail, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        this.uiHandler = uiHandler;
        this.navHandler = navigationHandler;
        // With a null bundle the title and side-menu flag keep their current values.
        if (bundle != null) {
            // A missing title keeps any title set earlier through setScreenTitle instead of
            // clearing it.
            if (bundle.getString("screenTitle") != null) {
                screenTitle = bundle.getString("screenTitle");
            }
            // The current flag is the default, so a bundle without the key leaves it unchanged.
            hideSideMenu = bundle.getBoolean("isHideSideMenu", hideSideMenu);
        }
    }

    @Override
    public ArrayList<ZPlatformViewData> bindTopNavigation(ArrayList<ZPlatformViewData> items) {
        for (ZPlatformViewData item : items) {
            // With no title set, the item keeps whatever data it already had.
            if (item.getKey().equals("zpScreenTitle") && screenTitle != null) {
                item.setData(screenTitle, null);
            }
        }
        return items;
    }

    /** The empty state shows the no-data texts the screen's handlers set, such as "No tickets yet". */
    @Override
    public ArrayList<ZPlatformViewData> bindUIState(ZPlatformUIProtoConstants.ZPUIStateType uiStateType, ArrayList<ZPlatformViewData> items) {
        // Views for states other than noData are returned unchanged.
        if (uiStateType != ZPlatformUIProtoConstants.ZPUIStateType.noData) {
            return items;
        }
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpNoDataMessage") && noDataErrorHeaderRes != 0) {
                item.setData(context.getString(noDataErrorHeaderRes), null);
            } else if (item.getKey().equals("zpNoDataDescription")) {
                // An empty description such as "" is still set, then hidden, so no stale text
                // shows.
                item.setData(noDataErrorDescRes, null).setHide(noDataErrorDescRes == null || noDataErrorDescRes.isEmpty());
            }
        }
        return items;
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        if (action.equals("zpBack")) {
            if (navHandler != null) {
                navHandler.onBackPressed();
            }
        } else if (action.equals("zpRetry")) {
            // The base retry only resets paging and rows; an override can add the reload.
            retryAction();
        }
    }

    /** The arguments the next screen gets for the action. */
    public Bundle getBundle(String action) {
        // A new bundle is built on each call, and the category key is added only after a category
        // has been set.
        Bundle bundle = new Bundle();
        if (currentKBSearchCategory != null) {
            bundle.putString("searchCategoryId", currentKBSearchCategory);
        }
        return bundle;
    }

    /** Starts the list again from its first page. */
    public void retryAction() {
        // Clearing the rows as well as the page start means a failure on the retried load counts
        // as an empty screen in handleListError.
        fromIdx = 1;
        currentListData.clear();
    }

    public void invokeOnFail(Function1 onFail, ZDPortalException exception) {
        // With a null onFail the failure is dropped without notice.
        if (onFail != null) {
            onFail.invoke(exception);
        }
    }

    /**
     * A failure with no rows shown fails the screen; with rows shown it is only told in a toast.
     */
    public void handleListError(Function1 onFail, ZDPortalException exception) {
        // The toolbar progress is hidden before either branch runs, so it never stays on after a
        // failure.
        showHideToolbarProgress(false);
        // For example, a failed first load with 0 rows calls onFail, while a failed next page with
        // 20 rows shown only shows a toast.
        if (currentListData.isEmpty()) {
            invokeOnFail(onFail, exception);
        } else if (uiHandler != null) {
            // A null message means no toast is shown.
            String message = getDeskCommonUtil().checkAndGetErrorMsg(exception, -1);
            if (message != null) {
                uiHandler.showToast(message);
            }
        }
    }

    public void showHideToolbarProgress(boolean show) {
        if (uiHandler != null) {
            // The progress view is hidden when show is false, because setHide gets the negated
            // flag.
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar,
                    new ZPlatformViewData("zpToolbarProgress").setHide(!show));
        }
    }

    public void triggerAnEvent(ZDPEvents.EventName name, ZDPEvents.EventScreen screen, ZDPEvents.EventSource source, String id) {
        ZDPEvents.trigger(name, screen, source, id);
    }

    public void triggerAnEvent(ZDPEvents.EventName name, ZDPEvents.EventScreen screen) {
        // Triggers the event with no source and no id.
        triggerAnEvent(name, screen, null, null);
    }

    public final Context getContext() {
        return context;
    }

    public final String getModuleId() {
        return moduleId;
    }

    public ZPlatformOnListUIHandler getUiHandler() {
        return uiHandler;
    }

    public final ZPlatformOnNavigationHandler getNavHandler() {
        return navHandler;
    }

    public final ArrayList<ZPlatformContentPatternData> getCurrentListData() {
        return currentListData;
    }

    public final ArrayList<ZPlatformContentPatternData> getOldListData() {
        return oldListData;
    }

    public final int getFromIdx() {
        return fromIdx;
    }

    public final void setFromIdx(int fromIdx) {
        this.fromIdx = fromIdx;
    }

    public final boolean isLocaleChanged() {
        return localeChanged;
    }

    public final void setLocaleChanged(boolean localeChanged) {
        this.localeChanged = localeChanged;
    }

    public final boolean getListHasData() {
        return listHasData;
    }

    public final void setListHasData(boolean listHasData) {
        this.listHasData = listHasData;
    }

    public final String getScreenTitle() {
        return screenTitle;
    }

    public final void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public final boolean isHideSideMenu() {
        return hideSideMenu;
    }

    public final void setHideSideMenu(boolean hideSideMenu) {
        this.hideSideMenu = hideSideMenu;
    }

    public final String getCurrentKBSearchCategory() {
        return currentKBSearchCategory;
    }

    public final void setCurrentKBSearchCategory(String categoryId) {
        this.currentKBSearchCategory = categoryId;
    }

    public final String getSearchString() {
        return searchString;
    }

    public final void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public final DeskCommonUtil getDeskCommonUtil() {
        // This and getZdpCommonUtil return the same singleton.
        return DeskCommonUtil.getInstance();
    }

    public final DeskCommonUtil getZdpCommonUtil() {
        return DeskCommonUtil.getInstance();
    }

    public final ZohoDeskPrefUtil getPrefUtil() {
        return ZohoDeskPrefUtil.getInstance(context);
    }

    /**
     * A failure while no rows are shown fails the screen (with the no-data texts set for it);
     * with rows shown it is told in a toast.
     */
    public void checkDataAndInvokeOnFail(Function1 onFail, ZDPortalException exception) {
        // Adds nothing to handleListError; the no-data texts bindUIState shows are those the
        // setters stored beforehand.
        handleListError(onFail, exception);
    }

    public final int getNoDataErrorImg() {
        return noDataErrorImg;
    }

    public final void setNoDataErrorImg(int noDataErrorImg) {
        this.noDataErrorImg = noDataErrorImg;
    }

    public final int getNoDataErrorImgDark() {
        return noDataErrorImgDark;
    }

    public final void setNoDataErrorImgDark(int noDataErrorImgDark) {
        this.noDataErrorImgDark = noDataErrorImgDark;
    }

    public final int getNoDataErrorHeaderRes() {
        return noDataErrorHeaderRes;
    }

    public final void setNoDataErrorHeaderRes(int noDataErrorHeaderRes) {
        this.noDataErrorHeaderRes = noDataErrorHeaderRes;
    }

    public final String getNoDataErrorDescRes() {
        return noDataErrorDescRes;
    }

    public final void setNoDataErrorDescRes(String noDataErrorDescRes) {
        this.noDataErrorDescRes = noDataErrorDescRes;
    }

    public final int getServerErrorHeaderRes() {
        return serverErrorHeaderRes;
    }

    public final void setServerErrorHeaderRes(int serverErrorHeaderRes) {
        this.serverErrorHeaderRes = serverErrorHeaderRes;
    }

    /** How many rows from the list's end the next page is asked for (0: at its end). */
    public int getLoadMoreOffset() {
        // The base class asks for the next page only when the last row is reached.
        return 0;
    }

    public final void setSearchAvailale(boolean searchAvailable) {
        this.searchAvailable = searchAvailable;
    }

    public Gson getGson() {
        return gson;
    }

    public final int getAddBtnMsg() {
        return addBtnMsg;
    }

    public final void setAddBtnMsg(int addBtnMsg) {
        this.addBtnMsg = addBtnMsg;
    }

    /**
     * Returns the live map, so callers add and remove bridges in place.
     */
    public final HashMap<String, ZDPortalAttachmentsBridge> getAttachmentsBridge() {
        return attachmentsBridge;
    }

    /**
     * A static forwarder that takes the binder explicitly and has the same effect as the instance
     * call.
     */
    public static void access$updateDownloadALLProgress(ZDPortalListBinder binder, String id, DownloadState state) {
        binder.updateDownloadALLProgress(id, state);
    }

    /** Records how the download of the row's attachments stands. */
    public void updateDownloadALLProgress(String id, DownloadState state) {
        // A later state for the same id replaces the earlier one; nothing here removes entries.
        downloadAllProgress.put(id, state);
    }
}
