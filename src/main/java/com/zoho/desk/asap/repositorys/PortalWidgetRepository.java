/*
 * Keeps the home widgets in step with the portal through one shared instance. fetch first hands on
 * the stored widgets, then asks the portal for its list. The portal's answer and any error are
 * posted to the main thread. On success, fetchWidgetsData stores the widgets and starts one
 * article or topic request per distinct type, all tracked by one ASAPDispatcherGroup. The group's
 * notify block clears refreshRequested and hands on the stored widgets with false. On error, the
 * same happens straight away.
 */
package com.zoho.desk.asap.repositorys;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository;
import com.zoho.desk.asap.api.response.ASAPWidget;
import com.zoho.desk.asap.asap_community.entities.TopicEntity;
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase;
import com.zoho.desk.asap.asap_community.localdata.WidgetTopicsDAO;
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;
import com.zoho.desk.asap.entities.ZDPWidgetEntity;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;
import com.zoho.desk.asap.kb.entities.KBWidgetsArticleEntity;
import com.zoho.desk.asap.kb.localdata.DeskKBDatabase;
import com.zoho.desk.asap.kb.localdata.KBWidgetArticlesDAO;
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo;
import com.zoho.desk.asap.localdata.ZDPWidgetsDAO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;

import unnamed.Unit;

/**
 * The home's widgets: the ones the portal maps to the app, each with the articles or topics it
 * shows. What arrives is stored (widgets, their articles, their topics), so a fetch hands on the
 * stored widgets first and then the portal's, and the stored ones alone when the portal can't be
 * reached.
 */
public class PortalWidgetRepository {
    /** How many articles an article widget shows. */
    public static final int WIDGET_ARTICLES_LIMIT = 5;

    /**
     * Created lazily by getInstance and shared after that.
     */
    private static PortalWidgetRepository instance;

    /**
     * Keeps the application context, so the repository doesn't hold on to the calling activity.
     */
    public final Context context;
    public final ZDPWidgetsDAO widgetsStore;
    public final KBWidgetArticlesDAO articlesStore;
    public final WidgetTopicsDAO topicsStore;
    /** A fetch asked for while this is set hands on the portal's widgets only. */
    public boolean refreshRequested;
    /**
     * Portal callbacks are posted here so that storing and onResult run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PortalWidgetRepository(Context context) {
        this.context = context.getApplicationContext();
        this.widgetsStore = LocalDataCallback.getHomeDatabase(this.context).widgetsDAO();
        this.articlesStore = DeskKBDatabase.getInstance(this.context).widgetArticlesDAO();
        this.topicsStore = new WidgetTopicsDAO(DeskCommunityDatabase.getInstance(this.context));
    }

    /**
     * synchronized, so two threads making the first call create only one repository. The context
     * passed to later calls is ignored.
     */
    public static synchronized PortalWidgetRepository getInstance(Context context) {
        if (instance == null) {
            instance = new PortalWidgetRepository(context);
        }
        return instance;
    }

    /**
     * Hands the widgets to onResult with true while a fetch from the portal follows, then with
     * false once it ended; storedOnly hands on the stored widgets alone.
     */
    public void fetch(final Function2 onResult, boolean storedOnly) {
        // With storedOnly, the stored widgets go out with false and the method returns. Without it
        // and with no refresh pending, they go out with true and the portal request follows. With
        // a refresh pending and no storedOnly, nothing goes out until the portal answers.
        if (!refreshRequested || storedOnly) {
            onResult.invoke(getStoredWidgets(), !storedOnly);
        }
        if (storedOnly) {
            return;
        }
        DeskBaseAPIRepository.getInstance(context).getWidgetsList(new ZDPortalCallback.WidgetsListCallback() {
            @Override
            public void onWidgetsListDownloaded(final List<ASAPWidget> widgets) {
                // The downloaded widgets are processed on the main thread.
                mainHandler.post(() -> fetchWidgetsData(widgets, onResult));
            }

            @Override
            public void onException(ZDPortalException exception) {
                mainHandler.post(() -> {
                    // Cleared so that the next fetch again shows the stored widgets first.
                    refreshRequested = false;
                    onResult.invoke(getStoredWidgets(), false);
                });
            }
        }, new HashMap<>());
    }

    /** Stores the widgets, then fetches what each type shows; onResult gets them when all ended. */
    private void fetchWidgetsData(List<ASAPWidget> widgets, final Function2 onResult) {
        List<ZDPWidgetEntity> entities = new ArrayList<>();
        // LinkedHashSet drops repeated types and keeps first-seen order. Two RECENT_ARTICLES
        // widgets therefore cause only one request.
        Set<String> types = new LinkedHashSet<>();
        for (ASAPWidget widget : widgets) {
            ZDPWidgetEntity entity = new ZDPWidgetEntity();
            entity.widgetId = widget.getId();
            entity.type = widget.getType();
            entity.showName = widget.isShowName();
            // The content is stored as its string form, and null stays null.
            entity.content = widget.getContent() != null ? widget.getContent().toString() : null;
            entity.name = widget.getName();
            entity.order = widget.getOrder();
            entities.add(entity);
            // A widget with no type is still stored, but it starts no request.
            if (widget.getType() != null) {
                types.add(widget.getType());
            }
        }
        // Stored before the item requests start, so the final getStoredWidgets call includes these
        // widgets.
        widgetsStore.insertWidgets(entities);
        ASAPDispatcherGroup dispatcherGroup = new ASAPDispatcherGroup();
        for (String type : types) {
            fetchWidgetData(type, dispatcherGroup);
        }
        // The block passed to notify clears refreshRequested and hands the widgets on with false.
        dispatcherGroup.notify(() -> {
            refreshRequested = false;
            onResult.invoke(getStoredWidgets(), false);
            return Unit.INSTANCE;
        });
    }

    /**
     * Each known type calls enter once before its request, and the group goes to both its success
     * handler and its error handler. Unknown types make no request and no enter. Article types ask
     * for page 1 with WIDGET_ARTICLES_LIMIT items, in the order given by getSortBy. Topic types
     * pass their own type name and page 1.
     */
    private void fetchWidgetData(String type, ASAPDispatcherGroup dispatcherGroup) {
        KBAPIRepo kbRepo = KBAPIRepo.Companion.getInstance(context);
        CommunityAPIRepo communityRepo = CommunityAPIRepo.Companion.getInstance(context);
        switch (type) {
            case "RECENT_ARTICLES":
                dispatcherGroup.enter();
                kbRepo.getArticles(null, 1, WIDGET_ARTICLES_LIMIT, getSortBy(type), new RecentArticlesCallback(dispatcherGroup, this), new RecentArticlesErrorHandler(dispatcherGroup, this));
                break;
            case "MOST_VIEWED_ARTICLES":
                dispatcherGroup.enter();
                kbRepo.getArticles(null, 1, WIDGET_ARTICLES_LIMIT, getSortBy(type), new MostViewedArticlesCallback(dispatcherGroup, this), new MostViewedArticlesErrorHandler(dispatcherGroup, this));
                break;
            case "MOST_LIKED_ARTICLES":
                dispatcherGroup.enter();
                kbRepo.getArticles(null, 1, WIDGET_ARTICLES_LIMIT, getSortBy(type), new MostLikedArticlesCallback(dispatcherGroup, this), new MostLikedArticlesErrorHandler(dispatcherGroup, this));
                break;
            case "RECENT_TOPICS":
                dispatcherGroup.enter();
                communityRepo.getTopicsOfType(type, 1, new RecentTopicsCallback(dispatcherGroup, this), new RecentTopicsErrorHandler(dispatcherGroup, this));
                break;
            case "POPULAR_TOPICS":
                dispatcherGroup.enter();
                communityRepo.getTopicsOfType(type, 1, new PopularTopicsCallback(dispatcherGroup, this), new PopularTopicsErrorHandler(dispatcherGroup, this));
                break;
            case "MOST_DISCUSSED_TOPICS":
                dispatcherGroup.enter();
                communityRepo.getTopicsOfType(type, 1, new MostDiscussedTopicsCallback(dispatcherGroup, this), new MostDiscussedTopicsErrorHandler(dispatcherGroup, this));
                break;
            case "STICKY_POSTS":
                dispatcherGroup.enter();
                communityRepo.getTopicsOfType(type, 1, new StickyPostsCallback(dispatcherGroup, this), new StickyPostsErrorHandler(dispatcherGroup, this));
                break;
            case "COMMUNITY_ANNOUNCEMENTS":
                dispatcherGroup.enter();
                communityRepo.getTopicsOfType(type, 1, new CommunityAnnouncementsCallback(dispatcherGroup, this), new CommunityAnnouncementsErrorHandler(dispatcherGroup, this));
                break;
            default:
                break;
        }
    }

    /** The stored widgets in their order, each with the articles or topics stored for its type. */
    public ArrayList<Object> getStoredWidgets() {
        ArrayList<Object> widgets = new ArrayList<>();
        for (ZDPWidgetEntity widget : widgetsStore.getWidgets()) {
            if (getSortBy(widget.type) != null) {
                widget.items.addAll(articlesStore.getWidgetArticles(widget.type));
            } else if (widget.type != null && (widget.type.endsWith("_TOPICS") || widget.type.equals("STICKY_POSTS") || widget.type.equals("COMMUNITY_ANNOUNCEMENTS"))) {
                widget.items.addAll(topicsStore.getWidgetTopics(widget.type));
            }
            widgets.add(widget);
        }
        return widgets;
    }

    /** The order an article widget's articles come in: newest, most viewed or most liked first. */
    public static String getSortBy(String widgetType) {
        if ("RECENT_ARTICLES".equals(widgetType)) {
            return "createdTime";
        } else if ("MOST_VIEWED_ARTICLES".equals(widgetType)) {
            return "viewCount";
        } else if ("MOST_LIKED_ARTICLES".equals(widgetType)) {
            return "likeCount";
        }
        return null;
    }

    /**
     * Each element is cast to KBArticleEntity, so any other element type throws
     * ClassCastException. The converted list is stored under widgetType.
     */
    public static void saveArticles(PortalWidgetRepository repository, List articles, String widgetType) {
        List<KBWidgetsArticleEntity> widgetArticles = new ArrayList<>();
        for (Object article : articles) {
            widgetArticles.add(KBWidgetsArticleEntity.from((KBArticleEntity) article, widgetType));
        }
        repository.articlesStore.insertWidgetArticles(widgetType, widgetArticles);
    }

    public static void saveTopics(PortalWidgetRepository repository, List topics, String widgetType) {
        // Unchecked cast: element types are only checked when the topics are used as TopicEntity.
        repository.topicsStore.insertWidgetTopics(widgetType, (List<TopicEntity>) topics);
    }
}
