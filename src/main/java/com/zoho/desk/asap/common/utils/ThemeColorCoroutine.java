/*
 * Coroutine body that applies the app theme to the article web view. It passes DeskCommonUtil's
 * accent color string and dark-theme flag to the binder's background color setter. It does nothing
 * without a binder and returns Unit either way. create and invoke make a fresh instance per
 * continuation and run it at once.
 */
package com.zoho.desk.asap.common.utils;

import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.Unit;
import unnamed.md1;
import unnamed.pu6;
import unnamed.qs7;

public final class ThemeColorCoroutine extends qs7 implements Function2 {
    public final TextToSpeechImpl impl;

    public ThemeColorCoroutine(TextToSpeechImpl textToSpeechImpl, md1 continuation) {
        super(2, continuation);
        this.impl = textToSpeechImpl;
    }

    @Override
    public final md1 create(Object obj, md1 continuation) {
        return new ThemeColorCoroutine(this.impl, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ThemeColorCoroutine) create((CoroutineScope) p1, (md1) p2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        pu6.b(result);
        ZDPortalWebViewBinder articleWebViewBinder = this.impl.getArticleWebViewBinder();
        if (articleWebViewBinder != null) {
            // Both values are read from the DeskCommonUtil instance each time the body runs, so a
            // theme change is picked up on the next run.
            String accentColor = DeskCommonUtil.getInstance().getAccentColorString();
            // Both values must be non-null: each getClass throws NullPointerException before the
            // binder is called.
            accentColor.getClass();
            Boolean bool = DeskCommonUtil.getInstance().isDarkTheme();
            bool.getClass();
            articleWebViewBinder.setBackGroundColor(accentColor, bool);
        }
        return Unit.a;
    }
}
