/*
 * Collects a reader's written feedback on an article and posts it through KBAPIRepo. initialize
 * takes the article id and locale, onTextChange keeps the typed message, and doPerform sends it.
 * While the post is pending, the isDataLoading flag hides the send button and shows the loader. On
 * success it hides the loader, shows a toast and goes back.
 */
package com.zoho.desk.asap.kb.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder;
import com.zoho.desk.asap.common.utils.ZDPCommonConstants;
import com.zoho.desk.asap.kb.R;
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The feedback form a dislike opens: the reader writes what was missing and sends it to the
 * portal, which keeps it with the article.
 */
public class ArticleFeedbackBinder extends ZDPortalDetailsBinder {

    private final KBAPIRepo kbRepository;
    private String articleId;
    private String locale;
    /**
     * Starts empty, so a send before any typing is caught by the blank check.
     */
    private String message = "";
    /**
     * True while a post is pending; it blocks a second send and decides whether the send button
     * and the loader are shown.
     */
    private boolean isDataLoading;

    public ArticleFeedbackBinder(Context context) {
        super(context, ZDPCommonConstants.Companion.getKB_ID());
        this.kbRepository = KBAPIRepo.Companion.getInstance(context);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnDetailUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        if (bundle != null) {
            articleId = bundle.getString("articleId");
            locale = bundle.getString("locale");
        }
        onSuccess.invoke();
    }

    @Override
    public void getZPlatformHeaderData(Function1 onHeaderSuccess, Function1 onFail) {
        // The header carries only the article id; String.valueOf turns a missing id into "null".
        onHeaderSuccess.invoke(new ZPlatformContentPatternData(String.valueOf(articleId), null, null, null));
    }

    /** The send button is hidden while the feedback is on its way. */
    @Override
    public ArrayList<ZPlatformViewData> bindTopNavigation(ArrayList<ZPlatformViewData> items) {
        super.bindTopNavigation(items);
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpSubmitFeedback")) {
                item.setHide(isDataLoading);
            }
        }
        return items;
    }

    /** The loader shows only while the feedback is on its way. */
    @Override
    public ArrayList<ZPlatformViewData> bindContainer(ArrayList<ZPlatformViewData> items) {
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpFeedbackLoader")) {
                item.setHide(!isDataLoading);
            }
        }
        return items;
    }

    @Override
    public void onTextChange(String optionId, String viewKey, String text) {
        // Only the message field is kept, and each change replaces the whole text.
        if (viewKey.equals("zpFeedbackMessage")) {
            message = text;
        }
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        // Other actions, and taps while a post is pending, do nothing here.
        if (!action.equals("zpSubmitFeedback") || isDataLoading) {
            return;
        }
        ZPlatformOnDetailUIHandler uiHandler = getUiHandler();
        // Blank or whitespace-only text, e.g. "   ", is refused with a toast and nothing is sent.
        if (message.trim().isEmpty()) {
            if (uiHandler != null) {
                uiHandler.showToast(getDeskCommonUtil().getString(getContext(), R.string.DeskPortal_Errormsg_feedback_empty));
            }
            return;
        }
        // The flag is set before the top bar is re-rendered, so bindTopNavigation sees it and
        // hides the send button.
        setIsdataloading(true);
        if (uiHandler != null) {
            uiHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar);
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, new ZPlatformViewData("zpFeedbackLoader").setHide(false));
        }
        // The trimmed message is sent. On success the flag is cleared and the loader hidden before
        // the screen is left, so nothing stays marked as loading.
        kbRepository.postFeedback(articleId, locale, message.trim(), () -> {
            setIsdataloading(false);
            hideLoader();
            ZPlatformOnDetailUIHandler handler = getUiHandler();
            if (handler != null) {
                handler.showToast(getDeskCommonUtil().getString(getContext(), R.string.DeskPortal_Helpcenter_feedback_sent));
            }
            ZPlatformOnNavigationHandler navHandler = getNavHandler();
            if (navHandler != null) {
                navHandler.onBackPressed();
            }
            return Unit.INSTANCE;
        }, new ArticleFeedbackErrorHandler(this));
    }

    public final void setIsdataloading(boolean isDataLoading) {
        this.isDataLoading = isDataLoading;
    }

    public final boolean isDataLoading() {
        return isDataLoading;
    }

    /**
     * Hides the loader by updating the container item directly, without rebinding the whole
     * container.
     */
    public final void hideLoader() {
        ZPlatformOnDetailUIHandler uiHandler = getUiHandler();
        if (uiHandler != null) {
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, new ZPlatformViewData("zpFeedbackLoader").setHide(true));
        }
    }
}
