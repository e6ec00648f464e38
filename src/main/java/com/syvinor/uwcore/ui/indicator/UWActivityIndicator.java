/*
 * Lays a full-size overlay with a centred column (icon, then the optional message) over a parent
 * view group, hidden at first, and shows it with a repeating icon animation. The calls must come
 * in order: attachTo, then show or start, then dismiss. show before attachTo throws. dismiss
 * removes the overlay and clears it, so showing again needs a new attachTo. The overlay is
 * clickable, so it takes touches meant for the views below it whether or not it is dimmed.
 */
package com.syvinor.uwcore.ui.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A busy overlay: the icon, animated as the type says, with an optional message, laid over a view
 * group until dismissed. A dimmed overlay covers the group; either way it takes the touches.
 */
public class UWActivityIndicator {
    public final Context context;
    public final Drawable icon;
    /**
     * Null leaves the icon untinted.
     */
    public final Integer iconColor;
    /**
     * HEARTBEAT and FADE build their own animation; any other value uses customAnimation.
     */
    public final UWActivityIndicator$AnimationType type;
    public final boolean dimBackground;
    public final String message;
    public final int style;
    /**
     * Only used when type is neither built-in value; when null, nothing animates.
     */
    public final Animation customAnimation;
    /**
     * Null before attachTo and after dismiss; show and dismiss check it.
     */
    public FrameLayout overlay;
    public ImageView iconView;
    public ViewGroup parent;

    public UWActivityIndicator(Context context, Drawable icon, Integer iconColor, UWActivityIndicator$AnimationType type, boolean dimBackground, String message, int style, Animation customAnimation) {
        this.context = context;
        this.icon = icon;
        this.iconColor = iconColor;
        this.type = type;
        this.dimBackground = dimBackground;
        this.message = message;
        this.style = style;
        this.customAnimation = customAnimation;
    }

    /** Builds the overlay in the parent; a second indicator in the same parent is refused. */
    public void attachTo(ViewGroup parent) {
        // Throws only while the earlier overlay still has a parent; after dismiss the field is
        // null, so attaching again works.
        if (overlay != null && overlay.getParent() != null) {
            throw new IllegalStateException("The indicator is already attached");
        }
        this.parent = parent;
        overlay = new FrameLayout(context);
        overlay.setClickable(true);
        // Black at alpha 0x99, i.e. 153 of 255, about 60% opaque.
        overlay.setBackgroundColor(dimBackground ? 0x99000000 : Color.TRANSPARENT);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        iconView.setImageDrawable(icon);
        if (iconColor != null) {
            iconView.setColorFilter(iconColor);
        }
        column.addView(iconView);
        if (message != null) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            column.addView(messageView);
        }
        overlay.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Added hidden; show makes it visible.
        overlay.setVisibility(View.GONE);
        // Sized to match the parent so it covers all of it; as the last child it draws above the
        // others in a FrameLayout.
        parent.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        // False before show, after dismiss, or once other code has taken the overlay out of its
        // parent.
        return overlay != null && overlay.getParent() != null && overlay.getVisibility() == View.VISIBLE;
    }

    public void show() {
        if (overlay == null) {
            throw new IllegalStateException("Call attachTo before show");
        }
        overlay.setVisibility(View.VISIBLE);
        Animation animation;
        if (type == UWActivityIndicator$AnimationType.HEARTBEAT) {
            // Grows the icon from 1 to 1.2, i.e. 20% larger, around its own centre.
            animation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else if (type == UWActivityIndicator$AnimationType.FADE) {
            // Fades from fully opaque to 30% opacity.
            animation = new AlphaAnimation(1f, 0.3f);
        } else {
            animation = customAnimation;
        }
        if (animation != null) {
            // These settings override the custom animation's own. Each pass lasts 500 ms and
            // reverses, so one full pulse takes 1 s and repeats until dismiss.
            animation.setDuration(500);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            iconView.startAnimation(animation);
        }
    }

    /**
     * Same as show.
     */
    public void start() {
        show();
    }

    /** Stops the animation and takes the overlay out of its parent. */
    public void dismiss() {
        if (overlay == null) {
            // Calling dismiss again, or before attachTo, does nothing.
            return;
        }
        // Stops the repeating animation before the view leaves the tree.
        iconView.clearAnimation();
        if (overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        // Makes isShowing false and lets attachTo run again.
        overlay = null;
    }
}
