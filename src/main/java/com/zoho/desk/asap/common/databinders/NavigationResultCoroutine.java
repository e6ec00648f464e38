/*
 * Coroutine body that hands a navigation result, a key and a Bundle, to whatever navigation
 * handler the provider currently holds. create copies the captured provider, key and bundle into a
 * fresh instance for each continuation. invoke builds such an instance and runs its body at once.
 */
package com.zoho.desk.asap.common.databinders;

import android.os.Bundle;

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.Unit;
import unnamed.md1;
import unnamed.pu6;
import unnamed.qs7;

public final class NavigationResultCoroutine extends qs7 implements Function2 {
    public final Bundle bundle;
    public final NavHandlerProvider navHandlerProvider;
    public final String key;

    public NavigationResultCoroutine(NavHandlerProvider navHandlerProvider, String key, Bundle bundle, md1 continuation) {
        super(2, continuation);
        this.navHandlerProvider = navHandlerProvider;
        this.key = key;
        this.bundle = bundle;
    }

    @Override
    public final md1 create(Object obj, md1 continuation) {
        return new NavigationResultCoroutine(this.navHandlerProvider, this.key, this.bundle, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((NavigationResultCoroutine) create((CoroutineScope) p1, (md1) p2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        pu6.b(result);
        // The handler is fetched when the body runs, not when the coroutine is built, so a handler
        // set later is still used.
        ZPlatformOnNavigationHandler navHandler = this.navHandlerProvider.getNavHandler();
        if (navHandler != null) {
            navHandler.setResult(this.key, this.bundle);
            return Unit.a;
        }
        // With no handler the result is dropped, and the body returns null instead of Unit.
        return null;
    }
}
