/*
 * Lists the score boards of one community user. Each row shows the board's name and one formatted
 * string with the user's points and rank. initialize reports success at once. Each list request
 * clears the rows held and asks the repository for the user's score boards, handing the result to
 * ScoreBoardsLoadedHandler, built with this binder and the list callback. bindListItem fills the
 * two views of each row from its ASAPScoreBoard.
 */
package com.zoho.desk.asap.asap_community.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.asap.api.response.ASAPScoreBoard;
import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo;
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder;
import com.zoho.desk.asap.common.utils.ZDPCommonConstants;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A community user's place on each score board (leaderboard): its name, the user's points and rank.
 * onDataLoaded runs once there are any.
 */
public class ScoreBoardListBinder extends ZDPortalListBinder {

    public final CommunityAPIRepo communityRepository;
    public final String userId;
    /**
     * Never called in this class; it is reachable through the binder given to
     * ScoreBoardsLoadedHandler.
     */
    public final Function0 onDataLoaded;

    public ScoreBoardListBinder(Context context, String userId, Function0 onDataLoaded) {
        super(context, ZDPCommonConstants.Companion.getCOMMUNITY_ID());
        this.communityRepository = CommunityAPIRepo.Companion.getInstance(context);
        this.userId = userId;
        this.onDataLoaded = onDataLoaded;
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        onSuccess.invoke();
    }

    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        // isLoadMore is not checked, so every request rebuilds the list from empty.
        getCurrentListData().clear();
        // onFail goes straight to the repository, while the success path goes through
        // ScoreBoardsLoadedHandler.
        communityRepository.getScoreBoard(userId, new ScoreBoardsLoadedHandler(this, onListSuccess::invoke), onFail);
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        // Every row must hold an ASAPScoreBoard, or the cast throws.
        ASAPScoreBoard board = (ASAPScoreBoard) data.getData();
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpScoreBoardName")) {
                item.setData(board.getName(), null);
            } else if (item.getKey().equals("zpScoreBoardScore")) {
                // Points and rank are passed in that order as the format arguments of the points
                // and rank string.
                item.setData(getContext().getString(R.string.DeskPortal_Community_points_rank, board.getPoints(), board.getRank()), null);
            }
        }
        return items;
    }
}
