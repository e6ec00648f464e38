/*
 * Reacts to a successful topic vote or follow by first invoking onSuccess and then updating the
 * stored topic row in the local Room database, while errors pass to onError untouched. Both
 * success paths read the topic and write it back inside one transaction, so the read-modify-write
 * is not split.
 */
package com.zoho.desk.asap.asap_community.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_community.entities.TopicEntity;
import com.zoho.desk.asap.asap_community.localdata.TopicDao;
import com.zoho.desk.asap.asap_community.localdata.TopicDaoImpl;

import androidx.room.RoomDatabase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TopicVoteFollowCallback implements ZDPortalCallback.CommunityVoteTopicCallback,
        ZDPortalCallback.CommunityFollowCallback {
    public final int type;
    public final Function0<Unit> onSuccess;
    public final CommunityAPIRepo repo;
    public final String topicId;
    public final Function1<? super ZDPortalException, Unit> onError;

    @Override
    public void onTopicVoted() {
        // onSuccess is invoked before the transaction starts, so it runs even if the database
        // update below later throws.
        onSuccess.invoke();
        TopicDao topicDao = repo.getCommunityDatabase().deskTopicDAO();
        TopicDaoImpl topicDaoImpl = (TopicDaoImpl) topicDao;
        RoomDatabase database = topicDaoImpl.database;
        database.beginTransaction();
        try {
            TopicEntity topicEntity = topicDaoImpl.findById(topicId);
            if (topicEntity != null) {
                // The like count is stored as a string: "4" becomes "5" and null stays null; a
                // non-numeric value makes parseInt throw, so the transaction ends without being
                // marked successful.
                topicEntity.setLikeCount(topicEntity.getLikeCount() != null ?
                        Integer.valueOf(Integer.parseInt(topicEntity.getLikeCount()) + 1).toString() : null);
                topicEntity.setVoted(true);
                topicDaoImpl.update(topicEntity);
            }
            // Marked successful even when no topic was found, which commits an empty transaction.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void onFollowSuccess() {
        onSuccess.invoke();
        TopicDao topicDao = repo.getCommunityDatabase().deskTopicDAO();
        TopicDaoImpl topicDaoImpl = (TopicDaoImpl) topicDao;
        RoomDatabase database = topicDaoImpl.database;
        database.beginTransaction();
        try {
            TopicEntity topicEntity = topicDaoImpl.findById(topicId);
            if (topicEntity != null) {
                // Toggles the stored flag rather than setting a fixed value, so true becomes false
                // and false becomes true.
                topicEntity.setFollowing(!topicEntity.isFollowing());
                topicDaoImpl.update(topicEntity);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void onException(ZDPortalException exception) {
        onError.invoke(exception);
    }

    public TopicVoteFollowCallback(Function0<Unit> onSuccess, CommunityAPIRepo repo, String topicId,
            Function1<? super ZDPortalException, Unit> onError, int type) {
        this.type = type;
        this.onSuccess = onSuccess;
        this.repo = repo;
        this.topicId = topicId;
        this.onError = onError;
    }
}
