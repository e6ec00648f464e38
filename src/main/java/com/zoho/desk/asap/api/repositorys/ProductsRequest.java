/*
 * Fetches the product list. After the base run, a set exception stops the request; otherwise the
 * call is enqueued, and ProductsResponseHandler delivers the outcome to productsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ProductsRequest extends APIRequest {
    public final ZDPortalCallback.ProductsCallback productsCallback;

    /**
     * viewCallback goes to the base request, and productsCallback is kept for the handler to use.
     */
    public ProductsRequest(DeskBaseAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.ProductsCallback viewCallback, ZDPortalCallback.ProductsCallback productsCallback) {
        super(repository, params, viewCallback);
        this.productsCallback = productsCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (this.exception != null) {
            return;
        }

        // appendUrl carries the authorization value that OAuthTokenCallback writes before it calls
        // run.
        DeskBaseAPIRepository.networkInterface.getProducts(optionsMap, appendUrl).enqueue(new ProductsResponseHandler(this));
    }
}
