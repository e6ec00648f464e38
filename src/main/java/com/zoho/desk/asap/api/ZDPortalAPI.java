/*
 * Each method fetches the tickets repository through ZDPortalTicketsAPI.repository(), builds a
 * request holding the params, the callback and the callback's main-thread proxy from
 * ZDPortalTicketsAPI.onMain, and sends it.
 */
package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.repositorys.AccountsRequest;
import com.zoho.desk.asap.api.repositorys.DepartmentsRequest;
import com.zoho.desk.asap.api.repositorys.ProductsRequest;
import com.zoho.desk.asap.api.repositorys.SearchProductsRequest;
import com.zoho.desk.asap.api.repositorys.TicketAPIRepository;

import java.util.HashMap;

/**
 * The portal SDK's general requests used by the ticket screens: departments, accounts, products.
 */
public class ZDPortalAPI {

    public static void getDepartments(ZDPortalCallback.DepartmensCallback callback, HashMap<String, String> params) {
        TicketAPIRepository repository = ZDPortalTicketsAPI.repository();
        // Sent with sendAPI rather than sendAuthenticatedAPI: departments, products and product
        // search go out without requiring a signed-in user.
        repository.sendAPI(new DepartmentsRequest(repository, params, callback, ZDPortalTicketsAPI.onMain(ZDPortalCallback.DepartmensCallback.class, callback)));
    }

    public static void getAccounts(ZDPortalCallback.AccountsCallback callback, HashMap<String, String> params) {
        TicketAPIRepository repository = ZDPortalTicketsAPI.repository();
        // Accounts are the only request here sent through sendAuthenticatedAPI, so this one needs
        // the user signed in.
        repository.sendAuthenticatedAPI(new AccountsRequest(repository, params, callback, ZDPortalTicketsAPI.onMain(ZDPortalCallback.AccountsCallback.class, callback)));
    }

    public static void getProductsList(ZDPortalCallback.ProductsCallback callback, HashMap<String, String> params) {
        TicketAPIRepository repository = ZDPortalTicketsAPI.repository();
        repository.sendAPI(new ProductsRequest(repository, params, callback, ZDPortalTicketsAPI.onMain(ZDPortalCallback.ProductsCallback.class, callback)));
    }

    public static void searchProducts(ZDPortalCallback.ProductsCallback callback, HashMap<String, String> params) {
        TicketAPIRepository repository = ZDPortalTicketsAPI.repository();
        // Answers on the same ProductsCallback as getProductsList, so a caller that uses both must
        // tell the answers apart itself.
        repository.sendAPI(new SearchProductsRequest(repository, params, callback, ZDPortalTicketsAPI.onMain(ZDPortalCallback.ProductsCallback.class, callback)));
    }
}
