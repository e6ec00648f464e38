/*
 * Applies the local effects of a successful follow or unfollow request, then reports success,
 * while errors go straight to the error handler. For type 0 it updates a stored community category
 * row through the Room DAO; for any other type it edits the repo's in-memory list of followed
 * users. onSuccess runs only after that local update finishes.
 */
package com.zoho.desk.asap.asap_community.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPUser;
import com.zoho.desk.asap.api.response.ASAPUsersList;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.asap_community.localdata.CommunityCategoryDaoImpl;

import androidx.room.RoomDatabase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FollowActionCallback implements ZDPortalCallback.CommunityFollowCallback {
    // 0: category follow, any other value: user follow
    public final int type;
    public final CommunityAPIRepo repo;
    public final String entityId;
    public final Function0<Unit> onSuccess;
    /**
     * Drives both branches: for categories the stored flag becomes its negation, and for users
     * true adds an entry while false removes one.
     */
    public final boolean following;
    public final Function1<? super ZDPortalException, Unit> onError;

    public FollowActionCallback(CommunityAPIRepo repo, String entityId, Function0<Unit> onSuccess,
            Function1<? super ZDPortalException, Unit> onError, boolean following, int type) {
        this.type = type;
        this.repo = repo;
        this.entityId = entityId;
        this.onSuccess = onSuccess;
        this.following = following;
        this.onError = onError;
    }

    @Override
    public void onFollowSuccess() {
        if (type == 0) {
            CommunityCategoryEntity categoryEntity = repo.getCommunityDatabase()
                    .deskCommunityCategoryDAO().findById(entityId);
            // A category missing from the database is skipped, and success is still reported.
            if (categoryEntity != null) {
                categoryEntity.setFollowing(!following);
                // The count moves against the flag: following true with 12 followers stores 11,
                // and false stores 13.
                categoryEntity.setFollowersCount(following ? categoryEntity.getFollowersCount() - 1 :
                        categoryEntity.getFollowersCount() + 1);
                // The DAO is cast to its implementation to reach its database and entity adapter,
                // so the write runs in an explicit transaction; endTransaction in finally rolls
                // back if handle throws.
                CommunityCategoryDaoImpl categoryDao = (CommunityCategoryDaoImpl) repo.getCommunityDatabase()
                        .deskCommunityCategoryDAO();
                RoomDatabase database = categoryDao.database;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    categoryDao.entityAdapter.handle(categoryEntity);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
        } else {
            ASAPUsersList myFollowingUserList = repo.myFollowingUsers;
            if (myFollowingUserList != null) {
                if (myFollowingUserList.getData() != null) {
                    if (following) {
                        // The added entry carries only the id, with no other user fields set.
                        ASAPUser asapUser = new ASAPUser();
                        asapUser.setId(entityId);
                        myFollowingUserList.getData().add(asapUser);
                    } else {
                        ASAPUser followedUser = null;
                        for (ASAPUser asapUser : myFollowingUserList.getData()) {
                            if (Intrinsics.areEqual(asapUser.getId(), entityId)) {
                                followedUser = asapUser;
                                break;
                            }
                        }
                        // If no entry matches entityId, followedUser stays null and remove is
                        // called with null.
                        myFollowingUserList.getData().remove(followedUser);
                    }
                }
            }
        }
        onSuccess.invoke();
    }

    @Override
    public void onException(ZDPortalException exception) {
        onError.invoke(exception);
    }
}
