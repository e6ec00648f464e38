/*
 * Drives the community screens through a real platform activity whose screens are built by
 * CommunityDataBridge, which maps three screen ids to their binders. The first test opens the
 * category list, goes down to a topic, likes and follows it, and then reads back through
 * CommunityAPIRepo what the portal and the local database recorded. That covers the topic, a
 * category follow and a new topic that marks its category updated. The second test calls
 * TopicsListBinder directly with a search text, without any screen. Both tests first initialise
 * the desk and wait for its initial fetch, because the binders and the repository rely on it.
 */
package com.zoho.desk.asap.asap_community.databinders;

import static com.zoho.desk.asap.ZDPortalHomeTest.open;
import static com.zoho.desk.asap.ZDPortalHomeTest.rowTitles;
import static com.zoho.desk.asap.ZDPortalHomeTest.screen;
import static com.zoho.desk.asap.ZDPortalHomeTest.screenUid;
import static com.zoho.desk.asap.ZDPortalHomeTest.text;
import static com.zoho.desk.asap.ZDPortalHomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zoho.desk.asap.HelpDeskServerUp;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.asap_community.entities.TopicEntity;
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo;
import com.zoho.desk.asap.common.R;
import com.zoho.desk.asap.common.utils.ZDPEvents;
import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge;
import com.zoho.desk.platform.binder.core.ZPlatformUIDataBridge;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;
import com.zoho.desk.platform.sdk.ZPlatformMainActivity;
import com.zoho.desk.platform.sdk.ZPlatformUIManager;
import com.zoho.desk.platform.sdk.ui.classic.ViewFinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

/**
 * The community screens on the portal replacement: the categories with the most discussed topics,
 * a category's topics, and a topic that a signed-in user likes and follows, both of which the
 * portal records.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityBindersTest extends HelpDeskServerUp {
    /** The portal's UI definition with the community screens' binders. */
    static class CommunityDataBridge implements ZPlatformUIManager.GetDataBridge {
        /**
         * Used to build each binder and to open the UI definition resource.
         */
        private final Context context;

        CommunityDataBridge(Context context) {
            this.context = context;
        }

        /**
         * Picks the binder by screenId alone; appId, screenType and bundle are ignored. Any other
         * screen gets an empty base bridge, so it renders without data instead of failing.
         */
        @Override
        public ZPlatformBaseDataBridge invoke(String appId, ZPlatformUIProtoConstants.ZPScreenType screenType, String screenId, Bundle bundle) {
            switch (screenId) {
                case "communitySubCategoryCollapseList":
                    return new CategoriesListBinder(context);
                case "communityTopicCollapseList":
                    return new TopicsListBinder(context);
                case "communityTopicDetailView":
                    return new TopicDetailsBinder(context);
                default:
                    return new ZPlatformBaseDataBridge() {
                    };
            }
        }

        @Override
        public ZPlatformUIDataBridge invokeUIProvider() {
            // The resource is opened anew each time the platform asks for it, so every read gets a
            // fresh stream.
            return () -> context.getResources().openRawResource(R.raw.zplatform_ui);
        }
    }

    /**
     * Unchecked cast: the caller's expected view type must match the view bound to the key, or the
     * cast fails where the result is used.
     */
    private static <T extends View> T view(ZPlatformMainActivity activity, String key) {
        return (T) ViewFinder.findViewWithKey(screen(activity).requireView(), key);
    }

    @Test
    public void categoriesTopicsAndAVoteAndFollowThePortalRecords() {
        // A plain host activity is enough to start the platform UI; the platform activity is then
        // built from the intent this host started.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZohoDeskPortalSDK.getInstance(host).initDesk(700001L, "asap-app-1", ZohoDeskPortalSDK.DataCenter.EU);
        waitFor(() -> ZohoDeskPrefUtil.getInstance(host).isInitFetchDone());
        // A stored access token makes the like, follow and post calls below run as a signed-in
        // user.
        ZohoDeskPrefUtil.getInstance(host).setAccessToken("token-anna");
        // build only starts an activity, so the next started intent is read from the host's shadow
        // and built with Robolectric.
        new ZPlatformUIManager("ZDPortalHome").build(host, new CommunityDataBridge(host.getApplicationContext()), "communitySubCategoryCollapseList", null);
        Intent started = shadowOf(host).getNextStartedActivity();
        ZPlatformMainActivity activity = Robolectric.buildActivity(ZPlatformMainActivity.class, started).setup().get();

        // The root categories, then the most discussed topics under them.
        waitFor(() -> rowTitles(activity).contains("Best sets on Saturday?"));
        // The two root categories come first in the list, ahead of the topic rows that the wait
        // above found.
        assertEquals(List.of("Lineup talk", "Camping"), rowTitles(activity).subList(0, 2));

        // A category without sub-categories opens its topics.
        open(activity, "Lineup talk");
        waitFor(() -> screenUid(activity).equals("communityTopicCollapseList") && !rowTitles(activity).isEmpty());
        assertEquals(List.of("Best sets on Saturday?"), rowTitles(activity));

        open(activity, "Best sets on Saturday?");
        waitFor(() -> screenUid(activity).equals("communityTopicDetailView") && !text(activity, "zpTopicContent").isEmpty());
        assertEquals("Which sets should not be missed?", text(activity, "zpTopicContent"));
        // Starts at 3 likes, so one accepted like must show 4.
        assertEquals("3 likes", text(activity, "zpLikeCount"));

        // One like per user: the second press counts nothing.
        view(activity, "zpLikeButton").performClick();
        waitFor(() -> text(activity, "zpLikeCount").equals("4 likes"));
        view(activity, "zpLikeButton").performClick();
        // The listener is added before the follow click so that the follow event cannot fire
        // before anyone listens.
        AtomicReference<ZDPEvents.EventName> followEvent = new AtomicReference<>();
        ZDPEvents.Listener listener = (name, screen, source, id) -> followEvent.set(name);
        ZDPEvents.addListener(listener);
        view(activity, "zpFollowButton").performClick();
        waitFor(() -> text(activity, "zpFollowButton").equals("Unfollow"));
        // The portal answers the follow before the topic is read again.
        waitFor(() -> followEvent.get() == ZDPEvents.EventName.COMMUNITY_TOPIC_FOLLOW);
        // Removed right after, so that later events do not keep writing into this test's
        // reference.
        ZDPEvents.removeListener(listener);

        // The portal has recorded the like and the follow.
        CommunityAPIRepo repo = CommunityAPIRepo.Companion.getInstance(activity);
        AtomicReference<TopicEntity> topic = new AtomicReference<>();
        // The success callback gets the read entity and a refresh flag; the entity is cast because
        // it arrives as Object.
        repo.getTopicDetails("t-1", (read, refresh) -> {
            topic.set((TopicEntity) read);
            return Unit.INSTANCE;
        }, error -> Unit.INSTANCE);
        waitFor(() -> topic.get() != null);
        // The like count is kept as a string; "4" is the 3 from before plus the single accepted
        // like.
        assertEquals("4", topic.get().getLikeCount());
        assertTrue(topic.get().isFollowing());

        // Following a category counts one more follower in the stored category.
        AtomicReference<Boolean> followed = new AtomicReference<>();
        // The false argument is passed as it stands; the callback only records that the follow
        // finished.
        repo.followCategory("cc-1", false, () -> {
            followed.set(true);
            return Unit.INSTANCE;
        }, error -> Unit.INSTANCE);
        waitFor(() -> followed.get() != null);
        // Read straight from the community database, so this checks the stored row and not what
        // the screen shows.
        CommunityCategoryEntity category = repo.getCommunityDatabase().deskCommunityCategoryDAO().findById("cc-1");
        assertTrue(category.isFollowing());
        assertEquals(1, category.getFollowersCount());

        // A new post marks its category updated.
        AtomicReference<Object> posted = new AtomicReference<>();
        HashMap<String, String> newTopic = new HashMap<>();
        // The map keys are the fields that addTopic sends for a new topic in category cc-1.
        newTopic.put("categoryId", "cc-1");
        newTopic.put("subject", "Rain plan?");
        newTopic.put("content", "Where to stay dry between sets");
        newTopic.put("type", "QUESTION");
        repo.addTopic(newTopic, added -> {
            posted.set(added);
            return Unit.INSTANCE;
        }, error -> Unit.INSTANCE);
        waitFor(() -> posted.get() != null);
        // The stored category is read again after the post, because the entity read earlier does
        // not hold the change.
        assertTrue(repo.getCommunityDatabase().deskCommunityCategoryDAO().findById("cc-1").isUpdated());
    }

    /** The topic list searched (this version's screen has no search field): the topics holding the text. */
    @Test
    public void topicsHoldingTheSearchTextAreListed() {
        // The binder is used on its own, so only the host context and the finished desk init are
        // needed.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZohoDeskPortalSDK.getInstance(host).initDesk(700001L, "asap-app-1", ZohoDeskPortalSDK.DataCenter.EU);
        waitFor(() -> ZohoDeskPrefUtil.getInstance(host).isInitFetchDone());
        TopicsListBinder binder = new TopicsListBinder(host.getApplicationContext());
        // An empty bundle stands for a list opened without arguments; the two callbacks return
        // Unit and do nothing.
        binder.initialize(new Bundle(), () -> Unit.INSTANCE, e -> Unit.INSTANCE, null, null);
        AtomicReference<List<ZPlatformContentPatternData>> rows = new AtomicReference<>();
        // The search text is "saturday", in lower case, yet it matches the subject "Best sets on
        // Saturday?", so the matching ignores case.
        binder.getZPlatformListData(list -> {
            rows.set((List<ZPlatformContentPatternData>) list);
            return Unit.INSTANCE;
        }, e -> Unit.INSTANCE, "saturday", false);
        waitFor(() -> rows.get() != null);
        assertEquals(1, rows.get().size());
        assertEquals("Best sets on Saturday?", ((TopicEntity) rows.get().get(0).getData()).getSubject());
    }
}
