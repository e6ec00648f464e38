package com.zoho.desk.asap.asap_community.databinders;

import android.content.Context;

import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo;
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder;
import com.zoho.desk.asap.common.utils.ZDPCommonConstants;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import kotlin.Unit;

/**
 * Base of the lists of a community category that a signed-in user may follow: the follow button
 * shows the category followed or not, and a failed follow goes back to how it was.
 */
public abstract class CommunityFollowBinder extends ZDPortalListBinder {

    public final CommunityAPIRepo communityRepository;
    public CommunityCategoryEntity followedCategory;

    public CommunityFollowBinder(Context context) {
        super(context, ZDPCommonConstants.Companion.getCOMMUNITY_ID());
        this.communityRepository = CommunityAPIRepo.Companion.getInstance(context);
    }

    /** The follow button's item as the category stands (hidden without a category or a signed-in user). */
    public ZPlatformViewData followView() {
        boolean following = followedCategory != null && followedCategory.isFollowing();
        return new ZPlatformViewData("zpFollowCategory")
                .setData(getDeskCommonUtil().getString(getContext(), following ? R.string.DeskPortal_Community_unfollow : R.string.DeskPortal_Community_follow), null)
                .setHide(followedCategory == null || !getPrefUtil().isUserSignedIn());
    }

    /** Shows the category as followed or not. */
    public void updateFollowState(boolean following) {
        if (followedCategory != null) {
            followedCategory.setFollowing(following);
        }
        ZPlatformOnListUIHandler uiHandler = getUiHandler();
        if (uiHandler != null) {
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar, followView());
        }
    }

    /** Follows the category, or stops following it. */
    public void toggleFollow() {
        CommunityCategoryEntity category = followedCategory;
        if (category == null) {
            return;
        }
        boolean following = category.isFollowing();
        updateFollowState(!following);
        communityRepository.followCategory(category.getId(), following, () -> Unit.INSTANCE, new FollowErrorHandler(this, category));
    }
}
