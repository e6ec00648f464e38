/*
 * Builds the field list for the add/edit topic form. After the binder configures its subcategory
 * list, it creates one form field per input, each with a localized label and a field type. It
 * wraps each field as a row keyed by the field id and passes the rows to onResult. It then updates
 * the drafts count and, if an error was showing, clears it and redraws the top bar.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.common.utils.ZDPContentData;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class TopicFormBuilder extends Lambda implements Function0 {
    public final Function1 onResult;
    public final AddEditTopicBinder binder;

    public TopicFormBuilder(AddEditTopicBinder addEditTopicBinder, Function1 function1) {
        super(0);
        this.binder = addEditTopicBinder;
        this.onResult = function1;
    }

    @Override
    public final Object invoke() {
        // Runs before any rows are created or delivered.
        binder.configureSubCategList();
        ArrayList formFields = new ArrayList();
        // Each label is looked up through the common util, and requireNonNull throws if a lookup
        // yields null.
        formFields.add(new ZDPContentData(binder.ID_TYPE_LABEL, Objects.requireNonNull(binder.getDeskCommonUtil().getString(binder.getContext(), R.string.DeskPortal_Community_Label_topic_type)), "LookUp", null, false, null, 56, null));
        formFields.add(new ZDPContentData(binder.ID_TITLE, Objects.requireNonNull(binder.getDeskCommonUtil().getString(binder.getContext(), R.string.DeskPortal_Label_add_title_hint)), "Text", null, false, null, 56, null));
        formFields.add(new ZDPContentData(binder.ID_CONTENT, Objects.requireNonNull(binder.getDeskCommonUtil().getString(binder.getContext(), com.zoho.desk.asap.common.R.string.DeskPortal_Label_Description)), "Textarea", null, false, null, 56, null));
        // Editing a topic leaves out the category and subcategory lookups, so an edit form has
        // five fields and a new topic has seven.
        if (!Intrinsics.areEqual(binder.requestFromId, "topicEdit")) {
            formFields.add(new ZDPContentData(binder.ID_CATEGORY, Objects.requireNonNull(binder.getDeskCommonUtil().getString(binder.getContext(), R.string.DeskPortal_Helpcenter_section_subheading)), "LookUp", null, false, null, 56, null));
            formFields.add(new ZDPContentData(binder.ID_SUB_CATEGORY, Objects.requireNonNull(binder.getDeskCommonUtil().getString(binder.getContext(), R.string.DeskPortal_Label_sub_categ_hint)), "LookUp", null, false, null, 56, null));
        }
        formFields.add(new ZDPContentData(binder.ID_TAGS, Objects.requireNonNull(binder.getDeskCommonUtil().getString(binder.getContext(), com.zoho.desk.asap.common.R.string.DeskPortal_Label_tags)), "ChipForTag", null, false, null, 56, null));
        formFields.add(new ZDPContentData(binder.ID_NOTIFY, Objects.requireNonNull(binder.getDeskCommonUtil().getString(binder.getContext(), R.string.DeskPortal_Label_notify_me_hint)), "zpNotificationCell", null, false, null, 56, null));
        ArrayList rows = new ArrayList();
        for (ZDPContentData zDPContentData : (ArrayList<ZDPContentData>) formFields) {
            // Each row takes the field id as its key and the field type string, such as LookUp or
            // Textarea, as its third argument.
            rows.add(new ZPlatformContentPatternData(zDPContentData.getId(), zDPContentData, zDPContentData.getFieldType(), null, 8, null));
        }
        onResult.invoke(rows);
        binder.updateDraftsCount();
        // The error flag is cleared first and the top bar is then redrawn; when no error was
        // showing, no redraw happens here.
        if (binder.isErrorShowing()) {
            binder.setErrorShowing(false);
            ZPlatformOnUIHandler uiHandler = binder.getUiHandler();
            if (uiHandler != null) {
                uiHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar);
            }
        }
        return Unit.INSTANCE;
    }
}
