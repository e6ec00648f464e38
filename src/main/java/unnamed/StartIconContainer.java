/*
 * A horizontal strip inside a `TextInputLayout` holds a checkable start icon followed by a prefix
 * text view, and is built from the layout's styled attributes. The constructor reads tint,
 * drawable, content description, minimum size, scale type and prefix attributes, and only then
 * adds the two child views. `setStartIconDrawable`, `setStartIconVisible`, `updatePrefixPadding`
 * and `updateVisibility` keep three things consistent: the icon's visibility, the prefix's start
 * padding, and whether the strip shows at all. The strip is `GONE` whenever the icon is hidden and
 * the prefix has no text or is suppressed.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public final class StartIconContainer extends LinearLayout {
    public final TextInputLayout inputLayout;
    /**
     * When set, it keeps the prefix hidden in `updateVisibility` even when prefix text exists.
     */
    public boolean iconSuppressed;
    public final AppCompatTextView prefixTextView;
    /**
     * Null whenever the styled prefix text is empty, so an empty prefix counts as absent for
     * visibility.
     */
    public CharSequence prefixText;
    public final CheckableImageButton startIconView;
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;
    /**
     * Last minimum width and height applied to the icon; it is compared against new values so an
     * unchanged size is not applied again.
     */
    public int startIconMinSize;
    public ImageView.ScaleType startIconScaleType;
    public View.OnLongClickListener startIconLongClickListener;

    public StartIconContainer(TextInputLayout textInputLayout, StyledAttributes styledAttributes) {
        super(textInputLayout.getContext());
        this.inputLayout = textInputLayout;
        // Starts `GONE` and horizontal, with wrap-content width, match-parent height and start
        // gravity; `updateVisibility` later decides whether the strip shows.
        setVisibility(8);
        setOrientation(0);
        setLayoutParams(new FrameLayout.LayoutParams(-2, -1, 8388611));
        CheckableImageButton checkableImageButton = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(R.layout.design_text_input_start_icon, this, false);
        this.startIconView = checkableImageButton;
        AppCompatTextView appCompatTextView = new AppCompatTextView(getContext(), null);
        this.prefixTextView = appCompatTextView;
        // With a large font scale the icon drops its end margin, which also drops that margin from
        // `getStartIconAreaWidth`.
        if (MaterialResourceUtils.hasLargeFontScale(getContext())) {
            ((ViewGroup.MarginLayoutParams) checkableImageButton.getLayoutParams()).setMarginEnd(0);
        }
        View.OnLongClickListener onLongClickListener = this.startIconLongClickListener;
        // Clears any click and long-click listeners on the icon, so a fresh icon starts with
        // neither.
        checkableImageButton.setOnClickListener(null);
        IconHelper.setIconOnLongClickListener(checkableImageButton, onLongClickListener);
        this.startIconLongClickListener = null;
        checkableImageButton.setOnLongClickListener(null);
        IconHelper.setIconOnLongClickListener(checkableImageButton, null);
        TypedArray typedArray = (TypedArray) styledAttributes.typedArray;
        if (typedArray.hasValue(R.styleable.TextInputLayout_startIconTint)) {
            this.startIconTintList = MaterialResourceUtils.getColorStateList(getContext(), styledAttributes, R.styleable.TextInputLayout_startIconTint);
        }
        if (typedArray.hasValue(R.styleable.TextInputLayout_startIconTintMode)) {
            this.startIconTintMode = TintModes.parse(typedArray.getInt(R.styleable.TextInputLayout_startIconTintMode, -1), null);
        }
        if (typedArray.hasValue(R.styleable.TextInputLayout_startIconDrawable)) {
            // The content description and the checkable flag are read only when a start icon
            // drawable is given; checkable defaults to true.
            setStartIconDrawable(styledAttributes.getDrawable(R.styleable.TextInputLayout_startIconDrawable));
            if (typedArray.hasValue(R.styleable.TextInputLayout_startIconContentDescription)) {
                CharSequence text = typedArray.getText(R.styleable.TextInputLayout_startIconContentDescription);
                if (checkableImageButton.getContentDescription() != text) {
                    checkableImageButton.setContentDescription(text);
                }
            }
            checkableImageButton.setCheckable(typedArray.getBoolean(R.styleable.TextInputLayout_startIconCheckable, true));
        }
        // The minimum icon size defaults to the Material minimum touch target; a negative styled
        // value throws rather than being clamped.
        int dimensionPixelSize = typedArray.getDimensionPixelSize(R.styleable.TextInputLayout_startIconMinSize, getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
        if (dimensionPixelSize < 0) {
            Failures.fail("startIconSize cannot be less than 0");
            throw null;
        }
        if (dimensionPixelSize != this.startIconMinSize) {
            this.startIconMinSize = dimensionPixelSize;
            checkableImageButton.setMinimumWidth(dimensionPixelSize);
            checkableImageButton.setMinimumHeight(dimensionPixelSize);
        }
        if (typedArray.hasValue(R.styleable.TextInputLayout_startIconScaleType)) {
            ImageView.ScaleType scaleType = IconHelper.toScaleType(typedArray.getInt(R.styleable.TextInputLayout_startIconScaleType, -1));
            this.startIconScaleType = scaleType;
            checkableImageButton.setScaleType(scaleType);
        }
        appCompatTextView.setVisibility(8);
        appCompatTextView.setId(R.id.textinput_prefix_text);
        appCompatTextView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        appCompatTextView.setAccessibilityLiveRegion(1);
        appCompatTextView.setTextAppearance(typedArray.getResourceId(R.styleable.TextInputLayout_prefixTextAppearance, 0));
        if (typedArray.hasValue(R.styleable.TextInputLayout_prefixTextColor)) {
            appCompatTextView.setTextColor(styledAttributes.getColorStateList(R.styleable.TextInputLayout_prefixTextColor));
        }
        CharSequence text2 = typedArray.getText(R.styleable.TextInputLayout_prefixText);
        // Empty prefix text is stored as null, but the view is still given the raw text.
        this.prefixText = TextUtils.isEmpty(text2) ? null : text2;
        appCompatTextView.setText(text2);
        // Visibility is settled before the children are added, so the strip and prefix enter the
        // layout already `GONE` or `VISIBLE`.
        updateVisibility();
        addView(checkableImageButton);
        addView(appCompatTextView);
    }

    /**
     * The width sums the prefix's start padding, the strip's start padding, and, only while the
     * icon is visible, the icon's measured width plus its end margin. For example, an icon 48 wide
     * with a 16 end margin, strip padding 4 and prefix padding 0 gives 68; with the icon hidden,
     * the same setup gives 4.
     */
    public final int getStartIconAreaWidth() {
        CheckableImageButton checkableImageButton = this.startIconView;
        int iconWidth;
        if (checkableImageButton.getVisibility() == 0) {
            iconWidth = ((ViewGroup.MarginLayoutParams) checkableImageButton.getLayoutParams()).getMarginEnd() + checkableImageButton.getMeasuredWidth();
        } else {
            iconWidth = 0;
        }
        return this.prefixTextView.getPaddingStart() + getPaddingStart() + iconWidth;
    }

    public final void setStartIconDrawable(Drawable drawable) {
        CheckableImageButton checkableImageButton = this.startIconView;
        checkableImageButton.setImageDrawable(drawable);
        // The tint is applied before the icon is made visible, and then refreshed against the
        // layout's current state.
        if (drawable != null) {
            IconHelper.applyIconTint(this.inputLayout, checkableImageButton, this.startIconTintList, this.startIconTintMode);
            setStartIconVisible(true);
            IconHelper.refreshIconTint(this.inputLayout, checkableImageButton, this.startIconTintList);
            return;
        }
        // A null drawable hides the icon, removes its click and long-click listeners, and clears
        // its content description.
        setStartIconVisible(false);
        View.OnLongClickListener onLongClickListener = this.startIconLongClickListener;
        checkableImageButton.setOnClickListener(null);
        IconHelper.setIconOnLongClickListener(checkableImageButton, onLongClickListener);
        this.startIconLongClickListener = null;
        checkableImageButton.setOnLongClickListener(null);
        IconHelper.setIconOnLongClickListener(checkableImageButton, null);
        if (checkableImageButton.getContentDescription() != null) {
            checkableImageButton.setContentDescription(null);
        }
    }

    public final void setStartIconVisible(boolean z) {
        CheckableImageButton checkableImageButton = this.startIconView;
        // Acts only when the requested visibility differs from the current one, so repeated calls
        // cause no padding or visibility work.
        if ((checkableImageButton.getVisibility() == 0) != z) {
            checkableImageButton.setVisibility(z ? 0 : 8);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public final void updatePrefixPadding() {
        EditText editText = this.inputLayout.e;
        if (editText == null) {
            return;
        }
        int paddingStart = 0;
        // With the icon visible, the prefix gets no start padding because it follows the icon;
        // otherwise it copies the edit text's start padding so the prefix lines up with the text.
        if (!(this.startIconView.getVisibility() == 0)) {
            paddingStart = editText.getPaddingStart();
        }
        // Top and bottom padding copy the edit text's compound padding so the prefix sits at the
        // same height as the typed text, and the end gap is a fixed Material dimension.
        int paddingTop = editText.getCompoundPaddingTop();
        int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
        int paddingBottom = editText.getCompoundPaddingBottom();
        this.prefixTextView.setPaddingRelative(paddingStart, paddingTop, dimensionPixelSize, paddingBottom);
    }

    public final void updateVisibility() {
        // The prefix is `GONE` without text or while suppressed, and the strip is visible when
        // either the icon or the prefix is visible.
        int i = (this.prefixText == null || this.iconSuppressed) ? 8 : 0;
        setVisibility(this.startIconView.getVisibility() == 0 || i == 0 ? 0 : 8);
        this.prefixTextView.setVisibility(i);
        this.inputLayout.s();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Padding is re-applied after every measure so the prefix follows the edit text's current
        // compound padding.
        updatePrefixPadding();
    }
}
