/*
 * Adds three parts to the user page once the header is requested: the achievement (level and
 * points), a badges list and a score board list. Each list runs on its own child binder, which
 * gets the user id and a callback into this class. bindContainer hides a section while its binder
 * is missing or empty and attaches the binders to their list views. showLists and showAchievement
 * push the same items again later, once the binders exist or the achievement has arrived.
 * Achievement errors are dropped.
 */
package com.zoho.desk.asap.asap_community.databinders;

import android.content.Context;

import com.zoho.desk.asap.api.response.ASAPGameAchievement;
import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A community user's dashboard: their level and points, the badges they earned and their place on
 * the score boards (leaderboards), each shown once read.
 */
public class UserDashboardBinder extends UserDashboardParentBinder {

    /**
     * Null until read, and showAchievement draws nothing while it is null.
     */
    public ASAPGameAchievement userAchievement;
    /**
     * The badges section item as last returned from bindContainer, together with its hidden flag.
     */
    public ZPlatformViewData userBadgesHolder;
    /**
     * The score board section item as last returned from bindContainer.
     */
    public ZPlatformViewData userPointsHolder;
    /**
     * Null until the header is first requested, and replaced by a new binder on each request.
     */
    private BadgesListBinder badgesBinder;
    private ScoreBoardListBinder scoreBoardBinder;

    public UserDashboardBinder(Context context) {
        super(context);
    }

    @Override
    public void getZPlatformHeaderData(Function1 onHeaderSuccess, Function1 onFail) {
        // The parent's reads of the user details and the follow state start first.
        super.getZPlatformHeaderData(onHeaderSuccess, onFail);
        // The achievement callback only redraws the level line; failures go to
        // IgnoreExceptionAction and show nothing.
        communityRepository.getGameAchievement(userId, new UserAchievementHandler(this, data -> {
            showAchievement();
            return Unit.INSTANCE;
        }), IgnoreExceptionAction.INSTANCE);
        // New child binders replace any earlier ones each time the header is requested.
        badgesBinder = new BadgesListBinder(getContext(), userId, new ShowUserBadgesAction(this));
        scoreBoardBinder = new ScoreBoardListBinder(getContext(), userId, new ShowUserPointsAction(this));
        // The binders are attached at once because bindContainer may have run before they existed.
        showLists();
    }

    @Override
    public ArrayList<ZPlatformViewData> bindContainer(ArrayList<ZPlatformViewData> items) {
        for (ZPlatformViewData item : items) {
            switch (item.getKey()) {
                case "zpUserBadgesView":
                    // Hidden while the binder is missing or has no rows yet.
                    userBadgesHolder = item.setHide(badgesBinder == null || badgesBinder.getCurrentListData().isEmpty());
                    break;
                case "zpUserPointsView":
                    userPointsHolder = item.setHide(scoreBoardBinder == null || scoreBoardBinder.getCurrentListData().isEmpty());
                    break;
                case "zpUserBadgesList":
                    item.setListDataBridge(badgesBinder);
                    break;
                case "zpScoreBoardList":
                    item.setListDataBridge(scoreBoardBinder);
                    break;
                default:
                    break;
            }
        }
        return items;
    }

    private void showLists() {
        ZPlatformOnDetailUIHandler uiHandler = getUiHandler();
        if (uiHandler != null) {
            // Container items are matched by key, so these replace the list bridges set in
            // bindContainer.
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, new ZPlatformViewData("zpUserBadgesList").setListDataBridge(badgesBinder));
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, new ZPlatformViewData("zpScoreBoardList").setListDataBridge(scoreBoardBinder));
        }
    }

    private void showAchievement() {
        ZPlatformOnDetailUIHandler uiHandler = getUiHandler();
        // The level line needs both a UI handler and a read achievement.
        if (uiHandler != null && userAchievement != null) {
            // The level and the points fill the two arguments of the level-points text.
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, new ZPlatformViewData("zpUserLevel")
                    .setData(getContext().getString(R.string.DeskPortal_Community_level_points, userAchievement.getLevel(), userAchievement.getPoints()), null));
        }
    }
}
