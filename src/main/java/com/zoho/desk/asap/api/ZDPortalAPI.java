package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.response.ASAPAccounts;
import com.zoho.desk.asap.api.response.DepartmentsList;
import com.zoho.desk.asap.api.response.ProductsList;

import java.util.HashMap;

/**
 * The portal SDK's general requests used by the ticket screens: departments, accounts, products.
 */
public class ZDPortalAPI {

    public static void getDepartments(ZDPortalCallback.DepartmensCallback callback, HashMap<String, String> params) {
        ZDPortalTicketsAPI.send(false, params, callback, (options, auth) -> ZDPortalTicketsAPI.PortalCall.api().getDepartments(options, auth), result -> callback.onDepartmentsDownloaded((DepartmentsList) result));
    }

    public static void getAccounts(ZDPortalCallback.AccountsCallback callback, HashMap<String, String> params) {
        ZDPortalTicketsAPI.send(true, params, callback, (options, auth) -> ZDPortalTicketsAPI.PortalCall.api().getAccounts(options, auth), result -> callback.onAccountsDownloaded((ASAPAccounts) result));
    }

    public static void getProductsList(ZDPortalCallback.ProductsCallback callback, HashMap<String, String> params) {
        ZDPortalTicketsAPI.send(false, params, callback, (options, auth) -> ZDPortalTicketsAPI.PortalCall.api().getProducts(options, auth), result -> callback.onProductsDownloaded((ProductsList) result));
    }

    public static void searchProducts(ZDPortalCallback.ProductsCallback callback, HashMap<String, String> params) {
        ZDPortalTicketsAPI.send(false, params, callback, (options, auth) -> ZDPortalTicketsAPI.PortalCall.api().searchProducts(options, auth), result -> callback.onProductsDownloaded((ProductsList) result));
    }
}
