/*
 * Applies one frame of a scroll-driven animation to a view: alpha, then horizontal translation,
 * then vertical translation. All values are prepared by applyTranslationProgress in
 * CollapsingTextAnimations and captured at construction. Each start goes through create, which
 * copies them into a fresh instance.
 */
package com.zoho.desk.platform.sdk.ui.animation;

import android.view.View;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import unnamed.FloatHolder;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

/**
 * Coroutine that applies the computed alpha and translation values to the view.
 */
public final class AnimationUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Both bounds arrive as 0 or 100; when both are 100 no fade was configured and the view's
     * alpha is left untouched.
     */
    public final int fromAlpha;
    public final int toAlpha;
    public final View view;
    /**
     * Alpha already interpolated by the caller: a percent when fromAlpha is non-zero and a
     * fraction when fromAlpha is 0, and invokeSuspend maps either form into the 0..1 range a View
     * takes.
     */
    public final float alpha;
    /**
     * The holders are read at run time, so offsets written later by TranslationMeasureListener are
     * used by the next frame.
     */
    public final FloatHolder startX;
    public final FloatHolder endX;
    /**
     * Scroll progress, 0 with the app bar expanded and 1 when fully collapsed.
     */
    public final float progress;
    public final FloatHolder startY;
    public final FloatHolder endY;

    public AnimationUpdateCoroutine(int fromAlpha, int toAlpha, View view, float alpha, FloatHolder startX,
                                    FloatHolder endX, float progress, FloatHolder startY, FloatHolder endY,
                                    Continuation $completion) {
        super(2, $completion);
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
        this.view = view;
        this.alpha = alpha;
        this.startX = startX;
        this.endX = endX;
        this.progress = progress;
        this.startY = startY;
        this.endY = endY;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new AnimationUpdateCoroutine(fromAlpha, toAlpha, view, alpha, startX, endX, progress, startY, endY,
                $completion);
    }

    @Override
    public final Object invoke(Object scope, Object $completion) {
        // There is no suspension point, so a start runs the whole update at once and returns Unit.
        return ((AnimationUpdateCoroutine) create((CoroutineScope) scope, (Continuation) $completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(result);

        if (fromAlpha != 100 || toAlpha != 100) {
            float fraction = alpha / 100.0F;
            // Alpha is given in percent only when the first value is 0
            Float scale = 100.0F;
            // Example: fade-in at progress 0.25 arrives with fromAlpha 100 and alpha 75, giving
            // 0.75; fade-out arrives with fromAlpha 0 and alpha 0.25, so 0.0025 is scaled by 100
            // back to 0.25.
            if (fromAlpha != 0) {
                scale = null;
            }
            view.setAlpha(fraction * (scale != null ? scale : 1.0F));
        }

        float startXValue = startX.element;
        // Written only when start or end is non-zero, so a view with no horizontal offset keeps
        // its own translationX; start -40, end 0, progress 0.25 gives -30.
        if (startXValue != 0.0F || endX.element != 0.0F) {
            view.setTranslationX((endX.element - startXValue) * progress + startXValue);
        }

        float startYValue = startY.element;
        if (startYValue != 0.0F || endY.element != 0.0F) {
            // Y is truncated toward zero to two decimals: 12.3456 becomes 12.34.
            float translationY = (int) (((endY.element - startYValue) * progress + startYValue) * 100.0F) / 100.0F;
            view.setTranslationY(translationY);
        }
        return Unit.INSTANCE;
    }
}
