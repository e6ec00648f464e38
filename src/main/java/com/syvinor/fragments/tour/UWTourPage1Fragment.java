/*
 * Shows the first tour page and lets the user leave the tour from there: a click on the skip
 * control reaches onTourSkipClick through UWTourPage1Fragment_ViewBinding and finishes the hosting
 * activity. Pages are created with newInstance, which records the page position in the arguments.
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

public class UWTourPage1Fragment  extends BaseFragment {

    /**
     * The position is stored under the "uniqueId" key, so newInstance(0) yields a fragment whose
     * arguments hold uniqueId=0.
     */
    public static Fragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("uniqueId", position);
        Fragment fragment = new UWTourPage1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutId = R.layout.fragment_tour_1;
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

    @OnClick(R.id.tour_skip)
    public void onTourSkipClick() {

        if (getActivity() == null) {
            return;
        }
        getActivity().finish();
    }
}
