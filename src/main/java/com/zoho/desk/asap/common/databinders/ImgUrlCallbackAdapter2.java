/*
 * Adapts a two-argument function to the image URL callback: each constructed URL object is
 * forwarded together with the id fixed at construction.
 */
package com.zoho.desk.asap.common.databinders;

import com.zoho.desk.asap.common.utils.DeskCommonUtil;

import kotlin.jvm.functions.Function2;

import unnamed.l63;

public final class ImgUrlCallbackAdapter2 extends DeskCommonUtil.ImgURLCallback {
    public final Function2 callback;
    public final String id;

    public ImgUrlCallbackAdapter2(String id, Function2 callback) {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public final void onImgURLConstructed(l63 imgUrl) {
        // Arguments go in the order URL object first, id second.
        this.callback.invoke(imgUrl, this.id);
    }
}
