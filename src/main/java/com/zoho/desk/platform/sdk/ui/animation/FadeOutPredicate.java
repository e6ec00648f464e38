/*
 * Singleton predicate used with MeasureUtils.anyMatch in createTranslationAnimation; it is true
 * only for a fadeOut animation, and a value that is not a ZPAnimation fails the cast.
 */
package com.zoho.desk.platform.sdk.ui.animation;

import com.zoho.desk.platform.proto.ZPlatformUIProto;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Matches fade-out animations.
 */
public final class FadeOutPredicate extends Lambda implements Function1 {
    public static final FadeOutPredicate INSTANCE = new FadeOutPredicate();

    public FadeOutPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        ZPlatformUIProto.ZPAnimation animation = (ZPlatformUIProto.ZPAnimation) value;
        return animation.getAnimationType() == ZPlatformUIProto.ZPAnimation.ZPAnimationType.fadeOut;
    }
}
