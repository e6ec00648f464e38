package com.zoho.desk.asap.asap_community.repositorys;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.PortalDataHandler;
import com.zoho.desk.asap.api.repositorys.CommunityAPIRepository;
import com.zoho.desk.asap.api.response.ASAPUsersList;
import com.zoho.desk.asap.api.response.CommunityCategoriesList;
import com.zoho.desk.asap.api.response.CommunityCategory;
import com.zoho.desk.asap.api.response.CommunityPreference;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.api.response.CommunityTopicComment;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity;
import com.zoho.desk.asap.asap_community.entities.TopicEntity;
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The community screens' data: categories, a category's topics, a topic with its replies, and the
 * user's replies, votes and follows. Read through the SDK's community API, kept in the community
 * database and handed back on the main thread as entities.
 */
public class CommunityAPIRepo {

    public static final int TOPICS_PAGE_SIZE = 25;
    public static final Companion Companion = new Companion();
    private static CommunityAPIRepo instance;

    public final Gson gson = new Gson();
    public final Gson gsonObj = gson;
    public ASAPUsersList myFollowingUsers;
    /** The signed-in user's drafts read so far (null until read), and whether they were read. */
    public DeskTopicsList draftsList;
    public boolean isDraftsFetched;
    private CommunityPreference preference;
    /** The categories a new topic can go to: open ones without sub-categories. */
    public final ArrayList<CommunityCategoryEntity> createTopicCategoryList = new ArrayList<>();

    private final Context context;
    private final CommunityAPIRepository apiRepository;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CommunityAPIRepo(Context context) {
        this.context = context;
        this.apiRepository = CommunityAPIRepository.getInstance(context);
    }

    public static final class Companion {
        public CommunityAPIRepo getInstance(Context context) {
            synchronized (CommunityAPIRepo.class) {
                if (instance == null) {
                    instance = new CommunityAPIRepo(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
                return instance;
            }
        }
    }

    public DeskCommunityDatabase getCommunityDatabase() {
        return DeskCommunityDatabase.getInstance(context);
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private Function1<ZDPortalException, Unit> onMain(Function1 onFailure) {
        return exception -> {
            post(() -> onFailure.invoke(exception));
            return Unit.INSTANCE;
        };
    }

    /**
     * The categories under parentId (the root categories for null). Stored ones come first with
     * the flag true while the portal is read again; the portal's list follows with false.
     */
    public void getCategories(final String parentId, final Function2 onResult, final Function1 onFailure) {
        List<CommunityCategoryEntity> stored = getCommunityDatabase().deskCommunityCategoryDAO().getCategories(parentId);
        if (!stored.isEmpty()) {
            onResult.invoke(stored, true);
        }
        apiRepository.getCategories(new ZDPortalCallback.CommunityCategoriesCallback() {
            @Override
            public void onCommunityCategoriesDownloaded(CommunityCategoriesList categoriesList) {
                List<CommunityCategoryEntity> all = new ArrayList<>();
                flatten(categoriesList.getData(), null, all);
                getCommunityDatabase().deskCommunityCategoryDAO().insertCategories(all);
                List<String> rootIds = new ArrayList<>();
                for (CommunityCategoryEntity category : all) {
                    if (category.getParentCategoryId() == null) {
                        rootIds.add(category.getId());
                    }
                }
                ZohoDeskPrefUtil.getInstance(context).setCommunityRootCategIds(rootIds);
                final List<CommunityCategoryEntity> result = new ArrayList<>();
                for (CommunityCategoryEntity category : all) {
                    if (parentId == null ? category.getParentCategoryId() == null : parentId.equals(category.getParentCategoryId())) {
                        result.add(category);
                    }
                }
                post(() -> {
                    if (result.isEmpty()) {
                        onFailure.invoke(new ZDPortalException(104, "No data"));
                    } else {
                        onResult.invoke(result, false);
                    }
                });
            }

            @Override
            public void onException(ZDPortalException exception) {
                post(() -> onFailure.invoke(exception));
            }
        }, new HashMap<>());
    }

    /** The portal's category tree as one list; a child's parent is the category it sits under. */
    private void flatten(List<CommunityCategory> categories, String parentId, List<CommunityCategoryEntity> into) {
        if (categories == null) {
            return;
        }
        for (CommunityCategory category : categories) {
            CommunityCategoryEntity entity = gson.fromJson(gson.toJson(category), CommunityCategoryEntity.class);
            if (parentId != null) {
                entity.setParentCategoryId(parentId);
            }
            if (category.getChild() != null && !category.getChild().isEmpty()) {
                entity.setSubForumCount(Math.max(entity.getSubForumCount(), category.getChild().size()));
            }
            into.add(entity);
            flatten(category.getChild(), entity.getId(), into);
        }
    }

    /** The category read from the portal; it replaces the stored one. */
    public void getCommunityCategoryDetails(String categoryId, final Function1 onSuccess, final Function1 onFailure) {
        apiRepository.getCategory(new CommunityEntityCallback(this, category -> {
            List<CommunityCategoryEntity> single = new ArrayList<>();
            single.add((CommunityCategoryEntity) category);
            getCommunityDatabase().deskCommunityCategoryDAO().insertCategories(single);
            post(() -> onSuccess.invoke(category));
            return Unit.INSTANCE;
        }, onMain(onFailure), 0), categoryId, new HashMap<>());
    }

    /** Fills createTopicCategoryList and reports it (a 104 error when no category takes topics). */
    public void getCreateTopicCategories(final Function1 onSuccess, final Function1 onFailure) {
        apiRepository.getCategories(new ZDPortalCallback.CommunityCategoriesCallback() {
            @Override
            public void onCommunityCategoriesDownloaded(CommunityCategoriesList categoriesList) {
                List<CommunityCategoryEntity> all = new ArrayList<>();
                flatten(categoriesList.getData(), null, all);
                post(() -> {
                    createTopicCategoryList.clear();
                    for (CommunityCategoryEntity category : all) {
                        if (!category.isLocked() && category.getSubForumCount() == 0) {
                            createTopicCategoryList.add(category);
                        }
                    }
                    new TopicCategoryListCallback(CommunityAPIRepo.this, onSuccess, onFailure).invoke(all, false);
                });
            }

            @Override
            public void onException(ZDPortalException exception) {
                post(() -> onFailure.invoke(exception));
            }
        }, new HashMap<>());
    }

    /** Topic results as entities, stored, then handed on with the page's flags. */
    private ZDPortalCallback.CommunityTopicsCallback topicsCallback(final int fromIdx, final int limit, final String filter,
                                                                    final Function3 onResult, final Function1 onFailure) {
        return new ZDPortalCallback.CommunityTopicsCallback() {
            @Override
            public void onCommunityTopicsDownloaded(DeskTopicsList topicsList) {
                List<CommunityTopic> topics = topicsList.getData() != null ? topicsList.getData() : new ArrayList<>();
                final boolean hasMore = topics.size() == limit;
                List<TopicEntity> entities = gson.fromJson(gson.toJson(topics),
                        new CommunityAPIRepo$getMostPopDisTopics$topicsCallback$1$onCommunityTopicsDownloaded$1().getType());
                getCommunityDatabase().deskTopicDAO().insertTopics(entities);
                final List<TopicEntity> result = new ArrayList<>();
                for (TopicEntity topic : entities) {
                    if (filter == null || (filter.equals("STICKY_POSTS") ? topic.isSticky() : filter.equals("UNREPLIEDPOSTS")
                            ? "0".equals(topic.getCommentCount()) : filter.equals(topic.getType()))) {
                        result.add(topic);
                    }
                }
                post(() -> {
                    if (result.isEmpty() && fromIdx == 1) {
                        onFailure.invoke(new ZDPortalException(104, "No data"));
                    } else {
                        onResult.invoke(result, hasMore, false);
                    }
                });
            }

            @Override
            public void onException(ZDPortalException exception) {
                post(() -> onFailure.invoke(exception));
            }
        };
    }

    private static HashMap<String, String> page(int fromIdx, int limit) {
        HashMap<String, String> params = new HashMap<>();
        params.put("from", String.valueOf(fromIdx));
        params.put("limit", String.valueOf(limit));
        return params;
    }

    /**
     * One page of a category's topics (all topics without a category) from fromIdx (1 is the
     * first): the list, whether another page exists and false (no search).
     */
    public void getTopics(final String categoryId, final int fromIdx, final Function3 onResult, final Function1 onFailure) {
        HashMap<String, String> params = page(fromIdx, TOPICS_PAGE_SIZE);
        if (categoryId != null) {
            params.put("categoryId", categoryId);
        }
        apiRepository.getTopics(topicsCallback(fromIdx, TOPICS_PAGE_SIZE, null, onResult, onFailure), params);
    }

    /**
     * One page of the topics a home widget names: the most popular or most discussed ones, the
     * sticky posts, the announcements, or else the recent topics.
     */
    public void getTopicsOfType(final String widgetType, final int fromIdx, final Function3 onResult, final Function1 onFailure) {
        getTopicsOfType(widgetType, fromIdx, TOPICS_PAGE_SIZE, onResult, onFailure);
    }

    /** As above, limit of them at most. */
    public void getTopicsOfType(final String widgetType, final int fromIdx, final int limit, final Function3 onResult, final Function1 onFailure) {
        HashMap<String, String> params = page(fromIdx, limit);
        if ("POPULAR_TOPICS".equals(widgetType)) {
            apiRepository.getMostPopularTopics(topicsCallback(fromIdx, limit, null, onResult, onFailure), params);
        } else if ("MOST_DISCUSSED_TOPICS".equals(widgetType)) {
            apiRepository.getMostDiscussedTopics(topicsCallback(fromIdx, limit, null, onResult, onFailure), params);
        } else {
            String filter = "STICKY_POSTS".equals(widgetType) ? widgetType : "COMMUNITY_ANNOUNCEMENTS".equals(widgetType) ? "ANNOUNCEMENT" : null;
            if (filter != null) {
                params.put("filter", filter);
            }
            apiRepository.getTopics(topicsCallback(fromIdx, limit, filter, onResult, onFailure), params);
        }
    }

    /**
     * One page of a category's topics of a type (or, for UNREPLIEDPOSTS, those without replies):
     * the list, whether another page exists and false.
     */
    public void getTopics(final String categoryId, final String filterType, final int fromIdx, final Function3 onResult, final Function1 onFailure) {
        HashMap<String, String> params = page(fromIdx, TOPICS_PAGE_SIZE);
        if (categoryId != null) {
            params.put("categoryId", categoryId);
        }
        params.put("filter", filterType);
        apiRepository.getTopics(topicsCallback(fromIdx, TOPICS_PAGE_SIZE, filterType, onResult, onFailure), params);
    }

    /** One page of the topics that hold the query: the list, whether more exist, false and the query. */
    public void searchTopics(final String query, final int fromIdx, final Function4 onResult, final Function1 onFailure) {
        HashMap<String, String> params = page(fromIdx, TOPICS_PAGE_SIZE);
        params.put("searchStr", query);
        apiRepository.searchTopics(new PortalCallbackDispatcher(onResult, this, query, onFailure), params);
    }

    /**
     * The topic with its content; the stored topic takes it (fetched in full, one view more).
     * onSuccess gets the topic and true.
     */
    public void getTopicDetails(final String topicId, final Function2 onSuccess, final Function1 onFailure) {
        apiRepository.getTopicDetails(new PortalCallbackDispatcher(this, topicId, onSuccess, onFailure), topicId, new HashMap<>());
    }

    /** One page of the topic's replies: the list and whether another page exists. */
    public void getTopicComments(final String topicId, final int fromIdx, final Function2 onResult, final Function1 onFailure) {
        HashMap<String, String> params = new HashMap<>();
        params.put("from", String.valueOf(fromIdx));
        params.put("limit", String.valueOf(TOPICS_PAGE_SIZE));
        apiRepository.getTopicComments(new PortalDataHandler(this, onFailure::invoke, onResult), topicId, params);
    }

    /** Posts a reply to the topic; the stored topic counts it. */
    public void addReply(final String topicId, String content, final Function1 onSuccess, final Function1 onFailure) {
        HashMap<String, String> reply = new HashMap<>();
        reply.put("content", content);
        apiRepository.addTopicComment(new ZDPortalCallback.CommunityAddCommentCallback() {
            @Override
            public void onTopicCommentAdded(CommunityTopicComment comment) {
                CommunityTopicCommentEntity entity = gson.fromJson(gson.toJson(comment), CommunityTopicCommentEntity.class);
                TopicEntity topic = getCommunityDatabase().deskTopicDAO().findById(topicId);
                if (topic != null) {
                    int count = topic.getCommentCount() != null ? Integer.parseInt(topic.getCommentCount()) : 0;
                    topic.setCommentCount(String.valueOf(count + 1));
                    topic.setLatestCommentTime(entity.getCreatedTime());
                    getCommunityDatabase().deskTopicDAO().update(topic);
                }
                post(() -> onSuccess.invoke(entity));
            }

            @Override
            public void onException(ZDPortalException exception) {
                post(() -> onFailure.invoke(exception));
            }
        }, topicId, reply, new HashMap<>());
    }

    /**
     * Posts a new topic with its fields (category, subject, content, type, tags, notifyMe, isDraft).
     * A published topic marks its category updated, so its topics are read again; one awaiting
     * approval does not.
     */
    public void addTopic(HashMap<String, String> topic, final Function1 onSuccess, final Function1 onFailure) {
        apiRepository.addTopic(new CommunityEntityCallback(this, added -> {
            post(() -> onSuccess.invoke(added));
            return Unit.INSTANCE;
        }, onMain(onFailure), 0), topic, new HashMap<>());
    }

    /** Likes the topic; the stored topic is counted as voted before onSuccess runs. */
    public void voteTopic(String topicId, final Function0 onSuccess, final Function1 onFailure) {
        apiRepository.voteTopic(new TopicVoteFollowCallback(() -> {
            post(onSuccess::invoke);
            return Unit.INSTANCE;
        }, this, topicId, onMain(onFailure), 0), topicId, new HashMap<>());
    }

    /** Follows the topic (or stops following it); the stored topic's state flips. */
    public void followTopic(String topicId, boolean follow, final Function0 onSuccess, final Function1 onFailure) {
        apiRepository.followTopic(new TopicVoteFollowCallback(() -> {
            post(onSuccess::invoke);
            return Unit.INSTANCE;
        }, this, topicId, onMain(onFailure), 1), topicId, follow, new HashMap<>());
    }

    /**
     * Follows the category when following is false (stops following it when true); the stored
     * category then counts the change before onSuccess runs.
     */
    public void followCategory(String categoryId, boolean following, final Function0 onSuccess, final Function1 onFailure) {
        apiRepository.followCategory(new FollowActionCallback(this, categoryId, () -> {
            post(onSuccess::invoke);
            return Unit.INSTANCE;
        }, onMain(onFailure), following, 0), categoryId, !following, new HashMap<>());
    }

    private Function0 onMain(Function0 action) {
        return () -> {
            post(action::invoke);
            return Unit.INSTANCE;
        };
    }

    private Function1 onMainWith(Function1 action) {
        return value -> {
            post(() -> action.invoke(value));
            return Unit.INSTANCE;
        };
    }

    /** The community's settings (topic types, landing page), read once. */
    public void getCommunityPreferences(final Function1 onSuccess, final Function1 onFailure) {
        if (preference != null) {
            onSuccess.invoke(preference);
            return;
        }
        apiRepository.getPreferences(exception -> post(() -> onFailure.invoke(exception)), read -> {
            post(() -> {
                preference = read;
                onSuccess.invoke(read);
            });
        }, new HashMap<>());
    }

    /** The types a topic can have (QUESTION, IDEA...), as the portal sets them. */
    public void getTopicTypes(final Function1 onSuccess, final Function1 onFailure) {
        getCommunityPreferences(read -> onSuccess.invoke(((CommunityPreference) read).getTopicTypes() != null
                ? ((CommunityPreference) read).getTopicTypes() : new ArrayList<String>()), onFailure);
    }

    public String getDefaultTopicType() {
        return preference != null && preference.getDefaultTopicType() != null ? preference.getDefaultTopicType() : "QUESTION";
    }

    /** Where the community opens (ALLCATEGORY: all its categories), once the settings are read. */
    public String getLandingPagePreference() {
        return preference != null ? preference.getLandingPage() : null;
    }

    /**
     * One page of the signed-in user's drafts from fromIdx (1 reads them afresh): the page and
     * whether more are left.
     */
    public void getDrafts(int fromIdx, final Function2 onSuccess, final Function1 onFailure) {
        apiRepository.getDrafts(new TopicsAndAccountsCallback(this, fromIdx, (drafts, hasMore) -> {
            post(() -> onSuccess.invoke(drafts, hasMore));
            return Unit.INSTANCE;
        }, exception -> {
            post(() -> onFailure.invoke(exception));
            return Unit.INSTANCE;
        }), page(fromIdx, TOPICS_PAGE_SIZE));
    }

    /**
     * Keeps the drafts read in step: a topic saved as a draft goes to them (in place of its older
     * copy), a draft posted or deleted leaves them.
     */
    public void updateDrafts(CommunityTopic topic, boolean isDraft, boolean saveAsDraft) {
        if (draftsList == null) {
            if (!saveAsDraft) {
                return;
            }
            draftsList = new DeskTopicsList();
            draftsList.setData(new ArrayList<>());
        }
        ArrayList<CommunityTopic> drafts = draftsList.getData();
        drafts.removeIf(draft -> draft.getId() != null && draft.getId().equals(topic.getId()));
        if (saveAsDraft) {
            drafts.add(0, topic);
        }
    }

    /** Changes a topic or a draft; onSuccess gets the portal's topic. */
    public void updateTopic(String topicId, HashMap<String, String> topic, final Function1 onSuccess, final Function1 onFailure) {
        apiRepository.updateTopic(new CommunityEntityCallback(this, onMainWith(onSuccess), onMainWith(onFailure), 0), topicId, topic, new HashMap<>());
    }

    /** Publishes a draft with the given fields; onSuccess gets the published topic. */
    public void publishDraft(String topicId, HashMap<String, String> topic, final Function1 onSuccess, final Function1 onFailure) {
        apiRepository.moveTopic(new VoidActionCallback(() -> {
            apiRepository.getTopicDetails(new ZDPortalCallback.CommunityTopicDetailsCallback() {
                @Override
                public void onCommunityTopicDetailsDownloaded(CommunityTopic published) {
                    post(() -> onSuccess.invoke(published));
                }

                @Override
                public void onException(ZDPortalException exception) {
                    post(() -> onFailure.invoke(exception));
                }
            }, topicId, new HashMap<>());
            return Unit.INSTANCE;
        }, onMainWith(onFailure), 1), topicId, topic, new HashMap<>());
    }

    /** Deletes the topic (or draft); the stored copy goes too. */
    public void deleteTopic(String topicId, final Function0 onSuccess, final Function1 onFailure) {
        apiRepository.deleteTopic(new VoidActionCallback(() -> {
            getCommunityDatabase().deskTopicDAO().deleteTopic(topicId);
            post(onSuccess::invoke);
            return Unit.INSTANCE;
        }, onMainWith(onFailure), 0), topicId, new HashMap<>());
    }

    /** Posts a reply to a comment of the topic. */
    public void addCommentReply(String topicId, String commentId, String content, final Function1 onSuccess, final Function1 onFailure) {
        HashMap<String, String> reply = new HashMap<>();
        reply.put("content", content);
        apiRepository.addCommentReply(new ZDPortalCallback.CommunityAddCommentCallback() {
            @Override
            public void onTopicCommentAdded(CommunityTopicComment comment) {
                CommunityTopicCommentEntity entity = gson.fromJson(gson.toJson(comment), CommunityTopicCommentEntity.class);
                post(() -> onSuccess.invoke(entity));
            }

            @Override
            public void onException(ZDPortalException exception) {
                post(() -> onFailure.invoke(exception));
            }
        }, topicId, commentId, reply, new HashMap<>());
    }

    /** The articles related to the topic; onResult gets the portal's list. */
    public void getRelatedArticlesByTopicID(Context context, String topicId, final Function1 onResult, final Function1 onFailure) {
        apiRepository.getRelatedArticles(new CommunityCallbackRouter(onMainWith(onFailure), onMainWith(onResult), 3), topicId, new HashMap<>());
    }

    public void getUserDetails(String userId, final Function1 onSuccess, final Function1 onFailure) {
        apiRepository.getUserDetails(new CommunityCallbackRouter(onMainWith(onFailure), onMainWith(onSuccess), 2), userId, new HashMap<>());
    }

    public void getUserBadges(String userId, final Function1 onSuccess, final Function1 onFailure) {
        apiRepository.getBadges(new CommunityCallbackRouter(onMainWith(onFailure), onMainWith(onSuccess), 0), userId, new HashMap<>());
    }

    public void getGameAchievement(String userId, final Function1 onSuccess, final Function1 onFailure) {
        apiRepository.getGameAchievement(new CommunityCallbackRouter(onMainWith(onFailure), onMainWith(onSuccess), 1), userId, new HashMap<>());
    }

    public void getScoreBoard(String userId, final Function1 onSuccess, final Function1 onFailure) {
        apiRepository.getScoreBoard(new CommunityCallbackRouter(onMainWith(onFailure), onMainWith(onSuccess), 4), userId, new HashMap<>());
    }

    /** The users with the most points, at most limit of them (a 104 error when there are none). */
    public void getTopContributors(int limit, final Function1 onSuccess, final Function1 onFailure) {
        apiRepository.getTopContributors(new CommunityCallbackRouter(onMainWith(onSuccess), onMainWith(onFailure), 5), page(1, limit));
    }

    /** One page of the topic's participants: the users and whether a full page came. */
    public void getTopicParticipants(String topicId, int fromIdx, final Function2 onSuccess, final Function1 onFailure) {
        apiRepository.getTopicParticipants(new UsersAndCommentsCallback(0, (users, hasMore) -> {
            post(() -> onSuccess.invoke(users, hasMore));
            return Unit.INSTANCE;
        }, exception -> {
            post(() -> onFailure.invoke(exception));
            return Unit.INSTANCE;
        }), topicId, page(fromIdx, TOPICS_PAGE_SIZE));
    }

    /** Tells onResult whether the signed-in user follows the user (reading whom they follow once). */
    public void checkFollowing(String userId, final Function1 onResult) {
        if (myFollowingUsers != null) {
            new FollowingCheckAction(this, userId, onResult).invoke();
            return;
        }
        apiRepository.getMyFollowedUsers(new ZDPortalCallback.UsersCallback() {
            @Override
            public void onUsersDownloaded(ASAPUsersList users) {
                post(() -> {
                    myFollowingUsers = users;
                    new FollowingCheckAction(CommunityAPIRepo.this, userId, onResult).invoke();
                });
            }

            @Override
            public void onException(ZDPortalException exception) {
                post(() -> new FollowingCheckAction(CommunityAPIRepo.this, userId, onResult).invoke());
            }
        }, new HashMap<>());
    }

    /** Follows the user (or stops following when follow is false). */
    public void followUser(String userId, boolean follow, final Function0 onSuccess, final Function1 onFailure) {
        apiRepository.followUser(new FollowActionCallback(this, userId, onMain(onSuccess), onMainWith(onFailure), follow, 1), userId, follow, new HashMap<>());
    }

    /** The most popular (or most discussed) topics from fromIdx, at most limit of them. */
    public void getMostPopDisTopics(boolean popular, int fromIdx, int limit, final Function3 onSuccess, final Function1 onFailure) {
        TopicsAndAccountsCallback topicsCallback = new TopicsAndAccountsCallback((topics, hasMore, isSearch) -> {
            post(() -> onSuccess.invoke(topics, hasMore, isSearch));
            return Unit.INSTANCE;
        }, this, limit, exception -> {
            post(() -> onFailure.invoke(exception));
            return Unit.INSTANCE;
        });
        if (popular) {
            apiRepository.getMostPopularTopics(topicsCallback, page(fromIdx, limit));
        } else {
            apiRepository.getMostDiscussedTopics(topicsCallback, page(fromIdx, limit));
        }
    }
}
