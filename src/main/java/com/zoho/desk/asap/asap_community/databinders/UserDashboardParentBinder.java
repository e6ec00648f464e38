/*
 * Loads one community user. initialize resolves userId from the bundle, and getZPlatformHeaderData
 * fetches the user's details and, for a signed-in user, whether they already follow this user. The
 * result actions get this binder; showUser and updateFollow redraw the container items from
 * communityUser and isFollowing. A follow tap flips isFollowing, redraws the button and sends the
 * change, and isFollowApiTriggered blocks further taps while it is set.
 */
package com.zoho.desk.asap.asap_community.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.asap.api.response.ASAPCommunityUser;
import com.zoho.desk.asap.api.response.ASAPUser;
import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo;
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder;
import com.zoho.desk.asap.common.utils.ZDPCommonConstants;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A community user's page: who they are and how many follow them, and (signed in) following them
 * or no longer.
 */
public class UserDashboardParentBinder extends ZDPortalDetailsBinder {

    public final CommunityAPIRepo communityRepository;
    /**
     * Parses the user JSON that may arrive in the bundle under "userData".
     */
    private final com.google.gson.Gson gson = new com.google.gson.Gson();
    /**
     * showUser draws nothing while this is null.
     */
    public ASAPCommunityUser communityUser;
    public String userId;
    /**
     * Flipped as soon as the user taps follow, before the request is sent.
     */
    public boolean isFollowing;
    /**
     * Only set in this class; while it is true, follow taps are ignored.
     */
    public boolean isFollowApiTriggered;
    /**
     * Error header text for a failed user fetch, exposed through getServerErrorHeaderRes.
     */
    private final int serverErrorHeaderRes = R.string.DeskPortal_Errormsg_user_fetch_failed;

    public UserDashboardParentBinder(Context context) {
        super(context, ZDPCommonConstants.Companion.getCOMMUNITY_ID());
        this.communityRepository = CommunityAPIRepo.Companion.getInstance(context);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnDetailUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        if (bundle != null) {
            // When the key is missing, the current id is kept.
            userId = bundle.getString("userId", userId);
            // A user in "userData" takes precedence over "userId". If the JSON parses to null, the
            // id read above is kept.
            if (bundle.getString("userData") != null) {
                ASAPUser user = gson.fromJson(bundle.getString("userData"), ASAPUser.class);
                userId = user != null ? user.getId() : userId;
            }
        }
        // Success is reported at once, because the user is read later, when the header is
        // requested.
        onSuccess.invoke();
    }

    @Override
    public void getZPlatformHeaderData(Function1 onHeaderSuccess, Function1 onFail) {
        // On success the data goes to the header first, and then the name, followers and follow
        // button are drawn.
        communityRepository.getUserDetails(userId, new SetCommunityUserAction(this, data -> {
            onHeaderSuccess.invoke(data);
            showUser();
            return Unit.INSTANCE;
        }), error -> {
            // The error is cast to ZDPortalException, so another type would throw here.
            invokeOnFail(onFail, (com.zoho.desk.asap.api.ZDPortalException) error);
            return Unit.INSTANCE;
        });
        // The follow state is asked for only for a signed-in user, and no failure callback is
        // given.
        if (getPrefUtil().isUserSignedIn()) {
            communityRepository.checkFollowing(userId, new FollowStateChangedAction(this));
        }
    }

    /**
     * Sets the text of one container item by key, and does nothing without a UI handler.
     */
    private void update(String key, String text) {
        ZPlatformOnDetailUIHandler uiHandler = getUiHandler();
        if (uiHandler != null) {
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, new ZPlatformViewData(key).setData(text, null));
        }
    }

    private void showUser() {
        if (communityUser == null) {
            return;
        }
        update("zpUserName", communityUser.getName());
        // The follower count fills the followers text.
        update("zpUserFollowers", getContext().getString(R.string.DeskPortal_Community_followers_count, communityUser.getFollowersCount()));
        // The follow button is redrawn together with the user fields.
        updateFollow();
    }

    /** Shows the follow button as following the user or not (none without a signed-in user). */
    public void updateFollow() {
        ZPlatformOnDetailUIHandler uiHandler = getUiHandler();
        if (uiHandler != null) {
            // The label reads "unfollow" while following, and the button is hidden when no user is
            // signed in.
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, new ZPlatformViewData("zpFollowUser")
                    .setData(getDeskCommonUtil().getString(getContext(), isFollowing ? R.string.DeskPortal_Community_unfollow : R.string.DeskPortal_Community_follow), null)
                    .setHide(!getPrefUtil().isUserSignedIn()));
        }
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        // A tap counts only when no follow request is pending and the user id is known.
        if (action.equals("zpFollowUser") && !isFollowApiTriggered && userId != null) {
            isFollowApiTriggered = true;
            // The button changes before the request so it responds at once; FollowFailureLambda
            // gets this binder to handle a failed request.
            isFollowing = !isFollowing;
            updateFollow();
            communityRepository.followUser(userId, isFollowing, new FollowToastAction(this), new FollowFailureLambda(this));
        }
    }

    public int getServerErrorHeaderRes() {
        return serverErrorHeaderRes;
    }
}
