/*
 * Handles edits to reply or comment text by saving the content on the binder and then running two
 * checks, emptiness and length, both sent to the error toggle of the same description field.
 */
package com.zoho.desk.asap.common.databinders;

import android.text.TextUtils;

import com.zoho.desk.asap.common.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class ContentValidationLambda extends Lambda implements Function1 {
   public final ZDPortalReplyBaseBinder binder;

   // Stores the typed content and updates the empty and length errors.
   @Override
   public final Object invoke(Object value) {
      String content = (String) value;
      this.binder.setTypedContent(content);
      // Conversation type 1 picks the comment-empty message and any other type the reply-empty
      // message; the flag is true for non-empty content.
      this.binder.enableDisableError(this.binder.getDescId(), this.binder.getDeskCommonUtil().getString(this.binder.getContext(), this.binder.getConversationType() == 1 ? R.string.DeskPortal_Errormsg_comment_empty : R.string.DeskPortal_Errormsg_reply_content_empty), !TextUtils.isEmpty(content));
      // The length test is strict: with a max length of 2000, a 1999-character text passes and a
      // 2000-character text gives false.
      this.binder.enableDisableError(this.binder.getDescId(), this.binder.getDeskCommonUtil().getString(this.binder.getContext(), R.string.DeskPortal_Errormsg_content_length_exceeds), content.length() < this.binder.getMaxLength());
      return Unit.INSTANCE;
   }

   public ContentValidationLambda(ZDPortalReplyBaseBinder binder) {
      super(1);
      this.binder = binder;
   }
}
