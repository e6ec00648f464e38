/*
 * Fills the add/edit-topic binder's communityTypes map from the list of topic type codes a request
 * returned, then leaves the dispatcher group. It first gives the binder a default currentType from
 * the repository when none is set. Each known code is mapped to its localized label; only
 * QUESTION, IDEA, PROBLEM and DISCUSSION are added. Other codes are skipped, and a repeated code
 * overwrites the same key.
 */
package com.zoho.desk.asap.asap_community.databinders;

import android.content.Context;

import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class CommunityTypesLambda extends Lambda implements Function1 {
    public final AddEditTopicBinder binder;
    public final ASAPDispatcherGroup dispatcherGroup;

    public CommunityTypesLambda(AddEditTopicBinder addEditTopicBinder, ASAPDispatcherGroup asapDispatcherGroup) {
        super(1);
        this.binder = addEditTopicBinder;
        this.dispatcherGroup = asapDispatcherGroup;
    }

    @Override
    public final Object invoke(Object obj) {
        DeskCommonUtil deskCommonUtil;
        Context context;
        String topicType;
        Map map;
        int stringRes;
        ArrayList<String> list = (ArrayList<String>) obj;
        list.getClass();
        // currentType is replaced only when null, so a type already chosen is kept.
        if (this.binder.currentType == null) {
            this.binder.currentType = this.binder.communityRepository.getDefaultTopicType();
        }
        for (String type : list) {
            // Each hash constant is paired with the code its branch then confirms by equals. A
            // different string that happens to share the hash is still skipped.
            int hashCode = type.hashCode();
            if (hashCode != -383243290) {
                if (hashCode != 2242295) {
                    if (hashCode != 408440447) {
                        if (hashCode != 1192043560 || !type.equals("DISCUSSION")) {
                            continue;
                        }
                        topicType = "DISCUSSION";
                        stringRes = R.string.DeskPortal_Community_topic_type_discussion;
                    } else {
                        if (!type.equals("PROBLEM")) {
                            continue;
                        }
                        topicType = "PROBLEM";
                        stringRes = R.string.DeskPortal_Community_topic_type_problem;
                    }
                } else {
                    if (!type.equals("IDEA")) {
                        continue;
                    }
                    topicType = "IDEA";
                    stringRes = R.string.DeskPortal_Community_topic_type_idea;
                }
            } else {
                if (!type.equals("QUESTION")) {
                    continue;
                }
                topicType = "QUESTION";
                stringRes = R.string.DeskPortal_Community_topic_type_question;
            }
            // The key is the type code and the value is the label read through DeskCommonUtil with
            // the binder's context.
            map = this.binder.communityTypes;
            deskCommonUtil = this.binder.getDeskCommonUtil();
            context = this.binder.getContext();
            String string = deskCommonUtil.getString(context, stringRes);
            string.getClass();
            map.put(topicType, string);
        }
        // leave runs once after the whole list, including when the list is empty or holds no known
        // codes.
        this.dispatcherGroup.leave();
        return Unit.a;
    }
}
