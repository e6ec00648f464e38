/*
 * Backs a ticket's properties list and its attachment downloads. A list load fetches the ticket
 * and then, under one dispatcher group, requests its layout's fields, sections and layout rules
 * when department and layout ids are present, and its attachments in every case; the group's
 * notify hands off to TicketPropertiesBuilder. Field values are read from the ticket as JSON, and
 * checkAndValidateForLayoutRules drops rows of conditionally shown sections. Download state is
 * kept per attachment id in downloadStates: the download action asks where to save, the result for
 * that id starts the download, and updateDownloadProgress keeps the row's status text in step.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZDPortalTicketsAPI;
import com.zoho.desk.asap.api.util.PortalCallbackDispatcher;
import com.zoho.desk.asap.api.response.ASAPAttachment;
import com.zoho.desk.asap.api.response.LayoutRule;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.response.TicketField;
import com.zoho.desk.asap.api.response.TicketSection;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo;
import com.zoho.desk.asap.asap_tickets.utils.CustomFieldHolder;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;
import com.zoho.desk.asap.common.utils.AttachmentFileHelper;
import com.zoho.desk.asap.common.utils.DownloadState;
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil;
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData;
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformIntentData;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A ticket's properties: its number, dates and the fields of its layout's sections with the
 * ticket's values (sections shown as the layout rules say), then its attachments, each of which
 * can be downloaded to the device and saved where the user picks.
 */
public class TicketPropertiesBinder extends ZDPortalListBinder {

    public final TicketsAPIRepo apiRepository;
    public final ZDPAttachmentUtil attachmentUtil;
    /**
     * Shown in place of a missing or empty value when a property is read for display.
     */
    public final String emptyValue = "-";
    public String ticketId;
    public Ticket ticketDetails;
    public final LinkedHashMap<String, TicketField> ticketFieldsList = new LinkedHashMap<>();
    public List<TicketSection> ticketSectionsList;
    /**
     * Starts empty rather than null, so rule checks can run even when no rules were loaded.
     */
    public ArrayList<LayoutRule> layoutRulesList = new ArrayList<>();
    public TicketField secondaryContactField;
    public ZPlatformContentPatternData secondaryContactFieldData;
    public ZPlatformContentPatternData dueDateData;
    public ZPlatformContentPatternData statusViewData;
    public ZPlatformContentPatternData onHoldSinceData;
    /**
     * Attachment rows, each with its attachment id as unique id; result keys are matched against
     * these.
     */
    public final ArrayList<ZPlatformContentPatternData> attachList = new ArrayList<>();
    /** How each attachment's download stands, by the attachment's id. */
    public final HashMap<String, DownloadState> downloadStates = new HashMap<>();
    private final Gson gson = new Gson();

    public TicketPropertiesBinder(Context context) {
        super(context, "Tickets");
        this.apiRepository = new TicketsAPIRepo(context);
        this.attachmentUtil = new ZDPAttachmentUtil(context);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        if (bundle != null) {
            // The default keeps any earlier id when the bundle has none.
            ticketId = bundle.getString("ticketId", ticketId);
        }
        onSuccess.invoke();
    }

    /**
     * The ticket first; then its layout's fields, sections and layout rules and its attachments;
     * then the rows.
     */
    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        apiRepository.getTicketDetails(ticketId, ticket -> {
            // Everything else is requested only after the ticket has arrived.
            ticketDetails = (Ticket) ticket;
            ASAPDispatcherGroup group = new ASAPDispatcherGroup();
            String departmentId = ticketDetails.getDepartmentId();
            String layoutId = ticketDetails.getLayoutId();
            // Without both ids, only the attachments join the group.
            if (departmentId != null && layoutId != null) {
                group.enter();
                apiRepository.getTicketFields(departmentId, layoutId, new TicketFieldsCallback(this, group), new GroupLeaveOnError(group));
                group.enter();
                apiRepository.getTicketSections(departmentId, layoutId, new TicketSectionsHandler(this, group), new GroupLeaveOnError(group));
                group.enter();
                // Unlike fields and sections, no error callback is passed for the layout rules.
                apiRepository.getLayoutRules(departmentId, layoutId, new TicketLayoutRulesHandler(this, group));
            }
            group.enter();
            // The attachments request always runs, keyed by the ticketId this screen was opened
            // with.
            ZDPortalTicketsAPI.getTicketAttachments(new PortalCallbackDispatcher(new LeaveGroupOnErrorHandler(group), 5, new AttachmentsLoadedHandler(this, group)), ticketId, null);
            // This is registered after every enter, so the builder waits on each request started
            // above.
            group.notify(new TicketPropertiesBuilder(this, onListSuccess::invoke));
            return kotlin.Unit.INSTANCE;
        }, error -> {
            // A failed ticket fetch goes to the shared list error handling, and nothing else is
            // requested.
            handleListError(onFail, (ZDPortalException) error);
            return kotlin.Unit.INSTANCE;
        });
    }

    void setAttachments(List<ASAPAttachment> attachments) {
        // The list is cleared first so a reload doesn't duplicate rows; null attachments leave it
        // empty, while downloadStates keeps its earlier entries.
        attachList.clear();
        if (attachments == null) {
            return;
        }
        for (ASAPAttachment attachment : attachments) {
            ZDPortalAttachmentData data = new ZDPortalAttachmentData();
            data.setAttachment(attachment);
            data.setAttachId(ticketId);
            data.setType(ZDPAttachmentUtil.TICKET_ATTACHMENT);
            // The position is the row's index in attachList, so the third attachment gets 2.
            data.setAttachPos(attachList.size());
            attachList.add(new ZPlatformContentPatternData(attachment.getId(), data, "attachmentHolder", null));
            // A file already on the device shows as downloaded from the start, and anything else
            // starts as not started.
            downloadStates.put(attachment.getId(), attachmentUtil.isDownloaded(data) ? DownloadState.DOWNLOADED : DownloadState.DOWNLOAD_NOT_STARTED);
        }
    }

    /**
     * The ticket's value of the field: for display a missing value is the empty value, a date is
     * written out, a list is joined.
     */
    public String getPropertyValue(TicketField field, Ticket ticket, boolean forDisplay) {
        String value = null;
        if (ticket != null && field != null && field.getApiName() != null) {
            // The whole ticket is serialised to a JsonObject on each call, and the field's apiName
            // is used as a key into it.
            JsonObject json = gson.toJsonTree(ticket).getAsJsonObject();
            JsonElement element = json.get(field.getApiName());
            // A top-level value that is missing or JSON null falls back to the same key inside
            // "cf", when that is an object.
            if ((element == null || element.isJsonNull()) && json.has("cf") && json.get("cf").isJsonObject()) {
                element = json.getAsJsonObject("cf").get(field.getApiName());
            }
            // A primitive becomes its string and an array is joined, e.g. ["a","b"] gives "a, b";
            // an object value leaves the result null.
            if (element != null && element.isJsonPrimitive()) {
                value = element.getAsString();
            } else if (element != null && element.isJsonArray()) {
                ArrayList<String> values = new ArrayList<>();
                // Items that are not primitives are kept as their JSON text.
                element.getAsJsonArray().forEach(item -> values.add(item.isJsonPrimitive() ? item.getAsString() : item.toString()));
                value = TextUtils.join(", ", values);
            }
        }
        // Only display values of Date or DateTime fields, or of the dueDate field, are
        // reformatted, passing through getDisplayTime and then getFullDisplayDate.
        if (forDisplay && value != null && field != null && ("Date".equalsIgnoreCase(field.getType()) || "DateTime".equalsIgnoreCase(field.getType()) || "dueDate".equals(field.getApiName()))) {
            value = getDeskCommonUtil().getFullDisplayDate(getContext(), getDeskCommonUtil().getDisplayTime(getContext(), value));
        }
        // For display, both null and an empty string become "-"; otherwise the raw value is
        // returned, possibly null.
        return forDisplay && TextUtils.isEmpty(value) ? emptyValue : value;
    }

    /**
     * The rows without the sections that the layout rules show only under a condition the
     * ticket's values don't meet.
     */
    public ArrayList<ZPlatformContentPatternData> checkAndValidateForLayoutRules(ArrayList<LayoutRule> rules, HashMap<String, CustomFieldHolder> fieldsData, LinkedHashMap<String, ZPlatformContentPatternData> rows) {
        HashSet<String> hidden = new HashSet<>();
        HashSet<String> shown = new HashSet<>();
        for (LayoutRule rule : rules) {
            for (LayoutRule.FieldCondition condition : rule.getFieldConditions()) {
                // Every section that any condition can show starts out hidden.
                hidden.addAll(condition.getActions().getShowSections());
                CustomFieldHolder holder = fieldsData.get(condition.getFieldName());
                // A section is shown when at least one condition naming it matches the ticket's
                // value by exact string equality. A condition whose value is "High" shows its
                // sections only if that field's holder value is "High".
                if (holder != null && holder.value != null && holder.value.equals(condition.getValue())) {
                    shown.addAll(condition.getActions().getShowSections());
                }
            }
        }
        // Shown wins over hidden, and sections that no rule names are never hidden.
        hidden.removeAll(shown);
        ArrayList<ZPlatformContentPatternData> visible = new ArrayList<>();
        for (ZPlatformContentPatternData row : rows.values()) {
            // Every row passed in must hold a CustomFieldHolder, or this cast throws.
            CustomFieldHolder holder = (CustomFieldHolder) row.getData();
            // Rows without a section name always stay, and kept rows keep the map's insertion
            // order.
            if (holder.sectionName == null || !hidden.contains(holder.sectionName)) {
                visible.add(row);
            }
        }
        return visible;
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        // Attachment rows are bound separately, and every other row is taken to hold a
        // CustomFieldHolder.
        if (data.getData() instanceof ZDPortalAttachmentData) {
            ASAPAttachment attachment = ((ZDPortalAttachmentData) data.getData()).getAttachment();
            for (ZPlatformViewData item : items) {
                if (item.getKey().equals("zpAttachmentName")) {
                    item.setData(attachment.getName(), null);
                } else if (item.getKey().equals("zpAttachmentStatus")) {
                    item.setData(getDownloadStatus(attachment.getId()), null);
                }
            }
            return items;
        }
        CustomFieldHolder holder = (CustomFieldHolder) data.getData();
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpSectionTitle")) {
                item.setData(holder.sectionName, null);
            } else if (item.getKey().equals("zpFieldLabel")) {
                item.setData(holder.ticketField.getDisplayLabel(), null);
            } else if (item.getKey().equals("zpFieldValue")) {
                item.setData(holder.value, null);
            }
        }
        return items;
    }

    private String getDownloadStatus(String attachmentId) {
        DownloadState state = downloadStates.get(attachmentId);
        // DOWNLOADED and DOWNLOADING have labels; any other state, or no entry at all, gives an
        // empty string.
        if (state == DownloadState.DOWNLOADED) {
            return getDeskCommonUtil().getString(getContext(), R.string.DeskPortal_Label_attachment_downloaded);
        }
        return state == DownloadState.DOWNLOADING ? getDeskCommonUtil().getString(getContext(), R.string.DeskPortal_Label_attachment_downloading) : "";
    }

    /** Downloading an attachment first asks where to save it. */
    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        if (action.equals("zpDownloadAttachment") && data != null && getNavHandler() != null) {
            ASAPAttachment attachment = ((ZDPortalAttachmentData) data.getData()).getAttachment();
            // The attachment id is the request key, so onResultData can match the picked place to
            // its attachment; the attachment's name is offered with a generic binary type.
            getNavHandler().startNavigation(ZPlatformNavigationData.Companion.invoke().setNavigationKey("saveAttachment").setRequestKey(attachment.getId())
                    .setIntentData(new ZPlatformIntentData(null, "application/octet-stream", attachment.getName())).build());
        }
    }

    /** The place picked to save an attachment: the attachment is downloaded and saved there. */
    @Override
    public void onResultData(String requestKey, Bundle data) {
        super.onResultData(requestKey, data);
        // Without a result intent no download starts.
        Intent intent = data != null ? (Intent) data.getParcelable("ZPlatformResultIntent") : null;
        for (ZPlatformContentPatternData row : attachList) {
            // Each attachment row whose id equals the request key starts a download.
            if (row.getUniqueId().equals(requestKey) && intent != null) {
                downloadAttachment((ZDPortalAttachmentData) row.getData(), intent);
            }
        }
    }

    public void downloadAttachment(ZDPortalAttachmentData attachmentData, Intent intent) {
        // The row is marked downloading before the request so it shows progress at once; the
        // handlers are built with this binder and the attachment data, and the first also gets the
        // save intent.
        updateDownloadProgress(DownloadState.DOWNLOADING, attachmentData.getAttachment().getId());
        attachmentUtil.downloadAttachment(attachmentData, true, new AttachmentDownloadHandler(this, attachmentData, intent),
                new AttachmentDownloadStatusUpdater(this, attachmentData));
    }

    public void updateDownloadProgress(DownloadState state, String attachmentId) {
        // The state is stored before the row is updated, since getDownloadStatus reads it back
        // from the map.
        downloadStates.put(attachmentId, state);
        if (getUiHandler() != null) {
            // The row is found by the attachment id, which is its unique id in attachList.
            getUiHandler().updateListItemUI(attachmentId, new ZPlatformViewData("zpAttachmentStatus").setData(getDownloadStatus(attachmentId), null));
        }
    }

    public final AttachmentFileHelper getDeskFileHandler() {
        return attachmentUtil.getDeskFileHandler();
    }
}
