/*
 * Backs a ticket's details screen. initialize reads the ticket id and number from the bundle, and
 * the header load runs a TicketDetailsLoader; once that hands back the header, the subject, number
 * and status are pushed to the UI. onTicketFetchSucc stores the ticket and starts the fields,
 * sections and resolution requests under the shared dispatcherGrp, whose notify runs
 * TicketStatusMappingHandler. Closing goes through the repository, and updateTheStatusToProperties
 * sets isClosed, rewrites the status and re-renders the bottom bar, where bindBottomNavigation
 * hides the close item while hideBottomActions or isClosed is true.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.repositorys.TicketAPIRepository;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.response.TicketField;
import com.zoho.desk.asap.api.response.TicketResolution;
import com.zoho.desk.asap.api.response.TicketSection;
import com.zoho.desk.asap.api.util.PortalCallbackDispatcher;
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo;
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A ticket's details: the ticket, its department's layout fields and sections and its resolution
 * are loaded together; the fields' status mapping tells whether the ticket is open or closed.
 * The bottom action closes an open ticket.
 */
public class TicketDetailsBinder extends ZDPortalDetailsBinder {

    public final TicketsAPIRepo apiRepository;
    /**
     * This is a field rather than a local, so the callbacks handed this group in onTicketFetchSucc
     * and the notify call there all work on the same group.
     */
    public final ASAPDispatcherGroup dispatcherGrp = new ASAPDispatcherGroup();
    public String ticketId;
    public String ticketNumber;
    public Ticket ticketResponse;
    public TicketResolution ticketRes;
    /**
     * Keyed by string and insertion-ordered, so fields come back in the order they were put.
     */
    public final LinkedHashMap<String, TicketField> ticketFieldsList = new LinkedHashMap<>();
    public ArrayList<TicketSection> ticketSectionsList;
    public boolean canEnableCC;
    public final ArrayList<Object> secondaryContacts = new ArrayList<>();
    public String openStatus;
    /**
     * The status used to close the ticket; when it is null the header shows "Closed" after
     * closing.
     */
    public String closedStatus;
    public boolean isClosed;
    public boolean isOnHold;
    /**
     * Starts true, so the close item stays hidden until something clears it;
     * updateTheStatusToProperties sets it to the closed flag.
     */
    private boolean hideBottomActions = true;
    private boolean needRefresh;
    private int serverErrorHeaderRes;
    private final Gson gson = new Gson();

    public TicketDetailsBinder(Context context) {
        super(context, "Tickets");
        this.apiRepository = new TicketsAPIRepo(context);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnDetailUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        if (bundle != null) {
            // The default keeps the current value when a key is missing, so a bundle with only
            // ticketId leaves ticketNumber as it was.
            ticketId = bundle.getString("ticketId", ticketId);
            ticketNumber = bundle.getString("ticketNumber", ticketNumber);
        }
        // Nothing is fetched here; loading starts with the header request.
        onSuccess.invoke();
    }

    @Override
    public void getZPlatformHeaderData(Function1 onHeaderSuccess, Function1 onFail) {
        new TicketDetailsLoader(this, header -> {
            // The header goes to the platform first, and only then are the header items filled
            // from ticketResponse.
            onHeaderSuccess.invoke(header);
            showTicket();
            return kotlin.Unit.INSTANCE;
        }, onFail::invoke).invoke();
    }

    private void showTicket() {
        ZPlatformOnDetailUIHandler uiHandler = getUiHandler();
        // Nothing is updated until a ticket has been loaded.
        if (uiHandler != null && ticketResponse != null) {
            uiHandler.updateHeaderItemUI(new ZPlatformViewData("zpTicketSubject").setData(ticketResponse.getSubject(), null));
            // The number is shown with a hash prefix, e.g. "#1024".
            uiHandler.updateHeaderItemUI(new ZPlatformViewData("zpTicketNumber").setData("#" + ticketResponse.getTicketNumber(), null));
            uiHandler.updateHeaderItemUI(new ZPlatformViewData("zpTicketStatus").setData(ticketResponse.getStatus(), null));
        }
    }

    /**
     * With the ticket known, its layout's fields and sections and its resolution are loaded; the
     * header is shown once all three have answered.
     */
    public void onTicketFetchSucc(Ticket ticket, Function1 onSuccess) {
        ticketResponse = ticket;
        ticketId = ticket.getId();
        ticketNumber = ticket.getTicketNumber();
        String departmentId = ticket.getDepartmentId();
        String layoutId = ticket.getLayoutId();
        // Fields and sections need both ids; if either is missing, only the resolution request
        // joins the group.
        if (departmentId != null && layoutId != null) {
            dispatcherGrp.enter();
            apiRepository.getTicketFields(departmentId, layoutId, new TicketFieldsCollector(this, dispatcherGrp), new DetailsFailureCallback(this, null));
            dispatcherGrp.enter();
            apiRepository.getTicketSections(departmentId, layoutId, new TicketSectionsCallback(this, dispatcherGrp), new DetailsFailureCallback(this, null));
        }
        dispatcherGrp.enter();
        // The resolution is always requested, keyed by the ticketId just taken from the ticket.
        TicketAPIRepository.getInstance(getContext()).getTicketResolution(new PortalCallbackDispatcher(new TicketDetailsErrorHandler(this), 6, new TicketResolutionCallback(this)), ticketId, null);
        // This is registered after every enter above, so the status mapping handler, given the
        // ticket and onSuccess, waits on each request started here.
        dispatcherGrp.notify(new TicketStatusMappingHandler(this, ticket, onSuccess::invoke));
    }

    /**
     * Closes the ticket under the portal's closed status; the ticket then shows as closed.
     */
    public void closeTicket() {
        // The success action and the failure toast are both built with this binder; closedStatus
        // is whatever was set before, possibly null.
        apiRepository.closeTicket(ticketId, closedStatus, new CloseTicketAction(this), new TicketCloseFailureToast(this));
    }

    /**
     * Shows the ticket's new state: a closed ticket has no bottom actions.
     */
    public void updateTheStatusToProperties(boolean closed) {
        isClosed = closed;
        // Only closing touches the status text: it becomes closedStatus, or "Closed" when that is
        // null, while passing false leaves the status as it is.
        if (closed && ticketResponse != null) {
            ticketResponse.setStatus(closedStatus != null ? closedStatus : "Closed");
        }
        // Hiding mirrors the flag, so a ticket passed in as not closed gets its bottom actions
        // back.
        setHideBottomActions(closed);
        ZPlatformOnDetailUIHandler uiHandler = getUiHandler();
        if (uiHandler != null && ticketResponse != null) {
            uiHandler.updateHeaderItemUI(new ZPlatformViewData("zpTicketStatus").setData(ticketResponse.getStatus(), null));
            // Re-rendering the bottom bar lets the close item pick up the new flags.
            uiHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar);
        }
    }

    @Override
    public ArrayList<ZPlatformViewData> bindBottomNavigation(ArrayList<ZPlatformViewData> items) {
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpCloseTicket")) {
                // The item is shown only when both flags are false; with hideBottomActions false
                // but isClosed true it is still hidden.
                item.setHide(hideBottomActions || isClosed);
            }
        }
        return items;
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        // The base handling runs first for every action.
        super.doPerform(action, data);
        // A close tap on a ticket that is already closed does nothing.
        if (action.equals("zpCloseTicket") && !isClosed) {
            closeTicket();
        } else if (action.equals("zpViewConversation") && getNavHandler() != null) {
            getNavHandler().startNavigation(ZPlatformNavigationData.Companion.invoke().setNavigationKey("ticketConversationScreen")
                    .passData(getBundle("ticketConversationScreen")).build());
        } else if (action.equals("zpViewProperties") && getNavHandler() != null) {
            getNavHandler().startNavigation(ZPlatformNavigationData.Companion.invoke().setNavigationKey("ticketPropertiesScreen")
                    .passData(getBundle("ticketPropertiesScreen")).build());
        }
    }

    @Override
    public Bundle getBundle(String action) {
        Bundle bundle = super.getBundle(action);
        // Every outgoing bundle carries the ticket's id and number, and the conversation and
        // properties screens are opened with it.
        bundle.putString("ticketId", ticketId);
        bundle.putString("ticketNumber", ticketNumber);
        return bundle;
    }

    public final Gson getGson() {
        return gson;
    }

    public final boolean getHideBottomActions() {
        return hideBottomActions;
    }

    public final void setHideBottomActions(boolean hideBottomActions) {
        this.hideBottomActions = hideBottomActions;
    }

    public final boolean getNeedRefresh() {
        return needRefresh;
    }

    public final void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public final int getServerErrorHeaderRes() {
        return serverErrorHeaderRes;
    }

    public final void setServerErrorHeaderRes(int serverErrorHeaderRes) {
        this.serverErrorHeaderRes = serverErrorHeaderRes;
    }
}
