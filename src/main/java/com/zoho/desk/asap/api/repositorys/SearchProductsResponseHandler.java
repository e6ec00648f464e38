/*
 * Reports the product search result to productsCallback. A ProductsList goes to
 * onProductsDownloaded, the same method ProductsResponseHandler uses, and an error goes to
 * onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.ProductsList;

public final class SearchProductsResponseHandler extends LocalDataCallback {
    public final SearchProductsRequest searchProductsRequest;

    public SearchProductsResponseHandler(SearchProductsRequest searchProductsRequest) {
        this.searchProductsRequest = searchProductsRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        searchProductsRequest.productsCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // The cast assumes the search yields a ProductsList; any other type throws
        // ClassCastException here.
        searchProductsRequest.productsCallback.onProductsDownloaded((ProductsList) localResponse);
    }

}
