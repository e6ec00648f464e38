/*
 * Starts the desk's platform UI under the app id ZDPortalHome at the asapHome screen.
 * PortalDataBridge answers the platform with a binder for each screen id and with the raw UI
 * definition. Screen ids map to knowledge base, community, ticket, attachment and portal
 * navigation binders, and any other id gets an empty bridge.
 */
package com.zoho.desk.asap;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.asap.common.R;
import com.zoho.desk.asap.databinders.ASAPHomeWithHeaderBinder;
import com.zoho.desk.asap.kb.databinders.ArticleDetailsBinder;
import com.zoho.desk.asap.kb.databinders.ArticleFeedbackBinder;
import com.zoho.desk.asap.kb.databinders.ArticlesListBinder;
import com.zoho.desk.asap.kb.databinders.CategoriesListBinder;
import com.zoho.desk.asap.kb.utils.KBSettingsHolder;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge;
import com.zoho.desk.platform.binder.core.ZPlatformUIDataBridge;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;
import com.zoho.desk.platform.sdk.ZPlatformUIManager;

/**
 * Opens the help desk: its home screen, from which the portal's sections lead to their screens.
 */
public class ZDPortalHome {

    /**
     * The platform app id passed to every ZPlatformUIManager built here.
     */
    public static final String APP_ID = "ZDPortalHome";
    /**
     * Serves both as the first screen built and as the switch case that returns the home binder,
     * so the two stay in step.
     */
    public static final String HOME_SCREEN = "asapHome";

    public static void show(Activity activity) {
        // Passes no initial data, so the platform gets null as the init bundle.
        show(activity, null);
    }

    public static void show(Activity activity, Bundle initData) {
        // A new manager and a new bridge are made on every call; the bridge gets the application
        // context, so the binders it creates hold no reference to this activity.
        new ZPlatformUIManager(APP_ID).build(activity, new PortalDataBridge(activity.getApplicationContext()), HOME_SCREEN, initData);
    }

    /**
     * Gives each screen of the portal's UI definition its binder, and the platform the UI
     * definition itself. A screen without a binder yet shows its layout only.
     */
    public static class PortalDataBridge implements ZPlatformUIManager.GetDataBridge {
        /**
         * Handed to every binder and used to open the UI resource.
         */
        private final Context context;

        public PortalDataBridge(Context context) {
            this.context = context;
        }

        @Override
        public ZPlatformBaseDataBridge invoke(String appId, ZPlatformUIProtoConstants.ZPScreenType screenType, String screenId, Bundle bundle) {
            // Only screenId picks the binder, and it must not be null, because a switch on a null
            // String throws NullPointerException; appId, screenType and bundle do not affect the
            // choice.
            switch (screenId) {
                case HOME_SCREEN:
                    return new ASAPHomeWithHeaderBinder(context);
                case "kbCategoryList":
                    return new CategoriesListBinder(context);
                case "kbArticleList":
                    // The article list is the only screen built with the knowledge base's current
                    // locale, which is read from LocalDataCallback's KB helper at the moment the
                    // screen is asked for.
                    KBSettingsHolder kbHelper = LocalDataCallback.getKbHelper();
                    return new ArticlesListBinder(context, kbHelper.getCurrentLocale(context));
                case "kbArticleDetail":
                    return new ArticleDetailsBinder(context);
                case "kbArticleFeedback":
                    return new ArticleFeedbackBinder(context);
                case "kbArticleComments":
                    // From here on binders are named fully qualified because they are not
                    // imported; the community CategoriesListBinder also shares its simple name
                    // with the imported knowledge base one.
                    return new com.zoho.desk.asap.kb.databinders.ArticleCommentsBinder(context);
                case "communitySubCategoryCollapseList":
                    return new com.zoho.desk.asap.asap_community.databinders.CategoriesListBinder(context);
                case "communityTopicCollapseList":
                    return new com.zoho.desk.asap.asap_community.databinders.TopicsListBinder(context);
                case "communityTopicDetailView":
                    return new com.zoho.desk.asap.asap_community.databinders.TopicDetailsBinder(context);
                case "communityTopicEditor":
                    return new com.zoho.desk.asap.asap_community.databinders.AddEditTopicBinder(context);
                case "communityDrafts":
                    return new com.zoho.desk.asap.asap_community.databinders.TopicDraftsListBinder(context);
                case "communityTopicComments":
                    return new com.zoho.desk.asap.asap_community.databinders.TopicCommentsListBinder(context);
                case "communityTopicReply":
                    return new com.zoho.desk.asap.asap_community.databinders.TopicReplyBinder(context);
                case "communityUserDashboard":
                    return new com.zoho.desk.asap.asap_community.databinders.UserDashboardBinder(context);
                case "communityTopicFilter":
                    return new com.zoho.desk.asap.asap_community.databinders.TopicsFilterBinder(context);
                case "communityMostPopDisTopics":
                    return new com.zoho.desk.asap.asap_community.databinders.MostPopDisTopicsListBinder(context);
                case "communityDashboard":
                    return new com.zoho.desk.asap.asap_community.databinders.CommunityDashboardBinder(context);
                case "departmentList":
                    return new com.zoho.desk.asap.asap_tickets.databinders.DepartmentsListBinder(context);
                case "ticketLayout":
                    return new com.zoho.desk.asap.asap_tickets.databinders.LayoutsListBinder(context);
                case "ticketPropertyEditor":
                    return new com.zoho.desk.asap.asap_tickets.databinders.AddEditTicketBinder(context);
                case "ticketsList":
                    return new com.zoho.desk.asap.asap_tickets.databinders.TicketsListBinder(context);
                case "ticketDetails":
                    return new com.zoho.desk.asap.asap_tickets.databinders.TicketDetailsBinder(context);
                case "ticketConversation":
                    return new com.zoho.desk.asap.asap_tickets.databinders.TicketConversationBinder(context);
                case "ticketReply":
                    return new com.zoho.desk.asap.asap_tickets.databinders.TicketReplyBinder(context);
                case "ticketFilter":
                    return new com.zoho.desk.asap.asap_tickets.databinders.TicketFilterBinder(context);
                case "ticketLookup":
                    return new com.zoho.desk.asap.asap_tickets.databinders.AddEditTicketLookupBottomSheetBinder(context);
                case "ticketProperties":
                    return new com.zoho.desk.asap.asap_tickets.databinders.TicketPropertiesBinder(context);
                case "ticketNestedPickList":
                    return new com.zoho.desk.asap.asap_tickets.databinders.AddTicketNestedPickListBinder(context);
                case "attachmentPicker":
                    return new com.zoho.desk.asap.common.databinders.AttachmentPickerBinder(context);
                case "attachmentDetails":
                    return new com.zoho.desk.asap.common.databinders.AttachmentDetailsBinder(context);
                case "portalDetailsNavigation":
                    // The only binder given the screen id itself, along with 0 and null.
                    return new com.zoho.desk.asap.common.databinders.ZDPortalDetailsNavigationBinder(context, screenId, 0, null);
                default:
                    // Unknown ids get an empty anonymous bridge rather than null, so invoke always
                    // returns a bridge.
                    return new ZPlatformBaseDataBridge() {
                    };
            }
        }

        @Override
        public ZPlatformUIDataBridge invokeUIProvider() {
            // Each call of the provider opens a new stream on R.raw.zplatform_ui from the
            // application's resources.
            return () -> context.getResources().openRawResource(R.raw.zplatform_ui);
        }
    }
}
