/*
 * Singleton predicate passed to MeasureUtils.anyMatch in createTranslationAnimation; it is true
 * for an animation of type fadeIn and throws ClassCastException for a value that is not a
 * ZPAnimation.
 */
package com.zoho.desk.platform.sdk.ui.animation;

import com.zoho.desk.platform.proto.ZPlatformUIProto;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Matches fade-in animations.
 */
public final class FadeInPredicate extends Lambda implements Function1 {
    public static final FadeInPredicate INSTANCE = new FadeInPredicate();

    public FadeInPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        ZPlatformUIProto.ZPAnimation zpAnimation = (ZPlatformUIProto.ZPAnimation) value;
        return zpAnimation.getAnimationType() == ZPlatformUIProto.ZPAnimation.ZPAnimationType.fadeIn;
    }
}
