/*
 * Second tour page, which plays a bundled video in the UWVideoPlayerView bound to mPlayerView.
 * onViewCreated gives the player its raw video resource once the view exists. onDestroyView stops
 * and releases the player before the base teardown, so playback does not outlive the page's view.
 */
package com.syvinor.fragments.tour;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.syvinor.R;
import com.syvinor.uwcore.ui.players.UWVideoPlayerView;

import com.syvinor.uwcore.fragments.base.BaseFragment;

public class UWTourPage2Fragment  extends  BaseFragment {

    public static Fragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("uniqueId", position);
        Fragment fragment = new UWTourPage2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tour_video_view)
    public UWVideoPlayerView mPlayerView;

    @Override
    public void onDestroyView() {
        // mPlayerView is null when the binding never set it or has already cleared it, and
        // stopping and releasing are then skipped.
        if (mPlayerView != null) {
            mPlayerView.stopPlayback();
            mPlayerView.releasePlayer();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Without an attached activity the video resource is not set, so the player is left empty.
        if (getActivity() == null) {
            return;
        }

        // Set video resource
        if(mPlayerView != null) mPlayerView.setVideoResource(R.raw.tour_switch_event);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutId = R.layout.fragment_tour_2;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPageShown() {

    }

    @Override
    public void onPageHidden() {

    }
}
