/*
 * Handles the loaded category list for the topic add/edit binder. It stores the list as a map
 * keyed by category id, with values read back as the category name. It then settles which category
 * is selected and looks up that category's name. Last, it leaves the dispatcher group, whether or
 * not a list arrived.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.ut3;

public final class CategoriesLoadHandler extends Lambda implements Function1 {
    public final AddEditTopicBinder binder;
    public final ASAPDispatcherGroup group;

    public CategoriesLoadHandler(AddEditTopicBinder binder, ASAPDispatcherGroup asapDispatcherGroup) {
        super(1);
        this.group = asapDispatcherGroup;
        this.binder = binder;
    }

    @Override
    public final Object invoke(Object o) {
        ArrayList<CommunityCategoryEntity> it = (ArrayList<CommunityCategoryEntity>) o;
        Object match;
        Object unit2 = Unit.a;
        // A null list skips every binder update, but the group is still left below.
        if (it != null) {
            AddEditTopicBinder binder = this.binder;
            binder.currentCateList = binder.toHashMap(it);
            Object unit = null;
            // A preset id is kept only if the loop finds a matching entry; otherwise the first
            // entry's id replaces it. Example: preset "7" with ids ["3","7"] stays "7"; with
            // ["3","5"] it becomes "3".
            if (binder.currentCategId != null) {
                Iterator<CommunityCategoryEntity> iterator = it.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                    if (ut3.i(((CommunityCategoryEntity) match).getId(), binder.currentCategId)) {
                        break;
                    }
                }
                CommunityCategoryEntity communityCategoryEntity = (CommunityCategoryEntity) match;
                if (communityCategoryEntity != null) {
                    binder.currentCategId = communityCategoryEntity.getId();
                    unit = unit2;
                } else {
                    unit = null;
                }
                if (unit == null) {
                    binder.currentCategId = it.get(0).getId();
                }
                unit = unit2;
            }
            // Here unit is null only when no id was set beforehand, so the first category becomes
            // the default. An empty list makes get(0) throw IndexOutOfBoundsException.
            if (unit == null) {
                binder.currentCategId = it.get(0).getId();
            }
            LinkedHashMap linkedHashMap = binder.currentCateList;
            String categId = binder.currentCategId;
            // Throws NullPointerException if the chosen id is null, before the name lookup runs.
            categId.getClass();
            binder.currentCategName = (String) linkedHashMap.get(categId);
        }
        this.group.leave();
        return unit2;
    }
}
