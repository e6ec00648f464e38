/*
 * Fetches the game achievements of one community user. After the base run leaves no exception,
 * userId goes to getUserGameAchievements with the options and URL suffix, and a
 * GameAchievementResponseHandler takes the reply.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class GameAchievementRequest extends APIRequest {
    /**
     * Passed to the network call as given, and a null or empty id is not checked here.
     */
    public final String userId;
    public final ZDPortalCallback.GameAchievementCallback achievementCallback;

    public GameAchievementRequest(CommunityAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.GameAchievementCallback viewCallback, String userId, ZDPortalCallback.GameAchievementCallback achievementCallback) {
        super(repository, params, viewCallback);
        this.userId = userId;
        this.achievementCallback = achievementCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (this.exception != null) {
            return;
        }

        DeskBaseAPIRepository.networkInterface.getUserGameAchievements(userId, optionsMap, appendUrl).enqueue(new GameAchievementResponseHandler(this));
    }
}
