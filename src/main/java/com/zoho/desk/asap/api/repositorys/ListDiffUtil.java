package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.response.KBArticle;
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import java.util.Objects;

/**
 * Tells a list binder's rows apart: a row is the same when its id is (the default), and shows the
 * same when its data does; kind 4 lists articles, the same when their titles are.
 */
public final class ListDiffUtil implements ZPlatformDiffUtil {
    public final Object binder;
    public final int kind;

    public ListDiffUtil(Object binder, int kind) {
        this.binder = binder;
        this.kind = kind;
    }

    @Override
    public boolean areContentsTheSame(ZPlatformContentPatternData oldItem, ZPlatformContentPatternData newItem) {
        if (kind == 4 && oldItem.getData() instanceof KBArticle && newItem.getData() instanceof KBArticle) {
            return Objects.equals(((KBArticle) oldItem.getData()).getTitle(), ((KBArticle) newItem.getData()).getTitle());
        }
        return Objects.equals(oldItem.getData(), newItem.getData());
    }
}
