/*
 * Final tour page, whose finish button ends the tour by finishing the hosting activity. The click
 * reaches onTourFinishClick through UWTourPage5Fragment_ViewBinding. The page needs no further
 * view setup, and its page shown and hidden callbacks do nothing.
 */
package com.syvinor.fragments.tour;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.syvinor.R;

import com.syvinor.uwcore.fragments.base.BaseFragment;

public class UWTourPage5Fragment  extends BaseFragment {

    public static Fragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("uniqueId", position);
        Fragment fragment = new UWTourPage5Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutId = R.layout.fragment_tour_5;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // No view setup needed
    }

    @Override
    public void onPageShown() {

    }

    @Override
    public void onPageHidden() {

    }

    @OnClick(R.id.tour_finish_button)
    public void onTourFinishClick() {

        // A fragment that is not attached to an activity ignores the click instead of
        // dereferencing null.
        if (getActivity() == null) {
            return;
        }
        getActivity().finish();
    }
}
