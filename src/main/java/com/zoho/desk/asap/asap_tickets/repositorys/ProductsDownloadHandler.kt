/*
 * Receives the products reply for TicketsAPIRepo.getProducts, caches an unfiltered first page for
 * the department, and passes the data or the failure on.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ProductsList

class ProductsDownloadHandler(
    private val from: Int,
    private val searchText: String?,
    private val ticketsAPIRepo: TicketsAPIRepo,
    private val departmentId: String,
    private val onSuccess: (products : Any?, searchText : String?) -> Unit,
    private val onFail: (exception : Any?) -> Unit
) : ZDPortalCallback.ProductsCallback {
    override fun onProductsDownloaded(list: ProductsList?) {
        // A null or empty list counts as a failure, and onFail then gets null instead of an
        // exception, so onFail must accept null.
        if (list != null && !list.data.isNullOrEmpty()) {
            if (from == 1 && (searchText.isNullOrBlank())) {
                // Replaces any list cached earlier for this department.
                ticketsAPIRepo.productsCache[departmentId] = list.data!!
            }
            onSuccess.invoke(list.data, searchText);
        } else {
            onFail.invoke(null)
        }
    }

    override fun onException(exception: ZDPortalException?) {
        onFail.invoke(exception);
    }
}
