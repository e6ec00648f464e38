/*
 * Provides a text view that acts as an input field: it always stores an editable buffer, accepts
 * typing and keeps its text across recreation. setText forces BufferType.EDITABLE, which lets
 * setSelection work on the view's own buffer while getText hands out a fresh copy on each call.
 * Placeholder (hint) colours go through setPlaceholderTextColor(Object), which picks the int or
 * the ColorStateList overload, and only the int path updates placeholderColor. Cursor drawable and
 * tint are changed by reflection on private TextView and editor fields, and any failure there is
 * swallowed.
 */
package com.syvinor.uwcore.ui.textfield.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.ArrowKeyMovementMethod;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvinor.uwcore.R;

import java.lang.reflect.Field;

import unnamed.UWCoreLogger;

public class UWTextFieldInternal extends AppCompatTextView {

    /**
     * Holds the last colour set through the int path and starts as dark grey. Applying a
     * ColorStateList does not update it, so it can differ from getPlaceholderTextColors.
     */
    public int placeholderColor = Color.DKGRAY;

    public UWTextFieldInternal(@NonNull Context context,
                               @Nullable AttributeSet attrs) {
        super(context, attrs, R.attr.textFieldStyle);
        try {
            getContext().getTheme()
                    .obtainStyledAttributes(attrs,
                            R.styleable.UWTextField_TextViewSelector,
                            R.attr.textFieldStyle,
                            R.style.Widget_UWCore_UWTextField).recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MovementMethod getDefaultMovementMethod() {
        // Gives the view cursor movement and selection by arrow keys, as an editable field needs.
        return ArrowKeyMovementMethod.getInstance();
    }

    public int getPlaceholderTextColor() {
        return placeholderColor;
    }

    public ColorStateList getPlaceholderTextColors() {
        return getHintTextColors();
    }

    @Override
    public boolean getDefaultEditable() {
        // Reporting true makes TextView treat this view as editable input rather than static text.
        return true;
    }

    @Override
    public boolean getFreezesText() {
        // The text is saved with the instance state and restored when the view is recreated.
        return true;
    }

    @NonNull
    @Override
    public Editable getText() {
        CharSequence text = super.getText();
        // Each call wraps the current text in a new Editable, so edits to the returned object do
        // not reach the view.
        return Editable.Factory.getInstance().newEditable(text);
    }

    @Deprecated
    public void setCursorDrawable(@DrawableRes int resId) {
        // A zero resource id is ignored, and a missing field or a refused access is dropped
        // without notice.
        if (resId != 0) {
            try {
                Field drawable = TextView.class.getDeclaredField("mCursorDrawableRes");
                drawable.setAccessible(true);
                drawable.set(this, resId);
            } catch (Exception ignored) {

            }
        }
    }

    @Deprecated
    public void setCursorTint(@ColorRes int resId) {
        try {
            // Two copies of the current cursor drawable are tinted and then written, as one array,
            // into the editor's cursor drawable field.
            Drawable[] drawables = new Drawable[2];
            Class<?> textViewClass = TextView.class;

            Field mCursorDrawableResField = textViewClass.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableResField.setAccessible(true);
            int mCursorDrawableRes = mCursorDrawableResField.getInt(this);

            Field mEditorField = textViewClass.getDeclaredField("mEditor");
            mEditorField.setAccessible(true);
            Object editor = mEditorField.get(this);

            Class<?> editorClass = editor.getClass();
            Field mCursorDrawableField = editorClass.getDeclaredField("mCursorDrawable");
            mCursorDrawableField.setAccessible(true);

            // A zero or unknown cursor resource makes getDrawable throw. The catch below absorbs
            // it before the field is written, so the cursor stays as it was.
            drawables[0] = getContext().getDrawable(mCursorDrawableRes);
            drawables[1] = getContext().getDrawable(mCursorDrawableRes);

            if (drawables[0] != null) {
                // SRC_IN keeps the drawable's alpha shape and replaces its colour with the given
                // one.
                drawables[0].setColorFilter(getContext().getColor(resId),
                        PorterDuff.Mode.SRC_IN);
            }
            if (drawables[1] != null) {
                drawables[1].setColorFilter(getContext().getColor(resId),
                        PorterDuff.Mode.SRC_IN);
            }

            mCursorDrawableField.set(editor, drawables);
        } catch (Throwable ignored) {
        }
    }

    public void setPlaceholder(@StringRes int resId) {
        setHint(resId);
    }

    public void setPlaceholder(@NonNull CharSequence hint) {
        setHint(hint);
    }

    private void setPlaceholderTextColor(int placeholderColor) {
        setHintTextColor(placeholderColor);
        this.placeholderColor = placeholderColor;
    }

    private void setPlaceholderTextColor(ColorStateList placeholderTextColor) {
        if (placeholderTextColor == null) {
            return;
        }
        setHintTextColor(placeholderTextColor);
    }

    /**
     * Dispatches on the runtime type. A ColorStateList goes to the list overload, and any Number
     * is narrowed with intValue to an ARGB int. Null and any other type are ignored. For example,
     * Long 0xFFFF0000L becomes int -65536, which keeps the same opaque red bits.
     */
    public void setPlaceholderTextColor(Object placeholderTextColor) {
        if (placeholderTextColor != null) {
            if (placeholderTextColor instanceof ColorStateList) {
                setPlaceholderTextColor((ColorStateList) placeholderTextColor);
            } else if (placeholderTextColor instanceof Number) {
                setPlaceholderTextColor(((Number) placeholderTextColor).intValue());
            }
        }
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt ellipsis) {
        // Marquee is refused with a warning, and the earlier ellipsize setting stays in effect.
        if (ellipsis == TextUtils.TruncateAt.MARQUEE) {
            UWCoreLogger.warn("[UWTextFieldInternal] Doesn't support Marquee as an Ellipsize");
        } else {
            super.setEllipsize(ellipsis);
        }
    }

    public void setSelection(int index) {
        // getText() returns a copy, so the selection is set on the view's own buffer
        CharSequence text = super.getText();
        if (text instanceof Spannable) {
            Selection.setSelection((Spannable) text, index);
        } else {
            Selection.setSelection(getText(), index);
        }
    }

    @Override
    public final void setText(@NonNull CharSequence text, @NonNull final BufferType type) {
        // The requested buffer type is ignored, so the stored text is always Editable;
        // setSelection relies on that buffer being Spannable.
        super.setText(text, BufferType.EDITABLE);
    }

}
