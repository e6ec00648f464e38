/*
 * Builds a composite text input: a RelativeLayout that reads its styled XML attributes once, in
 * the constructor, and applies them to an inflated UWTextFieldInternal that does the actual
 * editing. Around that inner field it may add a border container, drawn beneath it, and always
 * adds a hidden floating hint label, drawn above it. Focus changes, text changes and editor
 * actions on the inner field go to listener objects that receive this field, and the static
 * animateFloatingHint moves and fades the label. Error display either recolours the border or
 * cross-fades the background between two drawables. Most public setters simply forward to the
 * inner field, so the container itself never takes focus or text.
 */
package com.syvinor.uwcore.ui.textfield;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.syvinor.uwcore.R;
import com.syvinor.uwcore.ui.textfield.internal.UWTextFieldInternal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.AnimatorUpdateHandler;
import unnamed.AttributeUtils;
import unnamed.BaseBindingDialogFragment;
import unnamed.EditorActionHandler;
import unnamed.HintFadeListener;
import unnamed.ResourceUtils;
import unnamed.SearchTextWatcher;
import unnamed.SelectorFocusListener;
import unnamed.TextFieldDelegate;
import unnamed.WrappedDelegate;

public class UWTextField extends RelativeLayout {
    /**
     * Used as the "not set" value: colours equal to 0 are treated as unset, so a literal colour of
     * 0 (fully transparent black) cannot be chosen for the border or error border.
     */
    public static final int DEFAULT_VALUE = 0;

    public final AppCompatTextView floatingHint;
    /**
     * Holds the single bottom line when the border is only at the bottom, or the whole four-sided
     * border layout otherwise; stays null when borderVisible is false.
     */
    public View bottomBorder;
    /**
     * Filled only for the four-sided border, in the order left, top, right, bottom; null for the
     * bottom-only border.
     */
    public View[] borderViews;
    public final boolean showPlaceholderOnEditing;
    public final Drawable defaultBackground;
    public final Drawable errorBackground;
    /**
     * Resting top margin of the floating hint, restored each time the hint is animated back down.
     */
    public final int hintTopMargin;
    public final int borderWidth;
    public final int borderColor;
    public final int borderErrorColor;
    public final UWTextFieldInternal innerField;

    public TextFieldDelegate delegate;
    public boolean allCaps;
    public boolean placeholderAllCaps;
    public final int nextFocusDownId;
    /**
     * Last error value applied by updateBorderState, compared on the next call so the background
     * transition only starts on a real change.
     */
    public boolean errorState;
    public int highlightElevation;
    public boolean borderAtBottom;
    public int spare = 0;
    /**
     * Stays 0 unless showPlaceholderOnEditing is true; animateFloatingHint uses it as the inner
     * field's top margin while the hint is raised.
     */
    public int topOffset;
    /**
     * Maps the three fontFamily names this class can restore to the platform typefaces; it is
     * consulted only for password input types.
     */
    public final HashMap typefaceMap =
            new HashMap() {
                {
                    put("sans-serif", Typeface.SANS_SERIF);
                    put("monospace", Typeface.MONOSPACE);
                    put("default", Typeface.DEFAULT);
                }
            };

    public UWTextField(Context context, AttributeSet attrs) {

        // Passing R.attr.textFieldStyle lets a theme-level style supply attributes the layout XML
        // leaves out.
        super(context, attrs, R.attr.textFieldStyle, 0);

        borderAtBottom = true;
        borderViews = null;
        allCaps = false;
        placeholderAllCaps = false;
        setPadding(0, 0, 0, 0);
        // The container refuses clicks and focus so that touch and keyboard focus land on the
        // inner field instead.
        setClickable(false);
        setFocusableInTouchMode(false);
        setFocusable(false);
        // Clips the children to the view's outline, so a rounded background also rounds the border
        // and the inner field.
        setClipToOutline(true);

        TypedArray attributes =
                getContext()
                        .getTheme()
                        .obtainStyledAttributes(
                                attrs,
                                R.styleable.UWTextField_TextViewSelector,
                                R.attr.textFieldStyle,
                                DEFAULT_VALUE);

        CharSequence placeholder =
                attributes.getText(R.styleable.UWTextField_TextViewSelector_placeholder);
        int cursorDrawable =
                attributes.getResourceId(R.styleable.UWTextField_TextViewSelector_cursorDrawable, 0);
        // Either a ColorStateList or an Integer color, depending on how the attribute was given
        Object placeholderTextAttr = null;
        // A resource reference becomes a ColorStateList when one can be loaded, otherwise a single
        // Integer colour; for example @color/grey with no state list gives Integer.valueOf of that
        // colour.
        if (attributes.hasValue(R.styleable.UWTextField_TextViewSelector_placeholderTextColor)) {
            int placeholderColorId =
                    attributes.getResourceId(
                            R.styleable.UWTextField_TextViewSelector_placeholderTextColor, 0);
            if (placeholderColorId != 0) {
                ColorStateList colorList =
                        ResourceUtils.getColorStateList(placeholderColorId, getContext());
                placeholderTextAttr =
                        colorList == null
                                ? Integer.valueOf(getContext().getColor(placeholderColorId))
                                : colorList;
            } else {
                // An inline colour of 0 is treated as absent and the attribute is retried as a
                // ColorStateList, which may leave placeholderTextAttr null.
                int placeholderColor =
                        attributes.getColor(
                                R.styleable.UWTextField_TextViewSelector_placeholderTextColor, 0);
                placeholderTextAttr =
                        placeholderColor == 0
                                ? attributes.getColorStateList(
                                        R.styleable.UWTextField_TextViewSelector_placeholderTextColor)
                                : Integer.valueOf(placeholderColor);
            }
        }
        borderAtBottom =
                attributes.getBoolean(R.styleable.UWTextField_TextViewSelector_borderAtBottom, true);
        boolean showBorder =
                attributes.getBoolean(R.styleable.UWTextField_TextViewSelector_borderVisible, true);
        // Falls back to the library's default border width dimension when the attribute is absent.
        borderWidth =
                attributes.getDimensionPixelSize(
                        R.styleable.UWTextField_TextViewSelector_borderWidth,
                        getContext()
                                .getResources()
                                .getDimensionPixelSize(R.dimen.uw_textfield_default_border_width));
        // Both border colours are later compared with DEFAULT_VALUE, so a result of 0 means "use
        // the default" for borderColor and "no error colour" for borderErrorColor.
        borderColor =
                AttributeUtils.getColor(
                        getContext(), attributes, R.styleable.UWTextField_TextViewSelector_borderColor);
        borderErrorColor =
                AttributeUtils.getColor(
                        getContext(), attributes, R.styleable.UWTextField_TextViewSelector_borderErrorColor);
        // These platform attributes are read straight from the AttributeSet, not the style;
        // further down, each one equal to 0 is skipped and not applied to the inner field.
        int inputType = AttributeUtils.getAttributeInt(getContext(), attrs, android.R.attr.inputType);
        int textAlignment =
                AttributeUtils.getAttributeInt(getContext(), attrs, android.R.attr.textAlignment);
        // fontFamily is read through its own TypedArray, recycled at once, because it is only
        // needed to restore the typeface for password input types.
        TypedArray fontAttributes =
                getContext().obtainStyledAttributes(attrs, new int[] {android.R.attr.fontFamily});
        String fontFamily = fontAttributes.getString(0);
        fontAttributes.recycle();
        int imeOptions = AttributeUtils.getAttributeInt(getContext(), attrs, android.R.attr.imeOptions);
        highlightElevation =
                attributes.getDimensionPixelSize(
                        R.styleable.UWTextField_TextViewSelector_highlightElevation, 0);
        nextFocusDownId =
                attributes.getResourceId(
                        R.styleable.UWTextField_TextViewSelector_android_nextFocusDown, 0);
        showPlaceholderOnEditing =
                attributes.getBoolean(
                        R.styleable.UWTextField_TextViewSelector_showPlaceholderOnEditing, true);

        int textAppearance =
                attributes.getResourceId(R.styleable.UWTextField_TextViewSelector_android_textAppearance, 0);
        int textColor =
                attributes.getColor(R.styleable.UWTextField_TextViewSelector_android_textColor, 0);
        // 0 for maxLines and -1 for maxLength are the "not given" values that the later checks
        // skip.
        int maxLines =
                attributes.getInt(R.styleable.UWTextField_TextViewSelector_android_maxLines, 0);
        int maxLength =
                attributes.getInt(R.styleable.UWTextField_TextViewSelector_android_maxLength, -1);
        allCaps = attributes.getBoolean(R.styleable.UWTextField_TextViewSelector_android_textAllCaps, false);
        placeholderAllCaps =
                attributes.getBoolean(R.styleable.UWTextField_TextViewSelector_placeholderAllCaps, false);

        // The padding attributes are applied to the container; the inner field's own padding is
        // reset to zero further down.
        int paddingStart = AttributeUtils.resolvePixelSize(getContext(), attrs, android.R.attr.paddingStart);
        int paddingEnd = AttributeUtils.resolvePixelSize(getContext(), attrs, android.R.attr.paddingEnd);
        int paddingTop = AttributeUtils.resolvePixelSize(getContext(), attrs, android.R.attr.paddingTop);
        int paddingBottom = AttributeUtils.resolvePixelSize(getContext(), attrs, android.R.attr.paddingBottom);

        setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);

        // A size of 0 means the text appearance gave none, and the inner field then keeps the text
        // size from its inflated layout.
        float textSize = 0;
        try {
            if (textAppearance != 0) {
                TypedArray ta =
                        getContext()
                                .obtainStyledAttributes(
                                        textAppearance,
                                        new int[] {android.R.attr.textSize, android.R.attr.textColor});
                textSize = ta.getDimension(0, 0);
                // An explicit android:textColor wins; the appearance colour is used only when that
                // attribute was 0.
                if (textColor == 0) textColor = ta.getColor(1, 0);
                ta.recycle();
            }
        } catch (Resources.NotFoundException ex) {
            // keep whatever was read from the text appearance before the failure
        }
        
        // Read after super has applied any XML background, so this is the background that error
        // transitions fade back to.
        defaultBackground = getBackground();
        int backgroundErrorAttr =
                attributes.getResourceId(R.styleable.UWTextField_TextViewSelector_backgroundError, 0);
        if (backgroundErrorAttr != 0) {
            errorBackground = getContext().getDrawable(backgroundErrorAttr);
        } else {
            errorBackground = null;
        }

        // Must come after the last read from attributes; reading after recycle would fail.
        attributes.recycle();

        int innerFieldId = generateViewId();
        LayoutParams innerFieldParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // With a raised hint the inner field fills the container and is pushed down by topOffset
        // while editing; without it, the field gets a fixed minimum height and topOffset stays 0.
        if (showPlaceholderOnEditing) {
            topOffset =
                    getContext().getResources().getDimensionPixelSize(R.dimen.uw_textfield_top_offset);
        } else {
            innerFieldParams.height =
                    getResources().getDimensionPixelSize(R.dimen.uw_textfield_minimum_height);
        }

        // Uppercases using the default locale, only when placeholderAllCaps is set and a
        // placeholder exists.
        final CharSequence resolvedPlaceholder =
                placeholderAllCaps && placeholder != null
                        ? placeholder.toString().toUpperCase()
                        : placeholder;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without attaching, so its layout params can be replaced and it can be added
        // after the border container.
        innerField =
                (UWTextFieldInternal)
                        inflater.inflate(R.layout.uw_textfield_default, UWTextField.this, false);
        innerField.setLayoutParams(innerFieldParams);
        innerField.setPlaceholder(resolvedPlaceholder);
        innerField.setPlaceholderTextColor(placeholderTextAttr);
        innerField.setCursorDrawable(cursorDrawable);
        innerField.setId(innerFieldId);
        innerField.setTextAlignment(textAlignment);
        innerField.setAllCaps(allCaps);
        // maxLines of 1 also turns on single-line mode; any value of 0 or less leaves the inflated
        // settings.
        if (maxLines > 0) {
            innerField.setMaxLines(maxLines);
            if (maxLines == 1) {
                innerField.setSingleLine(true);
            }
        }

        innerField.setPadding(0, 0, 0, 0);

        if (textSize != 0) {
            innerField.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        // Only exact values match: textPassword (TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD,
        // 0x81) matches, but textPassword combined with a flag such as textNoSuggestions does not,
        // and then the typeface is left as setInputType set it.
        if (inputType != 0) {
            innerField.setInputType(inputType);
            // password input types switch the typeface, so restore the requested font family
            if (((inputType == InputType.TYPE_NUMBER_VARIATION_PASSWORD)
|| (inputType == (InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    | InputType.TYPE_CLASS_NUMBER))
|| (inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD)
|| (inputType == (InputType.TYPE_TEXT_VARIATION_PASSWORD
                    | InputType.TYPE_CLASS_TEXT))
|| (inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
|| (inputType == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    | InputType.TYPE_CLASS_TEXT))
|| (inputType == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
|| (inputType == (InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD | InputType.TYPE_CLASS_TEXT)))
&& fontFamily != null && typefaceMap.containsKey(fontFamily)) {

                innerField.setTypeface((Typeface) typefaceMap.get(fontFamily));
            }
        }
        if (textColor != 0) {
            innerField.setTextColor(textColor);
        }

        if (imeOptions != 0) {
            innerField.setImeOptions(imeOptions);
        }

        // This replaces the inner field's filters; it has to run before the all-caps step, which
        // appends through setFilters and so keeps the length filter.
        if (maxLength != -1) {
            innerField.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        }

        if (allCaps) {
            setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        }

        // The bottom-only border sits in a container twice borderWidth tall below the inner field,
        // with the line aligned to its bottom; a width of 2px gives a 4px container holding a 2px
        // line.
        if (showBorder) {
            RelativeLayout rlBorder = new RelativeLayout(getContext());
            LayoutParams rlParams = new LayoutParams(LayoutParams.MATCH_PARENT, borderWidth * 2);
            rlParams.addRule(BELOW, innerFieldId);
            rlParams.topMargin =
                    getContext().getResources().getDimensionPixelSize(R.dimen.uw_textfield_default_border_top_offset);

            bottomBorder =
                    LayoutInflater.from(getContext()).inflate(R.layout.uw_textfield_default_border_bottom, this, false);
            bottomBorder.setBackgroundColor(
                    borderColor == DEFAULT_VALUE
                            ? getContext().getColor(R.color.textfield_default_border_color)
                            : borderColor);
            LayoutParams viewParams = new LayoutParams(LayoutParams.MATCH_PARENT, borderWidth);
            viewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            // when the border is not only at the bottom, it is drawn on all four sides
            if (!borderAtBottom) {
                // The four-sided border fills the whole container instead, so the BELOW rule and
                // the doubled height are dropped.
                rlParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                viewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

                RelativeLayout rl =
                        (RelativeLayout)
                                LayoutInflater.from(getContext())
                                        .inflate(R.layout.uw_textfield_default_border, this, false);
                View leftSide = rl.findViewById(R.id.textfield_border_left);
                View rightSide = rl.findViewById(R.id.textfield_border_right);
                View topSide = rl.findViewById(R.id.textfield_border_top);
                View bottomSide = rl.findViewById(R.id.textfield_border_bottom);

                // Keep this order, since updateBorderState walks this array to recolour every
                // side.
                borderViews = new View[] {leftSide, topSide, rightSide, bottomSide};

                leftSide.setBackgroundColor(borderColor);
                rightSide.setBackgroundColor(borderColor);
                topSide.setBackgroundColor(borderColor);
                bottomSide.setBackgroundColor(borderColor);
                bottomBorder = rl;
            }
            bottomBorder.setLayoutParams(viewParams);

            rlBorder.setLayoutParams(rlParams);
            rlBorder.addView(bottomBorder, viewParams);
            // Added before the inner field so the inner field is drawn above the border.
            addView(rlBorder);
        }

        addView(innerField);

        LayoutParams hintParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The inner field's params are innerFieldParams at this point; with MATCH_PARENT height
        // (-1) the integer half is 0, giving a margin of 0, while a 48px minimum height gives 24.
        hintTopMargin = innerFieldParams.topMargin + (innerField.getLayoutParams().height / 2);
        hintParams.topMargin = hintTopMargin;

        floatingHint =
                (AppCompatTextView)
                        LayoutInflater.from(getContext())
                                .inflate(R.layout.uw_textfield_floating_hint_textview, this, false);
        floatingHint.setText(innerField.getHint());
        floatingHint.setLayoutParams(hintParams);
        // The label starts invisible; animateFloatingHint fades it in and out.
        floatingHint.setAlpha(0);
        floatingHint.setTextColor(innerField.getPlaceholderTextColors());
        floatingHint.setFocusable(false);
        floatingHint.setFocusableInTouchMode(false);
        floatingHint.setClickable(false);
        addView(floatingHint, hintParams);

        // Each listener receives this field rather than the inner field, so it can reach the hint,
        // border and delegate.
        innerField.setOnFocusChangeListener(new SelectorFocusListener(this, 2));

        innerField.addTextChangedListener(
                new SearchTextWatcher(this, 1));

        innerField.setOnEditorActionListener(new EditorActionHandler(UWTextField.this));
    }

    /**
     * Raises or lowers the floating hint; a field built with showPlaceholderOnEditing false
     * returns at once, so the hint stays hidden.
     */
    public static void animateFloatingHint(UWTextField field, boolean up) {
        if (!field.showPlaceholderOnEditing) return;

        LayoutParams hintLayoutParams = (LayoutParams) field.floatingHint.getLayoutParams();
        UWTextFieldInternal innerField = field.innerField;
        if (up) {
            LayoutParams innerFieldParams = (LayoutParams) innerField.getLayoutParams();
            innerFieldParams.topMargin = field.topOffset;
            // Animates the hint's top margin from its current value to 1 over 300ms, with
            // AnimatorUpdateHandler receiving each frame, while the label fades in over the same
            // time.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(hintLayoutParams.topMargin, 1);
            valueAnimator.addUpdateListener(
                    new AnimatorUpdateHandler(field, 6));
            valueAnimator.setDuration(300);
            valueAnimator.start();
            field.floatingHint.animate().alpha(1).setDuration(300).start();
        } else {
            // Lowering drops the inner field's top offset and fades the hint out over 230ms, a
            // shorter time than the rise.
            LayoutParams innerFieldParams = (LayoutParams) innerField.getLayoutParams();
            innerFieldParams.topMargin = 0;
            // The margin snaps back at once instead of animating, and HintFadeListener receives
            // these same params.
            hintLayoutParams.topMargin = field.hintTopMargin;
            field.floatingHint
                    .animate()
                    .alpha(0)
                    .setDuration(230)
                    .setListener(new HintFadeListener(field, 2, hintLayoutParams))
                    .start();
        }
    }

    public final void clearInnerFocus() {
        innerField.clearFocus();
    }

    /**
     * Shows or clears the error look: with an error colour and a border, the border views are
     * recoloured; with no error colour, the background cross-fades. Fields with neither an error
     * colour nor an error background ignore the call.
     */
    public final void updateBorderState(boolean error) {
        // Also ignored: an error colour with no border at all, since the next condition is then
        // false and errorState is left unchanged.
        if (borderErrorColor != DEFAULT_VALUE || errorBackground != null) {
            View borderView = bottomBorder;
            if (borderErrorColor == DEFAULT_VALUE || borderView != null) {
                if (borderView != null && borderErrorColor != DEFAULT_VALUE) {
                    // For the four-sided border each side is set directly to the error colour or
                    // borderColor, with no fallback to the default colour resource.
                    if (!borderAtBottom) {
                        if (borderViews != null && borderViews.length > 0) {
                            for (View view : borderViews) {
                                view.setBackgroundColor(error ? borderErrorColor : borderColor);
                            }
                        }
                    } else {
                        // The bottom line falls back to the default border colour resource when no
                        // borderColor was given, matching how the constructor first coloured it.
                        borderView.setBackgroundColor(
                                !error
                                        ? (borderColor == DEFAULT_VALUE
                                                ? getContext().getColor(R.color.textfield_default_border_color)
                                                : borderColor)
                                        : borderErrorColor);
                    }
                } else if (errorState != error) {
                    // This branch runs only when no error color is set, so the check above
                    // guarantees errorBackground is non-null. The
                    // errorState comparison keeps repeated calls with the same value from
                    // restarting the transition.
                    Drawable[] backgroundValues =
                            new Drawable[] {errorBackground, defaultBackground};
                    Drawable[] errorDrawables =
                            !error
                                    ? backgroundValues
                                    : new Drawable[] {defaultBackground, errorBackground};

                    TransitionDrawable transitionDrawable = new TransitionDrawable(errorDrawables);
                    transitionDrawable.setCrossFadeEnabled(false);
                    transitionDrawable.startTransition(230);
                    setBackground(transitionDrawable);
                }

                // Recorded on both the colour and the background paths, so the next call compares
                // against this value.
                errorState = error;
            }
        }
    }

    /**
     * Asks the inner field for focus; with no delegate set, the focus request is all that happens.
     */
    public final void requestInnerFocus() {
        boolean focusAccepted = innerField.requestFocus();
        if (delegate != null) {
            // This cast requires the delegate to be a WrappedDelegate whose target is a
            // BaseBindingDialogFragment. The fragment only records this field when the inner field
            // actually took focus.
            WrappedDelegate wrappedDelegate = (WrappedDelegate) delegate;
            if (focusAccepted) {
                ((BaseBindingDialogFragment) wrappedDelegate.target).focusedTextField = UWTextField.this;
            }
        }
    }

    /**
     * Returns the inner field's live text, not a copy made by this class.
     */
    public CharSequence getText() {
        return innerField.getText();
    }

    /**
     * Stores the delegate that requestInnerFocus reads.
     */
    public void setDelegate(TextFieldDelegate delegate) {
        this.delegate = delegate;
    }

    /** Told about a search field's text and focus. */
    public interface TextListener {
        void onTextEdited(UWTextField field, Editable s);

        void onEditorAction(UWTextField field, int actionId);

        void onFocusChanged(UWTextField field, boolean hasFocus);

        void onTextChanged(UWTextField field, CharSequence s);

        void onSearchFocused(UWTextField field);

        void onSearchEnded(UWTextField field);

        void onSearchCancelled();
    }

    /** Reports the field's text changes and focus to listener; the field's own focus handling stays. */
    public void setDelegate(TextListener listener) {
        // Each call adds another watcher, and earlier ones stay attached; the listener hears
        // onTextChanged during the edit and onTextEdited with the Editable once it is done.
        innerField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.onTextChanged(UWTextField.this, s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onTextEdited(UWTextField.this, s);
            }
        });
        // Captured at call time, so the constructor's SelectorFocusListener, or a listener set by
        // an earlier call, still runs before this listener is told.
        OnFocusChangeListener previous = innerField.getOnFocusChangeListener();
        innerField.setOnFocusChangeListener((view, hasFocus) -> {
            if (previous != null) {
                previous.onFocusChange(view, hasFocus);
            }
            listener.onFocusChanged(UWTextField.this, hasFocus);
            // Every focus change also reports the start or end of a search; onEditorAction and
            // onSearchCancelled are not called by this method.
            if (hasFocus) {
                listener.onSearchFocused(UWTextField.this);
            } else {
                listener.onSearchEnded(UWTextField.this);
            }
        });
    }

    /**
     * Appends to the inner field's existing filters instead of replacing them, so calling twice
     * with the same filter installs it twice.
     */
    public void setFilters(InputFilter[] filters) {
        ArrayList list = new ArrayList(Arrays.asList(innerField.getFilters()));
        try {
            list.addAll(Arrays.asList(filters));
            innerField.setFilters((InputFilter[]) list.toArray(new InputFilter[0]));
        } catch (Exception ex) {
            // A null array throws inside the try and lands here, and the inner field keeps its old
            // filters because setFilters on it is the last step.
            ex.printStackTrace();
        }
    }

    /**
     * Forwarded, because the container itself takes no key input.
     */
    public void setKeyListener(KeyListener keyListener) {
        innerField.setKeyListener(keyListener);
    }

    /**
     * Overrides View's method so key listeners attach to the focusable inner field, not to the
     * container.
     */
    @Override
    public void setOnKeyListener(OnKeyListener keyListener) {
        innerField.setOnKeyListener(keyListener);
    }

    /**
     * Goes straight to the inner field, which triggers its text watchers, including any added by
     * setDelegate.
     */
    public void setText(CharSequence text) {
        innerField.setText(text);
    }

    /**
     * Lets callers switch, for example, between hidden and shown password text on the inner field.
     */
    public void setTransformationMethod(TransformationMethod transformationMethod) {
        innerField.setTransformationMethod(transformationMethod);
    }

}
