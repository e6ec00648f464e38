package com.zoho.desk.asap.asap_tickets.databinders;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPAccount;
import com.zoho.desk.asap.api.response.Product;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.response.TicketField;
import com.zoho.desk.asap.api.response.TicketSection;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo;
import com.zoho.desk.asap.asap_tickets.utils.TicketConfigHolder;
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.j03;

/**
 * The ticket form: the chosen department and layout's sections give a row per field the user can
 * fill; submitting checks the mandatory fields and adds the ticket (or saves the edited one).
 */
public class AddEditTicketBinder extends ZDPortalListBinder {

    private static final java.util.List<String> LOOKUP_FIELDS = java.util.Arrays.asList("departmentId", "productId", "accountId");

    public final TicketsAPIRepo apiRepository;
    public final TicketConfigHolder ticketUtil = TicketConfigHolder.getInstance();
    public String deptId;
    public String layoutId;
    public String ticketId;
    public boolean isTicketEdit;
    public ArrayList<TicketSection> sectionsList;
    public TicketField ccField;
    public ZDPortalException exception;
    public final LinkedHashMap<String, ZPlatformContentPatternData> patternDataMap = new LinkedHashMap<>();
    public final HashMap<String, Object> propertyMap = new HashMap<>();
    public final ArrayList<ASAPAccount> accountsList = new ArrayList<>();
    public final ArrayList<Product> productsList = new ArrayList<>();
    public final HashMap<String, String> fieldErrors = new HashMap<>();
    public String selectedImageCaptchaOption;
    private boolean isDataLoading;
    private final Gson gson = new Gson();

    public AddEditTicketBinder(Context context) {
        super(context, "Tickets");
        this.apiRepository = new TicketsAPIRepo(context);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        if (bundle != null) {
            deptId = bundle.getString("departmentId", deptId);
            layoutId = bundle.getString("layoutId", layoutId);
            String ticketDetails = bundle.getString("ticketDetails");
            if (ticketDetails != null) {
                Ticket ticket = gson.fromJson(ticketDetails, Ticket.class);
                isTicketEdit = true;
                ticketId = ticket.getId();
                deptId = ticket.getDepartmentId();
                layoutId = ticket.getLayoutId();
                propertyMap.put("subject", ticket.getSubject());
                propertyMap.put("description", ticket.getDescription());
            }
        }
        onSuccess.invoke();
    }

    /**
     * The layout's sections and fields load together; a field row is shown for each field that
     * is not read-only.
     */
    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        ASAPDispatcherGroup group = new ASAPDispatcherGroup();
        exception = null;
        group.enter();
        apiRepository.getTicketSections(deptId, layoutId, new SectionsListCallback(this, group), new SetExceptionAndLeave(this, group));
        group.enter();
        apiRepository.getTicketFields(deptId, layoutId, new TicketFieldsLoadHandler(this, group), new SetExceptionAndLeave(this, group));
        group.notify(() -> {
            // The account and product fields pick from the user's accounts and the department's
            // products, loaded before the form shows.
            ASAPDispatcherGroup choicesGroup = new ASAPDispatcherGroup();
            if (sectionsList != null && accountsList.isEmpty() && hasField("accountId")) {
                choicesGroup.enter();
                apiRepository.getAccounts(1, 50, null, new AccountsListCallback(this, choicesGroup));
            }
            if (sectionsList != null && productsList.isEmpty() && hasField("productId")) {
                choicesGroup.enter();
                apiRepository.getProducts(deptId, null, 1, 50, new ProductsListHandler(this, choicesGroup), new GroupLeaveOnError(choicesGroup));
            }
            choicesGroup.notify(() -> showForm(onListSuccess, onFail));
            return kotlin.Unit.INSTANCE;
        });
    }

    private boolean hasField(String apiName) {
        for (TicketSection section : sectionsList) {
            for (TicketField field : section.getFields()) {
                if (apiName.equals(field.getApiName())) {
                    return true;
                }
            }
        }
        return false;
    }

    private Object showForm(Function1 onListSuccess, Function1 onFail) {
        if (sectionsList == null) {
            invokeOnFail(onFail, exception != null ? exception : new ZDPortalException(104, "No data"));
            return kotlin.Unit.INSTANCE;
        }
        patternDataMap.clear();
        ArrayList<ZPlatformContentPatternData> rows = new ArrayList<>();
        for (TicketSection section : sectionsList) {
            for (TicketField field : section.getFields()) {
                if (field.getApiName() != null && !field.isReadOnly()) {
                    ZPlatformContentPatternData row = new ZPlatformContentPatternData(field.getApiName(), field, null, section.getSectionName());
                    patternDataMap.put(field.getApiName(), row);
                    rows.add(row);
                }
            }
        }
        getCurrentListData().clear();
        getCurrentListData().addAll(rows);
        onListSuccess.invoke(rows);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        TicketField field = (TicketField) data.getData();
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpFieldLabel")) {
                item.setData(field.isMandatory() ? field.getDisplayLabel() + " *" : field.getDisplayLabel(), null);
            } else if (item.getKey().equals("zpFieldValue")) {
                Object value = propertyMap.get(field.getApiName());
                item.setData(value == null ? null : String.valueOf(value), value);
            }
        }
        return items;
    }

    @Override
    public void onTextChange(String optionId, String viewKey, String text) {
        if (patternDataMap.containsKey(optionId)) {
            propertyMap.put(optionId, text);
        }
    }

    /**
     * The value picked in a lookup sheet becomes the field's value.
     */
    @Override
    public void onResultData(String requestKey, Bundle data) {
        if ("lookupResult".equals(requestKey) && data != null && data.getString("fieldName") != null) {
            propertyMap.put(data.getString("fieldName"), data.getString("id"));
            ZPlatformContentPatternData row = patternDataMap.get(data.getString("fieldName"));
            ZPlatformOnListUIHandler uiHandler = getUiHandler();
            if (row != null && uiHandler != null) {
                uiHandler.updateData(row);
            }
        }
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        if (action.equals("zpSubmitTicket") && !isDataLoading) {
            submitTicket();
        } else if (action.equals("onListItemClick") && data != null && LOOKUP_FIELDS.contains(data.getUniqueId()) && getNavHandler() != null) {
            // A lookup field's value is picked in the lookup sheet, which hands it back as the
            // "lookupResult".
            Bundle bundle = new Bundle();
            bundle.putString("fieldName", data.getUniqueId());
            bundle.putString("departmentId", deptId);
            bundle.putString("layoutId", layoutId);
            Object selected = propertyMap.get(data.getUniqueId());
            bundle.putString("selectedId", selected == null ? null : String.valueOf(selected));
            getNavHandler().startNavigation(ZPlatformNavigationData.Companion.invoke().setNavigationKey("ticketLookupScreen").passData(bundle).build());
        }
    }

    /**
     * A mandatory field left empty stops the submit with a toast; otherwise the ticket is sent.
     */
    public void submitTicket() {
        HashMap<String, Object> params = new HashMap<>();
        for (ZPlatformContentPatternData row : patternDataMap.values()) {
            TicketField field = (TicketField) row.getData();
            Object value = propertyMap.get(field.getApiName());
            if (value == null || TextUtils.isEmpty(String.valueOf(value).trim())) {
                if (field.isMandatory()) {
                    if (getUiHandler() != null) {
                        getUiHandler().showToast(getDeskCommonUtil().getString(getContext(), R.string.DeskPortal_Toastmsg_addTicket_validation_failure));
                    }
                    return;
                }
            } else {
                params.put(field.getApiName(), value);
            }
        }
        params.put("departmentId", deptId);
        if (layoutId != null) {
            params.put("layoutId", layoutId);
        }
        setIsdataloading(true);
        showLoader();
        new TriggerSendAction(this, params, new TicketSubmitHandler(this)::invoke, new ErrorHideLoader(this)::invoke, new HashMap()).invoke();
    }

    /**
     * Adds the ticket (as a guest's when nobody is signed in), or saves the edited one; a failure
     * is told in a toast.
     */
    public void triggerSendAPI(HashMap params, j03 onSuccess, j03 onFailure, HashMap extras) {
        Function1 onFail = error -> {
            setIsdataloading(false);
            onFailure.invoke(error);
            ZPlatformOnListUIHandler uiHandler = getUiHandler();
            String message = getDeskCommonUtil().checkAndGetErrorMsg((ZDPortalException) error, -1);
            if (uiHandler != null && message != null) {
                uiHandler.showToast(message);
            }
            return kotlin.Unit.INSTANCE;
        };
        Function1 onDone = ticket -> {
            setIsdataloading(false);
            hideLoader();
            onSuccess.invoke(ticket);
            return kotlin.Unit.INSTANCE;
        };
        if (isTicketEdit) {
            apiRepository.updateTicket(ticketId, params, onDone, onFail);
        } else if (getPrefUtil().isUserSignedIn()) {
            apiRepository.createTicket(params, onDone, onFail);
        } else {
            apiRepository.createGuestTicket(params, onDone, onFail);
        }
    }

    /**
     * Tells the screens below that a ticket was added; a guest's form closes, as there is no
     * ticket screen to go on to.
     */
    public void setResultToBinders(boolean finishForm) {
        ZPlatformOnNavigationHandler navHandler = getNavHandler();
        if (navHandler != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ticketAdded", true);
            navHandler.setResult("ticketAdded", bundle);
            if (finishForm) {
                navHandler.onBackPressed();
            }
        }
    }

    public void navigateToTicketDetails(Ticket ticket) {
        ZPlatformOnNavigationHandler navHandler = getNavHandler();
        if (navHandler != null) {
            Bundle bundle = new Bundle();
            bundle.putString("ticketId", ticket.getId());
            bundle.putString("ticketNumber", ticket.getTicketNumber());
            navHandler.startNavigation(ZPlatformNavigationData.Companion.invoke().setNavigationKey("ticketDetailsScreen")
                    .passData(bundle).finishCurrentScreen().build());
        }
    }

    public void setResultAndFinishForm(Bundle bundle) {
        ZPlatformOnNavigationHandler navHandler = getNavHandler();
        if (navHandler != null) {
            navHandler.setResult("ticketDetails", bundle);
            navHandler.onBackPressed();
        }
    }

    /**
     * Shows (or clears) the error message under a field's row.
     */
    public void enableDisableError(String fieldKey, String message, boolean show) {
        if (show) {
            fieldErrors.put(fieldKey, message);
        } else {
            fieldErrors.remove(fieldKey);
        }
        ZPlatformOnListUIHandler uiHandler = getUiHandler();
        if (uiHandler != null) {
            uiHandler.updateListItemUI(fieldKey, new ZPlatformViewData("zpFieldError").setData(message, null).setHide(!show));
        }
    }

    public void showLoader() {
        showHideToolbarProgress(true);
    }

    public void hideLoader() {
        showHideToolbarProgress(false);
    }

    public void setIsdataloading(boolean isDataLoading) {
        this.isDataLoading = isDataLoading;
        ZPlatformOnListUIHandler uiHandler = getUiHandler();
        if (uiHandler != null) {
            uiHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar);
        }
    }

    public final boolean isDataLoading() {
        return isDataLoading;
    }

    public final Gson getGson() {
        return gson;
    }

    public final Map<String, Object> getPropertyMap() {
        return propertyMap;
    }
}
