/*
 * Serves several ZDPortal request types from one callback object that only forwards results. Each
 * success handler hands its result to one of two Function1 callbacks, and onException uses the
 * kind code given at construction to choose the receiver. Badge, achievement, user, scoreboard,
 * article and fetched-ticket results go to secondaryCallback, while created tickets go to
 * primaryCallback. A users list goes to either one depending on whether it is empty. The router
 * must be built with the kind and callback pair that match the request it is passed to.
 */
package com.zoho.desk.asap.asap_community.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPBadges;
import com.zoho.desk.asap.api.response.ASAPCommunityUser;
import com.zoho.desk.asap.api.response.ASAPGameAchievement;
import com.zoho.desk.asap.api.response.ASAPScoreBoards;
import com.zoho.desk.asap.api.response.ASAPUsersList;
import com.zoho.desk.asap.api.response.KBArticlesList;
import com.zoho.desk.asap.api.response.Ticket;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Shared ZDPortal callback that forwards results and exceptions to
 * {@link #primaryCallback} or {@link #secondaryCallback}; {@link #kind}
 * selects which one receives an exception.
 */
public final class CommunityCallbackRouter implements
        ZDPortalCallback.BadgesCallback,
        ZDPortalCallback.GameAchievementCallback,
        ZDPortalCallback.CommunityUserCallback,
        ZDPortalCallback.ArticlesCallback,
        ZDPortalCallback.ScoreBoardCallback,
        ZDPortalCallback.UsersCallback,
        ZDPortalCallback.TicketDetailsCallback,
        ZDPortalCallback.CreateTicketCallback,
        ZDPortalCallback.CreateGuestTicketCallback {

    /**
     * Selects onException routing: 5, 7 and 8 send the exception to secondaryCallback, 0 to 4 and
     * 6 send it to primaryCallback, and any other value calls primaryCallback with null.
     */
    public final int kind;
    public final Function1 primaryCallback;
    public final Function1 secondaryCallback;

    public CommunityCallbackRouter(Function1 primaryCallback, Function1 secondaryCallback, int kind) {
        this.kind = kind;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
    }

    @Override
    public void onArticlesDownloaded(KBArticlesList kBArticlesList) {
        // Both branches forward to secondaryCallback; only kinds other than 3 first dereference
        // the list, so there a null result throws NullPointerException instead of being passed on.
        switch (this.kind) {
            case 3:
                this.secondaryCallback.invoke(kBArticlesList);
                return;
            default:
                kBArticlesList.getClass();
                this.secondaryCallback.invoke(kBArticlesList);
                return;
        }
    }

    @Override
    public final void onException(ZDPortalException zDPortalException) {
        switch (this.kind) {
            case 0:
                this.primaryCallback.invoke(zDPortalException);
                return;
            case 1:
                this.primaryCallback.invoke(zDPortalException);
                return;
            case 2:
                this.primaryCallback.invoke(zDPortalException);
                return;
            case 3:
                this.primaryCallback.invoke(zDPortalException);
                return;
            case 4:
                this.primaryCallback.invoke(zDPortalException);
                return;
            case 5:
                zDPortalException.getClass();
                this.secondaryCallback.invoke(zDPortalException);
                return;
            case 6:
                this.primaryCallback.invoke(zDPortalException);
                return;
            case 7:
                zDPortalException.getClass();
                this.secondaryCallback.invoke(zDPortalException);
                return;
            case 8:
                zDPortalException.getClass();
                this.secondaryCallback.invoke(zDPortalException);
                return;
            default:
                // Unknown kinds drop the exception and report null, so primaryCallback must accept
                // null.
                this.primaryCallback.invoke(null);
                return;
        }
    }

    @Override
    public void onGameAchievementDownloaded(ASAPGameAchievement aSAPGameAchievement) {
        // Achievement, scoreboard, user and badge results pass through unchanged, null included.
        this.secondaryCallback.invoke(aSAPGameAchievement);
    }

    @Override
    public void onGuestTicketCreated(Ticket ticket) {
        // Guest and regular ticket creation both forward a non-null ticket to primaryCallback.
        ticket.getClass();
        this.primaryCallback.invoke(ticket);
    }

    @Override
    public void onScoreBoardDownloaded(ASAPScoreBoards aSAPScoreBoards) {
        this.secondaryCallback.invoke(aSAPScoreBoards);
    }

    @Override
    public void onTicketCreated(Ticket ticket) {
        ticket.getClass();
        this.primaryCallback.invoke(ticket);
    }

    @Override
    public void onTicketDetailsCallback(Ticket ticket) {
        Unit unit;
        // A null ticket counts as a failure: primaryCallback receives null rather than an
        // exception.
        if (ticket != null) {
            this.secondaryCallback.invoke(ticket);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            this.primaryCallback.invoke(null);
        }
    }

    @Override
    public void onUserDownloaded(ASAPCommunityUser aSAPCommunityUser) {
        this.secondaryCallback.invoke(aSAPCommunityUser);
    }

    @Override
    public void onUsersDownloaded(ASAPUsersList aSAPUsersList) {
        Function1 function1;
        Object result;
        aSAPUsersList.getClass();
        // Empty data becomes a ZDPortalException with code 104 and message No data for
        // secondaryCallback; for example, zero users never reach primaryCallback, while one or
        // more users send the list there.
        if (!aSAPUsersList.getData().isEmpty()) {
            function1 = this.primaryCallback;
            result = aSAPUsersList.getData();
        } else {
            result = new ZDPortalException(104, "No data");
            function1 = this.secondaryCallback;
        }
        function1.invoke(result);
    }

    @Override
    public void onBadgesDownloaded(ASAPBadges aSAPBadges) {
        this.secondaryCallback.invoke(aSAPBadges);
    }
}
