/*
 * A sponsor page with the same themed header styling as the grid fragment, plus a request button
 * tinted with the theme's primary colour. Pressing the button sends a fixed https link out through
 * an ACTION_VIEW intent. Its views and the button's click routing come from the matching binding
 * class, which calls onUberClick on each debounced click.
 */
package com.syvinor.fragments.worldwide.sponsor;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvinor.R;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.ui.buttons.UWButton;

import com.syvinor.uwcore.fragments.base.BaseFragment;
import unnamed.HeaderDrawableBuilder;

public class UWSponsorUberFragment extends BaseFragment {
    @BindView(R.id.header_container)
    public RelativeLayout mHeaderLayout;
    @BindView(R.id.header_image_view)
    public ImageView mHeaderImageView;
    @BindView(R.id.header_title_view)
    public AppCompatTextView mHeaderTitleView;
    @BindView(R.id.uber_request_button)
    public UWButton mUberButton;

    public static Fragment newInstance(int uniqueId) {
        Bundle args = new Bundle();
        args.putInt("uniqueId", uniqueId);
        Fragment fragment = new UWSponsorUberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFragmentShown() {

    }

    @Override
    public void onFragmentHidden() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.layoutResId = R.layout.fragment_sponsor_uber;

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The tint is applied before the header check because the method returns early when the
        // theme has no header drawable; this way the button is tinted either way.
        ViewCompat.setBackgroundTintList(mUberButton, ColorStateList.valueOf(UWThemeManager.getInstance().getActiveTheme().getPrimaryColor()));

        Drawable headerDrawable = UWThemeManager.getInstance().getActiveTheme().getHeader();
        // Without a header drawable, the header image and title colour stay as in the layout.
        if (headerDrawable == null) {
            return;
        }

        HeaderDrawableBuilder drawableBuilder = new HeaderDrawableBuilder(getResources());
        drawableBuilder.setDrawable(headerDrawable);
        drawableBuilder.setHeight(getResources().getDimensionPixelSize(R.dimen.header_height));
        drawableBuilder.setLeftInset(getResources().getDimensionPixelSize(R.dimen.header_left_inset));
        drawableBuilder.setRightInset(getResources().getDimensionPixelSize(R.dimen.header_right_inset));

        NinePatchDrawable outDrawable = drawableBuilder.build();

        mHeaderImageView.setImageDrawable(outDrawable);

        int color = UWThemeManager.getInstance().getActiveTheme().getTertiaryColor();
        // A tertiary colour of 0 is treated as unset, as in the grid fragment.
        if (color != 0) {
            mHeaderTitleView.setTextColor(color);
        }
    }

    /**
     * The annotation names no id; the binding class attaches this method to uber_request_button.
     */
    @OnClick
    public void onUberClick() {
        // CLICK UBER BUTTON
        String url = "https://m.uber.com/ul/?client_id=YOUR_UBER_CLIENT_ID&action=setPickup";
        // ACTION_VIEW lets the system pick an app that handles the link, such as a browser,
        // instead of an in-app web view.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent, null);
    }
}
