/*
 * Dims an AppCompatImageButton's image while it is pressed or focused, and dims the whole view
 * while it is disabled. Both alpha values come from XML attributes. A StateListDrawable image
 * switches the press dimming off, and a RippleDrawable background makes the dimming act on the
 * image drawable instead of the view.
 */
package com.syvinor.uwcore.ui.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.syvinor.uwcore.R;

@SuppressWarnings("unused")
public class UWImageButton extends AppCompatImageButton {

    public float highlightAlpha = 0.66f, disabledAlpha = 0.66f;
    public boolean usesStateListDrawable = false, hasRippleBackground = false;

    public UWImageButton(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.imageButtonStyle);

        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.UWImageButton, android.R.attr.imageButtonStyle, 0);
        this.highlightAlpha = typedArray.getFloat(R.styleable.UWImageButton_highlightAlpha, this.highlightAlpha);
        this.disabledAlpha = typedArray.getFloat(R.styleable.UWImageButton_disabledAlpha, this.disabledAlpha);
        typedArray.recycle();

        // If true, state changes leave the alpha untouched.
        this.usesStateListDrawable = this.getDrawable() instanceof StateListDrawable;

        // If true, the drawable's alpha is changed instead of the view's.
        this.hasRippleBackground = this.getBackground() instanceof RippleDrawable;
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();

        // Both flags are computed once in the constructor, so a drawable or background set later
        // does not change which path runs.
        if (this.getDrawable() != null && !this.usesStateListDrawable) {
            if (!this.isPressed() && !this.isFocused()) {
                // Pressed and focused are both false here, so only isSelected matters: a selected
                // button keeps whatever alpha it already had.
                if ((!this.isPressed() || !this.isFocused()) && !this.isSelected()) {
                    if (this.hasRippleBackground) {
                        this.getDrawable().setAlpha(255);
                    } else {
                        this.setAlpha(1.0f);
                    }
                }
            } else {
                if (this.hasRippleBackground) {
                    // At the default 0.66 the drawable alpha is (int) 168.3 = 168, and the view
                    // alpha stays at 1 so the ripple background is not faded.
                    this.getDrawable().setAlpha((int) (255 * this.highlightAlpha));
                } else {
                    this.setAlpha(this.highlightAlpha);
                }
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if (!enabled) {
            // A disabledAlpha of 0 falls back to 0.66 rather than hiding the button.
            setAlpha(this.disabledAlpha == 0f ? 0.66f : this.disabledAlpha);
        } else {
            setAlpha(1.0f);
        }
    }
}
