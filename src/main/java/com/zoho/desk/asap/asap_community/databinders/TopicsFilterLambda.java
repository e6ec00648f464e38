/*
 * Builds the topic-filter option list from the topic type codes a request returned and passes it
 * to the callback. The list starts with ALLTOPICS, then gets one entry per known code in input
 * order: ANNOUNCEMENT, QUESTION, IDEA, PROBLEM or DISCUSSION. It ends with UNREPLIEDPOSTS only
 * when the binder allows both status and unreplied status.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class TopicsFilterLambda extends Lambda implements Function1 {
    public final TopicsFilterBinder binder;
    public final Function1 callback;

    public TopicsFilterLambda(TopicsFilterBinder topicsFilterBinder, Function1 callback) {
        super(1);
        this.binder = topicsFilterBinder;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        String string;
        ZPlatformContentPatternData data;
        ArrayList<String> list = (ArrayList<String>) obj;
        list.getClass();
        ArrayList options = new ArrayList();
        options.add(new ZPlatformContentPatternData("ALLTOPICS", this.binder.getDeskCommonUtil().getString(this.binder.getContext(), R.string.DeskPortal_Community_topic_filterLabel), null, null, 12, null));
        for (String type : list) {
            // A switch on a String throws on a null element. Known codes are matched exactly, so a
            // lowercase code counts as unknown.
            switch (type) {
                case "ANNOUNCEMENT":
                    string = this.binder.getDeskCommonUtil().getString(this.binder.getContext(), R.string.DeskPortal_Community_topic_type_announcement);
                    data = new ZPlatformContentPatternData("ANNOUNCEMENT", string, null, null, 12, null);
                    break;
                case "QUESTION":
                    string = this.binder.getDeskCommonUtil().getString(this.binder.getContext(), R.string.DeskPortal_Community_topic_type_question);
                    data = new ZPlatformContentPatternData("QUESTION", string, null, null, 12, null);
                    break;
                case "IDEA":
                    string = this.binder.getDeskCommonUtil().getString(this.binder.getContext(), R.string.DeskPortal_Community_topic_type_idea);
                    data = new ZPlatformContentPatternData("IDEA", string, null, null, 12, null);
                    break;
                case "PROBLEM":
                    string = this.binder.getDeskCommonUtil().getString(this.binder.getContext(), R.string.DeskPortal_Community_topic_type_problem);
                    data = new ZPlatformContentPatternData("PROBLEM", string, null, null, 12, null);
                    break;
                case "DISCUSSION":
                    string = this.binder.getDeskCommonUtil().getString(this.binder.getContext(), R.string.DeskPortal_Community_topic_type_discussion);
                    data = new ZPlatformContentPatternData("DISCUSSION", string, null, null, 12, null);
                    break;
                // Unknown codes add nothing, while repeated codes add repeated entries. Example:
                // input [IDEA, POLL, IDEA] with both flags set gives ALLTOPICS, IDEA, IDEA,
                // UNREPLIEDPOSTS.
                default:
                    continue;
            }
            options.add(data);
        }
        if (this.binder.isStatusAllowed && this.binder.isUnrepliedStatusAllowed) {
            options.add(new ZPlatformContentPatternData("UNREPLIEDPOSTS", this.binder.getDeskCommonUtil().getString(this.binder.getContext(), R.string.DeskPortal_Community_topic_status_UNREPLIEDPOST), null, null, 12, null));
        }
        // The callback runs synchronously with the new list. An empty input still yields at least
        // the ALLTOPICS entry.
        this.callback.invoke(options);
        return Unit.a;
    }
}
