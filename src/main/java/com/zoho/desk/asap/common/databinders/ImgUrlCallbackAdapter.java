/*
 * Adapts DeskCommonUtil's image URL callback to a Kotlin Function2. When the URL value is
 * constructed, it is passed to the function together with the string given at construction.
 */
package com.zoho.desk.asap.common.databinders;

import com.zoho.desk.asap.common.utils.DeskCommonUtil;

import kotlin.jvm.functions.Function2;

import unnamed.l63;

public final class ImgUrlCallbackAdapter extends DeskCommonUtil.ImgURLCallback {
   public final Function2 function;
   public final String string;

   @Override
   public final void onImgURLConstructed(l63 imgUrl) {
      this.function.invoke(imgUrl, this.string);
   }

   public ImgUrlCallbackAdapter(String string, Function2 function) {
      super();
      this.function = function;
      this.string = string;
   }
}
