package com.syvinor.uwcore.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvinor.uwcore.R;
import com.syvinor.uwcore.ui.buttons.UWButton;

import unnamed.FontLoader;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The default class used to render dialogs throughout the application. Dialogs have three parts: the title, the
 * message body, and buttons. Buttons are either rendered stacked vertically or horizontally.
 */
public class UWAlertDialog extends Dialog {
    /**
     * @group Types
     *
     * The possible button styles when adding buttons to the dialog.
     *
     * @see UWAlertDialog#addButton(String, ButtonStyle, ButtonListener)
     */
    public enum ButtonStyle {
        DEFAULT,
        CANCEL,
        DESTRUCTIVE
    }

    /**
     * @group Interfaces
     *
     * The interface to receive callbacks when a button on the dialog is clicked. The dialog is dismissed once the
     * listener completes.
     */
    public interface ButtonListener {
        void onButtonClick(UWAlertDialog instance, UWButton button, int index);
    }

    /**
     * Keyed by title in insertion order. That order fixes the button layout and the index passed
     * to listeners. Re-adding a title replaces its style and listener but keeps its original
     * position.
     */
    public Map<String, Map<String, Object>> buttons = new LinkedHashMap<>();

    /**
     * When true, buttons are stacked vertically even if there are two or fewer.
     */
    public boolean stacked = false;

    @BindView(R.id.alert_title)
    public AppCompatTextView mTitleTextView;

    @BindView(R.id.alert_message)
    public AppCompatTextView mMessageTextView;

    @BindView(R.id.button_holder)
    public LinearLayout mButtonContainer;

    /**
     * The typeface to use on buttons in the dialog. This can be overridden by {@link UWAlertDialog#cancelTypeface} or
     * {@link UWAlertDialog#destructiveTypeface}.
     */
    public Typeface buttonTypeface;

    /**
     * The typeface to use on the cancel button in the dialog. This overrides {@link UWAlertDialog#buttonTypeface}.
     */
    public Typeface cancelTypeface;

    /**
     * The typeface to use on the destructive button in the dialog. This overrides {@link UWAlertDialog#buttonTypeface}.
     */
    public Typeface destructiveTypeface;

    /** The size to use for the text of buttons in the dialog. */
    public int buttonTextSize;

    /** The color to use on the text of the cancel button. */
    public int cancelColor;

    /** The color to use on the text of the destructive button. */
    public int destructiveColor;

    /**
     * Create the dialog's layout shell.
     */
    public UWAlertDialog(Context context, int theme) {
        super(context, theme);

        setContentView(R.layout.uw_dialog_alert);

        int[] attributes = new int[] {
                R.attr.fontPath,                  // 0:   Default font
                R.attr.dialogTitleFontPath,       // 1:   Title font
                R.attr.dialogTitleTextSize,       // 2:   Title text size
                R.attr.dialogButtonFontPath,      // 3:   Button font
                R.attr.dialogButtonCancelFontPath,// 4:   Button cancel font (overrides button font)
                R.attr.dialogButtonCancelColor,   // 5:   Button cancel color
                R.attr.dialogButtonDestructiveFontPath,// 6:   Button destructive font
                R.attr.dialogButtonDestructiveColor,   // 7:   Button destructive color
                R.attr.dialogButtonTextSize          // 8:   Button text size
        };

        // Each value is read by its position in the attributes array above, not by attribute id.
        TypedArray mAttributes = getContext().getTheme().obtainStyledAttributes(theme, attributes);

        String mTitleFontPath = mAttributes.getString(1);
        String mDefaultFontPath = mAttributes.getString(0);
        String mButtonFontPath = mAttributes.getString(3);
        String mButtonCancelFontPath = mAttributes.getString(4);
        String mButtonDestructiveFontPath = mAttributes.getString(6);

        // Only the button and title fonts fall back to the default font. Cancel and destructive
        // fonts fall back to buttonTypeface later, when the buttons are built.
        if(null == mButtonFontPath)
            mButtonFontPath = mDefaultFontPath;

        if(null == mTitleFontPath)
            mTitleFontPath = mDefaultFontPath;

        // A size of 0 means unset, and the layout's own size is kept.
        int titleTextSize = mAttributes.getDimensionPixelSize(2, 0);
        buttonTextSize = mAttributes.getDimensionPixelSize(8, 0);
        cancelColor = mAttributes.getColor(5, Color.RED);
        // 0 means unset, which leaves the button's own text color. A theme value of fully
        // transparent (0) is therefore treated as unset. Cancel defaults to Color.RED instead.
        destructiveColor = mAttributes.getColor(7, 0);

        // All values are copied into locals first, so the array can be recycled before the views
        // are styled.
        mAttributes.recycle();

        // Must follow setContentView so the bound views exist in the window.
        ButterKnife.bind(this);

        // Set title styles
        if(0 != titleTextSize)
            mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        if(null != mTitleFontPath)
            mTitleTextView.setTypeface(FontLoader.loadTypeface(context.getAssets(), mTitleFontPath));

        // Set the typefaces for the buttons and such
        if(null != mDefaultFontPath)
            mMessageTextView.setTypeface(FontLoader.loadTypeface(context.getAssets(), mDefaultFontPath));

        if(null != mButtonFontPath)
            buttonTypeface = FontLoader.loadTypeface(context.getAssets(), mButtonFontPath);

        if(null != mButtonDestructiveFontPath)
            destructiveTypeface = FontLoader.loadTypeface(context.getAssets(), mButtonDestructiveFontPath);

        if(null != mButtonCancelFontPath)
            cancelTypeface = FontLoader.loadTypeface(context.getAssets(), mButtonCancelFontPath);
    }

    /**
     * @group Dialog Buttons
     *
     * Set up a button in the dialog. Up to two buttons are rendered side-by-side; more than two buttons are
     * rendered stacked.
     *
     * @param title The text to use on the button.
     * @param buttonStyle The {@link ButtonStyle} of the button to render.
     * @param listener The {@link ButtonListener} to listen for clicks on the button.
     *
     * @return The calling instance for method chaining.
     */
    public UWAlertDialog addButton(String title, ButtonStyle buttonStyle, final ButtonListener listener) {
        Map<String, Object> buttonMap = new LinkedHashMap<>();

        // buttonStyle must not be null: onStart() calls equals() on it. A null listener just makes
        // the button dismiss.
        buttonMap.put("type", buttonStyle);
        if(null != listener)
            buttonMap.put("listener", listener);

        buttons.put(title, buttonMap);

        return this;
    }

    /**
     * When the dialog is shown, perform a few last second checks to correctly render the buttons.
     */
    @Override
    public void onStart() {
        super.onStart();

        int index = 0;

        mButtonContainer.removeAllViews();

        // If no buttons were added, add the default OK button
        if(0 == buttons.size()) {
            mButtonContainer.setOrientation(LinearLayout.VERTICAL);
            mButtonContainer.setWeightSum(1);

            LinearLayout.LayoutParams okButtonLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            UWButton mOkButton = new UWButton(getContext(), null);
            mOkButton.setLayoutParams(okButtonLayout);
            mOkButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ripple_background_transparent));
            mOkButton.setText(getContext().getString(R.string.dialog_default_button_ok));
            mOkButton.setOnClickListener(v -> dismiss());

            if(0 < buttonTextSize)
                mOkButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);

            if(null != buttonTypeface)
                mOkButton.setTypeface(buttonTypeface);

            mButtonContainer.addView(mOkButton);
        }


        // This and the stacked block have complementary conditions, so exactly one of them runs.
        // Each button gets weight 1 against a sum equal to the count, e.g. 2 buttons each take
        // half the width.
        if(2 >= buttons.size() && !stacked) {
            mButtonContainer.setOrientation(LinearLayout.HORIZONTAL);
            mButtonContainer.setWeightSum(buttons.size());

            for (String title : buttons.keySet()) {
                Map<String, Object> buttonMap = buttons.get(title);
                ButtonStyle buttonStyle = (ButtonStyle) buttonMap.get("type");

                // Construct the layout for the button now
                LinearLayout.LayoutParams buttonLayout = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                UWButton button = new UWButton(getContext(), null);

                button.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ripple_background_transparent));
                button.setLayoutParams(buttonLayout);
                button.setText(title);

                if(0 < buttonTextSize)
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);

                // Cancel buttons get the cancel color and typeface
                if(buttonStyle.equals(ButtonStyle.CANCEL)) {
                    button.setTextColor(cancelColor);

                    if(null != cancelTypeface)
                        button.setTypeface(cancelTypeface);
                    else if(null != buttonTypeface)
                        button.setTypeface(buttonTypeface);
                }

                if(buttonStyle.equals(ButtonStyle.DESTRUCTIVE)) {
                    // The bold default survives only when neither destructiveTypeface nor
                    // buttonTypeface is set; otherwise it is replaced below.
                    button.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

                    if(0 != destructiveColor) {
                        button.setTextColor(destructiveColor);
                    }

                    if(null != destructiveTypeface)
                        button.setTypeface(destructiveTypeface);
                    else if(null != buttonTypeface)
                        button.setTypeface(buttonTypeface);
                }

                ButtonListener listener = (ButtonListener) buttonMap.get("listener");
                // The index counts from 0 in insertion order and is captured per button for the
                // click callback.
                final int finalIndex = index;

                button.setOnClickListener(v -> {
                    if(null != listener)
                        listener.onButtonClick(UWAlertDialog.this, button, finalIndex);

                    // The dialog is dismissed after every click, whether or not a listener exists.
                    // A listener cannot keep it open.
                    dismiss();
                });

                mButtonContainer.addView(button);

                index++;
            }
        }

        // Same styling rules as above, but each button spans the full width on its own row.
        if(2 < buttons.size() || stacked) {
            mButtonContainer.setOrientation(LinearLayout.VERTICAL);

            for (String title : buttons.keySet()) {
                Map<String, Object> buttonMap = buttons.get(title);
                ButtonStyle style = (ButtonStyle) buttonMap.get("type");

                // Construct the layout for the button now
                LinearLayout.LayoutParams buttonLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                UWButton mButton = new UWButton(getContext(), null);

                mButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ripple_background_transparent));
                mButton.setLayoutParams(buttonLayout);
                mButton.setText(title);

                if(0 < buttonTextSize)
                    mButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);

                // Cancel buttons get the cancel color and typeface
                if(style.equals(ButtonStyle.CANCEL)) {
                    mButton.setTextColor(cancelColor);

                    if(null != cancelTypeface)
                        mButton.setTypeface(cancelTypeface);
                    else if(null != buttonTypeface)
                        mButton.setTypeface(buttonTypeface);
                }

                if(style.equals(ButtonStyle.DESTRUCTIVE)) {
                    mButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

                    if(0 != destructiveColor) {
                        mButton.setTextColor(destructiveColor);
                    }

                    if(null != destructiveTypeface)
                        mButton.setTypeface(destructiveTypeface);
                    else if(null != buttonTypeface)
                        mButton.setTypeface(buttonTypeface);
                }

                ButtonListener listener = (ButtonListener) buttonMap.get("listener");
                final int finalIndex = index;
                mButton.setOnClickListener(v -> {
                    if(null != listener)
                        listener.onButtonClick(UWAlertDialog.this, mButton, finalIndex);

                    dismiss();
                });

                mButtonContainer.addView(mButton);

                index++;
            }
        }
    }
}
