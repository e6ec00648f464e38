/*
 * Clears the topic add/edit form. Every stored topic, category, subcategory, title, content and
 * type value goes back to null. The notify and draft flags become false, tags become a new empty
 * list, and attachments are cleared before the UI handler refreshes.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import unnamed.Unit;

public final class ResetFormAction extends Lambda implements Function0 {
    public final AddEditTopicBinder binder;

    public ResetFormAction(AddEditTopicBinder binder) {
        super(0);
        this.binder = binder;
    }

    @Override
    public final Object invoke() {
        Object unit;
        this.binder.topicData = null;
        this.binder.currentCategId = null;
        this.binder.currentSubCategId = null;
        this.binder.currentTopicId = null;
        this.binder.currentCategName = null;
        this.binder.currentSubCategName = null;
        this.binder.currentTitle = null;
        this.binder.currentContent = null;
        this.binder.currentType = null;
        this.binder.currentNotify = false;
        this.binder.isDraft = false;
        this.binder.tagList = new ArrayList<>();
        this.binder.clearAttachments();
        // With no UI handler attached, nothing is refreshed and the action returns null. The
        // fields are reset either way.
        ZPlatformOnEditListUIHandler uiHandler = this.binder.getUiHandler();
        if (uiHandler != null) {
            uiHandler.refresh();
            unit = Unit.a;
        } else {
            unit = null;
        }
        return unit;
    }
}
