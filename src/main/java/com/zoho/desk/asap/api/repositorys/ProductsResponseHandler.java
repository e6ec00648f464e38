/*
 * Delivers the products call's outcome to productsCallback. A ProductsList goes to
 * onProductsDownloaded, and an error goes to onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.ProductsList;

public final class ProductsResponseHandler extends LocalDataCallback {
    public final ProductsRequest productsRequest;

    public ProductsResponseHandler(ProductsRequest productsRequest) {
        this.productsRequest = productsRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        productsRequest.productsCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // SearchProductsResponseHandler makes this same call, so one ProductsCallback serves both
        // listing and searching.
        productsRequest.productsCallback.onProductsDownloaded((ProductsList) localResponse);
    }

}
