/*
 * Shows a help page with one download button that takes the active theme's primary color and, when
 * tapped, hands a fixed web address to whichever app handles viewing links. The binding class
 * fills the button field and routes its clicks here, while the base class uses whatever layout id
 * is set before its onCreateView runs.
 */
package com.syvinor.fragments.worldwide.help;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvinor.R;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.ui.buttons.UWButton;

import unnamed.BundleUtils;
import com.syvinor.uwcore.fragments.base.BaseFragment;

public class UWHelpCommunityFragment extends BaseFragment
{
    /**
     * Stores the id under the "uniqueId" key in the arguments bundle, which Android keeps when it
     * recreates the fragment.
     */
    public static Fragment newInstance(int uniqueId)
    {
        final Bundle args = BundleUtils.intBundle("uniqueId", uniqueId);
        final UWHelpCommunityFragment fragment = new UWHelpCommunityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.baptist_download)
    public UWButton mBaptistDownloadButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        layoutResId = R.layout.fragment_help_community;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // The tint is read once, when the view is made, so a later theme change shows only on a
        // new view.
        ViewCompat.setBackgroundTintList(this.mBaptistDownloadButton, ColorStateList.valueOf(UWThemeManager.getInstance().getActiveTheme()
                .getPrimaryColor()));
    }

    @Override
    public void onFragmentResume() { }

    @Override
    public void onFragmentPause() { }

    @OnClick(R.id.baptist_download)
    public void onDownloadClick()
    {
        // ACTION_VIEW leaves the choice of app to the system; if no installed app can open the
        // link, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tracking.example/aff_c?offer_id=82&aff_id=AFFILIATE_ID&aff_sub=APP&source=app"));
        startActivity(intent, null);
    }
}
