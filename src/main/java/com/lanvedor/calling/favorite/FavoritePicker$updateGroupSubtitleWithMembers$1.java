/*
 * Fills the subtitle of a group row in the favourites picker with text built for the group. It
 * uses a subtitle from the contact repository's cache or, when none is cached, computes one with
 * withContext on the view model's background dispatcher. When the result arrives, it writes to the
 * row only if the subtitle's tag still identifies the contact it was launched for.
 * FavoritePicker.bindRow sets that tag just before the launch and clears it on every rebind.
 */
package com.lanvedor.calling.favorite;

import X.Checks;
import X.ContactInfo;
import X.ContactRepository;
import X.Continuation;
import X.CoroutineContexts;
import X.CoroutineErrors;
import X.CoroutineSingletons;
import X.Function2;
import X.GroupHelper;
import X.GroupId;
import X.PickerHelper;
import X.ResultKt;
import X.SuspendLambda;
import X.SuspendLambdas;
import X.Unit;
import X.ViewHolder;

import android.text.TextUtils;
import android.view.View;

public final class FavoritePicker$updateGroupSubtitleWithMembers$1 extends SuspendLambda implements Function2 {
    public int label;
    public final FavoritePicker this$0;
    public final ContactInfo $contact;
    public final ViewHolder $viewHolder;

    /**
     * The parameter order is picker, view holder, contact, and create passes them in that same
     * order.
     */
    public FavoritePicker$updateGroupSubtitleWithMembers$1(FavoritePicker picker, ViewHolder viewHolder, ContactInfo contactInfo, Continuation continuation) {
        super(2, continuation);
        this.this$0 = picker;
        this.$contact = contactInfo;
        this.$viewHolder = viewHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FavoritePicker picker = this.this$0;
        ContactInfo contactInfo = this.$contact;
        ViewHolder viewHolder = this.$viewHolder;
        return new FavoritePicker$updateGroupSubtitleWithMembers$1(picker, viewHolder, contactInfo, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((FavoritePicker$updateGroupSubtitleWithMembers$1) SuspendLambdas.create(obj2, obj, this)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendCoroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label == 0) {
            ResultKt.throwOnFailure(obj);
            FavoritePickerViewModel viewModel = PickerHelper.getFavoriteViewModel(this.this$0);
            ContactInfo contactInfo = this.$contact;
            ContactRepository contactRepository = this.this$0.contactRepository;
            Checks.checkNotNullValue(contactRepository);
            // The label is set before the possible suspension so that a resumed call takes the
            // label 1 branch. When nothing suspends, execution simply continues below.
            this.label = 1;
            GroupId groupId = (GroupId) contactInfo.getJid(GroupId.class);
            // A contact without a GroupId keeps obj null, which later hides the subtitle.
            obj = null;
            if (groupId != null) {
                // Use the cached subtitle if present, otherwise build it in the background
                String cached = GroupHelper.cachedSubtitle(groupId, contactRepository.subtitleCache);
                if (cached == null) {
                    obj = CoroutineContexts.withContext(this, viewModel.backgroundDispatcher, new FavoritePickerViewModel$getGroupSubTitle$2$1(contactRepository, groupId, null));
                    if (obj == suspendCoroutine) {
                        return suspendCoroutine;
                    }
                } else {
                    obj = cached;
                }
                if (obj == suspendCoroutine) {
                    return suspendCoroutine;
                }
            }
        } else {
            if (1 == label) {
                // Resumed after the background build. obj is now its result, or a failure is
                // rethrown here.
                ResultKt.throwOnFailure(obj);
            } else {
                throw CoroutineErrors.illegalState();
            }
        }
        // A row rebound since the launch shows another contact and keeps its own subtitle.
        if (this.$viewHolder.subtitle.getTag() != this.$contact) {
            return Unit.INSTANCE;
        }
        String str = (String) obj;
        // TextUtils.isEmpty treats null and "" alike, so a missing GroupId or an empty built
        // subtitle both end as GONE (8). Any other text makes the view VISIBLE (0) and is set as
        // emoji text.
        boolean empty = TextUtils.isEmpty(str);
        View view = this.$viewHolder.subtitle;
        if (!empty) {
            view.setVisibility(0);
            this.$viewHolder.subtitle.setEmojiText(null, str);
        } else {
            view.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
