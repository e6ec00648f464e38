package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.ASAPGameAchievement;

/**
 * Routes an achievement result to the request's callback. On success the response must be an
 * ASAPGameAchievement.
 */
public final class GameAchievementResponseHandler extends LocalDataCallback {
    public final GameAchievementRequest gameAchievementRequest;

    public GameAchievementResponseHandler(GameAchievementRequest gameAchievementRequest) {
        this.gameAchievementRequest = gameAchievementRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        gameAchievementRequest.achievementCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        gameAchievementRequest.achievementCallback.onGameAchievementDownloaded((ASAPGameAchievement) localResponse);
    }

}
