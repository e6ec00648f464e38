/*
 * Wires two scroll-driven effects to the app bar found under R.id.z_platform_appbar_layout. The
 * collapsing-text path builds an overlay TextView styled after the source text and attaches a
 * ZPlatformCollapsingBehaviour to it. It then forwards every app-bar offset change to
 * ScrollProgressCoroutine on the behaviour's scope. The translation path measures start and end
 * offsets after layout into shared FloatHolders. On each offset change it turns scroll progress
 * into alpha and translation, which AnimationUpdateCoroutine applies. Both paths hand back a
 * Function0 that undoes their registrations.
 */
package com.zoho.desk.platform.sdk.ui.animation;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import com.zoho.desk.platform.proto.ZPlatformUIProto;
import com.zoho.desk.platform.sdk.ZPlatformSDK;
import com.zoho.desk.platform.sdk.provider.PlatformSession;
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewUtils;
import com.zoho.desk.platform.sdk.ui.util.ListenerHandle;
import com.zoho.desk.platform.sdk.ui.util.ListenerRegistry;
import com.zoho.desk.platform.sdk.ui.util.MeasureUtils;
import com.zoho.desk.platform.sdk.view.R;

import java.util.List;
import java.util.Locale;

import kotlinx.coroutines.CoroutineScope;

import unnamed.AppBarLayout;
import unnamed.BooleanHolder;
import unnamed.CoroutineBuildersKt;
import unnamed.DispatchersMain;
import unnamed.EventListener;
import unnamed.FloatHolder;
import kotlin.jvm.functions.Function0;

/**
 * Collapsing text and translation animation wiring that listens to AppBarLayout scroll offset and updates
 * alpha/translation on the target view.
 */
public abstract class CollapsingTextAnimations {
    /**
     * The overlay copies the source's measured width and height as they are at call time, so a
     * source not yet measured gives it a zero size; the result is the cleanup action built by
     * bindCollapsingViews.
     */
    public static final CollapsingCleanupAction attachCollapsingText(
            ViewGroup container,
            TextView sourceTextView,
            TextView destinationTextView,
            PlatformSession session
    ) {
        // Removing an overlay left by an earlier call keeps repeated calls from stacking overlays
        // in the container.
        TextView existing = (TextView) container.findViewWithTag("COLLAPSING_TEXT_VIEW_TAG");
        if (existing != null) {
            container.removeView(existing);
        }

        destinationTextView.setVisibility(View.INVISIBLE);

        TextView collapsingTextView = new TextView(container.getContext());

        CharSequence sourceText = sourceTextView.getText();
        CharSequence destinationText = destinationTextView.getText();
        // The source's text wins when non-empty; a null or empty source falls back to the
        // destination's text.
        CharSequence shownText = sourceText != null
                ? (sourceText.length() > 0 ? sourceText : destinationText)
                : destinationText;
        collapsingTextView.setText(shownText);
        collapsingTextView.setGravity(sourceTextView.getGravity());
        collapsingTextView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        collapsingTextView.setLineSpacing(sourceTextView.getLineSpacingExtra(), sourceTextView.getLineSpacingMultiplier());
        collapsingTextView.setTypeface(sourceTextView.getTypeface());
        collapsingTextView.setEllipsize(TextUtils.TruncateAt.END);
        // Size is copied in raw pixels, so the overlay matches the source without a second density
        // conversion.
        collapsingTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sourceTextView.getTextSize());
        collapsingTextView.setTextColor(sourceTextView.getCurrentTextColor());
        collapsingTextView.setTag("COLLAPSING_TEXT_VIEW_TAG");
        collapsingTextView.setVisibility(View.INVISIBLE);

        container.addView(collapsingTextView);

        // Layout params exist only after addView; they are resized only when the container
        // supplies CoordinatorLayout params, which is also what lets bindCollapsingViews attach
        // the behaviour.
        ViewGroup.LayoutParams lp = collapsingTextView.getLayoutParams();
        CoordinatorLayout.LayoutParams clp = lp instanceof CoordinatorLayout.LayoutParams
                ? (CoordinatorLayout.LayoutParams) lp
                : null;
        if (clp != null) {
            clp.height = sourceTextView.getMeasuredHeight();
            clp.width = sourceTextView.getMeasuredWidth();
            clp.gravity = Gravity.FILL;
        }

        ZPlatformCollapsingBehaviour behaviour = new ZPlatformCollapsingBehaviour(sourceTextView, destinationTextView);
        behaviour.collapsingTextView = collapsingTextView;
        behaviour.initialize();

        CoroutineScope scope = behaviour.coroutineScope;
        // Runs one progress pass on the main dispatcher before any scroll event, with a scroll
        // range of 1 and an offset of 0.
        CoroutineBuildersKt.launch(
                scope,
                DispatchersMain.dispatcher,
                null,
                new ScrollProgressCoroutine(1, 0, behaviour, null),
                2
        );

        return bindCollapsingViews(container, behaviour, destinationTextView, sourceTextView, collapsingTextView, session);
    }

    /**
     * Returns the same listener instance it adds, so the cleanup action can later remove exactly
     * that one.
     */
    public static final EventListener registerScrollListener(
            AppBarLayout appBarLayout,
            ZPlatformCollapsingBehaviour behaviour,
            View sourceTextView
    ) {
        EventListener listener = (layout, verticalOffset) ->
                onScrollOffsetChanged(behaviour, sourceTextView, layout, verticalOffset);
        appBarLayout.addListener(listener);
        return listener;
    }

    public static final void onScrollOffsetChanged(
            ZPlatformCollapsingBehaviour behaviour,
            View sourceTextView,
            AppBarLayout layout,
            int verticalOffset
    ) {
        // Each offset change launches its own coroutine on the behaviour's scope with the current
        // total range and offset.
        int totalScrollRange = layout.getTotalScrollRange();
        CoroutineScope scope = behaviour.coroutineScope;
        CoroutineBuildersKt.launch(
                scope,
                DispatchersMain.dispatcher,
                null,
                new ScrollProgressCoroutine(totalScrollRange, verticalOffset, behaviour, null),
                2
        );
        // The source text is hidden on the first scroll event and stays hidden; the check skips
        // redundant sets on later events.
        if (sourceTextView.getVisibility() != View.INVISIBLE) {
            sourceTextView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shared tail of attachCollapsingText; the returned cleanup holds the scroll listener (null
     * when no app bar exists) and both ListenerRegistry handles, and the caller must invoke it to
     * undo these registrations.
     */
    public static final CollapsingCleanupAction bindCollapsingViews(
            ViewGroup rootView,
            ZPlatformCollapsingBehaviour behaviour,
            View destinationView,
            View sourceView,
            View collapsingView,
            PlatformSession session
    ) {
        AppBarLayout appBarLayout = rootView.findViewById(R.id.z_platform_appbar_layout);
        EventListener listener = appBarLayout != null
                ? registerScrollListener(appBarLayout, behaviour, sourceView)
                : null;

        // Measuring with spec 0 (UNSPECIFIED) gives the destination a measured size before its
        // first layout, ahead of setHeaderView.
        destinationView.measure(0, 0);

        behaviour.setHeaderView(destinationView);
        behaviour.setFooterView(sourceView);

        ViewTreeObserver destinationObserver = destinationView.getViewTreeObserver();
        // The first callback keeps the behaviour's window location and anchor current, the second
        // re-reads the source view; both handles go into the cleanup.
        ListenerHandle updateLocationAction = ListenerRegistry.registerOnGlobalLayout(destinationObserver,
                new ViewLocationUpdater(behaviour, rootView, destinationView));

        ViewTreeObserver sourceObserver = sourceView.getViewTreeObserver();
        ListenerHandle refreshBehaviourAction = ListenerRegistry.registerOnGlobalLayout(sourceObserver,
                new CollapsingBehaviourRefreshAction(behaviour, sourceView));

        ViewGroup.LayoutParams lp = collapsingView.getLayoutParams();
        CoordinatorLayout.LayoutParams clp = lp instanceof CoordinatorLayout.LayoutParams
                ? (CoordinatorLayout.LayoutParams) lp
                : null;
        // A behaviour already set on the overlay's params is kept, not replaced.
        if (clp != null && clp.getBehavior() == null) {
            clp.setBehavior(behaviour);
        }

        // A second lookup attaches the one-shot listener that records the app bar's top once it
        // has a scroll range.
        AppBarLayout appBarLayout2 = rootView.findViewById(R.id.z_platform_appbar_layout);
        if (appBarLayout2 != null) {
            ViewTreeObserver observer = appBarLayout2.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new CollapsingAppBarLayoutListener(appBarLayout2, behaviour, observer));
        }

        View[] localeViews = new View[]{sourceView, destinationView, collapsingView};
        // The locale from the SDK configuration for the session's context is pushed onto all three
        // views; with no locale configured none are touched.
        Locale locale = ZPlatformSDK.Companion.getConfiguration(session.context).getLocale();
        if (locale != null) {
            for (View view : localeViews) {
                if (view != null) {
                    ClassicViewUtils.applyLocale(view, locale);
                }
            }
        }

        return new CollapsingCleanupAction(rootView, listener, updateLocationAction, refreshBehaviourAction);
    }

    /**
     * Returns NoOpAction when no translate animation exists, otherwise an AppBarListenerRemover
     * for the listener added here.
     */
    public static final Function0 createTranslationAnimation(
            View view,
            List<ZPlatformUIProto.ZPAnimation> animations,
            FragmentActivity activity,
            ViewGroup container,
            PlatformSession session
    ) {
        // Fade flags come from the whole list, independent of which entry is the translate one.
        boolean shouldFadeIn = MeasureUtils.anyMatch(animations, FadeInPredicate.INSTANCE);
        boolean shouldFadeOut = MeasureUtils.anyMatch(animations, FadeOutPredicate.INSTANCE);

        // Written by TranslationMeasureListener after layout and read on each scroll event, so
        // events before measurement see the holders' initial values.
        FloatHolder startX = new FloatHolder();
        FloatHolder endX = new FloatHolder();
        FloatHolder startY = new FloatHolder();
        FloatHolder endY = new FloatHolder();

        // Only the first translate animation counts; later ones are ignored.
        ZPlatformUIProto.ZPAnimation translation = null;
        for (ZPlatformUIProto.ZPAnimation animation : animations) {
            if (animation.getAnimationType() == ZPlatformUIProto.ZPAnimation.ZPAnimationType.translate) {
                translation = animation;
                break;
            }
        }

        // The container's locale is applied even when no translate animation is found and the
        // method returns early.
        View[] resourceViewData = new View[]{container};
        Locale locale = ZPlatformSDK.Companion.getConfiguration(session.context).getLocale();
        if (locale != null) {
            View resourceView = resourceViewData[0];
            if (resourceView != null) {
                ClassicViewUtils.applyLocale(resourceView, locale);
            }
        }

        ZPlatformUIProto.ZPAnimation measuredTranslation = translation;
        if (measuredTranslation == null) {
            return NoOpAction.INSTANCE;
        }

        ViewTreeObserver vto = view.getViewTreeObserver();
        // The early measure gives the view a size before layout; the listener keeps recomputing
        // offsets until both measured dimensions are non-zero.
        view.measure(0, 0);
        BooleanHolder ready = new BooleanHolder();
        vto.addOnGlobalLayoutListener(new TranslationMeasureListener(view, activity, measuredTranslation, startX, endX, startY, endY, ready, vto));

        // Clickability is sampled once here, so applyTranslationProgress restores it only for
        // views that were clickable at setup.
        boolean clickable = view.isClickable();
        EventListener listener = (appBarLayout, verticalOffset) -> applyTranslationProgress(
                shouldFadeIn,
                shouldFadeOut,
                view,
                clickable,
                startX,
                endX,
                startY,
                endY,
                appBarLayout,
                verticalOffset
        );

        // A null container or missing app bar means no listener is added, yet the remover is still
        // returned and treats the null app bar as nothing to do.
        AppBarLayout appBarLayout = container != null
                ? (AppBarLayout) container.findViewById(R.id.z_platform_appbar_layout)
                : null;
        if (appBarLayout != null) {
            appBarLayout.addListener(listener);
        }
        return new AppBarListenerRemover(appBarLayout, listener);
    }

    /**
     * Runs on each offset change: computes progress and alpha, schedules AnimationUpdateCoroutine
     * through launchOnMain, then toggles clickability from the same alpha.
     */
    public static final void applyTranslationProgress(
            boolean shouldFadeIn,
            boolean shouldFadeOut,
            View view,
            boolean wasClickable,
            FloatHolder startX,
            FloatHolder endX,
            FloatHolder startY,
            FloatHolder endY,
            AppBarLayout appBarLayout,
            int verticalOffset
    ) {
        // Progress is 0 at offset 0 and 1 at offset -range: range 200, offset -50 gives 1 -
        // 150/200 = 0.25.
        float progress = 1.0f - (appBarLayout.getTotalScrollRange() + verticalOffset) / (float) appBarLayout.getTotalScrollRange();
        // Fade-in runs 0 to 100, fade-out 100 to 0, none keeps 100 at both ends and both gives 0
        // at both, so ratio is -1, 1 or 0.
        int fromAlpha = shouldFadeIn ? 0 : 100;
        int toAlpha = shouldFadeOut ? 0 : 100;
        float ratio = (fromAlpha - toAlpha) / 100.0f;
        // The alpha is kept in percent when starting from 100, otherwise as a fraction
        Integer scale = toAlpha;
        if (toAlpha != 100) {
            scale = null;
        }
        // Fade-in at progress 0.25: scale 100, ratio -1, alpha = 100 * 0.25 * -1 + 100 = 75, a
        // percent; fade-out: scale 1, ratio 1, alpha = 0.25, a fraction.
        float alpha = (scale != null ? scale : 1) * progress * ratio + toAlpha;

        // toAlpha goes into the coroutine's first alpha slot, so that slot is non-zero exactly
        // when alpha is in percent form.
        MeasureUtils.launchOnMain(
                new AnimationUpdateCoroutine(toAlpha, fromAlpha, view, alpha, startX, endX, progress, startY, endY, null)
        );

        // A fully faded view stops taking clicks; any positive alpha gives clickability back, but
        // only to a view that was clickable at setup.
        if (alpha == 0.0f && view.isClickable()) {
            view.setClickable(false);
        }
        if (alpha > 0.0f && wasClickable && !view.isClickable()) {
            view.setClickable(true);
        }
    }
}
