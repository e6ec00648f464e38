/*
 * Answers whether a user id appears among the repository's cached followed users. It scans the
 * cached list for an ASAPUser with an equal id and calls the callback with TRUE on the first
 * match, or with FALSE otherwise. No request is made; the answer depends only on what
 * myFollowingUsers holds when invoke runs.
 */
package com.zoho.desk.asap.asap_community.repositorys;

import com.zoho.desk.asap.api.response.ASAPUser;
import com.zoho.desk.asap.api.response.ASAPUsersList;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Reads {@link CommunityAPIRepo#myFollowingUsers} and invokes
 * {@link #callback} with {@code true} if {@link #userId} is in the list, or
 * with {@code false} when the list is not loaded or doesn't contain the user.
 */
public final class FollowingCheckAction extends Lambda implements Function0 {
    public final CommunityAPIRepo repo;
    public final String userId;
    public final Function1 callback;

    public FollowingCheckAction(CommunityAPIRepo repo, String userId, Function1 callback) {
        super(0);
        this.repo = repo;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        ASAPUsersList myFollowingUsers = this.repo.myFollowingUsers;
        // A null cache or a null data list counts as not following, so callers get FALSE while the
        // cache is null.
        if (myFollowingUsers != null) {
            Iterable data = myFollowingUsers.getData();
            if (data != null) {
                String userId = this.userId;
                Iterator it = data.iterator();
                Object match = null;
                while (it.hasNext()) {
                    Object next = it.next();
                    if (Intrinsics.areEqual(((ASAPUser) next).getId(), userId)) {
                        match = next;
                        break;
                    }
                }
                ASAPUser aSAPUser = (ASAPUser) match;
                if (aSAPUser != null) {
                    unit = (Unit) this.callback.invoke(Boolean.TRUE);
                    // If the callback returns null after receiving TRUE, control falls through to
                    // the final line and the callback is invoked a second time, with FALSE.
                    if (unit != null) {
                        return unit;
                    }
                }
            }
        }
        return (Unit) this.callback.invoke(Boolean.FALSE);
    }
}
