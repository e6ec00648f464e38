/*
 * Coroutine block that carries out a pending navigation for the captured PlatformFragment,
 * receiving a pair of a ZPAction and its ZPlatformNavigationData. It resolves the action's
 * navigation IDs against the session's navigation map and picks the navigation whose key matches
 * the data. When that navigation is backward it only steps back; otherwise it runs, in order, the
 * pop-up-to, finish, request-key and dispatch steps. Dispatch first offers the navigation key to
 * the session's action listener, and the NavigationController navigates only when the listener
 * returns false.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment;

import android.content.Context;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.proto.ZPlatformUIProto;
import com.zoho.desk.platform.sdk.NavigationHost;
import com.zoho.desk.platform.sdk.navigation.NavigationController;
import com.zoho.desk.platform.sdk.navigation.ZPlatformOnActionListener;
import com.zoho.desk.platform.sdk.provider.PlatformSession;
import com.zoho.desk.platform.sdk.provider.ProviderState;
import com.zoho.desk.platform.sdk.ui.util.FragmentManagerUtils;
import com.zoho.desk.platform.sdk.util.ErrorLogger;
import com.zoho.desk.platform.sdk.v2.ui.util.FragmentUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import unnamed.KotlinCollections;

public final class NavigationActionLambda extends SuspendLambda implements Function2 {
    public Object pendingNavigation;
    public final PlatformFragment this_setupPendingNavigationActionCollector;

    public NavigationActionLambda(PlatformFragment platformFragment, Continuation continuation) {
        super(2, continuation);
        this.this_setupPendingNavigationActionCollector = platformFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        NavigationActionLambda navigationActionLambda = new NavigationActionLambda(this.this_setupPendingNavigationActionCollector, (Continuation) continuation);
        navigationActionLambda.pendingNavigation = (Pair) obj;
        return navigationActionLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        NavigationActionLambda navigationActionLambda = new NavigationActionLambda(this.this_setupPendingNavigationActionCollector, continuation);
        navigationActionLambda.pendingNavigation = obj;
        return navigationActionLambda;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Pair pair = (Pair) this.pendingNavigation;
        PlatformFragment platformFragment = this.this_setupPendingNavigationActionCollector;
        // The pair's first value is the action that declared the navigation and its second is the
        // runtime data; a pair holding other types fails these casts.
        ZPlatformUIProto.ZPAction action = (ZPlatformUIProto.ZPAction) pair.getFirst();
        ZPlatformNavigationData navigationData = (ZPlatformNavigationData) pair.getSecond();
        PlatformSession platformSession = (PlatformSession) platformFragment.platformSession.getValue();
        ArrayList navigations = new ArrayList();
        // Each navigation ID is looked up in the session's navigationMap; IDs with no entry are
        // skipped, and a null map yields an empty list, e.g. IDs ["a","b"] with only "b" mapped
        // give a list holding just b's navigation.
        for (String navigationId : action.getNavigationIDsList()) {
            LinkedHashMap navigationMap = platformSession.uiData.navigationMap;
            if (navigationMap != null) {
                ZPlatformUIProto.ZPNavigation candidate = (ZPlatformUIProto.ZPNavigation) navigationMap.get(navigationId);
                if (candidate != null) {
                    navigations.add(candidate);
                }
            }
        }
        ZPlatformUIProto.ZPNavigation navigation = null;
        // The first match by navigation key wins; Intrinsics.areEqual treats two nulls as equal,
        // so a navigation without a key matches data without a key.
        for (Object item : navigations) {
            if (Intrinsics.areEqual(((ZPlatformUIProto.ZPNavigation) item).getNavigationKey(), navigationData.getNavigationKey())) {
                navigation = (ZPlatformUIProto.ZPNavigation) item;
                break;
            }
        }
        // When no resolved navigation carries the data's key, a candidate is taken from the list
        // with KotlinCollections.q0, and the action's native actions are searched for one whose
        // key equals the navigation key.
        if (navigation == null) {
            ZPlatformUIProto.ZPNavigation fallbackNavigation = (ZPlatformUIProto.ZPNavigation) KotlinCollections.q0(navigations);
            String navigationKey = navigationData.getNavigationKey();
            ZPlatformUIProto.ZPNativeAction nativeAction = null;
            for (ZPlatformUIProto.ZPNativeAction candidate : action.getNativeActionsList()) {
                if (Intrinsics.areEqual(candidate.getNativeActionKey(), navigationKey)) {
                    nativeAction = candidate;
                    break;
                }
            }
            // The fallback is used only when no native action handles this key
            navigation = nativeAction == null ? fallbackNavigation : null;
        }
        // A backward transition only navigates back and skips every step below: pop-up-to, finish,
        // request key and dispatch.
        if (navigation != null && navigation.getTransitionType() == ZPlatformUIProto.ZPNavigation.ZPTransitionType.backward) {
            platformFragment.navigateBack(false);
        } else {
            // A non-null popUpTo goes to NavigationController.popUpTo with the parent
            // FragmentManager and a PopUpToCallback bound to this fragment, before any finish
            // handling.
            String popUpTo = navigationData.getPopUpTo();
            if (popUpTo != null) {
                NavigationController navigationController = (NavigationController) ((PlatformSession) platformFragment.platformSession.getValue()).navigationController.getValue();
                FragmentManager parentFragmentManager = platformFragment.getParentFragmentManager();
                PopUpToCallback popUpToCallback = new PopUpToCallback(platformFragment);
                NavigationController.popUpTo(parentFragmentManager, popUpTo, popUpToCallback);
            }
            // finishRequested is set before the finish paths run, so it is true even when the host
            // manager turns out null and nothing is closed.
            if (navigationData.isFinish()) {
                platformFragment.finishRequested = true;
                // The finish paths are tried in this order: navigate back when configured, else
                // work within the parent manager when embedded, else act on the host's
                // FragmentManager.
                if ((Boolean) platformFragment.navigatesBackOnFinish.getValue()) {
                    platformFragment.navigateBack(false);
                } else if ((Boolean) platformFragment.isEmbedded.getValue()) {
                    FragmentManager parentFragmentManager2 = platformFragment.getParentFragmentManager();
                    // The parent manager's U() is called only when this fragment is on top of it;
                    // otherwise a BackStackRecord on that same manager is built for this fragment
                    // instead.
                    if (Intrinsics.areEqual(FragmentManagerUtils.getTopFragment(parentFragmentManager2), platformFragment)) {
                        platformFragment.getParentFragmentManager().U();
                    } else {
                        FragmentManager parentFragmentManager3 = platformFragment.getParentFragmentManager();
                        BackStackRecord transaction = new BackStackRecord(parentFragmentManager3);
                        transaction.m(platformFragment);
                        transaction.f();
                    }
                } else {
                    // The host manager comes from the session NavigationController's host, and no
                    // call is made when the host returns null.
                    FragmentManager hostFragmentManager = ((NavigationController) ((PlatformSession) platformFragment.platformSession.getValue()).navigationController.getValue()).host.fragmentManager();
                    if (hostFragmentManager != null) {
                        hostFragmentManager.U();
                    }
                }
            }
            // A request key present in the data is registered for this fragment before dispatch,
            // whether or not navigation then happens.
            String requestKey = navigationData.getRequestKey();
            if (requestKey != null) {
                FragmentUtils.registerRequestKey(platformFragment, requestKey);
            }
            ZPlatformOnActionListener prepareActionListener = ((PlatformSession) platformFragment.platformSession.getValue()).actionHandler.prepareActionListener();
            String rUid = ((ProviderState) platformFragment.providerState.getValue()).contentData.getRUid();
            String navigationKey3 = navigationData.getNavigationKey();
            // A null navigation key is sent as the empty string, along with the rUid from the
            // provider state's content data; a true return means the listener took the action, so
            // the controller is not asked to navigate.
            if (!prepareActionListener.onZPlatformAction(rUid, navigationKey3 == null ? "" : navigationKey3, OnActionCallback.INSTANCE)) {
                NavigationController navigationController2 = (NavigationController) ((PlatformSession) platformFragment.platformSession.getValue()).navigationController.getValue();
                NavigationCallback navigationCallback = NavigationCallback.INSTANCE;
                NavigationHost navigationHost = platformFragment.navigationHost;
                FragmentNavigationCallback fragmentNavigationCallback = new FragmentNavigationCallback(platformFragment);
                Context context = platformFragment.requireContext();
                PlatformSession platformSession2 = (PlatformSession) platformFragment.platformSession.getValue();
                // A missing containerViewId is only logged against the session source; navigate is
                // still called and receives null for it.
                if (platformSession2.containerViewId == null) {
                    ErrorLogger.log(platformSession2.source, "ContainerViewId should be provided");
                }
                // The FragmentNavigationCallback passed here is bound to this fragment, alongside
                // the action, data, host, context and session navigation options.
                navigationController2.navigate(action, navigationCallback, navigationHost, fragmentNavigationCallback, navigationData, context, platformSession2.containerViewId, ((PlatformSession) platformFragment.platformSession.getValue()).navigationOptions());
            }
        }
        return Unit.INSTANCE;
    }
}
