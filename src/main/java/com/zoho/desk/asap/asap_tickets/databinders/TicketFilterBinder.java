/*
 * Backs the tickets filter list. Each load fetches departments, and accounts when account tickets
 * are enabled, but only while those lists are still empty; it waits on both through one dispatcher
 * group, resolves the names of the selected department and account, and has FilterItemsBuilder
 * produce the rows. The selection lives in departmentId, accountId and ticketType. The bundle
 * seeds it, tapping a type row or returning from the lookup screen changes it and refreshes the
 * list, and applying sends it back as the result before going back.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.asap.api.response.ASAPAccount;
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity;
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo;
import com.zoho.desk.asap.asap_tickets.utils.CustomFieldHolder;
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The tickets list's filter: the department and account pickers, and which tickets (mine, my
 * accounts', the ones I'm CC'd on) when the portal offers more than mine. Applying hands the
 * filter back to the tickets list as "ticketsFilter".
 */
public class TicketFilterBinder extends ZDPortalListBinder {

    public final String TICKETS_ID = "1100";
    public final TicketsAPIRepo apiRepository;
    public final ArrayList<DepartmentEntity> deptList = new ArrayList<>();
    public final ArrayList<ASAPAccount> accountsList = new ArrayList<>();
    public final HashMap<String, ZPlatformContentPatternData> viewDataMap = new HashMap<>();
    public String departmentId = "101";
    public String accountId;
    /**
     * These defaults stay when the bundle lacks the key, and ticketType's default is one of the
     * three type ids doPerform accepts.
     */
    public String ticketType = "1101";
    public String currentDepartmentName;
    public String currentAccountsName;

    public TicketFilterBinder(Context context) {
        super(context, "Tickets");
        this.apiRepository = new TicketsAPIRepo(context);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        if (bundle != null) {
            departmentId = bundle.getString("departmentId", departmentId);
            accountId = bundle.getString("accountId", accountId);
            ticketType = bundle.getString("ticketType", ticketType);
        }
        onSuccess.invoke();
    }

    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        ASAPDispatcherGroup group = new ASAPDispatcherGroup();
        // The lists are kept across loads, so a refresh after a selection change doesn't fetch
        // them again.
        if (deptList.isEmpty()) {
            group.enter();
            // The success and the error callback are both handed the group.
            apiRepository.getDepartmentsList(new DeptListCallback(this, group), new GroupLeaveOnError(group));
        }
        if (accountsList.isEmpty() && getPrefUtil().isAccountsTicketsEnabled()) {
            group.enter();
            // This is one request with 1 and 50 as its paging arguments, and no further pages are
            // asked for.
            apiRepository.getAccounts(1, 50, null, new AccountsListHandler(this, group));
        }
        group.notify(() -> {
            // The name is reset before matching, so a selection with no matching entry shows no
            // name; if several entries match, the last one wins.
            currentDepartmentName = null;
            for (DepartmentEntity department : deptList) {
                if (department.getId() != null && department.getId().equals(departmentId)) {
                    currentDepartmentName = department.getNameInCustomerPortal();
                }
            }
            currentAccountsName = null;
            for (ASAPAccount account : accountsList) {
                if (account.getId() != null && account.getId().equals(accountId)) {
                    currentAccountsName = account.getAccountName();
                }
            }
            new FilterItemsBuilder(this, rows -> {
                // The built rows replace the current list data before they go to the platform.
                getCurrentListData().clear();
                getCurrentListData().addAll((ArrayList<ZPlatformContentPatternData>) rows);
                return onListSuccess.invoke(rows);
            }).invoke();
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        Object row = data.getData();
        for (ZPlatformViewData item : items) {
            // Rows holding a CustomFieldHolder show its section name as title and its value as
            // description.
            if (row instanceof CustomFieldHolder) {
                CustomFieldHolder holder = (CustomFieldHolder) row;
                if (item.getKey().equals("zpListItemTitle")) {
                    item.setData(holder.sectionName, null);
                } else if (item.getKey().equals("zpListItemDescription")) {
                    item.setData(holder.value, null);
                }
            } else if (item.getKey().equals("zpListItemTitle")) {
                // Any other row shows its data as text.
                item.setData(String.valueOf(row), null);
            } else if (item.getKey().equals("zpListItemDescription")) {
                // Only the row whose id equals ticketType gets a check mark; with ticketType
                // "1102", row "1102" alone is ticked.
                item.setData(data.getUniqueId().equals(ticketType) ? "✓" : null, null);
            }
        }
        return items;
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        ZPlatformOnNavigationHandler navHandler = getNavHandler();
        if (action.equals("onListItemClick") && data != null) {
            String id = data.getUniqueId();
            // A type row changes the selection and refreshes the list so the check mark moves.
            if (id.equals("1101") || id.equals("1102") || id.equals("1103")) {
                ticketType = id;
                ZPlatformOnListUIHandler uiHandler = getUiHandler();
                if (uiHandler != null) {
                    uiHandler.refresh();
                }
            } else if ((id.equals("1002") || id.equals("1003")) && navHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("fieldName", id.equals("1002") ? "departmentId" : "accountId");
                bundle.putString("selectedId", id.equals("1002") ? departmentId : accountId);
                navHandler.startNavigation(ZPlatformNavigationData.Companion.invoke().setNavigationKey("ticketLookupScreen").passData(bundle).build());
            }
        } else if (action.equals("zpApplyFilter") && navHandler != null) {
            // The result is set before going back, so the tickets list gets the filter that
            // getBundle builds.
            navHandler.setResult("ticketsFilter", getBundle("ticketsFilter"));
            navHandler.onBackPressed();
        }
    }

    /**
     * A department or account picked in the lookup sheet becomes the filter's.
     */
    @Override
    public void onResultData(String requestKey, Bundle data) {
        // Only lookup results count. fieldName picks which selection changes, and a result without
        // an id keeps the current one.
        if ("lookupResult".equals(requestKey) && data != null) {
            if ("departmentId".equals(data.getString("fieldName"))) {
                departmentId = data.getString("id", departmentId);
            } else if ("accountId".equals(data.getString("fieldName"))) {
                accountId = data.getString("id", accountId);
            }
            ZPlatformOnListUIHandler uiHandler = getUiHandler();
            // The refresh lets the rows show the new selection.
            if (uiHandler != null) {
                uiHandler.refresh();
            }
        }
    }

    @Override
    public Bundle getBundle(String action) {
        Bundle bundle = super.getBundle(action);
        // These are the same keys initialize reads, so a filter handed back can seed this screen
        // again.
        bundle.putString("departmentId", departmentId);
        bundle.putString("accountId", accountId);
        bundle.putString("ticketType", ticketType);
        return bundle;
    }
}
