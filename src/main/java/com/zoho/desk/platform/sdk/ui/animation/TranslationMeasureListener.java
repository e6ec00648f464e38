/*
 * Global-layout callback that turns the translate animation's configured start and end values into
 * pixel offsets. It writes them into the FloatHolders shared with the scroll listener in
 * createTranslationAnimation. X offsets are computed against the measured width and Y offsets
 * against the measured height through ClassicViewUtils.computeTranslation. It recomputes on every
 * layout pass until the view has a non-zero width and height, then unregisters itself.
 */
package com.zoho.desk.platform.sdk.ui.animation;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

import com.zoho.desk.platform.proto.ZPlatformUIProto;
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewUtils;

import unnamed.BooleanHolder;
import unnamed.FloatHolder;
import unnamed.SelectionResult;

/**
 * Calculates translation offsets after layout and stops listening when measurement is ready.
 */
public final class TranslationMeasureListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Activity activity;
    public final ZPlatformUIProto.ZPAnimation animation;
    public final FloatHolder startX;
    public final FloatHolder endX;
    public final FloatHolder startY;
    public final FloatHolder endY;
    public final BooleanHolder ready;
    public final ViewTreeObserver observer;

    public TranslationMeasureListener(View view, FragmentActivity activity, ZPlatformUIProto.ZPAnimation animation,
                                      FloatHolder startX, FloatHolder endX, FloatHolder startY, FloatHolder endY,
                                      BooleanHolder ready, ViewTreeObserver observer) {
        this.view = view;
        this.activity = activity;
        this.animation = animation;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
        this.ready = ready;
        this.observer = observer;
    }

    @Override
    public final void onGlobalLayout() {
        // The result is a pair whose first element becomes the start offset and second the end;
        // both are read as Number and stored as float.
        SelectionResult hPair = ClassicViewUtils.computeTranslation(
                view, activity, view.getMeasuredWidth(),
                animation.getConfiguration().getTranslationValue().getStartX(),
                animation.getConfiguration().getTranslationValue().getEndX());
        startX.element = ((Number) hPair.getFirst()).floatValue();
        endX.element = ((Number) hPair.getSecond()).floatValue();

        SelectionResult vPair = ClassicViewUtils.computeTranslation(
                view, activity, view.getMeasuredHeight(),
                animation.getConfiguration().getTranslationValue().getStartY(),
                animation.getConfiguration().getTranslationValue().getEndY());
        startY.element = ((Number) vPair.getFirst()).floatValue();
        endY.element = ((Number) vPair.getSecond()).floatValue();

        // A zero width or height keeps the listener registered, so a view measured as empty at
        // first has its offsets recomputed on the next pass.
        ready.element = view.getMeasuredWidth() != 0 && view.getMeasuredHeight() != 0;
        // Removal uses the stored observer only while alive, since a dead ViewTreeObserver throws
        // on removal.
        if (ready.element && observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(this);
        }
    }
}
