/*
 * Adds state-driven dimming to an AppCompatButton. When it is pressed or focused, the text and
 * every ImageView in tintedViews take defaultTextColor at textColorHighlightAlpha, and they go
 * back to that default otherwise. defaultTextColor follows the last color set from outside.
 * applyTextColor raises updatingColor around its own setTextColor call so the setTextColor
 * override leaves the default alone. Disabling the button lowers the alpha of the whole view.
 */
package com.syvinor.uwcore.ui.buttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import com.syvinor.uwcore.R;

import java.util.LinkedList;

import unnamed.ColorUtils;
import unnamed.ViewColors;

/**
 * Button that dims its text color and tinted image views while pressed or focused.
 */
@SuppressWarnings("unused")
public class UWButton extends AppCompatButton {

    /**
     * Set while applyTextColor calls setTextColor, so a temporary dimmed color is not stored as
     * defaultTextColor; without it, each press would dim the default further.
     */
    public boolean updatingColor = false;
    public int defaultTextColor;
    public float textColorHighlightAlpha = 0.66f, highlightAlpha = 0.66f, disabledAlpha = 0.66f;
    public final LinkedList<ImageView> tintedViews = new LinkedList<>();

    public UWButton(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.buttonStyle);

        // Read after super returns, so the starting default is the color that the theme and
        // attributes produced.
        this.defaultTextColor = this.getCurrentTextColor();

        TypedArray styles = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.UWButton, android.R.attr.buttonStyle, 0);
        try {
            this.textColorHighlightAlpha = styles.getFloat(R.styleable.UWButton_textColorHighlightAlpha, this.textColorHighlightAlpha);
            this.highlightAlpha = styles.getFloat(R.styleable.UWButton_highlightAlpha, this.highlightAlpha);
            this.disabledAlpha = styles.getFloat(R.styleable.UWButton_disabledAlpha, this.disabledAlpha);

        } finally {
            styles.recycle();
        }
    }

    public final void applyTint(final Object customProperty) {
        // The null checks cover calls made from the superclass constructor, before field
        // initializers such as this list have run.
        if(tintedViews != null) {
            for(ImageView iv : tintedViews) {
                if(customProperty instanceof ColorStateList) {
                    iv.getDrawable().setTintList((ColorStateList) customProperty);
                } else {
                    // Any value other than a ColorStateList is unboxed as an Integer color, and
                    // any other type throws ClassCastException.
                    iv.setColorFilter((int) customProperty);
                }
            }
        }
    }

    public final void applyTextColor(final int color, boolean setDefault) {
        final int resolved = ViewColors.resolveColor(this, color);

        if (setDefault) {
            this.defaultTextColor = resolved;
        }

        this.updatingColor = true;
        this.setTextColor(color);
        this.updatingColor = false;
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();

        if(this.tintedViews != null) {
            for(ImageView iv : this.tintedViews) {
                Drawable d = iv.getDrawable();
                d.setState(this.getDrawableState());
                iv.setImageDrawable(d);
            }
        }

        // A stateful color list handles its own states, so the manual dimming below runs only for
        // a single text color.
        if (this.getTextColors() != null && !this.getTextColors().isStateful()) {
            if (!this.isPressed() && !this.isFocused()) {
                // Pressed and focused are both false here, so this test reduces to isSelected: a
                // selected button gets the default color without updating it, and any other gets
                // it with setDefault true.
                if ((this.isPressed() && this.isFocused()) || this.isSelected()) {
                    if (this.isSelected() && !this.isPressed()) {
                        this.applyTextColor(this.defaultTextColor, false);
                        this.applyTint(defaultTextColor);
                    }
                } else {
                    this.applyTextColor(this.defaultTextColor, true);
                    this.applyTint(defaultTextColor);
                }
            } else {
                // At the default 0.66, 255 * 0.66 = 168.3 is truncated to 168, and that is the
                // alpha passed to withAlpha.
                int tint = ColorUtils.withAlpha(this.defaultTextColor, (int) (255 * this.textColorHighlightAlpha));
                this.applyTextColor(tint, false);
                this.applyTint(tint);
            }
        }
    }

    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if (!enabled) {
            // A disabledAlpha of 0 falls back to 0.66, so the attribute cannot make a disabled
            // button fully invisible.
            setAlpha(this.disabledAlpha == 0f ? 0.66f : this.disabledAlpha);
        } else {
            setAlpha(1.0f);
        }
    }

    @Override
    public void setTextColor(final int color) {
        int resolvedColor = ViewColors.resolveColor(this, color);
        super.setTextColor(resolvedColor);
        // Colors set from outside become the new default, while calls made from applyTextColor
        // leave it unchanged.
        if(!this.updatingColor) {
            this.defaultTextColor = resolvedColor;
        }
    }

    @Override
    public void setTextColor(final ColorStateList colors) {
        // A color list tints the image views but does not change defaultTextColor.
        this.applyTint(colors);
        super.setTextColor(colors);
    }
}
