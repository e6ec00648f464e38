/*
 * One callback class serves three request kinds, chosen by the constructor used: most popular
 * community topics (kind 0), drafts (kind 1) and accounts (kind 2). The four generic fields hold
 * different things per kind, and each handler casts them back to the types that constructor
 * stored. Topic results use the kind 0 logic or, for any other kind, the drafts logic.
 */
package com.zoho.desk.asap.asap_community.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPAccount;
import com.zoho.desk.asap.api.response.ASAPAccounts;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class TopicsAndAccountsCallback implements ZDPortalCallback.CommunityTopicsCallback,
        ZDPortalCallback.AccountsCallback {

    // 0: most popular topics, 1: drafts, 2: accounts
    public final int kind;
    /**
     * CommunityAPIRepo for kinds 0 and 1, TicketsAPIRepo for kind 2.
     */
    public final Object target;
    /**
     * Count limit for kind 0; for kinds 1 and 2, the value 1 means a refresh or reset.
     */
    public final int flag;
    /**
     * Success handler for kinds 0 and 1; search key for kind 2.
     */
    public final Object arg;
    /**
     * Error handler for kinds 0 and 1; accounts handler for kind 2, which also receives errors.
     */
    public final Function<?> callback;

    @Override
    public void onCommunityTopicsDownloaded(DeskTopicsList topicsList) {
        switch (kind) {
            case 0: {
                CommunityAPIRepo communityAPIRepo = (CommunityAPIRepo) target;
                int countLimit = flag;
                Function3 onSuccess = (Function3) arg;
                Function1<? super ZDPortalException, Unit> onError = (Function1) callback;
                if (topicsList.getData() != null && !topicsList.getData().isEmpty()) {
                    // Topics are serialised and parsed back with Gson into the type from the
                    // helper's getType, giving a fresh list; the second argument is true for a
                    // full page, e.g. countLimit 20 with 20 topics gives true and 13 gives false.
                    onSuccess.invoke(communityAPIRepo.gsonObj.fromJson(communityAPIRepo.gsonObj.toJson(topicsList.getData()),
                            new CommunityAPIRepo$getMostPopDisTopics$topicsCallback$1$onCommunityTopicsDownloaded$1()
                                    .getType()), topicsList.getData().size() == countLimit, false);
                } else {
                    onError.invoke(new ZDPortalException(104, "No data"));
                }
                return;
            }

            default: {
                CommunityAPIRepo communityAPIRepo = (CommunityAPIRepo) target;
                boolean refresh = flag == 1;
                Function2<DeskTopicsList, Boolean, Unit> onSuccess = (Function2) arg;
                Function1<ZDPortalException, Unit> onError = (Function1) callback;
                // Set before the data check, so an empty or null response also counts as fetched.
                communityAPIRepo.isDraftsFetched = true;
                if (topicsList.getData() != null && !topicsList.getData().isEmpty()) {
                    // A refresh replaces the cached drafts; otherwise the page is appended only
                    // when a cache with data exists, so nothing is stored while the cache is null.
                    if (refresh) {
                        communityAPIRepo.draftsList = topicsList;
                    } else if (communityAPIRepo.draftsList != null) {
                        DeskTopicsList draftsList = communityAPIRepo.draftsList;
                        if (draftsList != null) {
                            if (draftsList.getData() != null) {
                                draftsList.getData().addAll(topicsList.getData());
                            }
                        }
                    }
                    DeskTopicsList draftsList = communityAPIRepo.draftsList;
                    ArrayList<CommunityTopic> drafts = draftsList != null ? draftsList.getData() : null;
                    int draftsCount = drafts != null ? drafts.size() : 0;
                    // More pages remain while the cached count is below the server total: 10
                    // cached drafts with getCount 25 gives true, and with no cache draftsCount is
                    // 0.
                    onSuccess.invoke(topicsList, draftsCount < topicsList.getCount());
                } else {
                    onError.invoke(new ZDPortalException(104, "No data"));
                }
                return;
            }
        }

    }

    @Override
    public void onAccountsDownloaded(ASAPAccounts accounts) {
        boolean onReset = flag == 1;
        // Null accounts or null data end the call without invoking the callback.
        if (accounts != null && accounts.getData() != null) {
            String searchKey = (String) arg;
            TicketsAPIRepo repo = (TicketsAPIRepo) target;
            Function2<List<ASAPAccount>, String, Unit> callback = (Function2) TopicsAndAccountsCallback.this.callback;
            // Only a reset with no search text extends the repo's account cache; searches and
            // later pages go to the callback uncached.
            if ((onReset && (searchKey == null || StringsKt.isBlank(searchKey)))) {
                repo.getAccounts().addAll(accounts.getData());
            }
            callback.invoke(accounts.getData(), searchKey);
        }
    }

    @Override
    public void onException(ZDPortalException exception) {
        switch (kind) {
            case 0:
                ((Function1<ZDPortalException, Unit>) callback).invoke(exception);
                break;
            case 1:
                ((Function1<ZDPortalException, Unit>) callback).invoke(exception);
                break;
            // For accounts, an error empties the repo's cache and passes that empty list with the
            // search key to the download handler instead of a separate error path.
            default:
                ((TicketsAPIRepo) target).getAccounts().clear();
                ((Function2<List<ASAPAccount>, String, Unit>) callback).invoke(
                        ((TicketsAPIRepo) target).getAccounts(),
                        (String) arg
                );
        }
    }

    public TopicsAndAccountsCallback(Function3 onSuccess, CommunityAPIRepo repo, int countLimit,
            Function1<? super ZDPortalException, Unit> onError) {
        this.kind = 0;
        this.arg = onSuccess;
        this.target = repo;
        this.flag = countLimit;
        this.callback = onError;
    }

    public TopicsAndAccountsCallback(CommunityAPIRepo repo, int from,
            Function2<? super DeskTopicsList, ? super Boolean, Unit> onSuccess,
            Function1<? super ZDPortalException, Unit> onError) {
        this.kind = 1;
        this.target = repo;
        this.flag = from;
        this.arg = onSuccess;
        this.callback = onError;
    }

    public TopicsAndAccountsCallback(int from, String searchKey,
            TicketsAPIRepo repo,
            Function2<? super List<ASAPAccount>, ? super String, Unit> onDownloaded) {
        this.kind = 2;
        this.flag = from;
        this.arg = searchKey;
        this.target = repo;
        this.callback = onDownloaded;
    }
}
