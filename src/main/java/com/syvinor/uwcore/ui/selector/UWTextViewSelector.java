/*
 * Builds a form field that shows a chosen value in a text view and pairs it with a wheel picker,
 * all configured from XML attributes. The constructor reads three styleable groups in turn:
 * text-field styling, picker sources, then selector type. It recycles each TypedArray before
 * obtaining the next. It then lays out an optional border container, the text view and a floating
 * hint, and finally builds and configures the picker. The picker's delegate, the text watcher, the
 * focus listener and a posted task are each handed this view. animateHint, updateBorderColor and
 * showValue later move the hint, recolor the border and write the shown text.
 */
package com.syvinor.uwcore.ui.selector;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.syvinor.uwcore.R;

import java.util.Map;

import unnamed.AnimatorUpdateHandler;
import unnamed.AttributeUtils;
import unnamed.HideControlsTask;
import unnamed.HintFadeListener;
import unnamed.ResourceUtils;
import unnamed.UWCoreLogger;
import unnamed.ObjectCallbackAdapter;
import unnamed.PickerDataSource;
import unnamed.PickerMode;
import unnamed.SearchTextWatcher;
import unnamed.SelectionDelegate;
import unnamed.SelectorFocusListener;
import unnamed.SelectorHolder;
import unnamed.WheelPickerView;

/**
 * Keeps its configuration in public fields so the helper objects created in the constructor can
 * read it; the final fields are fixed once construction ends.
 */
public class UWTextViewSelector extends RelativeLayout {

    public static final int DEFAULT_STATE = 0;

    public int stateFlag = DEFAULT_STATE;

    public final WheelPickerView picker;
    /**
     * textView shows the selected value; floatingHint repeats its hint text and starts fully
     * transparent.
     */
    public final AppCompatTextView textView, floatingHint;
    /**
     * Resting top margin of the floating hint, derived from the text view's height; animateHint
     * restores it when the hint is hidden.
     */
    public final int hintTopMargin;
    public boolean touched;
    /**
     * Top margin given to the text view while the floating hint is shown; it is set only when
     * showHintOnEditing is true and stays 0 otherwise.
     */
    public int topOffset;
    public Drawable errorBackground;
    /**
     * The background the style applied before any swap, kept so updateBorderColor can restore it;
     * errorBackground stays null unless backgroundError is given.
     */
    public final Drawable defaultBackground;
    /**
     * Either the single bottom line or the four-sided box container; it stays null when
     * borderVisible is false.
     */
    public View borderView;
    public final boolean showHintOnEditing;
    public Dialog pickerDialog;
    public SelectionDelegate delegate;

    public SelectorHolder holder;

    public PickerDataSource dataSource;

    /**
     * The code treats a color of 0 as unset: borderColor 0 falls back to the default border color
     * resource for the underline, and borderErrorColor 0 disables error coloring of the border.
     */
    public final int borderWidth, borderColor, borderErrorColor;

    public View accessoryView;
    /**
     * items comes from the named string-array resource; tagNames holds map keys, and showValue
     * reads the first one.
     */
    public String[] items;
    public String[] tagNames;

    public UWTextViewSelector(Context context, AttributeSet attrs)
    {
        super(context, attrs, R.attr.textViewSelectorStyle, 0);

        // Styles fall back to the theme's textViewSelectorStyle attribute, and base is recycled
        // before each reassignment.
        TypedArray base = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.UWTextField_TextViewSelector, R.attr.textViewSelectorStyle, 0);
        CharSequence hint = base.getText(R.styleable.UWTextField_TextViewSelector_placeholder);
        Object hintTextColor = null;

        if (base.hasValue(R.styleable.UWTextField_TextViewSelector_placeholderTextColor))
        {
            int id = base.getResourceId(R.styleable.UWTextField_TextViewSelector_placeholderTextColor, 0);

            // A resource reference is tried first as a color state list and, if that yields null,
            // as a single color. hintTextColor therefore ends up as a ColorStateList or a boxed
            // Integer, which the later type checks tell apart.
            if (id != 0) {
                hintTextColor = ResourceUtils.getColorStateList(id, getContext());

                if (hintTextColor == null) {
                    hintTextColor = getContext().getColor(id);
                }
            }
            else
            {
                // For an inline value, a nonzero color is kept as an int, while 0 (fully
                // transparent black included) falls through to reading a state list.
                int color = base.getColor(R.styleable.UWTextField_TextViewSelector_placeholderTextColor, 0);
                if (color == 0) {
                    hintTextColor = base.getColorStateList(R.styleable.UWTextField_TextViewSelector_placeholderTextColor);
                } else {
                    hintTextColor = color;
                }
            }
        }

        // borderAtBottom picks an underline (true) or a four-sided box (false), and borderVisible
        // decides whether any border is built; both default to true.
        boolean underlineVisible = base.getBoolean(R.styleable.UWTextField_TextViewSelector_borderAtBottom, true);

        boolean underlineTextVisible = base.getBoolean(R.styleable.UWTextField_TextViewSelector_borderVisible, true);

        this.borderWidth = base.getDimensionPixelSize(
                R.styleable.UWTextField_TextViewSelector_borderWidth,
                getContext().getResources().getDimensionPixelSize(R.dimen.uw_textfield_default_border_width)
        );

        this.borderColor = AttributeUtils.getColor(
                getContext(),
                base,
                R.styleable.UWTextField_TextViewSelector_borderColor
        );

        this.borderErrorColor = AttributeUtils.getColor(
                getContext(),
                base,
                R.styleable.UWTextField_TextViewSelector_borderErrorColor
        );

        int textAlignment = AttributeUtils.getAttributeInt(getContext(), attrs, android.R.attr.textAlignment);

        this.showHintOnEditing = base.getBoolean(R.styleable.UWTextField_TextViewSelector_showPlaceholderOnEditing, true);


        float textSize = 0;
        int textColor = 0;

        // Only textSize and textColor are taken from the text appearance; a result of 0 for either
        // leaves the inflated layout's own value.
        int textStyleResourceId = base.getResourceId(
                R.styleable.UWTextField_TextViewSelector_android_textAppearance, 0
        );

        if (textStyleResourceId != 0) {

            TypedArray textElementAppearance = getContext().obtainStyledAttributes(
                    textStyleResourceId, new int[] {android.R.attr.textSize, android.R.attr.textColor}
            );

            textSize = textElementAppearance.getDimension(0, 0);
            textColor = textElementAppearance.getColor(1, 0);

            textElementAppearance.recycle();
        }


        // Captured before any background swap so the error state can be undone.
        this.defaultBackground = getBackground();
        int errorBackgroundID = base.getResourceId(R.styleable.UWTextField_TextViewSelector_backgroundError,0);

        if (errorBackgroundID != 0){
            errorBackground = getContext().getDrawable(errorBackgroundID);
        }


        base.recycle();


        base = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.UWPickerView, R.attr.textViewSelectorStyle, 0);


        int accessoryViewId = base.getResourceId(R.styleable.UWPickerView_accessoryView, 0);

        if (accessoryViewId != 0) {

            try {
                // Inflated without a parent because the picker adds it as its own child later; a
                // bad layout is logged and construction stops by throwing.
                accessoryView = LayoutInflater.from(getContext()).inflate(accessoryViewId, null, false);
            } catch (Exception e) {
                UWCoreLogger.error("[UWTextViewSelector] The supplied layout reference for the " +
                        "accessoryView is not valid, please check your layout.");

                throw null;
            }
        }


        String stringArrayResourceName = base.getString(R.styleable.UWPickerView_stringItemsResourceName);

        if (stringArrayResourceName != null) {

            try {

                // The array is looked up by name at runtime. An unknown name gives identifier 0,
                // which makes getStringArray throw and lands in the catch.
                int stringArrayResourceId = getContext().getResources().getIdentifier(
                        stringArrayResourceName,
                        "array",
                        getContext().getPackageName()
                );

                items = getContext().getResources().getStringArray(stringArrayResourceId);
            }
            catch (Exception e) {

                e.printStackTrace();

                UWCoreLogger.error("[UWTextViewSelector] app:stringItems is not a StringArray (<string-array>) resource. Reference a StringArray");
                throw null;
            }
        }


        String xmlStartTag = null, xmlItemTag = null, childTagNames[] = null;
        XmlResourceParser parser = null;
        int xmlResource = base.getResourceId(R.styleable.UWPickerView_xmlResource, 0);


        // Skipped in the layout editor, and all three tags are required. xmlChildTags is split on
        // '|', so "name|iso" gives ["name", "iso"], which also become tagNames.
        if (xmlResource != 0 && !isInEditMode()) {

            if (base.hasValue(R.styleable.UWPickerView_xmlStartTag) && base.hasValue(R.styleable.UWPickerView_xmlItemTag)
                    && base.hasValue(R.styleable.UWPickerView_xmlChildTags)){

                xmlStartTag = base.getString(R.styleable.UWPickerView_xmlStartTag);
                xmlItemTag = base.getString(R.styleable.UWPickerView_xmlItemTag);

                String child = base.getString(R.styleable.UWPickerView_xmlChildTags);

                childTagNames = child.split("\\|");

                tagNames = childTagNames;

                // A failure to open the XML is only printed, so parser stays null and the picker
                // receives no XML source.
                try {
                    parser = getContext().getResources().getXml(xmlResource);
                }
                catch (Exception e) {

                    e.printStackTrace();

                }
            }
            else {

                UWCoreLogger.error("[UWTextViewSelector] You're using an XML resource to build the picker, " +
                        "please specify: xmlStartTag, xmlItemTag and xmlChildTags (child tags are separated by | )");
                throw null;
            }

        }


        base.recycle();

        base = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.UWTextViewSelector, R.attr.textViewSelectorStyle, 0);
        // An unset selectorType reads as -1, which reaches the default case and selects STRING
        // mode. For example, 0 forces XML mode over the bundled countries resource with child tags
        // name and iso, replacing any XML settings read above, while 4 keeps those settings.
        int selectorType = base.getInt(R.styleable.UWTextViewSelector_selectorType, -1);
        int dateMinAge = base.getInt(R.styleable.UWTextViewSelector_dateMinAge, -1);
        int dateMaxAge = base.getInt(R.styleable.UWTextViewSelector_dateMaxAge, -1);

        PickerMode mode;

        switch (selectorType){

            case 0:
                mode = PickerMode.XML;
                childTagNames = new String[] {"name", "iso"};
                tagNames = childTagNames;
                xmlResource = R.xml.uw_countries;
                parser = getContext().getResources().getXml(xmlResource);
                xmlStartTag = "countries";
                xmlItemTag = "country";

                break;
            case 1:
                mode = PickerMode.NUMBER;
                break;
            case 2:
                mode = PickerMode.TIME;
                break;
            case 3:
                mode = PickerMode.DATE;
                // Date mode gets keys too, so showValue can read the "name" entry of a map result.
                tagNames = new String[] {"name", "dob"};
                break;
            case 4:
                mode = PickerMode.XML;
                break;
            case 5:
                mode = PickerMode.INVOKER;
                break;
            default:
                mode = PickerMode.STRING;
                break;
        }

        base.recycle();

        // The generated id lets the border container be placed BELOW the text view through a
        // RelativeLayout rule.
        int textViewContainerID = generateViewId();

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );

        // With the floating hint enabled, the text view keeps full height and topOffset is
        // reserved for shifting it down; otherwise its height is fixed to the minimum.
        if (showHintOnEditing) {
            topOffset = getContext().getResources().getDimensionPixelSize(R.dimen.uw_textfield_top_offset);
        }
        else {
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.uw_textfield_minimum_height);
        }

        textView = (AppCompatTextView) LayoutInflater.from(getContext()).inflate(
                R.layout.uw_textview_selector_textview,
                this,
                false
        );

        textView.setLayoutParams(layoutParams);
        textView.setHint(hint);


        // With no placeholder color resolved, neither branch runs and the layout's hint color
        // stays.
        if (hintTextColor instanceof Number) {
            textView.setHintTextColor(((Number) hintTextColor).intValue());
        }
        else if (hintTextColor instanceof ColorStateList){
            textView.setHintTextColor((ColorStateList) hintTextColor);
        }

        textView.setId(textViewContainerID);

        textView.setTextAlignment(textAlignment);

        if (textSize != 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        // without a text appearance color the layout's own text color stays
        if (textColor != 0) {
            textView.setTextColor(textColor);
        }


        // The container is twice borderWidth tall and sits below the text view after a top offset,
        // while the line inside is borderWidth tall and aligned to the container's bottom. For
        // example, a 2px width gives a 4px container with a 2px line at its base.
        if(underlineTextVisible) {

            RelativeLayout underlineTextContainer = new RelativeLayout(getContext());

            RelativeLayout.LayoutParams desiredSpaceLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                borderWidth * 2
            );

            desiredSpaceLayoutParams.addRule(RelativeLayout.BELOW, textViewContainerID);

            desiredSpaceLayoutParams.topMargin = getContext().getResources()
                .getDimensionPixelSize(R.dimen.uw_textfield_default_border_top_offset);

            borderView = LayoutInflater.from(getContext()).inflate(
                R.layout.uw_textfield_default_border_bottom,
                this,
                false
            );

            borderView.setBackgroundColor(
                    borderColor == 0 ?
                            getContext().getColor(R.color.textfield_default_border_color) :
                            borderColor
            );

            RelativeLayout.LayoutParams borderLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    borderWidth
            );

            borderLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            // For the box, both layout params are replaced by MATCH_PARENT so it fills the space.
            // Its four edges take borderColor as given, without the default-color fallback the
            // underline gets.
            if (!underlineVisible) {

                desiredSpaceLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                );

                borderLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                );

                RelativeLayout borderViewContainer = (RelativeLayout) LayoutInflater.from(getContext()).inflate(
                        R.layout.uw_textfield_default_border,
                        this,
                        false
                );

                View leftBorder = borderViewContainer.findViewById(R.id.textfield_border_left);
                View rightBorder = borderViewContainer.findViewById(R.id.textfield_border_right);
                View topBorder = borderViewContainer.findViewById(R.id.textfield_border_top);
                View bottomBorder = borderViewContainer.findViewById(R.id.textfield_border_bottom);

                leftBorder.setBackgroundColor(borderColor);
                rightBorder.setBackgroundColor(borderColor);
                topBorder.setBackgroundColor(borderColor);
                bottomBorder.setBackgroundColor(borderColor);
                borderView = borderViewContainer;
            }

            borderView.setLayoutParams(borderLayoutParams);

            underlineTextContainer.setLayoutParams(desiredSpaceLayoutParams);

            underlineTextContainer.addView(borderView, borderLayoutParams);
            // The border container is added before the text view, so the text view is drawn over
            // it.
            addView(underlineTextContainer);
        }

        addView(textView);

        RelativeLayout.LayoutParams floatingHintParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        // Java integer division truncates toward zero, so a MATCH_PARENT height (-1) gives 0 here,
        // while a fixed 48px minimum height would give 24. The text view's topMargin is still 0 at
        // this point.
        hintTopMargin = textView.getLayoutParams().height / 2 + layoutParams.topMargin;
        floatingHintParams.topMargin = hintTopMargin;


        floatingHint = (AppCompatTextView) LayoutInflater.from(getContext()).inflate(
                R.layout.uw_textfield_floating_hint_textview,
                this,
                false
        );

        // The hint copies the text view's hint text and hint colors, and is made non-focusable,
        // non-clickable and disabled.
        floatingHint.setText(textView.getHint());
        floatingHint.setLayoutParams(floatingHintParams);
        floatingHint.setAlpha(0);
        floatingHint.setTextColor(textView.getHintTextColors());
        floatingHint.setFocusable(false);
        floatingHint.setFocusableInTouchMode(false);
        floatingHint.setClickable(false);
        floatingHint.setEnabled(false);
        addView(floatingHint, floatingHintParams);


        Context con = getContext();
        String[] itemList = items;
        View accessory = accessoryView;
        PickerDataSource pds = dataSource;
        boolean isInvoker = mode == PickerMode.INVOKER;

        // Every picker field is assigned and the accessory view added before configure() is
        // called.
        WheelPickerView wheelPickerView = new WheelPickerView(con);

        wheelPickerView.minValue = 1;
        wheelPickerView.maxValue = 2;
        wheelPickerView.dividerColor = Color.BLACK;
        wheelPickerView.displayedValues = itemList;
        wheelPickerView.accessoryView = accessory;
        wheelPickerView.mode = mode;

        //XmlResourceParser
        wheelPickerView.xmlParser = parser;
        wheelPickerView.xmlElementName = xmlStartTag;
        wheelPickerView.xmlAttributeName = xmlItemTag;
        wheelPickerView.xmlAttributeNames = childTagNames;

        wheelPickerView.invokerMode = isInvoker;
        wheelPickerView.dataSource = pds;

        wheelPickerView.maxYearOffset = dateMinAge;
        wheelPickerView.minYearOffset = dateMaxAge;

        wheelPickerView.setOrientation(LinearLayout.VERTICAL);

        // The accessory view becomes a child of the vertically oriented picker.
        if (wheelPickerView.accessoryView != null) {
            wheelPickerView.addView(wheelPickerView.accessoryView);
        }

        wheelPickerView.configure();
        picker = wheelPickerView;
        // Listeners are attached only after the picker and views exist, since each is given this
        // view.
        picker.setDelegate(new ObjectCallbackAdapter(this, 7));

        textView.addTextChangedListener(new SearchTextWatcher(this, 2));
        textView.setOnFocusChangeListener(new SelectorFocusListener(this, 3));
        // Posted to the message queue so the task runs after the constructor has returned.
        post(new HideControlsTask(this, 9));
    }

    /**
     * Does nothing unless showHintOnEditing is true, which is also the only case where topOffset
     * is nonzero.
     */
    public static void animateHint(UWTextViewSelector textViewSelector, boolean visible) {

        if (!textViewSelector.showHintOnEditing) {
            return;
        }

        RelativeLayout.LayoutParams floatingHintsLayoutParams = (RelativeLayout.LayoutParams) textViewSelector.floatingHint
                .getLayoutParams();

        if (visible) {
            RelativeLayout.LayoutParams textViewContainerLayoutParams = (RelativeLayout.LayoutParams) textViewSelector.textView
                    .getLayoutParams();

            // Pushes the text view down by topOffset to make room for the raised hint.
            textViewContainerLayoutParams.topMargin = textViewSelector.topOffset;

            // The hint's top margin is animated from its current value to 1 over 300 ms through
            // the update handler, while it fades in over the same time.
            ValueAnimator animator = ValueAnimator.ofInt(floatingHintsLayoutParams.topMargin, 1);
            animator.addUpdateListener(new AnimatorUpdateHandler(textViewSelector, 7));
            animator.setDuration(300);
            animator.start();

            textViewSelector.floatingHint.animate().alpha(1).setDuration(300).start();
        }
        else {

            // Hiding snaps the hint margin back to hintTopMargin and the text view to 0 at once.
            // Only the fade-out is animated, over 230 ms, and the listener is handed the same
            // layout params.
            floatingHintsLayoutParams.topMargin = textViewSelector.hintTopMargin;

            RelativeLayout.LayoutParams textViewContainerLayoutParams = (RelativeLayout.LayoutParams) textViewSelector.textView
                    .getLayoutParams();

            textViewContainerLayoutParams.topMargin = 0;

            textViewSelector.floatingHint.animate()
                    .alpha(0)
                    .setDuration(230)
                    .setListener(new HintFadeListener(textViewSelector, 3, floatingHintsLayoutParams))
                    .start();
        }
    }

    /**
     * enable true applies the error styling and false restores the normal one. Nothing happens
     * without an error color or error background, or when an error color exists but no border
     * view. A border view with an error color takes precedence over swapping backgrounds.
     */
    public final void updateBorderColor(boolean enable) {
        if ((borderErrorColor == 0 && errorBackground == null)
            || (borderErrorColor != 0 && borderView == null)) {
            return;
        }
        if (borderView != null && borderErrorColor != 0) {
            // Finding the left-edge child identifies the four-sided box; otherwise the single
            // border view is recolored as a whole.
            if (borderView.findViewById(R.id.textfield_border_left) != null) {
                colorBoxBorder(enable == false ? borderColor : borderErrorColor);
            } else {
                // Restoring uses the same default-color fallback as the constructor when
                // borderColor is 0.
                borderView.setBackgroundColor(enable == false ?
                        (borderColor == 0 ? getContext().getColor(R.color.textfield_default_border_color) : borderColor) :
                        borderErrorColor);
            }
            return;
        }

        // For example, with an error background set and enable true, the error background is
        // shown; enable false restores defaultBackground.
        setBackground(
                errorBackground != null && enable ?
                        errorBackground :
                        defaultBackground
        );
    }

    /**
     * Expects borderView to be the box container, since it looks up all four edge views by id.
     */
    private void colorBoxBorder(int color) {
        borderView.findViewById(R.id.textfield_border_left).setBackgroundColor(color);
        borderView.findViewById(R.id.textfield_border_right).setBackgroundColor(color);
        borderView.findViewById(R.id.textfield_border_top).setBackgroundColor(color);
        borderView.findViewById(R.id.textfield_border_bottom).setBackgroundColor(color);
    }

    /**
     * A Map is shown through the value under the first tag name, as in {"name": "France", "iso":
     * "FR"}, which shows "France". The value under that key must be a CharSequence for the cast to
     * succeed. A Map is ignored when tagNames is null or lacks the key, and other types leave the
     * text unchanged.
     */
    public final void showValue(Object obj) {

        TextView textView = this.textView;

        if (obj instanceof Map) {

            Map<String, Object> map = (Map<String, Object>) obj;

            if (tagNames != null) {

                if (map.containsKey(tagNames[0])) {
                    textView.setText((CharSequence) map.get(tagNames[0]));
                }

            }

        } else if (obj instanceof String) {

            textView.setText((String) obj);
        }
    }

    public View getAccessoryView() {
        return picker.getAccessoryView();
    }

    public Dialog getPickerDialog() {
        return pickerDialog;
    }

    public CharSequence getText() {
        return textView.getText();
    }

    /**
     * Returns null while the text is null or empty. Otherwise it returns the picker's current
     * value through an unchecked cast, so a wrong T fails only where the caller uses it.
     */
    public <T> T getValue(){
        if (textView.getText() != null && !textView.getText().toString().equals("")) {
            return (T) picker.getValue();
        }
        return null;
    }

    /**
     * After construction the picker always exists, so the source goes straight to it.
     */
    public void setDataSource(PickerDataSource ds) {
        if(picker != null) {
            picker.setDataSource(ds);
        } else {
            dataSource = ds;
        }
    }

    public void setDelegate(SelectionDelegate delegate) {
        this.delegate = delegate;
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
